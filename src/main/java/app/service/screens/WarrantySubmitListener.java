/*
 * Handles the warranty submit button. Every click is logged for analytics. Then, only if the
 * fragment's selection check passes, the keyboard is hidden and the fragment's request is
 * submitted.
 */
package app.service.screens;

import android.view.View;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

import com.peldera.sa.R;

public class WarrantySubmitListener implements View.OnClickListener {

    public final WarrantyFragment fragment;

    public WarrantySubmitListener(WarrantyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackEvent(fragment.getResources().getString(R.string.ga_warranty_service_screen), fragment.getResources().getString(R.string.ga_button_click), fragment.userId.toUpperCase(), fragment.getResources().getString(R.string.ga_warranty_service_submit));
        // Logging happens before the check, so clicks with an invalid selection are counted too.
        if (fragment.isSelectionValid()) {
            ToastUtil.hideKeyboard(fragment.getContext());
            fragment.submitRequest();
        }
    }
}
