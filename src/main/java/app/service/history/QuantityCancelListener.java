/*
 * Handles the cancel button of a selected job estimate's quantity dialog. It disables the row's
 * quantity view and dismisses the dialog, and the estimate values stay as they were.
 */
package app.service.history;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Cancel button for the quantity dialog. It closes the dialog without touching the estimate.
 */
public class QuantityCancelListener implements View.OnClickListener {

    public final SelectedJobEstimateAdapter adapter;
    public final TextView quantityView;
    public final Dialog dialog;

    public QuantityCancelListener(SelectedJobEstimateAdapter adapter,
                                 TextView quantityView, Dialog dialog) {
        this.adapter = adapter;
        this.quantityView = quantityView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Leaves the same disabled state as the update path, so the row looks the same either way.
        quantityView.setEnabled(false);
        // Unlike cancel(), dismiss() does not run an OnCancelListener set on the dialog, so only
        // dismiss-side handlers see this close.
        dialog.dismiss();
    }
}
