/*
 * Handles the email button on the AMC product estimate screen. Each tap logs an analytics event,
 * then checks the form with isFormValid. The email dialog opens only when the form is valid and an
 * estimate already exists.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class AmcEmailButtonClickListener implements View.OnClickListener {
    public final AmcProductEstimateFragment fragment;

    public AmcEmailButtonClickListener(AmcProductEstimateFragment instance) {
        this.fragment = instance;
    }

    /**
     * The event is logged on every tap, before validation, so failed attempts are counted too.
     * userId must be non-null here.
     */
    @Override
    public void onClick(View view) {
        // The event has the AMC service product screen, the button-click action, the upper-cased
        // user id and the AMC email action. All of these except the id come from string resources.
        AnalyticsTracker.getInstance().trackEvent(this.fragment.getResources().getString(R.string.ga_AMC_service_product_screen), this.fragment.getResources().getString(R.string.ga_button_click), this.fragment.userId.toUpperCase(), this.fragment.getResources().getString(R.string.ga_service_product_amc_email));
        // An invalid form gets no message from this listener.
        if (AmcProductEstimateFragment.isFormValid(this.fragment)) {
            // The email dialog opens only once an estimate exists; until then the user is told to
            // submit AMC data first.
            if (AmcProductEstimateFragment.getEstimate(this.fragment) != null) {
                this.fragment.showEmailDialog();
            } else {
                ToastUtil.showToast(this.fragment.getActivity(), "Please submit AMC data ");
            }
        }
    }
}
