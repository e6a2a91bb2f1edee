/*
 * A local broadcast receiver that ends the dashboard session. When a broadcast arrives it removes
 * itself from LocalBroadcastManager and then logs the held activity out.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peldera.sa.views.activities.DashboardActivity;

/**
 * Takes the LOGOUT_INTENT that the session's data source sends when the token can't be
 * refreshed, and logs the dashboard out.
 */
public class SessionTimeoutReceiver extends BroadcastReceiver {
	public final DashboardActivity activity;

	public SessionTimeoutReceiver(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Unregistering before the logout means this receiver instance acts at most once, even if
		// the broadcast is sent again.
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
		DashboardActivity.logoutFor(activity);
	}
}
