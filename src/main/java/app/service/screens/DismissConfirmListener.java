/*
 * Dialog button handler for the job card screen that dismisses the activity's dialogs through
 * ToastUtil, then closes the dialog that was clicked.
 */
package app.service.screens;

import android.content.DialogInterface;

import app.util.ToastUtil;

public class DismissConfirmListener implements DialogInterface.OnClickListener {

    public final UpdateJobCardFragment fragment;

    public DismissConfirmListener(UpdateJobCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtil.dismissDialogs(fragment.getActivity());
        dialog.dismiss();
    }
}
