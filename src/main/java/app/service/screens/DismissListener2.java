package app.service.screens;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel action: only closes the dialog, and nothing is sent.
 */
public class DismissListener2 implements View.OnClickListener {

    public final ScheduleServiceFragment fragment;
    public final Dialog dialog;

    public DismissListener2(ScheduleServiceFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
