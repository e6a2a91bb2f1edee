/*
 * Resets the 24x7 service product form: it logs a reset button event labelled with the upper-cased
 * userId, clears the fields from index 0, then focuses the validity field.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class ServiceProductResetClickListener implements View.OnClickListener{
    public final ProductEstimateFragment owner;
    public ServiceProductResetClickListener(ProductEstimateFragment fragment){
        owner = fragment;
    }
    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackEvent(
                owner.getResources().getString(R.string.ga_24X7_service_product_screen),
                owner.getResources().getString(R.string.ga_button_click), //category
                owner.userId.toUpperCase(), //label
                owner.getResources().getString(R.string.ga_service_product_24_reset));

        owner.resetFields(0);

        ProductEstimateFragment.getValidityField(owner).requestFocus();
        // The drop-down is closed after focusing, so the field is ready for input without an open
        // list.
        ProductEstimateFragment.getValidityField(owner).dismissDropDown();
    }
}
