/*
 * Handles the result of a service history request. On success it fills the fragment's history
 * list, drops cached complaint details and hides the progress and vehicle details views. On error
 * it hides progress and shows the message as a toast.
 */
package app.service.screens;

import android.view.View;

import com.peldera.apicommunicator.models.ServiceHistory;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

public class ServiceHistoryCallback implements ResultCallback<ArrayList<ServiceHistory>> {
    public final ServiceHistoryFragment serviceHistoryFragment;

    public ServiceHistoryCallback(ServiceHistoryFragment serviceHistoryFragment) {
        this.serviceHistoryFragment = serviceHistoryFragment;
    }

    @Override
    public void onSuccess(ArrayList<ServiceHistory> serviceHistory) {
        // Called for each entry in list order; with an empty result it is never called.
        for (ServiceHistory history : serviceHistory) {
            ServiceHistoryFragment.setChassisNo(serviceHistoryFragment, history.getCHASSIS_NO());
        }
        serviceHistoryFragment.serviceHistoryList.setAdapter(ServiceHistoryFragment.getAdapter(serviceHistoryFragment));
        serviceHistoryFragment.serviceHistoryList.setVisibility(View.VISIBLE);

        // Contents are replaced, not appended. complaintsByKey is emptied so that row lists built
        // by ComplaintDataCallback for earlier entries are not shown against the new ones.
        ServiceHistoryFragment.getHistoryItems(serviceHistoryFragment).clear();
        ServiceHistoryFragment.getHistoryItems(serviceHistoryFragment).addAll(serviceHistory);
        ServiceHistoryFragment.getComplaintsByKey(serviceHistoryFragment).clear();
        ServiceHistoryFragment.getAdapter(serviceHistoryFragment).notifyDataSetChanged();
        ServiceHistoryFragment.getActivity(serviceHistoryFragment).showProgress(false);
        ServiceHistoryFragment.getVehicleDetailsLayout(serviceHistoryFragment).setVisibility(View.GONE);
        // A new HistoryClickListener is attached on every successful load, replacing the previous
        // click handler.
        ServiceHistoryFragment.getFetchButton(serviceHistoryFragment).setOnClickListener(new HistoryClickListener(this));
    }

    @Override
    public void onError(String errorMessage) {
        ServiceHistoryFragment.getActivity(serviceHistoryFragment).showProgress(false);
        ToastUtil.showToast(serviceHistoryFragment.getActivity(), errorMessage);
    }
}
