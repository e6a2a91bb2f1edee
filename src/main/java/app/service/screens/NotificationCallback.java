/*
 * Handles the result of an unread notifications request for the home screen. On success it hides
 * the dashboard progress and, when notifications are present, binds a new notification adapter to
 * the list. On error it hides the progress and shows the error text.
 */
package app.service.screens;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.notification.UnreadNotificationResponse;

public class NotificationCallback implements ResultCallback<UnreadNotificationResponse> {
    private final HomeFragment fragment;

    public NotificationCallback(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UnreadNotificationResponse value) {
        // The progress indicator is hidden before the list work, so it clears even if building the
        // adapter throws.
        HomeFragment.getDashboard(fragment).showProgress(false);
        try {
            // A null or empty list leaves whatever adapter the list already had.
            if (value.getNotifications_data() != null && value.getNotifications_data().size() > 0) {
                HomeFragment.setAdapter(fragment, fragment.new NotificationAdapter(fragment.getActivity(), value.getNotifications_data()));
                HomeFragment.getNotificationList(fragment).setAdapter(HomeFragment.getAdapter(fragment));
                HomeFragment.getAdapter(fragment).notifyDataSetChanged();
            }
        }catch (Exception e){
            Logger.error("NotificationCallback", "notification list not shown: " + e);
        }
    }

    @Override
    public void onError(String error) {
        HomeFragment.getDashboard(fragment).showProgress(false);
        ToastUtil.showError(HomeFragment.getDashboard(fragment), error);
    }
}
