/*
 * Handles the schedule service reply. A non-empty list shows the details header, refills the
 * owner's list, refreshes its adapter and shows the totals; an empty list shows a no-result
 * message. Progress is hidden on every path.
 */
package app.service.screens;

import android.view.View;

import com.peldera.apicommunicator.models.ScheduleService;
import com.peldera.sa.R;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import java.util.ArrayList;

public class ScheduleServiceResponseHandler implements ResultCallback<ArrayList<ScheduleService>> {
    public final ScheduleServiceFragment owner;
    public ScheduleServiceResponseHandler(ScheduleServiceFragment fragment){
        owner = fragment;
    }

    @Override
    public void onSuccess(ArrayList<ScheduleService> result) {
        try {
            if (result.size() > 0) {
                owner.getDetailsHeaderLayout().setVisibility(View.VISIBLE);
                // The existing list is cleared and refilled rather than replaced, so the same list
                // object keeps its identity before the adapter is notified.
                owner.getScheduleServices().clear();
                owner.getScheduleServices().addAll(result);
                owner.getServiceAdapter().notifyDataSetChanged();
                owner.showServiceTotals(owner.getScheduleServices());
            }
            else{
                ToastUtil.showInfo(owner.getActivity(), owner.getString(R.string.error_no_result));
            }
            owner.getDashboard().showProgress(false);
        }
        catch (Exception e){
            // Any exception in the steps above, including one from a null result, ends with
            // progress hidden and a generic error toast.
            owner.getDashboard().showProgress(false);
            ToastUtil.showError(owner.getActivity(), owner.getString(R.string.error_somthing_went_wrong));
        }
    }

    @Override
    public void onError(String message) {
        owner.getDashboard().showProgress(false);
        ToastUtil.showError(owner.getActivity(),message);
    }
}
