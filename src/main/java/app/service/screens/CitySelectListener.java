/*
 * Handles a pick from the city suggestions by mapping the shown name back to its City object in
 * the fragment.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import com.peldera.apicommunicator.models.City;

import app.util.Logger;

public class CitySelectListener implements AdapterView.OnItemClickListener {
    public final JobEstimateFragment owner;

    public CitySelectListener(JobEstimateFragment fragment) {
        owner = fragment;
    }

    /**
     * Stores the picked city and asks for its labour rates, which the labour amounts use. The
     * city names are built from the city list in the same order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) parent.getItemAtPosition(position);
        Logger.debug("SelectedItem ---", item);
        // indexOf returns -1 when the name is not in the list, and get(-1) then throws.
        int index = JobEstimateFragment.getCityNames(owner).indexOf(item);
        JobEstimateFragment.setCity(owner, (City) JobEstimateFragment.getCities(owner).get(index));
        // Comes after setCity, so the picked city is already stored when its rates are requested.
        JobEstimateFragment.requestCityRatesFor(owner);
    }
}
