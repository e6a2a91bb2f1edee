package app.service.screens;

import android.content.DialogInterface;
import android.view.View;

import app.util.ToastUtil;

public class ChoiceDialogListener implements DialogInterface.OnClickListener {

    /**
     * initialFreezeCode freezes the initial section; any other value freezes the revised section.
     */
    public final int choice;
    public final UpdateJobCardFragment fragment;

    public ChoiceDialogListener(UpdateJobCardFragment fragment, int choice) {
        this.fragment = fragment;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialogs close before the freeze is applied.
        ToastUtil.dismissDialogs(fragment.getContextForDialog());
        dialog.dismiss();
        // Disabling both radio buttons keeps the frozen answer from changing, and the freeze
        // layout is shown as a marker.
        if (choice == fragment.initialFreezeCode) {
            fragment.isInitialFrozen = true;
            fragment.initialYesRadio.setEnabled(false);
            fragment.initialNoRadio.setEnabled(false);
            fragment.initialFreezeLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.isRevisedFrozen = true;
            fragment.revisedYesRadio.setEnabled(false);
            fragment.revisedNoRadio.setEnabled(false);
            fragment.revisedFreezeLayout.setVisibility(View.VISIBLE);
        }
    }
}
