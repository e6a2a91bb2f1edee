/*
 * Watches the PL field's text on the NSD screen. Each change records the text as the selected PL,
 * which other listeners compare against the PL list. While text is present, it either reopens the
 * suggestions or sends the user back to choose a PPL.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class NsdPlTextWatcher implements TextWatcher {
    public final NsdCalculationFragment pplFragment;

    public NsdPlTextWatcher(NsdCalculationFragment pplFragment) {
        this.pplFragment = pplFragment;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // The stored PL is updated on every change, including a change to empty text.
        NsdCalculationFragment.setSelectedPl(pplFragment, NsdCalculationFragment.getPlInput(pplFragment).getText().toString());
        // The condition holds for any non-empty text, whitespace included. Only empty text skips
        // the check.
        if (!(arg0.toString().trim().isEmpty()) || arg0.length() > 0) {
            // The PPL, not the PL, is validated here. An invalid PPL pulls focus back to the PPL
            // field on each keystroke.
            if (NsdCalculationFragment.getPplList(pplFragment).contains(NsdCalculationFragment.getSelectedPpl(pplFragment))) {
                NsdCalculationFragment.getPlInput(pplFragment).showDropDown();
                NsdCalculationFragment.getPlInput(pplFragment).setDropDownHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                NsdCalculationFragment.getPlInput(pplFragment).setDropDownVerticalOffset(80);
            } else {
                NsdCalculationFragment.getPplInput(pplFragment).requestFocus();
                // Because this runs on every keystroke, each character typed while the PPL is
                // invalid shows another toast.
                Toast.makeText(pplFragment.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Nothing is needed before or after the change; all the work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }
}
