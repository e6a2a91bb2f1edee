/*
 * A click listener that closes the one Dialog it was given at construction; each instance serves a
 * single dialog.
 */
package app.service.screens;

import android.app.Dialog;
import android.view.View;

/**
 * The dialogs using this are non-cancelable, so this button is the only way to close them.
 */
public class NsdEmailDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final NsdCalculationFragment owner;

    public NsdEmailDismissClickListener(NsdCalculationFragment instance, Dialog dialog2) {
        this.owner = instance;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed through dismiss, so any dismiss listener set on it still runs.
        this.dialog.dismiss();
    }
}
