/*
 * Lists one row per name in PartStocksFragment.partNames, copied when the view is created. Every
 * row shows the part number, description and UoM of the static PartStocksFragment.selectedPart, so
 * rows differ only in their PPL column. The view is built in onCreateView, the adapter is attached
 * in onViewCreated, and the toolbar title is set when the options menu is created. Done returns
 * through PartInventoryDoneListener.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AnalyticsTracker;

import com.peldera.sa.R;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PartInventoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public Button doneButton;
    public PartAdapter adapter;
    /**
     * Copy of the static part names taken in onCreateView. Later changes to the static list do not
     * reach rows already shown.
     */
    public ArrayList<String> parts;
    public DashboardActivity activity;

    public PartInventoryFragment() {

    }

    public static DashboardActivity activityOf(PartInventoryFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Guarded because activity is assigned only in onCreateView.
        if (activity != null) {
            activity.setToolbarTitle("Part Inventory By PPL");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_stock_inventory_ppl, container, false);
        activity = (DashboardActivity) getActivity();
        parts = new ArrayList<>();
        // addAll copies the names into a fresh list rather than holding the static list itself.
        parts.addAll(PartStocksFragment.partNames);

        recyclerView = rootView.findViewById(R.id.partsRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        doneButton = rootView.findViewById(R.id.btnDone);
        doneButton.setOnClickListener(new PartInventoryDoneListener(this));

        return rootView;
    }

        @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_part_inventory_by_ppl_screen), null);
        // Turning on the options menu here leads to onCreateOptionsMenu, which sets the toolbar
        // title.
        setHasOptionsMenu(true);
        Locale.getISOCountries();
        // Built here because recyclerView and parts are assigned in onCreateView, which runs
        // first.
        adapter = new PartAdapter(parts);
        recyclerView.setAdapter(adapter);
    }

    public class PartViewHolder extends RecyclerView.ViewHolder {
        public TextView partNumberView;
        public TextView descriptionView;
        public TextView uomView;
        public TextView pplView;

        public PartViewHolder(View itemView) {
            super(itemView);
            partNumberView = itemView.findViewById(R.id.textViewPartNumber);
            descriptionView = itemView.findViewById(R.id.textViewDescription);
            uomView = itemView.findViewById(R.id.textViewUoM);
            pplView = itemView.findViewById(R.id.textViewPPL);
        }

        /**
         * Only the PPL comes from the row's item. The other three fields come from selectedPart,
         * which must be non-null whenever rows are bound.
         */
        public void bind(String ppl) {
            partNumberView.setText(PartStocksFragment.selectedPart.getPart_number());
            descriptionView.setText(PartStocksFragment.selectedPart.getPart_desc());
            uomView.setText(PartStocksFragment.selectedPart.getUoM());
            pplView.setText(ppl);
        }
    }

    private class PartAdapter extends RecyclerView.Adapter<PartViewHolder> {
        public List<String> items;
        public ArrayList<Boolean> selected = new ArrayList<>();

        public PartAdapter(ArrayList<String> items) {

            this.items = items;
            for (String item : items) {
                this.selected.add(false);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(PartViewHolder holder, final int position) {
            holder.bind(items.get(position));


        }

        @Override
        public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout parameters but not attached, because
            // RecyclerView adds the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_inventory_ppl, parent, false);
            return new PartViewHolder(v);
        }
    }
}
