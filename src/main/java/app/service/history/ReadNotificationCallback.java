/*
 * Applies the server's answer to a mark-as-read request for one notification row. On success it
 * restyles the captured row views, sets the stored read flag and redraws. On error it hides the
 * dashboard progress and shows the message.
 */
package app.service.history;

import android.widget.ImageView;
import android.widget.TextView;

import com.peldera.apicommunicator.models.notification.ReadNotificationResponse;
import com.peldera.sa.R;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

/**
 * Callback class for handling response for read/unread notification list
 */
public class ReadNotificationCallback implements ResultCallback<ReadNotificationResponse> {

    public final NotificationAdapter adapter;
    public final ImageView imageView;
    public final TextView textView;
    public final int position;

    public ReadNotificationCallback(NotificationAdapter adapter, ImageView imageView, TextView textView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onSuccess(ReadNotificationResponse result) {
        Logger.debug("NotificationAdapter",result.toString());
        // Restyles the captured views at once, matching the read look that getView draws for flag
        // "Y".
        imageView.setBackgroundResource(R.drawable.message_open);
        textView.setTextColor(adapter.context.getResources().getColor(R.color.white));

        // Setting the stored flag as well lets the notifyDataSetChanged redraw keep the read style
        // instead of reverting it. This works only if position still indexes the same
        // notification.
        adapter.notifications.get(position).setRead_flag("Y");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        // The row keeps its unread look, because neither the flag nor the views change.
        adapter.dashboard.showProgress(false);
        ToastUtil.showError(adapter.dashboard, message);
    }
}
