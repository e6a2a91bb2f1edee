/*
 * Completes the splash screen's login request. On a response it stores the token and user info in
 * the SessionManager singleton and saves the user id and password to the activity's preferences.
 * It then passes the app version from the first user-info entry to SplashActivity.checkVersion to
 * choose between the dashboard and a forced-update prompt. Failures, including any failure in the
 * version step, end in onError, which hides the progress indicator and shows a non-cancelable
 * alert.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import com.peldera.apicommunicator.models.LoginResponse;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.SplashActivity;

import app.callbacks.ResultCallback;
import app.util.SessionManager;

public class LoginCallback implements ResultCallback<LoginResponse> {
	public final SplashActivity activity;
	public final String userId;
	public final String password;

	public LoginCallback(SplashActivity activity, String userId, String password) {
		this.activity = activity;
		this.userId = userId;
		this.password = password;
	}

	@Override
	public void onSuccess(LoginResponse resp) {
		// A null response does nothing at all, so the progress indicator is left as it was.
		if (resp != null) {
			SplashActivity.showProgress(activity, false);
			SessionManager.getInstance().setToken(resp.getToken());
			SessionManager.getInstance().setUserInfo(resp.getUserInfo());
			SplashActivity.getPreferences(activity).put("USER_ID", userId);
			SplashActivity.getPreferences(activity).put("Password", password);

			try {
				// Any exception here, such as a non-numeric version string, an empty user-info
				// array or a null entry, is caught below and routed to onError with the generic
				// message; a version of "12" parses to 12 and goes to checkVersion.
				int version = Integer.parseInt(resp.getUserInfos()[0].getmAppVersion());
				if (SplashActivity.checkVersion(activity, version)) {
					SplashActivity.navigateToDashboard(activity);
				} else {
					SplashActivity.showForceUpdate(activity, resp.getUserInfos()[0].getmPlayStoreUrl());
				}
			} catch (Exception e) {
				onError(activity.getString(R.string.something_went_wrong_please_try_again));
			}
		}
	}

	@Override
	public void onError(String error) {
		SplashActivity.showProgress(activity, false);
		final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
		builder.setTitle(R.string.app_name);
		builder.setCancelable(false);
		builder.setMessage(error);
		builder.setNegativeButton(R.string.ok, null);
		final androidx.appcompat.app.AlertDialog dialog = builder.create();
		dialog.show();

		// The button can only be fetched after show(), so this lookup must follow it; setting a
		// click listener replaces the button's own handler, leaving what OK does to
		// OpenLoginClickListener, which gets this callback.
		final Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		button.setBackgroundColor(Color.parseColor("#115893"));
		button.setOnClickListener(new OpenLoginClickListener(this));
	}
}
