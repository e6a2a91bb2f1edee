/*
 * Fills the caller's city list from the response, then rebuilds the city autocomplete adapter on
 * the job estimate screen. On error it hides progress and shows the message.
 */
package app.service.screens;

import android.widget.ArrayAdapter;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.City;
import com.peldera.sa.R;

import java.util.ArrayList;
import java.util.List;

public class CityListCallback implements ResultCallback<ArrayList<City>>
{
    //region Vars
    public final JobEstimateFragment fragment;
    public final List cities;
    //endregion


    public CityListCallback
    (
            JobEstimateFragment fragment,
            List cities
    )
    {
        this.fragment = fragment;
        this.cities = cities;
    }


    @Override
    public void
    onSuccess(ArrayList<City> result)
    {
        // Clearing first replaces the previous cities, so a repeated response does not duplicate
        // entries.
        cities.clear();
        cities.addAll(result);
        JobEstimateFragment.getDashboard(fragment).showProgress(false);
        // Names must be rebuilt before the adapter below is created, because that adapter wraps
        // the list returned by getCityNames.
        fragment.populateCityNames();
        JobEstimateFragment.setCityAdapter
                (
                        fragment,
                        new ArrayAdapter<>
                                (
                                        fragment.getActivity(),
                                        R.layout.item_list,
                                        R.id.text1,
                                        JobEstimateFragment.getCityNames(fragment)
                                )
                );
        // A new adapter is made on each response and only takes effect once it is set on the city
        // input here.
        JobEstimateFragment.getCityInput(fragment).setAdapter(JobEstimateFragment.getCityAdapter(fragment));
    }


    @Override
    public void
    onError(String message)
    {
        JobEstimateFragment.getDashboard(fragment).showProgress(false);
        ToastUtil.showError
                (
                        fragment.getActivity(),
                        message
                );
    }
}
