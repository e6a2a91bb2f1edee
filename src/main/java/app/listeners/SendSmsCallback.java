/*
 * Finishes a send-SMS request started from the dashboard, in the same steps as the mail callback:
 * hide progress, then either refresh and show the message or show the error. Because
 * ResultCallback is raw here, the String cast in onSuccess is checked only at run time, and any
 * other type throws ClassCastException.
 */
package app.listeners;

import app.callbacks.Refreshable;
import app.callbacks.ResultCallback;
import app.util.ToastUtil;

import com.peldera.sa.views.activities.DashboardActivity;

/**
 * Same behaviour as SendMailCallback: a String result becomes a plain message, a
 * failure becomes an error toast.
 */
public class SendSmsCallback implements ResultCallback {

    public final DashboardActivity activity;

    public SendSmsCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        showResult((String) result);
    }

    public void showResult(String message) {
        activity.showProgress(false);
        // The refresh is skipped when no navigation listener is set.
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
