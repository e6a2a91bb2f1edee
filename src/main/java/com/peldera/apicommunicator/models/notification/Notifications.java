/*
 * Holds one notification as five strings: notification_id, notification_type, notification_title,
 * notification_desc and read_flag. Instances sit inside the lists of NotificationData and
 * UnreadNotificationResponse. ReadNotificationRequest repeats the id and read_flag fields.
 */
package com.peldera.apicommunicator.models.notification;

public class Notifications {
    public String notification_id;
    public String notification_type;
    public String notification_desc;
    public String notification_title;
    /**
     * This is a string like the other fields, and nothing here parses it or limits its values.
     */
    public String read_flag;

    /**
     * Leaves all five fields null until they are assigned.
     */
    public Notifications() {

    }

    public String getNotification_desc() {
        return notification_desc;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getNotification_title() {
        return notification_title;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public String getRead_flag() {
        return read_flag;
    }

    public void setNotification_desc(String notification_desc) {
        this.notification_desc = notification_desc;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public void setNotification_title(String notification_title) {
        this.notification_title = notification_title;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }

    @Override
    public String toString() {
        // Prints every field in single quotes, so a null title shows as notification_title='null'.
        // NotificationData and UnreadNotificationResponse produce this same format when they print
        // their lists.
        return "Notifications{" +
                "notification_id='" + notification_id + '\'' +
                ", notification_type='" + notification_type + '\'' +
                ", notification_desc='" + notification_desc + '\'' +
                ", notification_title='" + notification_title + '\'' +
                ", read_flag='" + read_flag + '\'' +
                '}';
    }


    public Notifications(String notification_id, String notification_type, String notification_desc, String notification_title, String read_flag) {
        this.notification_id = notification_id;
        this.notification_type = notification_type;
        this.notification_desc = notification_desc;
        this.notification_title = notification_title;
        this.read_flag = read_flag;
    }
}
