/*
 * Handles the PPL field of the AMC estimate screen when it gains focus. If the AMC type text isn't
 * a listed type, focus goes back to that field. Otherwise an unlisted PPL gets a warning and the
 * PPL dropdown opens.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * On gaining focus, checks the AMC type text and then moves the user on to the PPL field.
 */
public class AmcPplFocusListener implements android.view.View.OnFocusChangeListener {
    public final AmcProductEstimateFragment amcFragment;

    public AmcPplFocusListener(AmcProductEstimateFragment amcFragment) {
        this.amcFragment = amcFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Lowercased text is compared, so amcTypeNames must hold lowercase entries. An
            // unlisted type keeps focus on the AMC type field.
            if (!AmcProductEstimateFragment.getAmcTypeNames(amcFragment).contains(AmcProductEstimateFragment.getAmcTypeSpinner(amcFragment).getText().toString().toLowerCase())) {
                ToastUtil.showWarning(amcFragment.getContext(), "Select Valid AMC Type");
                // Moving focus to the AMC type field takes it away from PPL, so this listener
                // won't act again until the user comes back to PPL.
                AmcProductEstimateFragment.getAmcTypeSpinner(amcFragment).requestFocus();
            } else {
                // A blank PPL is not flagged. An unlisted non-blank PPL only warns, and focus
                // still moves to the PPL dropdown.
                if (AmcProductEstimateFragment.getSelectedPpl(amcFragment).trim().length() != 0 && !AmcProductEstimateFragment.getPplList(amcFragment).contains(AmcProductEstimateFragment.getSelectedPpl(amcFragment))) {
                    ToastUtil.showWarning(amcFragment.getContext(), "Select Valid PPL");
                }
                AmcProductEstimateFragment.getPplSpinner(amcFragment).requestFocus();
                AmcProductEstimateFragment.getPplSpinner(amcFragment).showDropDown();
            }
        }
    }
}
