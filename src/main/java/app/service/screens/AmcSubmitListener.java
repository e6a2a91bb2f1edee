/*
 * Handles the submit button on the AMC estimate screen. Nothing happens unless the fragment
 * reports its form as valid. When it is valid, the click is logged for analytics, the soft
 * keyboard is hidden and the fragment's estimate request is started.
 */
package app.service.screens;

import android.view.View;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

import com.peldera.sa.R;

public class AmcSubmitListener implements View.OnClickListener {
    public final AmcProductEstimateFragment fragment;

    public AmcSubmitListener(AmcProductEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Validation comes first, so a click on an invalid form is neither logged nor submitted.
        if (AmcProductEstimateFragment.isFormValid(fragment)) {
            AnalyticsTracker.getInstance().trackEvent(fragment.getResources().getString(R.string.ga_AMC_service_product_screen), fragment.getResources().getString(R.string.ga_button_click), fragment.userId.toUpperCase(), fragment.getResources().getString(R.string.ga_service_product_amc_submit));
            ToastUtil.hideKeyboard(fragment.getContext());
            fragment.submitEstimate();
        }
    }
}
