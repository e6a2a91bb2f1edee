/*
 * Lists scheduled service items, one row each, from a list the caller supplies and the adapter
 * keeps by reference. Each bind copies the type, description, unit, quantity and amount text into
 * the row. Only the amount is converted: it is parsed as a float and shown with two decimals.
 */
package app.service.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.ScheduleService;
import com.peldera.sa.R;

import java.util.List;

public class ScheduleServiceAdapter extends RecyclerView.Adapter<ScheduleServiceAdapter.ScheduleServiceViewHolder> {

    /**
     * Kept by reference, so changes made by its owner appear only after a notify call on this
     * adapter.
     */
    public List<ScheduleService> services;

    public class ScheduleServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public TextView descriptionView;
        public TextView uomView;
        public TextView qtyView;
        public TextView amountView;

        public ScheduleServiceViewHolder(View view) {
            super(view);
            typeView = view.findViewById(R.id.textServiceType);
            descriptionView = view.findViewById(R.id.textDescription);
            uomView = view.findViewById(R.id.textUOM);
            qtyView = view.findViewById(R.id.textQty);
            amountView = view.findViewById(R.id.textAmt);
        }
    }

    public ScheduleServiceAdapter(List<ScheduleService> services) {
        this.services = services;
    }

    @Override
    public void onBindViewHolder(ScheduleServiceViewHolder holder, int position) {
        String type = services.get(position).getType();
        holder.typeView.setText(type);

        String description = services.get(position).getDescription();
        holder.descriptionView.setText(description);

        String uom = services.get(position).getUoM();
        holder.uomView.setText(uom);

        String qty = services.get(position).getQty();
        holder.qtyView.setText(qty);

        String rAmount = services.get(position).getAmount();
        // The amount text must parse as a float or the bind throws; for example, "1250.5" shows as
        // 1250.50. String.format uses the default locale, so the decimal mark can be a comma.
        String amountStr = "" + String.format("%.2f", Float.parseFloat(rAmount));

        holder.amountView.setText(amountStr);
    }

    @Override
    public ScheduleServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduleservice, parent, false);
        return new ScheduleServiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }
}
