/*
 * Receives the city labour rate list. On success it logs each city and rate, hands the whole list
 * to the schedule service fragment and hides the dashboard progress; on failure it hides the
 * progress and shows the error message as a toast.
 */
package app.service.screens;

import com.peldera.apicommunicator.models.CityLabourRate;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

import java.util.ArrayList;

public class CityLabourRateHandler implements ResultCallback<ArrayList<CityLabourRate>> {
    public final ScheduleServiceFragment owner;
    public CityLabourRateHandler(ScheduleServiceFragment fragment){
        owner = fragment;
    }

    @Override
    public void onSuccess(ArrayList<CityLabourRate> result) {
        for (CityLabourRate ldObj : result) {
            Logger.debug("ldList", "data:-" + ldObj.getCity() + "--" + ldObj.getLabour_rate());
        }
        owner.setLabourRates(result);
        owner.getDashboard().showProgress(false);

    }

    @Override
    public void onError(String message) {
        owner.getDashboard().showProgress(false);
        ToastUtil.showError(owner.getActivity(),message);
    }
}
