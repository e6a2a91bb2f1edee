/*
 * Dialog click handler for the freeze confirmation of UpdateJobCardFragment, acting on the section
 * that choice selects.
 */
package app.service.screens;

import android.content.DialogInterface;
import android.view.View;

import app.util.ToastUtil;

/**
 * "No" on the freeze confirmation: the estimate named by choice stays unfrozen, so its radio pair
 * goes back to No and its freeze row is hidden.
 */
public class FreezeConfirmNoListener implements DialogInterface.OnClickListener {

    public final int choice;
    public final UpdateJobCardFragment fragment;

    public FreezeConfirmNoListener(UpdateJobCardFragment fragment, int choice) {
        this.fragment = fragment;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both dismissal calls run before the radio reset, in the same order as
        // FreezeConfirmYesListener.
        ToastUtil.dismissDialogs(fragment.getActivity());
        dialog.dismiss();
        if (choice == fragment.initialFreezeValue) {
            // No is checked with initYesButton as the last argument; the buttons stay enabled and
            // isJcInitial is not touched, unlike the Yes path.
            UpdateJobCardFragment.applyRadioChecked(fragment, fragment.initNoButton, true, fragment.initYesButton);
            fragment.initFreezedLayout.setVisibility(View.GONE);
        } else {
            UpdateJobCardFragment.applyRadioChecked(fragment, fragment.revisedNoButton, true, fragment.revisedYesButton);
            fragment.revisedFreezedLayout.setVisibility(View.GONE);
        }
    }
}
