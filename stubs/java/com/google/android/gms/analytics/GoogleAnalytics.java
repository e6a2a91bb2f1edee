package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics: the service can't be reached here, so trackers send nothing. */
public class GoogleAnalytics {
    public static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * Ignores the tracking id that real trackers report under.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
