/*
 * Handles picking a state in the schedule-service form. It records the state as the selected one
 * and puts its name in the state input. It then rebuilds the city choices: it clears the city list
 * and detaches the adapter, requests cities through the dashboard, attaches a new CityAdapter over
 * the result and adds each city's name to the fragment's name list.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import com.peldera.apicommunicator.models.City;
import com.peldera.apicommunicator.models.CityRequest;
import com.peldera.apicommunicator.models.State;

import app.service.history.CityAdapter;

import java.util.ArrayList;

public class StateSelectedListener implements AdapterView.OnItemClickListener {
        public final ScheduleServiceFragment fragment;

        public StateSelectedListener(ScheduleServiceFragment fragmentService) {
            this.fragment = fragmentService;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //Identify the selcted state
            fragment.setSelectedState((State) parent.getItemAtPosition(position));
            fragment.getStateInput().setText(fragment.getSelectedState().getName());

            //Identify cities for the selected state
            fragment.getCities().clear();
            // The adapter is detached before the list reloads, so the city input does not offer
            // the previous state's cities.
            ScheduleServiceFragment.getCityInput(fragment).setAdapter(null);
            CityRequest request = new CityRequest();
            request.setState_code(fragment.getSelectedState().getCode());
            request.setState_name(fragment.getSelectedState().getName());
            // Offset and size are sent as strings: up to 100 cities starting at offset 0.
            request.setOffset("0");
            request.setSize("100");

            fragment.clearFieldsFrom(5);
            fragment.setCities((ArrayList<City>) fragment.getDashboard().loadCities(fragment.getCities(), fragment.getCityAdapter(), request));
            // setCities stores whatever list loadCities returns, so the adapter is rebuilt over
            // getCities() rather than reused.
            fragment.setCityAdapter(new CityAdapter(fragment.getActivity(), fragment.getCities()));
            ScheduleServiceFragment.getCityInput(fragment).setAdapter(fragment.getCityAdapter());

            for (int i=0; i< fragment.getCities().size(); i++) {
                fragment.getCityNames().add(fragment.getCities().get(i).getCity());
            }
        }
    }
