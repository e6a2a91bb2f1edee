/*
 * Holds a flat list of Notifications. NotificationResponse uses the same notifications_data name
 * for a list of NotificationData groups.
 */
package com.peldera.apicommunicator.models.notification;

import java.util.ArrayList;

public class UnreadNotificationResponse {
    public ArrayList<Notifications> notifications_data;

    public UnreadNotificationResponse() {
    }

    /**
     * Returns the stored list itself, or null if nothing has set it.
     */
    public ArrayList<Notifications> getNotifications_data() {
        return notifications_data;
    }

    public void setNotifications_data(ArrayList<Notifications> notifications_data) {
        this.notifications_data = notifications_data;
    }

    @Override
    public String toString() {
        return "UnreadNotificationResponse{" +
                "notifications_data=" + notifications_data +
                '}';
    }

    public UnreadNotificationResponse(ArrayList<Notifications> notifications_data) {
        this.notifications_data = notifications_data;
    }
}
