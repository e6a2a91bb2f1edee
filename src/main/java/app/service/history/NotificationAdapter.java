/*
 * Shows notifications as rows whose icon and title colour mark their read state, and lets a tap
 * open the notification and report it as read. getView builds each row and attaches a
 * NotificationClickListener. That listener calls markAsRead, which sends a request whose
 * ReadNotificationCallback restyles the row and updates the stored flag. The context must be a
 * DashboardActivity, because the constructor casts it for use in the error path.
 */
package app.service.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.NotificationApi;
import app.callbacks.Startable;

import com.peldera.apicommunicator.models.notification.Notifications;
import com.peldera.apicommunicator.models.notification.ReadNotificationRequest;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;

/*
 * Adapter class to display notification
 */

public class NotificationAdapter extends BaseAdapter {

    /**
     * The caller's list. ReadNotificationCallback changes an entry's read flag in place by
     * position.
     */
    public ArrayList<Notifications> notifications;

    public Context context;
    public DashboardActivity dashboard;
    /**
     * Handle of the latest mark-as-read request. A newer tap overwrites it.
     */
    public Startable readCall;

    public NotificationAdapter(Context context, ArrayList<Notifications> notifications) {
        this.context = context;
        this.notifications = notifications;
        // Any other context type fails here with ClassCastException.
        dashboard = (DashboardActivity) context;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


    @SuppressLint("ViewHolder")
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored, so no state from
        // an earlier notification carries over.
        View rowView = null;
        // Exceptions while building the row are caught, so a failure returns whatever rowView
        // holds at that point.
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.adapter_notification, null);
            Notifications notification = notifications.get(position);

            final TextView txttitle = (TextView) rowView.findViewById(R.id.txttitle);
            TextView txtdescription = (TextView) rowView.findViewById(R.id.txtdescription);
            final ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txttitle.setText(notification.getNotification_title());
            txtdescription.setText(notification.getNotification_desc());


            // Compared ignoring case, so "y" and "Y" both count as read. Any other value shows the
            // unread icon and a lightorang title.
            if (notification.getRead_flag().equalsIgnoreCase("Y")) {
                imageView.setBackgroundResource(R.drawable.message_open);
                txttitle.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                imageView.setBackgroundResource(R.drawable.message_unopen);
                txttitle.setTextColor(context.getResources().getColor(R.color.lightorang));
            }

            // The listener holds this row's views and position, so the reply can restyle them
            // before any redraw.
            rowView.setOnClickListener(new NotificationClickListener(this, notification, imageView, txttitle, position));
        } catch (Exception e) {
        }
        return rowView;
    }

    /**
     * Builds a request carrying the given id and read flag "Y". The callback carries the row views
     * and position to update on success.
     */
    public void markAsRead(String notification_id, ImageView imageView, TextView textView, int position) {
        ReadNotificationRequest record = new ReadNotificationRequest();
        record.setNotification_id(notification_id);
        record.setRead_flag("Y");

        readCall = NotificationApi.markAsRead(record, new ReadNotificationCallback(this, imageView, textView, position));
    }
}
