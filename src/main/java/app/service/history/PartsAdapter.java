/*
 * Shows part stock records in a RecyclerView and wires each row's controls to small listener
 * classes. Binding underlines the part number, fills the text fields and restores the checkbox
 * from the shared PartStocksFragment.selectedParts list. It then attaches check, part-number and
 * delete listeners that capture the row's position. The static helpers give those listeners the
 * list, the activity and the inventory request. A part-number tap leads to
 * requestInventoryDetails, and InventoryDetailsCallback handles its reply against the activity
 * held here.
 */
package app.service.history;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PartsStockApi;
import app.callbacks.Startable;
import app.service.screens.PartStocksFragment;
import app.util.SessionManager;

import com.peldera.apicommunicator.models.InventoryDetailsRequest;
import com.peldera.apicommunicator.models.PartStock;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.List;

public class PartsAdapter extends RecyclerView.Adapter<PartsAdapter.PartViewHolder> {

    /**
     * Kept by reference and read by position on every bind; PartDeleteListener removes from it in
     * place.
     */
    public List<PartStock> parts;
    public final DashboardActivity activity;
    /**
     * Holds the handle returned for the latest inventory request, and each new request overwrites
     * it.
     */
    public Startable pendingCall;
    public int totalResults;
    public int lastBoundPosition;

    public class PartViewHolder extends RecyclerView.ViewHolder {
        public TextView partNumberView;
        public TextView descriptionView;
        public TextView uomView;
        public TextView qtyView;
        public TextView mrpView;
        public ImageView deleteButton;
        public AppCompatCheckBox checkBox;

        public PartViewHolder(View view) {
            super(view);
            partNumberView = view.findViewById(R.id.textViewPartNumber);
            descriptionView = view.findViewById(R.id.textViewDescription);
            uomView = view.findViewById(R.id.textViewUoM);
            qtyView = view.findViewById(R.id.textViewQty);
            mrpView = view.findViewById(R.id.textViewMRP);
            checkBox = view.findViewById(R.id.checkPart);
            // The expansion is posted to the parent's queue so it runs after layout, when the
            // checkbox's hit rectangle has its real bounds.
            View parent = (View) checkBox.getParent();
            if (parent != null) {
                parent.post(new TouchAreaExpander(PartViewHolder.this, PartsAdapter.this, parent));
            }
            deleteButton = view.findViewById(R.id.partStockDelete);
        }
    }

    public PartsAdapter(DashboardActivity context, List<PartStock> parts) {
        this.parts = parts;
        this.activity = context;
    }

    /**
     * Returns a raw List, so callers cast each element to PartStock.
     */
    public static List getParts(PartsAdapter adapter) {
        return adapter.parts;
    }

    public static void startInventoryRequest(PartsAdapter adapter) {
        adapter.requestInventoryDetails();
    }

    public static DashboardActivity getActivity(PartsAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        // lastBoundPosition and totalResults are overwritten on every bind. They hold the last
        // bound row's values, not any particular row's.
        lastBoundPosition = position;
        // The part number must be non-null because its length sets the underline span; for
        // example, "AB12" is underlined from 0 to 4.
        String partNumber = parts.get(position).getPart_number();
        SpannableString spanString = new SpannableString(partNumber);
        spanString.setSpan(new UnderlineSpan(), 0, partNumber.length(), 0);
        holder.partNumberView.setText(spanString);
        holder.descriptionView.setText(parts.get(position).getPart_desc());
        holder.uomView.setText(parts.get(position).getUoM());
        holder.qtyView.setText(parts.get(position).getQty());

        // The value is turned into text and parsed back, so its text form must be a valid int or
        // the bind throws.
        totalResults = Integer.parseInt(String.valueOf(parts.get(position).getTotalresults()));

        holder.mrpView.setText(parts.get(position).getUMRP());

        PartStock checkedPart = null;
        // There is no break, so when several selected entries share the part number, the last one
        // decides the checkbox.
        for (PartStock selectedPart : PartStocksFragment.selectedParts) {
            if (selectedPart.getPart_number().equals(partNumber)) {
                checkedPart = selectedPart;
            }
        }
        // The holder may be recycled from another row, and calling setChecked with the old
        // listener still attached would add or remove that row's part in selectedParts.
        holder.checkBox.setOnCheckedChangeListener(null);
        boolean checked = false;
        if (checkedPart != null) {
            checked = checkedPart.isChecked();
        }
        holder.checkBox.setChecked(checked);

        // Attached only after setChecked, so restoring the state never fires it.
        holder.checkBox.setOnCheckedChangeListener(new PartCheckedListener(PartsAdapter.this, position, partNumber));

        holder.partNumberView.setOnClickListener(new PartNumberClickListener(PartsAdapter.this, position));

        holder.deleteButton.setOnClickListener(new PartDeleteListener(PartsAdapter.this, position));
    }

    /**
     * Requires PartStocksFragment.selectedPart to be set. It turns progress on, and
     * InventoryDetailsCallback turns it off in both outcomes.
     */
    public final void requestInventoryDetails() {
        activity.showProgress(true);
        InventoryDetailsRequest inventoryDetailsRequest = new InventoryDetailsRequest();
        inventoryDetailsRequest.setPART_ID(PartStocksFragment.selectedPart.getPart_id());

        // The organization name is copied only when a session, its user info and a user name all
        // exist; otherwise the request is sent without it.
        if (SessionManager.getInstance() != null && SessionManager.getInstance().getUserInfo() != null && SessionManager.getInstance().getUserInfo().getUserName() != null) {
            inventoryDetailsRequest.setOrganization_name(SessionManager.getInstance().getUserInfo().getOrganizationName());
        }

        pendingCall = PartsStockApi.getInventoryDetails(inventoryDetailsRequest, new InventoryDetailsCallback(PartsAdapter.this));
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partslist, parent, false);
        return new PartViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }
}
