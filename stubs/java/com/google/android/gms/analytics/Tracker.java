package com.google.android.gms.analytics;

import java.util.Map;

/** Stand-in for a Google Analytics tracker: hits go to a service that can't be reached here. */
public class Tracker {
    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void setScreenName(String screenName) {
    }

    /**
     * Drops hits the real tracker dispatches.
     */
    public void send(Map<String, String> hit) {
    }
}
