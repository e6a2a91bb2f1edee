/*
 * Wraps a list of NotificationData groups, each holding its own Notifications entries, in one
 * field that is set by the constructor, the setter or direct access.
 */
package com.peldera.apicommunicator.models.notification;

import java.util.ArrayList;

public class NotificationResponse {
    public ArrayList<NotificationData> notifications_data;

    /**
     * getNotifications_data returns null until the list is set.
     */
    public NotificationResponse() {
    }

    public ArrayList<NotificationData> getNotifications_data() {
        return notifications_data;
    }

    public void setNotifications_data(ArrayList<NotificationData> notifications_data) {
        this.notifications_data = notifications_data;
    }

    @Override
    public String toString() {
        return "NotificationResponse{" +
                "notifications_data=" + notifications_data +
                '}';
    }

    public NotificationResponse(ArrayList<NotificationData> notifications_data) {
        this.notifications_data = notifications_data;
    }
}
