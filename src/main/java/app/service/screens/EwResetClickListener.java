/*
 * Handles the extended-warranty reset button. It records an analytics click event, clears the form
 * fields starting from index 0, and returns focus to the PPL spinner with its dropdown closed.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class EwResetClickListener implements android.view.View.OnClickListener {
    public final ExtendedWarrantyFragment ewFragment;

    public EwResetClickListener(ExtendedWarrantyFragment ewFragment) {
        this.ewFragment = ewFragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackEvent(ewFragment.getResources().getString(R.string.ga_EW_service_product_screen),
                ewFragment.getResources().getString(R.string.ga_button_click), ewFragment.userId.toUpperCase(),
                ewFragment.getResources().getString(R.string.ga_service_product_ew_reset));
        ewFragment.clearFieldsFrom(0);
        ExtendedWarrantyFragment.getPplSpinner(ewFragment).requestFocus();
        // Dismissing after requestFocus leaves the spinner focused but with its list hidden.
        ExtendedWarrantyFragment.getPplSpinner(ewFragment).dismissDropDown();
    }
}
