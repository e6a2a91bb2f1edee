/*
 * Logout confirmation button that closes the dialog and then calls the dashboard's device token
 * unregistration.
 */
package app.listeners;

import android.content.DialogInterface;

import com.peldera.sa.views.activities.DashboardActivity;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public LogoutConfirmListener(DashboardActivity paramDashboardActivity) {
        this.activity = paramDashboardActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Dismissal comes first so the dialog is gone before the unregistration request begins.
        paramDialogInterface.dismiss();
        this.activity.unregisterDeviceToken();
    }
}
