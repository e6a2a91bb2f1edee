/*
 * Runnable that moves the splash screen to its login step through SplashActivity.navigateToLogin
 * whenever it runs.
 */
package app.listeners;

import com.peldera.sa.views.activities.SplashActivity;

public class SplashRunnable implements Runnable {
	public final SplashActivity activity;
	public SplashRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SplashActivity.navigateToLogin(activity);
	}
}
