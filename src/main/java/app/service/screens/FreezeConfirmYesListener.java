/*
 * Dialog click handler that confirms a freeze in UpdateJobCardFragment for the section that choice
 * selects, marking that section frozen and locking its radio buttons.
 */
package app.service.screens;

import android.content.DialogInterface;
import android.view.View;

import app.util.ToastUtil;

public class FreezeConfirmYesListener implements DialogInterface.OnClickListener {

    /**
     * initialFreezeValue freezes the initial section; any other value freezes the revised section.
     */
    public final int choice;
    public final UpdateJobCardFragment fragment;

    public FreezeConfirmYesListener(UpdateJobCardFragment fragment, int choice) {
        this.fragment = fragment;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialogs close before the freeze is applied.
        ToastUtil.dismissDialogs(fragment.getActivity());
        dialog.dismiss();
        // Disabling both radio buttons keeps the frozen answer from changing, and the freeze
        // layout is shown as a marker.
        if (choice == fragment.initialFreezeValue) {
            // isJcInitial and isJcRevised are only set to true here; neither this class nor
            // FreezeConfirmNoListener resets them.
            fragment.isJcInitial = true;
            fragment.initYesButton.setEnabled(false);
            fragment.initNoButton.setEnabled(false);
            fragment.initFreezedLayout.setVisibility(View.VISIBLE);
        } else {
            // Example: any choice other than initialFreezeValue, whatever its value, lands here
            // and freezes the revised section.
            fragment.isJcRevised = true;
            fragment.revisedYesButton.setEnabled(false);
            fragment.revisedNoButton.setEnabled(false);
            fragment.revisedFreezedLayout.setVisibility(View.VISIBLE);
        }
    }
}
