/*
 * Handles the PL field of the AMC estimate screen when it gains focus. With a listed PPL it only
 * flags PL text that isn't in the PL list. Without one, it opens the PPL dropdown if the stored
 * AMC type text is a listed type, or else sends focus to the AMC type field with a toast.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import app.util.ToastUtil;

/**
 * This acts only when focus is gained. In both branches, a filled sale date makes any focus gain
 * clear fields from index 3 onward.
 */
public class AmcPlFocusListener implements View.OnFocusChangeListener {
    public final AmcProductEstimateFragment amcProductEstimateFragment;

    public AmcPlFocusListener(AmcProductEstimateFragment amcProductEstimateFragment) {
        this.amcProductEstimateFragment = amcProductEstimateFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing, so leaving the PL field never checks it.
        if (hasFocus) {
            if (AmcProductEstimateFragment.getPplList(amcProductEstimateFragment).contains(AmcProductEstimateFragment.getSelectedPpl(amcProductEstimateFragment))) {
                // A blank PL raises no error here. Only non-blank text missing from the PL list is
                // flagged.
                if (AmcProductEstimateFragment.getSelectedPl(amcProductEstimateFragment).trim().length() != 0 &&
                        !AmcProductEstimateFragment.getPlList(amcProductEstimateFragment).contains(AmcProductEstimateFragment.getSelectedPl(amcProductEstimateFragment))) {
                    // The bad PL is only reported: focus stays on the field and the text is kept.
                    ToastUtil.showError(amcProductEstimateFragment.getContext(), "Select Valid PL");
                }
                if (AmcProductEstimateFragment.getSaleDateInput(amcProductEstimateFragment).getText().toString().length() != 0) {
                    amcProductEstimateFragment.clearFieldsFrom(3);
                }
            } else {
                if (AmcProductEstimateFragment.getPplList(amcProductEstimateFragment).contains(AmcProductEstimateFragment.getSelectedPpl(amcProductEstimateFragment))) {
                    AmcProductEstimateFragment.getPlSpinner(amcProductEstimateFragment).showDropDown();
                } else if (AmcProductEstimateFragment.getAmcTypeNames(amcProductEstimateFragment).contains(amcProductEstimateFragment.amcTypeText.toLowerCase())) {
                    AmcProductEstimateFragment.getPplSpinner(amcProductEstimateFragment).requestFocus();
                    AmcProductEstimateFragment.getPplSpinner(amcProductEstimateFragment).showDropDown();
                } else {
                    AmcProductEstimateFragment.getAmcTypeSpinner(amcProductEstimateFragment).requestFocus();
                    // This message is a plain Toast shown through the dashboard activity, unlike
                    // the ToastUtil.showError used for the PL check above.
                    Toast.makeText(AmcProductEstimateFragment.getDashboard(
                            amcProductEstimateFragment),
                            "Select Valid AMC Type",
                            Toast.LENGTH_SHORT).show();
                }
                if (AmcProductEstimateFragment.getSaleDateInput(amcProductEstimateFragment).getText().toString().length() != 0) {
                    amcProductEstimateFragment.clearFieldsFrom(3);
                }
            }
        }
    }
}
