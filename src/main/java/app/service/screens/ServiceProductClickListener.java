/*
 * Logs the 24X7 service-product email click. It opens the email dialog when areFieldsFilled passes
 * and getResults holds at least one entry; with an empty result list it asks the user to submit
 * data first.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class ServiceProductClickListener implements View.OnClickListener {
    public final ProductEstimateFragment serviceFragment;

    public ServiceProductClickListener(ProductEstimateFragment serviceFragment){
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().trackEvent(serviceFragment.getResources().getString(R.string.ga_24X7_service_product_screen),
                serviceFragment.getResources().getString(R.string.ga_button_click),
                serviceFragment.userId.toUpperCase(), serviceFragment.getResources().getString(R.string.ga_service_product_24_email));
        // If the fields are not filled, the click ends here with no toast from this listener.
        if(ProductEstimateFragment.areFieldsFilled(serviceFragment)){
            if(ProductEstimateFragment.getResults(serviceFragment).size()>0){
                serviceFragment.showEmailDialog();
            }
            else{
                ToastUtil.showToast(serviceFragment.getActivity(), "Please submit 24X7 data ");
            }
        }
    }
}
