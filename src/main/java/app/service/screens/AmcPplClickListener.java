/*
 * Handles a tap on the PPL field of the AMC estimate screen. It records the AMC type text on the
 * fragment, where AmcPlFocusListener reads it later. The PPL dropdown opens only if that text is a
 * loaded AMC type name, and otherwise the AMC type dropdown reopens with a toast.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

public class AmcPplClickListener implements android.view.View.OnClickListener {
    public final AmcProductEstimateFragment amcFragment;

    public AmcPplClickListener(AmcProductEstimateFragment amcFragment) {
        this.amcFragment = amcFragment;
    }

    @Override
    public void onClick(View arg0) {
        // The typed AMC type text is stored in amcTypeText.
        amcFragment.amcTypeText = AmcProductEstimateFragment.getAmcTypeSpinner(amcFragment).getText().toString();
        // Match is on lowercased text. A valid type opens the PPL dropdown and an invalid one
        // reopens the AMC type dropdown. Either way, a non-empty PPL clears fields from 3.
        if (AmcProductEstimateFragment.getAmcTypeNames(amcFragment).contains(amcFragment.amcTypeText.toLowerCase())) {
            AmcProductEstimateFragment.getPplSpinner(amcFragment).showDropDown();
            // Here the clear depends on the PPL field's own text, not on the sale date as in the
            // PL listeners. So any tap while a PPL is entered calls clearFieldsFrom(3).
            if (AmcProductEstimateFragment.getPplSpinner(amcFragment).getText().toString().length() != 0) {
                amcFragment.clearFieldsFrom(3);
            }
        } else {
            Toast.makeText(amcFragment.getActivity(), "Select Valid AMC Type", Toast.LENGTH_SHORT).show();
            AmcProductEstimateFragment.getAmcTypeSpinner(amcFragment).showDropDown();
            if (AmcProductEstimateFragment.getPplSpinner(amcFragment).getText().toString().length() != 0) {
                amcFragment.clearFieldsFrom(3);
            }
        }
    }
}
