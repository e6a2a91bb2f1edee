/*
 * Narrows the city adapter's source list to the names that contain the typed text, ignoring case.
 * performFiltering collects the matches into a new list and logs each one. publishResults then
 * installs that list as the adapter's filteredCities and notifies the list view.
 */
package app.service.history;

import android.widget.Filter;

import com.peldera.apicommunicator.models.City;

import app.util.Logger;

import java.util.ArrayList;

public class CityFilter extends Filter {
    public final CityAdapter adapter;

    public CityFilter(CityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint leaves count at 0, which empties the rows on publish. An empty string
        // keeps every city.
        if (constraint != null) {
            ArrayList<City> tempList = new ArrayList<City>();
            for (City city : adapter.cities) {
                // Case-insensitive substring match: "field" matches "Northfield" and "Fieldtown".
                // Duplicate names are all kept.
                if (city.getCity().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    // Each match is logged under the tag "StateAdapter", the same tag that
                    // StateFilter uses.
                    Logger.debug("StateAdapter","constraint"+constraint+"--State"+city.getCity());
                    tempList.add(city);
                }
            }

            results.values = tempList;
            results.count = tempList.size();

        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The old rows are dropped first, so an empty result leaves an empty dropdown.
        adapter.filteredCities.clear();
        if (results != null && results.count > 0) {
            // Installs the filter's list object as the adapter's row list.
            adapter.filteredCities = (ArrayList<City>) results.values;
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
