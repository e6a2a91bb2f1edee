/*
 * On a tap it opens the login screen by passing the LoginCallback's activity to
 * SplashActivity.navigateToLogin.
 */
package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.SplashActivity;

public class OpenLoginClickListener implements View.OnClickListener {
	public final LoginCallback loginCallback;

	public OpenLoginClickListener(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void onClick(View v) {
		// The activity is read from loginCallback on each click, not copied when the listener is
		// built.
		SplashActivity.navigateToLogin(loginCallback.activity);
	}
}
