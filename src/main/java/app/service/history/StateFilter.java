/*
 * Narrows the state adapter's source list to the names that contain the typed text, ignoring case.
 * performFiltering builds and logs the match list, and publishResults installs that list as the
 * adapter's filteredStates and notifies the list view.
 */
package app.service.history;

import android.widget.Filter;

import com.peldera.apicommunicator.models.State;

import app.util.Logger;

import java.util.ArrayList;

public class StateFilter extends Filter {
    public final StateAdapter adapter;

    public StateFilter(StateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint leaves count at 0, so the rows are emptied. An empty string keeps
        // every state.
        if (constraint != null) {
            ArrayList<State> tempList = new ArrayList<State>();
            for (State state : adapter.states) {
                // Case-insensitive substring test: "RA" matches "Aurora" and "Rampur" alike.
                // Duplicate names all stay in the list.
                if (state.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    Logger.debug("StateAdapter","constraint"+constraint+"--State"+state.getName());
                    tempList.add(state);
                }
            }

            results.values = tempList;
            results.count = tempList.size();

        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Old rows are cleared first, so an empty result shows nothing.
        adapter.filteredStates.clear();
        if (results != null && results.count > 0) {
            // The filter's list object becomes the adapter's row list.
            adapter.filteredStates = (ArrayList<State>) results.values;
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
