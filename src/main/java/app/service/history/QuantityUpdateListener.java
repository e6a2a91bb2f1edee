/*
 * Handles the Update button of the quantity dialog for one picked job estimate. A valid non-zero
 * quantity is saved at the given position in DashboardActivity.selectedJobEstimates, and the
 * adapter redraws. The row's quantity view is then disabled and shows the new text, and the dialog
 * closes. Any other input shows an error on the field. JobEstimateFragment.resultText is also
 * hidden and emptied before saving.
 */
package app.service.history;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.service.screens.JobEstimateFragment;
import app.util.Logger;

import com.peldera.sa.models.SelectedJobEstimate;
import com.peldera.sa.views.activities.DashboardActivity;

public class QuantityUpdateListener implements View.OnClickListener {

    public final SelectedJobEstimateAdapter adapter;
    public final EditText quantityInput;
    public final int position;
    public final TextView quantityView;
    public final Dialog dialog;

    public QuantityUpdateListener(SelectedJobEstimateAdapter adapter,
                                  EditText quantityInput, int position,
                                  TextView quantityView, Dialog dialog) {
        this.adapter = adapter;
        this.quantityInput = quantityInput;
        this.position = position;
        this.quantityView = quantityView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Blank input, zero and anything but a number of at most nine digits show the same error
        // and keep the dialog open.
        if (quantityInput.getText().toString().trim().matches("\\d{1,9}")) {
            // The regex already limits the value to nine digits, so valueOf cannot overflow int;
            // for example, "007" parses to 7 and passes, while "000" parses to 0 and is refused.
            if (Integer.valueOf(quantityInput.getText().toString().trim()) != 0) {
                JobEstimateFragment jobEstimateFragment = new JobEstimateFragment();
                JobEstimateFragment.resultText.setVisibility(View.GONE);
                JobEstimateFragment.resultText.setText("");
                Logger.debug("Before Update", ((SelectedJobEstimate) SelectedJobEstimateAdapter.getEstimates(adapter).get(position)).getDescription() + ((SelectedJobEstimate) SelectedJobEstimateAdapter.getEstimates(adapter).get(position)).getQty());
                // The trimmed text is stored as typed, so "007" is saved with its leading zeros;
                // the debug line after it reads the same entry back through the adapter's list.
                DashboardActivity.selectedJobEstimates.get(position).setQty(quantityInput.getText().toString().trim());
                Logger.debug("After Update", ((SelectedJobEstimate) SelectedJobEstimateAdapter.getEstimates(adapter).get(position)).getDescription() + ((SelectedJobEstimate) SelectedJobEstimateAdapter.getEstimates(adapter).get(position)).getQty());
                adapter.notifyDataSetChanged();
                quantityView.setEnabled(false);
                // The view gets the same trimmed string, so the row shows the stored quantity even
                // before the redraw rebinds it.
                quantityView.setText(quantityInput.getText().toString().trim());
                dialog.dismiss();
            } else {
                quantityInput.setError("Please enter Quantity.");
            }
        } else {
            quantityInput.setError("Please enter Quantity.");
        }
    }
}
