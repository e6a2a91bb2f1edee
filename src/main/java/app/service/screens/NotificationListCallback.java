/*
 * Completes a notification list request for NotificationFragment. The response is shared through a
 * static field, not the fragment instance, so every NotificationFragment sees the latest list.
 * Both paths turn off the activity's progress indicator before anything else is shown.
 */
package app.service.screens;

import com.peldera.apicommunicator.models.notification.NotificationResponse;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

/**
 * Receives the notification list, stores it in the shared static field, then clears the progress
 * indicator and redraws the tabs.
 */
public class NotificationListCallback implements ResultCallback<NotificationResponse> {
    public final NotificationFragment parent;

    public NotificationListCallback(NotificationFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(NotificationResponse data) {
        // Stored before refreshTabs runs, so the tabs are redrawn after the new response is in
        // place.
        NotificationFragment.notificationResponse = data;
        NotificationFragment.activityOf(parent).showProgress(false);
        NotificationFragment.refreshTabs(parent);

    }

    @Override
    public void onError(String error) {
        // On failure the earlier response stays as it was; only progress is cleared and the error
        // shown.
        NotificationFragment.activityOf(parent).showProgress(false);
        ToastUtil.showError(NotificationFragment.activityOf(parent), error);
    }
}
