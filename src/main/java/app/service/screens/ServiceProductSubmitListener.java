/*
 * Submit handler for the 24x7 service product form. The click event is logged before validation,
 * so rejected submits are counted too; only when isSelectionValid passes is the keyboard hidden
 * and submitProductEstimate called.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class ServiceProductSubmitListener implements View.OnClickListener{
    public final ProductEstimateFragment owner;
    public ServiceProductSubmitListener(ProductEstimateFragment fragment){
        owner = fragment;
    }
    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackEvent(
                owner.getResources().getString(R.string.ga_24X7_service_product_screen),
                owner.getResources().getString(R.string.ga_button_click),//category
                owner.userId.toUpperCase(), //label
                owner.getResources().getString(R.string.ga_service_product_24_submit));

        if (ProductEstimateFragment.isSelectionValid(owner)) {
            ToastUtil.hideKeyboard(owner.getContext());
            owner.submitProductEstimate();
        }
    }
}
