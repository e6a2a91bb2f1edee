/*
 * Narrows the AMC type adapter's source list to the entries that contain the typed text, ignoring
 * case. performFiltering builds a fresh match list, and publishResults swaps that list into the
 * adapter's filteredAmcTypes and notifies the list view.
 */
package app.service.history;

import android.widget.Filter;

import com.peldera.apicommunicator.models.AMCType;

import java.util.ArrayList;

public class AmcTypeFilter extends Filter {
    public final AmcTypeAdapter adapter;

    public AmcTypeFilter(AmcTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint leaves count at 0, so publishing empties the rows. An empty string
        // matches every entry, because contains("") is true.
        if (constraint != null) {
            ArrayList<AMCType> tempList = new ArrayList<AMCType>();
            for (AMCType amcType : adapter.amcTypes) {
                // Case-insensitive substring test: typing "PRE" matches both "premium" and
                // "non-premium".
                if (amcType.getAmc_type().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    tempList.add(amcType);
                }
            }

            results.values = tempList;
            results.count = tempList.size();

        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Clearing first ensures that no old rows survive when nothing matched. When there are
        // matches, the new list object replaces the field outright.
        adapter.filteredAmcTypes.clear();
        if (results != null && results.count > 0) {
            adapter.filteredAmcTypes = (ArrayList<AMCType>) results.values;
            adapter.notifyDataSetChanged();
        } else {
            // Signals that no valid data remains, as opposed to a changed data set.
            adapter.notifyDataSetInvalidated();
        }
    }
}
