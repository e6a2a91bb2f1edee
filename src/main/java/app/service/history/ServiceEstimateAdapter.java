/*
 * Binds a list of TwentyFBS records to a RecyclerView, one row per record, with three text columns
 * for services, allowed and remarks. onCreateViewHolder inflates item_24x7product_estimate, and
 * the holder looks up its text views once. onBindViewHolder then only copies the three strings
 * into those views.
 */
package app.service.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.TwentyFBS;
import com.peldera.sa.R;

import java.util.List;

public class ServiceEstimateAdapter extends RecyclerView.Adapter<ServiceEstimateAdapter.ServiceViewHolder> {
    // data
    public List<TwentyFBS> items;
    /**
     * Stored alongside the items, while views are inflated from the parent's context.
     */
    public Context context;

    public ServiceEstimateAdapter(Context context,List<TwentyFBS> items) {
        this.items = items;
        this.context= context;
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        // All three fields are written on every bind, so a recycled holder never keeps an earlier
        // record's text.
        String vService = items.get(position).getServices();
        holder.servicesText.setText(vService);

        String vAllowed = items.get(position).getAllowed();
        holder.allowedText.setText(vAllowed);

        String vRemarks = items.get(position).getRemarks();
        holder.remarksText.setText(vRemarks);

    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, because RecyclerView attaches the view
        // itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_24x7product_estimate, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The caller's list object is held, so after changing it the caller must notify the
        // adapter for the change to show.
        return items.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView servicesText, allowedText, remarksText;


        public ServiceViewHolder(View itemView) {
            super(itemView);
            servicesText = (TextView) itemView.findViewById(R.id.textService);
            allowedText = (TextView) itemView.findViewById(R.id.textAllowed);
            remarksText = (TextView) itemView.findViewById(R.id.textRemarks);
        }
    }
}
