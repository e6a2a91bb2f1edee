/*
 * Finishes a logout request from the dashboard. Success and error both hide the progress indicator
 * and then call DashboardActivity.logoutFor, so a failed request still ends in logout.
 */
package app.listeners;

import app.callbacks.ResultCallback;

import com.peldera.sa.views.activities.DashboardActivity;

public class LogoutResponseCallback implements ResultCallback {

    /**
     * Must be non-null, because both outcomes use it without a check.
     */
    public final DashboardActivity activity;

    public LogoutResponseCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast needs a String result; any other non-null type throws ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        handleSuccess((String) result);
    }

    /**
     * The message is not used: success and failure both hide progress and log out.
     */
    public void handleSuccess(String message) {
        this.activity.showProgress(false);
        DashboardActivity.logoutFor(this.activity);
    }

    @Override
    public void onError(String errorMessage) {
        this.activity.showProgress(false);
        DashboardActivity.logoutFor(this.activity);
    }
}
