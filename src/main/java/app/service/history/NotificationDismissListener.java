/*
 * Handles the OK button of the notification dialog built with a NotificationClickListener. A tap
 * closes the dialog and does nothing else.
 */
package app.service.history;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the notification dialog when OK is tapped. cancel() also runs any cancel listener set on
 * the dialog.
 */
public class NotificationDismissListener implements View.OnClickListener {
    public final NotificationClickListener outer;
    public final Dialog dialog;

    public NotificationDismissListener(NotificationClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
