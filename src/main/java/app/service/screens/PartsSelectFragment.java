/*
 * Shows the part catalogue held in JobEstimateFragment.partDetails as a list of checkboxes, with a
 * toolbar search that narrows the list by part description. Each row's checkbox is restored from
 * DashboardActivity.selectedJobEstimates whenever the row is bound, so ticks survive scrolling and
 * filtering. Changes to a checkbox go through PartCheckedListener, and the done and cancel buttons
 * have their own listener classes. The views are found in onCreateView. The adapter is attached in
 * onViewCreated, which also turns on the options menu, so a search query always arrives after the
 * adapter exists.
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

import com.peldera.apicommunicator.models.PartDetails;
import com.peldera.sa.R;
import com.peldera.sa.models.SelectedJobEstimate;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.adapters.PartViewHolder;
import app.util.AnalyticsTracker;

public class PartsSelectFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Public counter that rises on each bind of a checked row, so a row that is bound again adds
     * to it again.
     */
    public int selectedCount = 0;
    private DashboardActivity dashboard;
    private RecyclerView recyclerView;
    private PartsAdapter adapter;
    /**
     * Name of the SecurePreferences file; ProductEstimateFragment reads the same name.
     */
    String userId,
            preferencesName = "CREDENTIALS";
    private SecurePreferences preferences;
    private Button cancelButton, doneButton;
    /**
     * Created empty in each onCreateView and handed to the listener classes through
     * getSelectedEstimates.
     */
    private ArrayList<SelectedJobEstimate> selectedEstimates;

    // Static accessors used by this screen's listener classes.
    public static DashboardActivity getDashboard(PartsSelectFragment fragment) {
        return fragment.dashboard;
    }

    public static ArrayList getSelectedEstimates(PartsSelectFragment fragment) {
        return fragment.selectedEstimates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, because filtering
        // already happens on every keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Each change filters the full catalogue again, not the previous result, so deleting
        // characters widens the list.
        final List<PartDetails> filteredList = filterParts(JobEstimateFragment.partDetails, query);
        adapter.updateParts(filteredList);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_one_fragment, container, false);
        dashboard = (DashboardActivity) getActivity();

        // The key is built by joining two string resources, and the user id is read back decrypted
        // with it.
        String encode = getString(R.string.kee1) + getString(R.string.kee2);
        preferences = new SecurePreferences(getActivity(), preferencesName,
                encode, true);
        userId = preferences.getDecrypted("USER_ID");
        selectedEstimates = new ArrayList<>();
        doneButton = (Button) view.findViewById(R.id.btnDone);
        doneButton.setOnClickListener(new SelectPartsDoneClickListener(this));
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new CancelSelectPartsClickListener(this));
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_select_parts_screen), null);

        setHasOptionsMenu(true);
        Locale.getISOCountries();
        // The adapter starts on the full catalogue. It must exist before the search menu can call
        // onQueryTextChange.
        adapter = new PartsAdapter(JobEstimateFragment.partDetails);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that items placed earlier in the activity's menu are
        // dropped and only this screen's search shows.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);

        // The search starts collapsed to its icon.
        searchView.setIconified(true);
        searchView.setIconifiedByDefault(true);

        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(android.graphics.Color.parseColor("#115893"));
        searchEditText.setHintTextColor(Color.parseColor("#115893"));

        LinearLayout searchEditplate = (LinearLayout) searchView.findViewById(R.id.search_plate);
        searchEditplate.setBackgroundColor(Color.parseColor("#cad0d6"));
    }

    /**
     * Matches the query as a case-insensitive substring of each part description, keeping
     * catalogue order. An empty query matches every part, so clearing the search restores the full
     * list; "FILTER" matches "Oil filter".
     */
    private List<PartDetails> filterParts(List<PartDetails> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();

        final List<PartDetails> filteredModelList = new ArrayList<>();
        for (PartDetails model : models) {
            final String text = model.getPart_description().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    class PartsAdapter extends RecyclerView.Adapter<PartViewHolder> {
        final PartsSelectFragment fragment = PartsSelectFragment.this;
        List<PartDetails> parts;
        /**
         * Holds one false per part of the first list, aligned by position; updateParts does not
         * resize it.
         */
        ArrayList<Boolean> checkedStates;

        public PartsAdapter(ArrayList<PartDetails> moveList) {
            checkedStates = new ArrayList<>();
            parts = moveList;
            for (PartDetails partList : parts) {
                checkedStates.add(false);
            }
        }

        @Override
        public void onBindViewHolder(PartViewHolder holder, int pos) {
            PartDetails partDetails = parts.get(pos);
            SelectedJobEstimate temp = null;
            // A part counts as selected when an entry has the same id and a code number equal to
            // the part number. If several entries match, the last one wins.
            for (SelectedJobEstimate selectedEstimate : DashboardActivity.selectedJobEstimates) {
                if (selectedEstimate.getId().equals(partDetails.getId())
                        && selectedEstimate.getCode_number().equals(partDetails.getPart_Number())) {
                    temp = selectedEstimate;
                }
            }
            // The old listener is removed before the state is set. A recycled holder still carries
            // its previous row's listener, and setChecked would fire it with that row's position
            // and part.
            holder.partCheckBox.setOnCheckedChangeListener(null);
            if (temp != null) {
                if (temp.isChecked()) {
                    holder.partCheckBox.setChecked(true);
                    selectedCount++;
                } else {
                    holder.partCheckBox.setChecked(false);
                }
            } else {
                holder.partCheckBox.setChecked(false);
            }
            // The new listener captures this bind's position and part. It is attached after the
            // state is set so that restoring the state does not trigger it.
            holder.partCheckBox.setOnCheckedChangeListener(new PartCheckedListener(this, pos, partDetails));
            holder.bind(partDetails);
        }

        @Override
        public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_row,
                    parent, false);
            return new PartViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return parts.size();
        }

        public void updateParts(List<PartDetails> PartList) {
            // The results go into a fresh list, so the adapter never shares the caller's list.
            this.parts = new ArrayList<>();
            this.parts.addAll(PartList);
            this.notifyDataSetChanged();
        }

    }
}
