/*
 * Handles the extended-warranty email button. It logs an analytics button-click event with the
 * user id in upper case. Then, if the form passes validation, it opens the email dialog only when
 * a submit result already exists, and otherwise warns the user to submit first.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class EwEmailClickListener implements android.view.View.OnClickListener {
    public final ExtendedWarrantyFragment ewFragment;

    public EwEmailClickListener(ExtendedWarrantyFragment ewFragment) {
        this.ewFragment = ewFragment;
    }

    @Override
    public void onClick(View arg0) {
        // The event is logged before validation, so clicks on an invalid form are counted too.
        AnalyticsTracker.getInstance().trackEvent(ewFragment.getResources().getString(R.string.ga_EW_service_product_screen),
                ewFragment.getResources().getString(R.string.ga_button_click), ewFragment.userId.toUpperCase(),
                ewFragment.getResources().getString(R.string.ga_service_product_ew_email));
        if (ExtendedWarrantyFragment.isInputValid(ewFragment)) {
            if (ExtendedWarrantyFragment.getSubmitResult(ewFragment) != null) {
                ewFragment.showEmailDialog();
            } else {
                ToastUtil.showWarning(ewFragment.getActivity(), "Please submit EW data ");
            }
        }
    }
}
