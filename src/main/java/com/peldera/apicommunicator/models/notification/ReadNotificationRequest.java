/*
 * Pairs a notification_id with a read_flag string, the same two fields that Notifications carries,
 * so both can be copied from a Notifications instance through its getters.
 */
package com.peldera.apicommunicator.models.notification;

public class ReadNotificationRequest {
    public String notification_id;
    public String read_flag;

    public ReadNotificationRequest() {
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getRead_flag() {
        return read_flag;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }

    @Override
    public String toString() {
        return "ReadNotificationRequest{" +
                "notification_id='" + notification_id + '\'' +
                ", read_flag='" + read_flag + '\'' +
                '}';
    }

    /**
     * Stores both values as given, with no check for null or for the content of the flag.
     */
    public ReadNotificationRequest(String notification_id, String read_flag) {
        this.notification_id = notification_id;
        this.read_flag = read_flag;
    }
}
