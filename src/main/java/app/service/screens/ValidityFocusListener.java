/*
 * When the validity field gains focus and the estimate fragment's selected validity is not among
 * its validityOptions, shows a toast and requests focus on that field.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class ValidityFocusListener implements View.OnFocusChangeListener {
    public final ProductEstimateFragment fragment;

    public ValidityFocusListener(ProductEstimateFragment productEstimateFragment) {
        this.fragment = productEstimateFragment;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        // z is true only when focus arrives, so losing focus never triggers the check.
        if (z && !this.fragment.validityOptions.contains(ProductEstimateFragment.getSelectedValidity(this.fragment))) {
            ToastUtil.show(this.fragment.getContext(), "Select Valid Validity");
            ProductEstimateFragment.getValidityField(this.fragment).requestFocus();
        }
    }
}
