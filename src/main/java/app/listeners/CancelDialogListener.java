/*
 * Dialog button handler that only dismisses the dialog whose button was pressed, whatever the
 * button index; the dashboard activity passed in is just stored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.peldera.sa.views.activities.DashboardActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public CancelDialogListener(DashboardActivity paramDashboardActivity) {
        this.activity = paramDashboardActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
