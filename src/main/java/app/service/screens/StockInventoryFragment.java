/*
 * Lists the stock locations of the part in PartStocksFragment.selectedPart, drawn from
 * PartStocksFragment.inventoryDetails. onCreateView copies those entries into the fragment's own
 * list, wires the done and applicable-PPL buttons, and builds the adapter over that list.
 * loadInventory requests the PPL list for the selected part's number and passes the answer to
 * InventoryListCallback, which reaches back through dashboardOf. The dashboard is assigned only in
 * onCreateView, so loadInventory and dashboardOf need the view to have been created first.
 */
package app.service.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.InventoryDetails;
import com.peldera.apicommunicator.models.PartPPLRequest;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.PartsStockApi;
import app.callbacks.Startable;
import app.util.AnalyticsTracker;

public class StockInventoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public InventoryAdapter inventoryAdapter;
    public Button doneButton;
    public Button applicablePplButton;
    /**
     * Null until onCreateView casts the host activity into it.
     */
    public DashboardActivity dashboard;
    public ArrayList<InventoryDetails> inventoryItems = new ArrayList<>();
    /**
     * Holds the handle returned by PartsStockApi.getPartPpl; each loadInventory call overwrites it
     * with the newest one.
     */
    public Startable request;

    public StockInventoryFragment() {
        // Required empty public constructor
    }

    /**
     * Static access for helpers in this package that hold only the fragment; it returns null
     * before onCreateView has run.
     */
    public static DashboardActivity dashboardOf(StockInventoryFragment owner) {
        return owner.dashboard;
    }

    /**
     * Static form of loadInventory for helpers that hold only the fragment.
     */
    public static void reloadInventory(StockInventoryFragment owner) {
        owner.loadInventory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Progress is switched on here, and InventoryListCallback switches it off on both success and
     * error. Needs dashboard set and PartStocksFragment.selectedPart non-null, or it throws
     * NullPointerException.
     */
    public final void loadInventory() {
        dashboard.showProgress(true);
        PartPPLRequest requestBody = new PartPPLRequest();
        requestBody.setPART_NUMBER(PartStocksFragment.selectedPart.getPart_number());
        request = PartsStockApi.getPartPpl(requestBody, new InventoryListCallback(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Guards the title call, because dashboard stays null if the menu is built before any view
        // of this fragment exists.
        if(null!= dashboard)
            dashboard.setToolbarTitle("Part Inventory Details");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_inventory, container, false);
        // The host must be a DashboardActivity, or this cast throws ClassCastException.
        dashboard = (DashboardActivity) getActivity();

        // Copies the entries into this fragment's own list, and the adapter below shows that list.
        // A view made again for this same fragment starts that list afresh.
        inventoryItems.clear();
        inventoryItems.addAll(PartStocksFragment.inventoryDetails);
        doneButton = (Button) view.findViewById(R.id.btnDone);
        doneButton.setOnClickListener(new StockInventoryDoneClickListener(this));
        applicablePplButton = (Button) view.findViewById(R.id.btnApplicablePPl);
        applicablePplButton.setOnClickListener(new StockInventoryReloadClickListener(this));
        recyclerView = (RecyclerView) view.findViewById(R.id.partsRecyclerView);
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps this same list object rather than a copy, so later changes to
        // inventoryItems are what it shows.
        inventoryAdapter = new InventoryAdapter(inventoryItems);
        recyclerView.setAdapter(inventoryAdapter);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_part_inventory_details_screen), null);
        // Without this, onCreateOptionsMenu is never called and the toolbar title is never set.
        this.setHasOptionsMenu(true);
        Locale.getISOCountries();
    }

    /**
     * Part number, description and unit of measure come from the one selected part, so they are
     * the same on every row. Only the location name and quantity change from entry to entry.
     */
    public class InventoryViewHolder extends RecyclerView.ViewHolder {

        public TextView partNumberText;
        public TextView descriptionText;
        public TextView uomText;
        public TextView inventoryText;
        public TextView qtyText;

        public InventoryViewHolder(View v) {
            super(v);
            partNumberText = (TextView) v.findViewById(R.id.textViewPartNumber);
            descriptionText = (TextView) v.findViewById(R.id.textViewDescription);
            uomText = (TextView) v.findViewById(R.id.textViewUoM);
            inventoryText = (TextView) v.findViewById(R.id.textViewInventory);
            qtyText = (TextView) v.findViewById(R.id.textViewQty);
        }

        public void bind(InventoryDetails inventory) {
            partNumberText.setText(PartStocksFragment.selectedPart.getPart_number());
            descriptionText.setText(PartStocksFragment.selectedPart.getPart_desc());
            uomText.setText(PartStocksFragment.selectedPart.getUoM());
            inventoryText.setText(inventory.getINVLOC_NAME());
            qtyText.setText(inventory.getQTY());
        }
    }

    /**
     * selections gets one false entry per item when the adapter is built, so its size equals
     * items' size at that moment.
     */
    private class InventoryAdapter extends RecyclerView.Adapter<InventoryViewHolder> {
        public List<InventoryDetails> items;
        public ArrayList<Boolean> selections = new ArrayList<>();

        public InventoryAdapter(ArrayList<InventoryDetails> data) {
            items = data;
            for (InventoryDetails inventoryDetails : data) {
                selections.add(false);
            }
        }

        @Override
        public void onBindViewHolder(InventoryViewHolder holder, int position) {
            // RecyclerView passes positions from 0 to getItemCount() minus one, so get never goes
            // out of range here.
            InventoryDetails forecastItemData = items.get(position);
            holder.bind(forecastItemData);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = layoutInflater.inflate(R.layout.item_stock_inventory, parent, false);
            return new InventoryViewHolder(view);
        }
    }
}
