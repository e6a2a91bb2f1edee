package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for Firebase Analytics: the analytics service can't be reached here, so nothing is sent. */
public class FirebaseAnalytics {
    public static FirebaseAnalytics instance;

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_NAME = "item_name";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    public void setMinimumSessionDuration(long milliseconds) {
    }

    public void setSessionTimeoutDuration(long milliseconds) {
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }

    /**
     * Logs nothing, where the real call queues the event for upload.
     */
    public void logEvent(String name, Bundle params) {
    }
}
