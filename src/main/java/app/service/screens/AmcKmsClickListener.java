/*
 * Handles a tap that leads toward the current kms input on the AMC estimate screen. It checks the
 * AMC type text, the selected PPL, the selected PL and the sale date against the fragment's loaded
 * lists. At the first failure it shows an error and moves focus to that field.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * This never submits. When every check passes it only moves focus to the current kms field.
 */
public class AmcKmsClickListener implements View.OnClickListener {
    public final AmcProductEstimateFragment amcProductEstimateFragment;

    public AmcKmsClickListener(AmcProductEstimateFragment amcProductEstimateFragment) {
        this.amcProductEstimateFragment = amcProductEstimateFragment;
    }

    @Override
    public void onClick(View v) {
        // Only the date's length is tested, so any non-empty text passes.
        String date = AmcProductEstimateFragment.getSaleDateInput(amcProductEstimateFragment).getText().toString();

        // The first failing check wins, in this order: AMC type, PPL, PL, date. AMC type is
        // lower-cased before the lookup in the full PL list.
        if (!AmcProductEstimateFragment.getAmcTypeNames(amcProductEstimateFragment).contains(AmcProductEstimateFragment.getAmcTypeSpinner(amcProductEstimateFragment).getText().toString().toLowerCase())) {
            AmcProductEstimateFragment.getAmcTypeSpinner(amcProductEstimateFragment).requestFocus();
            ToastUtil.showError(amcProductEstimateFragment.getContext(), "Select Valid AMC Type");
        } else if (!AmcProductEstimateFragment.getPplList(amcProductEstimateFragment).contains(AmcProductEstimateFragment.getSelectedPpl(amcProductEstimateFragment))) {
            AmcProductEstimateFragment.getPplSpinner(amcProductEstimateFragment).requestFocus();
            ToastUtil.showError(amcProductEstimateFragment.getContext(), "Select Valid PPL");
        } else if (!AmcProductEstimateFragment.getPlList(amcProductEstimateFragment).contains(AmcProductEstimateFragment.getSelectedPl(amcProductEstimateFragment))) {
            AmcProductEstimateFragment.getPlSpinner(amcProductEstimateFragment).requestFocus();
            ToastUtil.showError(amcProductEstimateFragment.getContext(), "Select Valid PL");
        } else if (date.length() == 0) {
            ToastUtil.showError(amcProductEstimateFragment.getContext(), "Select Valid Date");
            AmcProductEstimateFragment.getSaleDateInput(amcProductEstimateFragment).requestFocus();
        } else {
            AmcProductEstimateFragment.getCurrentKmsInput(amcProductEstimateFragment).requestFocus();
        }
    }
}
