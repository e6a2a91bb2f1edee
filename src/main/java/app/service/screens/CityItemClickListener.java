package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import com.peldera.apicommunicator.models.City;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    private final ScheduleServiceFragment fragment;

    public CityItemClickListener(final ScheduleServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be City objects, or this cast throws. Rates load for the new
        // city before clearFieldsFrom(6) runs.
        fragment.setSelectedCity((City) parent.getItemAtPosition(position));
        ScheduleServiceFragment.getCityInput(fragment).setText(ScheduleServiceFragment.getSelectedCity(fragment).getCity());
        fragment.loadCityLabourRates();
        fragment.clearFieldsFrom(6);
    }
}
