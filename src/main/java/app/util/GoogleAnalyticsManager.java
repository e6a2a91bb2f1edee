package app.util;

import android.app.Application;

public class GoogleAnalyticsManager {

    public static GoogleAnalyticsManager instance;
    public static Application application;
    public static c.c.a.a.b.d_2 defaultTracker;

    public final String trackingId = "YOUR_GA_TRACKING_ID";
    public final String loginScreenName = "LOGIN";

    public c.c.a.a.b.k currentTracker;

    public static GoogleAnalyticsManager getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsManager();
        }

        return instance;
    }

    public void init(final Application application) {
        this.application = application;

        defaultTracker = c.c.a.a.b.d_2.a(this.application);
        currentTracker = defaultTracker.b(trackingId);
        currentTracker.c(true);
        currentTracker.a(true);
        currentTracker.b(false);
    }

    public synchronized void trackScreen(final String screenName) {
        currentTracker = defaultTracker.b(trackingId);
        currentTracker.g(screenName);
        currentTracker.a(new c.c.a.a.b.h_2().a());
    }

    public synchronized void trackEvent(final String category, final String action,
                                        final String label) {
        if (label == null || label.isEmpty()) {
            return;
        }
        currentTracker = defaultTracker.b(trackingId);
        c.c.a.a.b.e_2 eventBuilder = new c.c.a.a.b.e_2();
        eventBuilder.b(category);
        eventBuilder.a(action);
        eventBuilder.c(label);
        currentTracker.a(eventBuilder.a());
    }

}
