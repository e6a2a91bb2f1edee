/*
 * Dialog button handler that dismisses the clicked dialog and nothing more, whatever the button
 * index; the dashboard activity it receives is only kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.peldera.sa.views.activities.DashboardActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public DismissDialogListener(DashboardActivity paramDashboardActivity) {
        this.activity = paramDashboardActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
