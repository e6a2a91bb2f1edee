/*
 * Cancel-button handler of the schedule email dialog. It holds the dialog it closes.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel action: only closes the dialog, and nothing is sent.
 */
public class ScheduleEmailDismissListener implements View.OnClickListener {

    public final ScheduleServiceFragment fragment;
    /**
     * The dialog built with this listener; dismiss is the only call made on it here.
     */
    public final Dialog dialog;

    public ScheduleEmailDismissListener(ScheduleServiceFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
