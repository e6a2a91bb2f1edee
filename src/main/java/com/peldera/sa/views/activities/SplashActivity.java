/*
 * Launch screen that decides where the app goes next. onCreate switches to full screen. If
 * InputValidator reports a rooted device, it shows a toast and finishes. Otherwise it reads saved
 * values from the shared CREDENTIALS SecurePreferences. With no stored MPIN, or with no saved
 * username and password, SplashRunnable runs after two seconds. When all three are present,
 * progress is shown and the saved credentials are sent through AuthApi.login to LoginCallback. The
 * listeners come back through the static accessors to go to the login or dashboard screen, toggle
 * progress, check the minimum version or show the force-update dialog.
 */
package com.peldera.sa.views.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.Startable;
import app.api.AuthApi;
import app.util.AppVersion;
import app.util.InputValidator;
import app.util.ToastUtil;
import app.listeners.DialogOkListener;
import app.listeners.LoginCallback;
import app.listeners.SplashAnimatorEndListener;
import app.listeners.SplashRunnable;

import com.peldera.apicommunicator.models.LoginRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;

public class SplashActivity extends AppCompatActivity {

    /**
     * Handle returned by AuthApi.login. It is kept here, but this class never stops it.
     */
    public Startable loginCall;
    public final String preferencesName = "CREDENTIALS", secretKeyName = "SECRET_KEY";
    public SecurePreferences preferences;
    public View progressView;
    public AlertDialog forceUpdateDialog;

    // Accessors used by the listener classes.
    public static void navigateToLogin(SplashActivity activity) {
        activity.navigateToLoginScreen();
    }

    public static SecurePreferences getPreferences(SplashActivity activity) {
        return activity.preferences;
    }

    public static void navigateToDashboard(SplashActivity activity) {
        activity.navigateToDashboardScreen();
    }

    public static View getProgressView(SplashActivity activity) {
        return activity.progressView;
    }

    public static AlertDialog getForceUpdateDialog(SplashActivity activity) {
        return activity.forceUpdateDialog;
    }

    public static void showProgress(SplashActivity activity, boolean show) {
        activity.setProgressVisible(show);
    }

    public static void openUrlFromActivity(SplashActivity activity, String updateUrl) {
        activity.openUrl(updateUrl);
    }

    public static boolean checkVersion(SplashActivity activity, int minimumVersion) {
        return activity.isVersionSupported(minimumVersion);
    }

    public static void showForceUpdate(SplashActivity activity, String updateUrl) {
        activity.showForceUpdateDialog(updateUrl);
    }

    /**
     * Check saved login.
     */
    public final void checkSavedLogin() {

        // progressView is bound here rather than in onCreate. On a rooted device this method never
        // runs, so the field stays null.
        progressView = findViewById(R.id.progress);
        String secretKey = getString(R.string.kee1) + getString(R.string.kee2);
        // The file name and key are built the same way as in LoginActivity, so the credentials and
        // MPIN saved elsewhere can be decrypted here.
        preferences = new SecurePreferences(this, preferencesName, secretKey, true);

        // Get the saved user name and password.
        if (preferences != null) {

            // The preference keys are the values of the user_id and Password string resources, and
            // they have to match the keys the saving side uses.
            String usrname = preferences.getDecrypted(getString(R.string.user_id));
            String passwd = preferences.getDecrypted(getString(R.string.Password));

            // The MPIN check comes first. Even when a username and password are saved, a missing
            // mpin_id means no automatic login, and the timed fallback runs instead.
            if (TextUtils.isEmpty(preferences.getDecrypted("mpin_id"))) {

                scheduleNextScreen();
                return;
            }

            // User already login with same user name and password.
            if (!TextUtils.isEmpty(usrname) && !TextUtils.isEmpty(passwd)) {

                // Progress is shown before the request, so the spinner covers the automatic login.
                setProgressVisible(true);
                login(usrname, passwd);
            } else {
                // Either saved value is empty, so the same two-second fallback is used as when the
                // MPIN is missing.
                scheduleNextScreen();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //Full Screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature above has to be called before setContentView, or Android throws.
        setContentView(R.layout.activity_splash);

        //Check if the device is rooted, proceed for saved login if it is not.
        if(!InputValidator.isDeviceRooted())
            checkSavedLogin();
        else{
            ToastUtil.showToast(this, getString(R.string.error_rooted_device));
            finish();
        }
    }

    public final String getAppVersion() {

        String versionCode = null;
        try {
            // The version code becomes a decimal string, for example 42 becomes "42". The result
            // is null if the package lookup fails.
            versionCode = "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionCode;
    }

    public final String getAndroidDeviceId() {
        // ANDROID_ID from the system settings, used as the device ID in the login request.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Launch login activity.
     */
    public final void navigateToLoginScreen() {

        // Navigate to login screen.
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the splash screen from the back stack, so pressing back from login
        // exits instead of returning here.
        finish();
    }

    /**
     * Launch dashboard activity.
     */
    public final void navigateToDashboardScreen() {
        startActivity(new Intent(this, DashboardActivity.class));
        // The splash screen is closed here as well, so the dashboard becomes the root of the task.
        finish();
    }

    /**
     * Schedule the next screen after a delay.
     */
    public final void scheduleNextScreen() {
        // A Handler created with no arguments posts to the current thread's looper, which is the
        // main thread here, so SplashRunnable runs on the UI thread after 2000 milliseconds.
        Handler handler = new Handler();
        handler.postDelayed(new SplashRunnable(this), 2000);
    }

    /**
     * Checks if a version is supported.
     *
     * @param minimumVersion the minimum allowed version code
     * @return true if the current version is greater than or equal to the minimum allowed version
     */
    public final boolean isVersionSupported(int minimumVersion) {

        // Passes when the installed code is at least the minimum. For example, a minimum of 12
        // passes with 12 and fails with 11.
        return minimumVersion <= AppVersion.getVersionCode(this);
    }

    /**
     * Shows the force update dialog.
     *
     * @param updateUrl upgrade url, will be opened in a browser if clicked
     */
    public final void showForceUpdateDialog(final String updateUrl) {
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated calls do not stack dialogs.
        if (forceUpdateDialog == null || !forceUpdateDialog.isShowing()) {
            // not showing, create and show
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            builder.setView(R.layout.dialog_force_update);
            // Not cancelable, so the back key and outside taps cannot close it and the OK button
            // is the only way out.
            builder.setCancelable(false);
            forceUpdateDialog = builder.create();
            forceUpdateDialog.show();

            // The button can be found only after show() has inflated the dialog's layout.
            Button okButton = (Button) forceUpdateDialog.findViewById(R.id.bt_ok);
            // DialogOkListener gets the URL and this activity, and it can reach openUrl through
            // openUrlFromActivity.
            okButton.setOnClickListener(new DialogOkListener(SplashActivity.this, updateUrl));
        }
    }

    /**
     * Make login call with username and password.
     *
     * @param userName Username.
     * @param password Password.
     */
    public final void login(final String userName, String password) {

        // Login and grant access token for session.
        LoginRequest request = new LoginRequest();
        // The username is uppercased for the request, matching what LoginActivity sends for a
        // typed username.
        request.setUsername(userName.toUpperCase());
        request.setPassword(password);
        request.setAppVersion(getAppVersion());
        request.setDeviceID(getAndroidDeviceId());
        request.setmAppName(getPackageName());
        // LoginCallback receives the username and password as they were stored, not uppercased,
        // together with this activity, so it can act on the outcome through the accessors.
        loginCall = AuthApi.login(request, new LoginCallback(SplashActivity.this, userName, password));
    }

    /**
     * Show progress dialog.
     *
     * @param show Is show dialog.
     */
    public final void setProgressVisible(boolean show) {

        // From API 13 on, visibility is set at once and the alpha is animated over the system
        // short animation time, with SplashAnimatorEndListener receiving the animation events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new SplashAnimatorEndListener(this, show));
        } else {
            // This screen has no form view to hide, so only the progress view changes.
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void openUrl(String updateUrl) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        startActivity(intent);
        // Finishing after launching the browser means returning to the app does not land back on
        // the splash screen.
        finish();
    }
}
