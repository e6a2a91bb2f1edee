/*
 * Handles a pick from the state suggestions on the job estimate screen. The picked name is mapped
 * by index to a State, and the city field is emptied. Later inputs are then reset from level 2,
 * and a request for that state's first 100 cities is sent. The request fills the fragment's cities
 * list, which setupStateAutoComplete has replaced with an empty one.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import com.peldera.apicommunicator.models.CityRequest;
import com.peldera.sa.views.activities.DashboardActivity;

import app.util.Logger;

public class JobEstimateStateItemClickListener implements AdapterView.OnItemClickListener {
    public final JobEstimateFragment owner;

    public JobEstimateStateItemClickListener(JobEstimateFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // The item comes from the adapter, so it is the shown suggestion text, not what was typed.
        String item = (String) parent.getItemAtPosition(i);
        Logger.debug("SelectedItem ---", item);
        // The index found in the state names is used on DashboardActivity.states. Both lists must
        // be in the same order, and the picked name must be in the names list.
        int pos = JobEstimateFragment.getStateNames(this.owner).indexOf(item);
        JobEstimateFragment.setState(this.owner, DashboardActivity.states.get(pos));
        Logger.debug("SelectedItemSate", JobEstimateFragment.getState(this.owner).toString());
        // The old city and its suggestions are cleared before the new state's cities arrive.
        JobEstimateFragment.getCityInput(this.owner).setText("");
        JobEstimateFragment.getCityInput(this.owner).setAdapter(null);
        CityRequest cityRequest = new CityRequest();
        // Both the code and the name of the chosen state are sent with the city request.
        cityRequest.setState_code(JobEstimateFragment.getState(this.owner).getCode());
        cityRequest.setState_name(JobEstimateFragment.getState(this.owner).getName());
        // Asks for the first 100 cities from offset 0.
        cityRequest.setOffset("0");
        cityRequest.setSize("100");
        // Later inputs are reset from step 2 before the city fetch starts.
        JobEstimateFragment.resetInputsFor(this.owner, 2);
        // fetchCities turns on progress and keeps this call as the fragment's pendingRequest.
        this.owner.fetchCities(JobEstimateFragment.getCities(this.owner), cityRequest);
    }
}
