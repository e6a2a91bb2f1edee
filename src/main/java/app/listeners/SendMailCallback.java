/*
 * Finishes a send-mail request started from the dashboard. Both outcomes hide the progress
 * indicator first. Success then refreshes the navigation listener and shows the server message
 * with ToastUtil.showMessage, while failure uses ToastUtil.showError. onSuccess casts the untyped
 * result, so it must be a String or null.
 */
package app.listeners;

import app.callbacks.Refreshable;
import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.sa.views.activities.DashboardActivity;

/**
 * Handles a reply whose result is a String message: shows it as a plain message, or shows the
 * error text on failure.
 */
public class SendMailCallback implements ResultCallback {

    public final DashboardActivity activity;

    public SendMailCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        showResult((String) result);
    }

    public void showResult(String message) {
        activity.showProgress(false);
        // The navigation listener is refreshed only on success and only when it is set.
        if (activity.navigationListener != null) {
            Refreshable listener = activity.navigationListener;
            listener.refresh();
        }
        ToastUtil.showMessage(activity, message);
    }

    @Override
    public void onError(String error) {
        activity.showProgress(false);
        ToastUtil.showError(activity, error);
    }
}
