/*
 * Groups Notifications entries with a shared notif_type and notif_type_id, a list of image path
 * strings and an image_delay string. Values enter through either constructor, the setters or the
 * public fields, and leave through the getters or toString. No method checks, converts or copies
 * anything.
 */
package com.peldera.apicommunicator.models.notification;

import java.util.ArrayList;

public class NotificationData {
    public String image_delay;
    public String notif_type_id;
    public String notif_type;
    /**
     * The setters store the list passed in and the getters return that same list, so a caller that
     * changes it also changes this object.
     */
    public ArrayList<String> image_paths;
    public ArrayList<Notifications> notifications;

    /**
     * Leaves every field null until a setter, the other constructor or a direct assignment fills
     * it.
     */
    public NotificationData() {
    }

    public String getImage_delay() {
        return image_delay;
    }

    public ArrayList<String> getImage_paths() {
        return image_paths;
    }

    public String getNotif_type() {
        return notif_type;
    }

    public String getNotif_type_id() {
        return notif_type_id;
    }

    public ArrayList<Notifications> getNotifications() {
        return notifications;
    }

    public void setImage_delay(String image_delay) {
        this.image_delay = image_delay;
    }

    public void setImage_paths(ArrayList<String> image_paths) {
        this.image_paths = image_paths;
    }

    public void setNotif_type(String notif_type) {
        this.notif_type = notif_type;
    }

    public void setNotif_type_id(String notif_type_id) {
        this.notif_type_id = notif_type_id;
    }

    public void setNotifications(ArrayList<Notifications> notifications) {
        this.notifications = notifications;
    }

    @Override
    public String toString() {
        // Strings are quoted, so a null image_delay prints as image_delay='null'. The lists print
        // through their own toString, so each element of notifications uses the Notifications
        // format.
        return "NotificationData{" +
                "image_delay='" + image_delay + '\'' +
                ", notif_type_id='" + notif_type_id + '\'' +
                ", notif_type='" + notif_type + '\'' +
                ", image_paths=" + image_paths +
                ", notifications=" + notifications +
                '}';
    }

    public NotificationData(String image_delay, String notif_type_id, String notif_type, ArrayList<String> image_paths, ArrayList<Notifications> notifications) {
        this.image_delay = image_delay;
        this.notif_type_id = notif_type_id;
        this.notif_type = notif_type;
        this.image_paths = image_paths;
        this.notifications = notifications;
    }
}
