/*
 * Sends screen views and events to Google Analytics through a Tracker for a fixed tracking id,
 * reached via a lazily created singleton. init must run first with the Application, because it
 * fills the static defaultTracker that trackScreen and trackEvent use to create their trackers.
 * Calling either of them before init throws a NullPointerException.
 */
package app.util;

import android.app.Application;

public class GoogleAnalyticsManager {

    public static GoogleAnalyticsManager instance;
    public static Application application;
    public static com.google.android.gms.analytics.GoogleAnalytics defaultTracker;

    public final String trackingId = "YOUR_GA_TRACKING_ID";
    public final String loginScreenName = "LOGIN";

    public com.google.android.gms.analytics.Tracker currentTracker;

    public static GoogleAnalyticsManager getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsManager();
        }

        return instance;
    }

    public void init(final Application application) {
        // application is static, so this assignment through the instance sets it for the whole
        // class.
        this.application = application;

        defaultTracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this.application);
        // With automatic activity tracking turned off, screens are recorded only when trackScreen
        // is called; this tracker also reports exceptions and collects the advertising id.
        currentTracker = defaultTracker.newTracker(trackingId);
        currentTracker.enableExceptionReporting(true);
        currentTracker.enableAdvertisingIdCollection(true);
        currentTracker.enableAutoActivityTracking(false);
    }

    public synchronized void trackScreen(final String screenName) {
        // Each call builds a new tracker from defaultTracker and replaces currentTracker;
        // synchronized keeps concurrent calls from interleaving on that shared field.
        currentTracker = defaultTracker.newTracker(trackingId);
        currentTracker.setScreenName(screenName);
        currentTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    public synchronized void trackEvent(final String category, final String action,
                                        final String label) {
        // Events with a null or empty label are dropped without sending anything, whatever the
        // category and action are.
        if (label == null || label.isEmpty()) {
            return;
        }
        currentTracker = defaultTracker.newTracker(trackingId);
        com.google.android.gms.analytics.HitBuilders.EventBuilder eventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
        eventBuilder.setCategory(category);
        eventBuilder.setAction(action);
        eventBuilder.setLabel(label);
        currentTracker.send(eventBuilder.build());
    }

}
