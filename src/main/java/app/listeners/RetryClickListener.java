package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.SplashActivity;

public class RetryClickListener implements View.OnClickListener {
	public final LoginCallback loginCallback;

	public RetryClickListener(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void onClick(View v) {
		SplashActivity.navigateToLogin(loginCallback.activity);
	}
}
