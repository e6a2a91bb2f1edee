/*
 * Receives the city labour-rate list from an asynchronous request and stores it in
 * JobEstimateFragment's static cityLabourRates. Both success and error hide the dashboard progress
 * indicator.
 */
package app.service.screens;

import com.peldera.apicommunicator.models.CityLabourRate;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

public class LabourRateCallback implements ResultCallback<ArrayList<CityLabourRate>> {
    public final JobEstimateFragment estimationFragment;

    public LabourRateCallback(JobEstimateFragment estimationFragment){
        this.estimationFragment = estimationFragment;
    }

    @Override
    public void onSuccess(ArrayList<CityLabourRate> cityLabourRateList) {
        for(CityLabourRate ld : cityLabourRateList){
            Logger.debug("ldList", "data:-"+ld.getCity()+"--"+ld.getLabour_rate());
        }
        // This field is static, so every JobEstimateFragment instance shares one list, and each
        // successful response replaces it as a whole.
        JobEstimateFragment.cityLabourRates = cityLabourRateList;
        JobEstimateFragment.getDashboard(estimationFragment).showProgress(false);
    }

    @Override
    public void onError(String err) {
        JobEstimateFragment.getDashboard(estimationFragment).showProgress(false);
        // On error, cityLabourRates keeps whatever list it held before; only the progress
        // indicator and an error message change.
        ToastUtil.showError(estimationFragment.getActivity(), err);
    }
}
