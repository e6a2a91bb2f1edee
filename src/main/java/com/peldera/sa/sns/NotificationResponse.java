/*
 * Holds the title and message of a notification as plain strings, each with a getter and setter.
 */
package com.peldera.sa.sns;

public class NotificationResponse {
    public String notif_message;
    public String notif_title;

    public String getNotif_message() {
        return notif_message;
    }

    public void setNotif_message(String notif_message) {
        this.notif_message = notif_message;
    }

    public String getNotif_title() {
        return notif_title;
    }

    public void setNotif_title(String notif_title) {
        this.notif_title = notif_title;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "NotificationResponse{" +
                "notif_message='" + notif_message + '\'' +
                ", notif_title='" + notif_title + '\'' +
                '}';
    }
}
