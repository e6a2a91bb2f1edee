package app.listeners;

import app.callbacks.ResultCallback;
import app.util.Logger;

import com.peldera.apicommunicator.models.notification.UnRegisterTokenResponse;
import com.peldera.sa.views.activities.DashboardActivity;

public class UnregisterTokenCallback implements ResultCallback<UnRegisterTokenResponse> {

    public final DashboardActivity activity;

    public UnregisterTokenCallback(DashboardActivity paramDashboardActivity) {
        this.activity = paramDashboardActivity;
    }

    /**
     * The logout is requested on success and on failure, so the flow goes on either way.
     */
    @Override
    public void onSuccess(UnRegisterTokenResponse result) {
        DashboardActivity.requestLogoutFor(this.activity);
        // requestLogoutFor has already run, so a null result or failing getter only skips the
        // debug log.
        try {
            if (result.getMessage() != null) {
                Logger.debug("Dashboard", result.getMessage());
            }
        } catch (Exception exception) {
            // do nothing
        }
    }

    @Override
    public void onError(String error) {
        activity.showProgress(false);
        DashboardActivity.requestLogoutFor(this.activity);
    }
}
