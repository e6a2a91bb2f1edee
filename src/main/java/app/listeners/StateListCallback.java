/*
 * Receives the states request result and appends it to the static DashboardActivity.states list,
 * then hides the progress indicator; on error it logs the message and shows an error toast.
 */
package app.listeners;

import com.peldera.apicommunicator.models.State;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

public class StateListCallback implements ResultCallback<ArrayList<State>> {

    public final DashboardActivity activity;

    public StateListCallback(final DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<State> result) {

        // These log lines appear only when AppConfig.debugEnabled is true, through Logger.
        for (State state : result) {
            Logger.debug("State","data:-"+state.getName());
        }
        // Appends without clearing, so each success adds to what the shared static list already
        // holds; loading the same states twice leaves each one in the list twice.
        DashboardActivity.states.addAll(result);

        activity.showProgress(false);

    }

    @Override
    public void onError(String errorMsg) {
        Logger.debug("StateList",errorMsg);

        activity.showProgress(false);

        ToastUtil.showErrorToast(activity, errorMsg);
    }
}
