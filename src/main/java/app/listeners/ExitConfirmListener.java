/*
 * Exit prompt action for the dashboard: it hides the keyboard, closes the dialog, then finishes
 * the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.ToastUtil;

import com.peldera.sa.views.activities.DashboardActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public ExitConfirmListener(DashboardActivity paramDashboardActivity) {
        this.activity = paramDashboardActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ToastUtil.hideKeyboard(this.activity);
        // The dialog is dismissed before finish() so it is not left attached to the finishing
        // activity's window.
        paramDialogInterface.dismiss();
        this.activity.finish();
    }
}
