/*
 * Handles the login reply by storing the token and user info in the session and saving the primary
 * mobile number. It then opens the MPIN screen or a forced-update prompt, depending on the version
 * check. Everything is read from the first user info entry. Any exception on that path becomes a
 * generic error through onError, which also hides the progress view.
 */
package app.listeners;

import android.content.Intent;

import app.callbacks.ResultCallback;
import app.util.AnalyticsTracker;
import app.util.AppConfig;
import app.util.CryptoUtil;
import app.util.GoogleAnalyticsManager;
import app.util.SessionManager;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.LoginResponse;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.LoginActivity;
import com.peldera.sa.views.activities.MpinActivity;

public class LoginResponseCallback implements ResultCallback<LoginResponse> {

    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onSuccess(LoginResponse result) {
        // A null result leaves the progress view as it is and shows no message.
        if (result != null) {
            LoginActivity.showProgress(this.activity, false);
            SessionManager.getInstance().setToken(result.getToken());
            SessionManager.getInstance().setUserInfo(result.getUserInfo());

            try {
                // Only the first user info entry is read. An empty array or a non-numeric version
                // throws, and the catch below shows the error.
                int appVersion = Integer.parseInt(result.getUserInfos()[0].getmAppVersion());
                String primaryMobile = result.getUserInfos()[0].getPrimaryEmployeeCellNum();
                // String.valueOf turns a null number into the text "null" rather than throwing.
                LoginActivity.getPreferences(this.activity).put("PrimaryEmpMob", String.valueOf(primaryMobile));

                if (LoginActivity.checkVersion(this.activity, appVersion)) {
                    // The intent carries the encrypted mobile number and division id plus the
                    // typed user id and password, each stored under the keys below.
                    Intent intent = new Intent(this.activity.getApplicationContext(), MpinActivity.class);
                    intent.putExtra("PrimaryEmpMob", CryptoUtil.encrypt(primaryMobile));
                    intent.putExtra("USER_ID", LoginActivity.getUsernameField(this.activity).getText().toString());
                    intent.putExtra("Password", LoginActivity.getPasswordField(this.activity).getText().toString());
                    intent.putExtra("USER_ID", LoginActivity.getUsernameField(this.activity).getText().toString());
                    String encrypted = CryptoUtil.encrypt(result.getUserInfos()[0].getDivision_id());
                    intent.putExtra(AppConfig.divisionIdKey, encrypted);
                    // Both analytics trackers record the same successful-login click before the
                    // next screen starts.
                    GoogleAnalyticsManager.getInstance().trackEvent(LoginActivity.getUsernameField(this.activity).getText().toString(), this.activity.getResources().getString(R.string.ga_button_click), this.activity.getResources().getString(R.string.ga_login_sucess));
                    AnalyticsTracker.getInstance().trackEvent("login", this.activity.getResources().getString(R.string.ga_button_click), LoginActivity.getUsernameField(this.activity).getText().toString(), this.activity.getResources().getString(R.string.ga_login_sucess));
                    LoginActivity.launchIntent(this.activity, intent);
                } else {
                    // The store URL from the same first entry is handed to the update prompt.
                    LoginActivity.showForceUpdate(this.activity, result.getUserInfos()[0].getmPlayStoreUrl());
                }
            } catch (Exception exception) {
                onError(this.activity.getString(R.string.something_went_wrong_please_try_again));
            }
        }
    }

    @Override
    public void onError(String error) {
        // Shared with the catch above, so each failure path ends with progress hidden and an error
        // toast.
        LoginActivity.showProgress(this.activity, false);
        ToastUtil.showError(this.activity, error);
    }
}
