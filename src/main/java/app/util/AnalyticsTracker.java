/*
 * Logs events to Firebase Analytics through the instance held by ServiceAdviserApplication. The
 * screen name becomes the event name, and the value, component and action go into the event's
 * bundle. Callers reach it through a lazily created singleton.
 */
package app.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldera.sa.views.view.ServiceAdviserApplication;

public class AnalyticsTracker {

	public static AnalyticsTracker instance;

	public static AnalyticsTracker getInstance() {
		if (instance == null) {
			instance = new AnalyticsTracker();
		}
		return instance;
	}

	public static FirebaseAnalytics getFirebaseAnalytics() {
		return ServiceAdviserApplication.getAnalytics();
	}


	public synchronized void trackEvent(final String screenName, final String component, final String action,
										final String value) {
		// The analytics object is looked up on every call, so ServiceAdviserApplication must
		// already provide it whenever an event is logged.
		final FirebaseAnalytics analytics = getFirebaseAnalytics();
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, component);
		bundle.putString("content", action);

		analytics.logEvent(screenName, bundle);
	}
}
