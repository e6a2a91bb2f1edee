/*
 * Handles the extended-warranty submit button. Only when the form validates does it log the
 * analytics submit event, dismiss any progress indicator and hand off to submitEw.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class EwSubmitClickListener implements android.view.View.OnClickListener {
    public final ExtendedWarrantyFragment ewFragment;

    public EwSubmitClickListener(ExtendedWarrantyFragment ewFragment) {
        this.ewFragment = ewFragment;
    }

    @Override
    public void onClick(View v) {
        if (ExtendedWarrantyFragment.isInputValid(ewFragment)) {
            // Unlike the email and reset buttons, the event is logged only after validation
            // passes, so rejected submits are not counted.
            AnalyticsTracker.getInstance().trackEvent(ewFragment.getResources().getString(R.string.ga_EW_service_product_screen),
                    ewFragment.getResources().getString(R.string.ga_button_click), ewFragment.userId.toUpperCase(),
                    ewFragment.getResources().getString(R.string.ga_service_product_ew_submit));
            ToastUtil.dismissProgress(ewFragment.getContext());
            ewFragment.submitEw();
        }
    }
}
