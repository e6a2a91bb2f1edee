/*
 * Keeps the PL field on the NSD screen from being used before a valid PPL is chosen. When PL gains
 * focus, the selected PPL is checked against the loaded PPL list.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

public class NsdPlFocusListener implements android.view.View.OnFocusChangeListener {
    public final NsdCalculationFragment pplFragment;

    public NsdPlFocusListener(NsdCalculationFragment pplFragment) {
        this.pplFragment = pplFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus matters. A valid PPL opens the PL dropdown; otherwise focus returns to
        // the PPL field.
        if (!hasFocus) {
            return;
        }
        if (NsdCalculationFragment.getPplList(pplFragment).contains(NsdCalculationFragment.getSelectedPpl(pplFragment))) {
            // Unlike the click listener, this one does not set the dropdown height, so whatever
            // height was set last stays in force.
            NsdCalculationFragment.getPlInput(pplFragment).showDropDown();
            NsdCalculationFragment.getPlInput(pplFragment).setDropDownVerticalOffset(80);
        } else {
            NsdCalculationFragment.getPplInput(pplFragment).requestFocus();
            Toast.makeText(pplFragment.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
        }
    }
}
