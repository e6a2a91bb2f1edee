/*
 * Handles the reset button on the AMC estimate screen. It logs a button-click analytics event
 * tagged with the upper-cased user id, then clears the form fields starting at index 0.
 */
package app.service.screens;

import android.view.View;

import app.util.AnalyticsTracker;

import com.peldera.sa.R;

public class AmcResetListener implements View.OnClickListener {
    public final AmcProductEstimateFragment fragment;

    public AmcResetListener(AmcProductEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // fragment.userId must already be set, because toUpperCase is called on it.
        AnalyticsTracker.getInstance().trackEvent(fragment.getResources().getString(R.string.ga_AMC_service_product_screen), fragment.getResources().getString(R.string.ga_button_click), fragment.userId.toUpperCase(), fragment.getResources().getString(R.string.ga_service_product_amc_reset));
        fragment.clearFieldsFrom(0);
    }
}
