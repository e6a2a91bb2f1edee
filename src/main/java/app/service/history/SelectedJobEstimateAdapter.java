/*
 * Lists the job estimates the user has picked, each with an amount and edit and delete buttons.
 * Binding computes the amount as quantity times the estimate's value; for labour rows it is also
 * scaled by the first city labour rate unless the labour type is a service code. The row's
 * position is bound into a JobEstimateEditListener and a JobEstimateDeleteListener. The edit path
 * runs through showUpdateDialogFor to showUpdateDialog, which builds a quantity dialog whose
 * Update button is a QuantityUpdateListener.
 */
package app.service.history;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.service.screens.JobEstimateFragment;
import app.util.Logger;

import com.peldera.sa.R;
import com.peldera.sa.models.SelectedJobEstimate;

import java.util.List;

public class SelectedJobEstimateAdapter extends RecyclerView.Adapter<SelectedJobEstimateAdapter.SelectedJobViewHolder> {

    /**
     * Kept by reference; the listeners read it by position through getEstimates.
     */
    public List<SelectedJobEstimate> estimates;
    /**
     * Needed by showUpdateDialog to create the Dialog and get a LayoutInflater.
     */
    public Context context;

    public class SelectedJobViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public TextView descriptionView;
        public TextView qtyView;
        public TextView amountView;
        public ImageView deleteButton;
        public ImageView editButton;

        public SelectedJobViewHolder(View view) {
            super(view);
            typeView = view.findViewById(R.id.textViewJobType);
            descriptionView = view.findViewById(R.id.textViewJobDes);
            qtyView = view.findViewById(R.id.textViewJobQty);
            amountView = view.findViewById(R.id.textViewJobAmt);
            editButton = view.findViewById(R.id.jobestimateEdit);
            deleteButton = view.findViewById(R.id.jobestimateDelete);
        }
    }

    public SelectedJobEstimateAdapter(Context context, List<SelectedJobEstimate> estimates) {
        this.estimates = estimates;
        this.context = context;
    }

    /**
     * Returns a raw List, so callers cast each element to SelectedJobEstimate.
     */
    public static List getEstimates(SelectedJobEstimateAdapter adapter) {
        return adapter.estimates;
    }

    public static void showUpdateDialogFor(SelectedJobEstimateAdapter adapter, SelectedJobEstimate jobEstimate, int position, TextView qtyView, TextView amountView, String oldQuantity) {
        adapter.showUpdateDialog(jobEstimate, position, qtyView, amountView, oldQuantity);
    }

    /**
     * The adapter holds the shared selection list itself, so a full rebind shows its current rows.
     */
    public void refreshList() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SelectedJobViewHolder holder, int position) {
        // Any exception, e.g. a bad number or a null type, ends the bind silently. The row then
        // shows no amount, but its quantity and click listeners are this row's.
        try {
            holder.typeView.setText(estimates.get(position).getType());
            holder.descriptionView.setText(estimates.get(position).getDescription());

            final String type = estimates.get(position).getType();
            final String quantity = estimates.get(position).getQty();
            // The quantity captured here becomes the dialog's prefilled text when edit is tapped.
            holder.editButton.setOnClickListener(new JobEstimateEditListener(SelectedJobEstimateAdapter.this, position, holder, quantity));
            holder.deleteButton.setOnClickListener(new JobEstimateDeleteListener(SelectedJobEstimateAdapter.this, position));
            holder.qtyView.setText(quantity);
            // Cleared first so a recycled holder never keeps another row's amount if the
            // calculation below throws.
            holder.amountView.setText("");
            float amount;
            if (type.equalsIgnoreCase("Labour")) {
                SelectedJobEstimate selectedJobEstimate = estimates.get(position);

                // Always takes the first entry of the shared city rates; an empty list or a
                // non-numeric rate throws and leaves the amount blank.
                float labourRate = Float.parseFloat(JobEstimateFragment.cityLabourRates.get(0).getLabour_rate());

                // Service-code labour uses a rate of 1, so its amount is quantity times value
                // alone.
                if (selectedJobEstimate.getLabour_type().equalsIgnoreCase("Service Code")) {
                    labourRate = 1;
                    Logger.debug("Labour Rate", "des" + selectedJobEstimate.getDescription() + "--" + labourRate);
                } else {
                    Logger.debug("Labour Rate", "des" + selectedJobEstimate.getDescription() + "--" + labourRate);
                }
                // For example, rate "250", quantity "2" and value 1.5 give 250 × 2 × 1.5 = 750,
                // shown as 750.00.
                amount = labourRate * Integer.parseInt(estimates.get(position).getQty()) * estimates.get(position).getValue();
                holder.qtyView.setText(estimates.get(position).getQty());
                String amountStr = "" + String.format("%.2f", amount);
                holder.amountView.setText(amountStr);
            } else {
                // Rows that are not labour skip the rate; for example, quantity "3" and value
                // 120.0 give 360.00.
                int qty = Integer.parseInt(estimates.get(position).getQty());
                amount = qty * estimates.get(position).getValue();
                holder.qtyView.setText(estimates.get(position).getQty());
                String amountStr = "" + String.format("%.2f", amount);
                holder.amountView.setText(amountStr);

            }
        } catch (Exception ex) {
        }
    }

    @Override
    public SelectedJobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectedjobestimate, parent, false);
        return new SelectedJobViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return estimates.size();
    }

    /**
     * Any exception while building the dialog is only logged, and then no dialog appears.
     */
    public final void showUpdateDialog(SelectedJobEstimate jobEstimate, int position, final TextView qtyView, final TextView amountView, String oldQuantity) {
        try {
            Dialog dialog = new Dialog(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View v = inflater.inflate(R.layout.update_quanity_dialog, null, false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(v);
            // Back and outside taps do not close it; it closes through the dialog reference passed
            // to the button listeners.
            dialog.setCancelable(false);
            Button btn_update_quantity_dialog = (Button) v.findViewById(R.id.update_quantity_btn);
            final EditText quantity_dialog_box = (EditText) v.findViewById(R.id.quantity_dialog_box);
            Button btn_dismiss_dialog = (Button) v.findViewById(R.id.dismiss_update_dialog);
            TextView dialog_labour_spare_desc = (TextView) v.findViewById(R.id.dialog_labour_spare_desc);
            dialog_labour_spare_desc.setText(jobEstimate.getDescription());
            quantity_dialog_box.setText(oldQuantity);
            // Puts the cursor after the old quantity; oldQuantity must be non-null, or this throws
            // and is logged.
            quantity_dialog_box.setSelection(oldQuantity.length());
            // The listener gets the row's quantity view so it can show the new value directly.
            btn_update_quantity_dialog.setOnClickListener(new QuantityUpdateListener(SelectedJobEstimateAdapter.this, quantity_dialog_box, position, qtyView, dialog));

            btn_dismiss_dialog.setOnClickListener(new QuantityCancelListener(SelectedJobEstimateAdapter.this, qtyView, dialog));

            dialog.show();
        } catch (Exception ex) {
            Logger.debug("Exception", ex.getMessage());
        }
    }
}
