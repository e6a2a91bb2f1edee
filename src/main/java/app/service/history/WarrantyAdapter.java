/*
 * Binds a list of WarrantyService records to a RecyclerView, one row per record, showing service
 * type, kms and period in months. onCreateViewHolder inflates item_warrantyservice, and the holder
 * finds its three text views once. onBindViewHolder then only sets their texts from the record at
 * that position.
 */
package app.service.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.WarrantyService;
import com.peldera.sa.R;

import java.util.List;

public class WarrantyAdapter extends RecyclerView.Adapter<WarrantyAdapter.WarrantyViewHolder> {
    // data
    public List<WarrantyService> items;

    /**
     * The caller's list object is held, so changes made to it show only after the adapter is
     * notified.
     */
    public WarrantyAdapter(List<WarrantyService> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(WarrantyViewHolder holder, int position) {
        // Each field is rewritten on every bind, so recycled holders never show the previous
        // record's values.
        String vService_type = items.get(position).getService_type();
        holder.serviceTypeText.setText(vService_type);

        String kms = items.get(position).getKms();
        holder.kmsText.setText(kms);

        String period = items.get(position).getPeriod_in_months();
        holder.periodText.setText(period);

    }

    @Override
    public WarrantyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_warrantyservice, parent, false);
        return new WarrantyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class WarrantyViewHolder extends RecyclerView.ViewHolder {
        public TextView serviceTypeText, kmsText, periodText;


        public WarrantyViewHolder(View itemView) {
            super(itemView);
            serviceTypeText = (TextView) itemView.findViewById(R.id.textServiceType);
            kmsText = (TextView) itemView.findViewById(R.id.textKMS);
            periodText = (TextView) itemView.findViewById(R.id.textPeriod);
        }
    }
}
