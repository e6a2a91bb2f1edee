/*
 * Serves as the ResultCallback for a request that returns cities. It writes the result into a list
 * the caller owns instead of returning it, so the caller reads the cities through its own
 * reference once onSuccess has run. On failure the list keeps whatever it held, and the error text
 * goes to ToastUtil.showError.
 */
package app.listeners;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.City;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;

/**
 * Loads cities into a list shared with the caller and hides the progress indicator whether the
 * call succeeds or fails.
 */
public class CityListCallback implements ResultCallback<ArrayList<City>> {

    public final DashboardActivity activity;
    /**
     * Same list object the caller passed in; this callback only changes its contents and never
     * replaces the reference.
     */
    public final ArrayList cities;

    public CityListCallback(DashboardActivity activity, ArrayList cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public void onSuccess(ArrayList<City> result) {
        // Clearing first makes a repeated load replace the shared list's contents instead of
        // appending to them.
        this.cities.clear();
        this.cities.addAll(result);
        this.activity.showProgress(false);
    }

    @Override
    public void onError(String error) {
        this.activity.showProgress(false);
        ToastUtil.showError(this.activity, error);
    }
}
