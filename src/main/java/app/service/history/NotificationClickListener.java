/*
 * Handles a tap on a notification row. It first asks the adapter to mark the notification as read,
 * then opens a title-less dialog showing the title and description. The dialog's OK button gets a
 * NotificationDismissListener that receives the dialog. The read request and the dialog run
 * independently, and the dialog does not wait for the reply.
 */
package app.service.history;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldera.apicommunicator.models.notification.Notifications;
import com.peldera.sa.R;

import java.io.UnsupportedEncodingException;

public class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final Notifications notification;
    public final ImageView imageView;
    public final TextView textView;
    public final int position;

    public NotificationClickListener(NotificationAdapter adapter, Notifications notification, ImageView imageView, TextView textView, int position) {
        this.adapter = adapter;
        this.notification = notification;
        this.imageView = imageView;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Sent before the dialog is built, so the request goes out even if building the dialog
        // later fails.
        adapter.markAsRead(notification.getNotification_id(), imageView, textView, position);
        final Dialog dialog = new Dialog(v.getContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notification);


        TextView txtnotification = (TextView) dialog.findViewById(R.id.txtnotification);
        TextView txtntfdetail = (TextView) dialog.findViewById(R.id.txtntfdetail);
        Button btnok = (Button) dialog.findViewById(R.id.btnok);


        // Both charsets must exist on every Java platform, so the catch blocks do not fire in
        // practice.
        String strNotification = null;
        try {
            // Encodes the title as ISO-8859-1 bytes and decodes those bytes as UTF-8. This repairs
            // text whose UTF-8 bytes were read as Latin-1, so "Ã©" becomes "é". Characters outside
            // Latin-1 turn into "?".
            strNotification = new String(notification.getNotification_title().getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        txtnotification.setText(strNotification);

        String strNotificationDesc = null;
        try {
            // The description gets the same byte round trip as the title.
            strNotificationDesc = new String(notification.getNotification_desc().getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        txtntfdetail.setText(strNotificationDesc);

        // Passes this listener together with the dialog, so the dismiss handler can reach both.
        btnok.setOnClickListener(new NotificationDismissListener(NotificationClickListener.this, dialog));
        dialog.show();
    }
}
