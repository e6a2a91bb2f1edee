/*
 * Opens the quantity-edit dialog when a picked job estimate's edit button is tapped. It hands the
 * row's holder views, the quantity captured at bind time and the estimate at that position in the
 * adapter's list to showUpdateDialog.
 */
package app.service.history;

import android.view.View;

import com.peldera.sa.models.SelectedJobEstimate;

public class JobEstimateEditListener implements View.OnClickListener {

    public final SelectedJobEstimateAdapter adapter;
    public final int position;
    public final SelectedJobEstimateAdapter.SelectedJobViewHolder holder;
    /**
     * This is the text read when the row was bound, and it prefills the dialog; it is not re-read
     * from the estimate on click.
     */
    public final String quantity;

    public JobEstimateEditListener(SelectedJobEstimateAdapter adapter, int position,
                                   SelectedJobEstimateAdapter.SelectedJobViewHolder holder,
                                   String quantity) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.quantity = quantity;
    }

    @Override
    public void onClick(View view) {
        SelectedJobEstimateAdapter.showUpdateDialogFor(adapter,
                (SelectedJobEstimate) SelectedJobEstimateAdapter.getEstimates(adapter).get(position),
                position, holder.qtyView, holder.amountView, quantity);
    }
}
