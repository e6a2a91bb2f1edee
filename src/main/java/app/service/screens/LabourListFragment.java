/*
 * Builds the labour picker. onCreateView inflates the list layout, reads the user id from
 * encrypted preferences and wires the Done button. onViewCreated then attaches a LabourAdapter
 * over JobEstimateFragment.labourDetails and turns on the options menu, whose search view drives
 * onQueryTextChange to swap in a filtered copy. Row checkboxes feed LabourCheckedListener, which
 * edits DashboardActivity.selectedJobEstimates and selectedCount. Binding reads that same list
 * back, so ticks survive scrolling and filtering.
 */
package app.service.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.LabourDetails;
import com.peldera.sa.R;
import com.peldera.sa.models.SelectedJobEstimate;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.LabourViewHolder;
import app.util.AnalyticsTracker;

/**
 * Lets the user pick labour items from JobEstimateFragment.labourDetails, with a search box in the
 * options menu. Ticked items go into DashboardActivity.selectedJobEstimates.
 */
public class LabourListFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Raised by LabourCheckedListener on a check and each time a ticked row is bound; lowered on
     * an uncheck, but never below 0.
     */
    public int selectedCount = 0;
    public String userId;
    public final String preferencesName = "CREDENTIALS";
    public DashboardActivity dashboard;
    public RecyclerView recyclerView;
    public LabourAdapter adapter;
    public Button doneButton;

    /**
     * Static accessor for the activity stored in onCreateView. It returns null if called before
     * onCreateView has run.
     */
    public static DashboardActivity getDashboard(LabourListFragment fragment) {
        return fragment.dashboard;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    /**
     * Case-insensitive substring match on the labour description, always from the full list.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        List<LabourDetails> filteredList = new ArrayList<>();
        for (LabourDetails labour : JobEstimateFragment.labourDetails) {
            // For example, the query "OIL" matches "Engine oil change", because both sides are
            // lower-cased before the comparison.
            if (labour.getLabour_description().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(labour);
            }
        }
        // The adapter copies the filtered list. An empty query therefore restores every labour,
        // and a query with no matches shows an empty list.
        adapter.updateLabours(filteredList);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_one_fragment, container, false);
        dashboard = (DashboardActivity) getActivity();

        // The encryption key is the two string resources joined together, and it is read again
        // each time the view is created.
        String encode = getString(R.string.kee1) + getString(R.string.kee2);
        SecurePreferences preferences = new SecurePreferences(getActivity(), preferencesName,
                encode, true);
        userId = preferences.getDecrypted("USER_ID");
        doneButton = (Button) view.findViewById(R.id.btnDone);
        // Done is handled by SelectLabourClickListener, which is given this fragment so it can
        // reach the fragment's state.
        doneButton.setOnClickListener(new SelectLabourClickListener(this));
        // The layout is shared with the parts screen; only that one has a Cancel.
        view.findViewById(R.id.btnCancel).setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_select_labour_screen), null);

        setHasOptionsMenu(true);
        // At first the adapter holds the shared list itself, not a copy; the first search replaces
        // it with a copy.
        adapter = new LabourAdapter(JobEstimateFragment.labourDetails);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu first means that only the items from R.menu.main show while this
        // fragment is active.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(true);
        searchView.setIconifiedByDefault(true);

        // The query text, hint and search plate get fixed colours by looking up the SearchView's
        // inner views by id.
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.parseColor("#115893"));
        searchEditText.setHintTextColor(Color.parseColor("#115893"));

        LinearLayout searchEditplate = (LinearLayout) searchView.findViewById(R.id.search_plate);
        searchEditplate.setBackgroundColor(Color.parseColor("#cad0d6"));
    }

    public class LabourAdapter extends RecyclerView.Adapter<LabourViewHolder> {
        public List<LabourDetails> labours;

        public LabourAdapter(List<LabourDetails> labours) {
            this.labours = labours;
        }

        /**
         * A row is ticked when the shared selection holds a checked entry with the same id and
         * labour code.
         */
        @Override
        public void onBindViewHolder(LabourViewHolder holder, int pos) {
            LabourDetails labour = labours.get(pos);
            SelectedJobEstimate temp = null;
            // When several entries match by id and labour code, the last one wins, and only its
            // checked flag decides the tick.
            for (SelectedJobEstimate selectedEstimate : DashboardActivity.selectedJobEstimates) {
                if (selectedEstimate.getId().equals(labour.getId())
                        && selectedEstimate.getCode_number().equals(labour.getLabour_code())) {
                    temp = selectedEstimate;
                }
            }
            // The listener is detached before setChecked, so restoring a recycled row's state does
            // not fire LabourCheckedListener and change the selection. A new listener for this
            // row's labour is attached afterwards.
            holder.partCheckBox.setOnCheckedChangeListener(null);
            if (temp != null && temp.isChecked()) {
                holder.partCheckBox.setChecked(true);
                selectedCount++;
            } else {
                holder.partCheckBox.setChecked(false);
            }
            holder.partCheckBox.setOnCheckedChangeListener(new LabourCheckedListener(LabourListFragment.this, labour));
            holder.bind(labour);
        }

        @Override
        public LabourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_row,
                    parent, false);
            return new LabourViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return labours.size();
        }

        public void updateLabours(List<LabourDetails> labourList) {
            // A new list copy is taken, so later changes to the caller's list do not alter what
            // the adapter shows. notifyDataSetChanged then rebinds every row.
            this.labours = new ArrayList<>();
            this.labours.addAll(labourList);
            notifyDataSetChanged();
        }
    }
}
