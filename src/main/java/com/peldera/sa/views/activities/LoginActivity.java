/*
 * Login screen that checks the typed username and password, then sends them through AuthApi.login
 * along with the version code, the device's Android ID and the package name. The returned
 * Startable is kept so that onDestroy can stop the request. The listener objects wired in onCreate
 * and the login response callback reach back into the activity through the public static accessors
 * below. Those accessors expose the fields, the preferences and the dialog, and wrap actions such
 * as setupSecretKey, isVersionSupported, showForceUpdateDialog and launchActivity. onCreate must
 * run first, because it binds the views and creates the preferences that all of these use.
 */
package com.peldera.sa.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.Startable;
import app.api.AuthApi;
import app.util.AnalyticsTracker;
import app.util.AppConfig;
import app.util.AppVersion;
import app.util.GoogleAnalyticsManager;
import app.util.Logger;
import app.listeners.LoginDialogClickListener;
import app.listeners.LoginEditorActionListener;
import app.listeners.LoginResponseCallback;
import app.listeners.LoginVisibilityAnimListener;
import app.listeners.RememberMeCheckListener;
import app.listeners.SignInClickListener;

import com.peldera.apicommunicator.models.LoginRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;

import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends AppCompatActivity {

    public AutoCompleteTextView usernameField;
    public EditText passwordField;
    public View progressView, formView;
    /**
     * Handle of the login request in flight. It is null when no request is running, and
     * cancelLogin clears it after stopping the request.
     */
    public Startable loginCall;
    public AppCompatCheckBox saveLoginCheckBox;
    /**
     * File name of the SecurePreferences store, and the key under which the Base64 AES key is
     * kept. MpinActivity and SplashActivity open the same file name with the same key
     * construction, so all three screens share these entries.
     */
    public final String preferencesName = "CREDENTIALS", secretKeyName = "SECRET_KEY";
    public SecurePreferences preferences;
    /**
     * Written only through the static setLoading accessor. Nothing in this class reads it.
     */
    public boolean loading = false;
    /**
     * Kept so that showForceUpdateDialog can tell whether a dialog is already on screen.
     */
    public AlertDialog forceUpdateDialog;

    // Accessors used by the listener classes.
    public static AppCompatCheckBox getSaveLoginCheckBox(LoginActivity activity) {
        return activity.saveLoginCheckBox;
    }

    public static void validateFromActivity(LoginActivity activity) {
        activity.validateInput();
    }

    public static View getProgressView(LoginActivity activity) {
        return activity.progressView;
    }

    public static AlertDialog getForceUpdateDialog(LoginActivity activity) {
        return activity.forceUpdateDialog;
    }

    public static void setupSecretKeyFromActivity(LoginActivity activity) {
        activity.setupSecretKey();
    }

    public static SecurePreferences getPreferences(LoginActivity activity) {
        return activity.preferences;
    }

    public static AutoCompleteTextView getUsernameField(LoginActivity activity) {
        return activity.usernameField;
    }

    public static EditText getPasswordField(LoginActivity activity) {
        return activity.passwordField;
    }

    public static void showForceUpdate(LoginActivity activity, String updateUrl) {
        activity.showForceUpdateDialog(updateUrl);
    }

    public static void openUrlFromActivity(LoginActivity activity, String updateUrl) {
        activity.openUrl(updateUrl);
    }

    /**
     * Stores the flag on the activity and returns the same value it was given, so a listener can
     * set it and test it in one expression.
     */
    public static boolean setLoading(LoginActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static void showProgress(LoginActivity activity, boolean show) {
        activity.setProgressVisible(show);
    }

    public static boolean checkVersion(LoginActivity activity, int minimumVersion) {
        return activity.isVersionSupported(minimumVersion);
    }

    public static void launchIntent(LoginActivity activity, Intent intent) {
        activity.launchActivity(intent);
    }

    /**
     * Every touch in the window first closes the soft keyboard if some view holds focus. The event
     * is then passed on unchanged, so tapping outside a field hides the keyboard without consuming
     * the tap.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (getCurrentFocus() != null) {

            // Hide the soft keyboard
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view supplies the window token. The null check above keeps
            // getWindowToken from being called on null.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Validates the entered input and initiates sign-in process.
     * If there are form errors, cancel sign in and show error.
     */
    public final void validateInput() {

        // The checks run in this order: username empty, username too short, password empty,
        // password too short. The else-if chain stops at the first failure, so only one error
        // shows at a time. For example, an empty username together with a three-letter password
        // marks only the username.
        boolean cancel = false;
        View focusView = null;

        // Reset errors.
        usernameField.setError(null);
        // Errors from a previous attempt are cleared first, so a corrected field no longer shows
        // its old message.
        passwordField.setError(null);

        // Store values at the time of the login attempt.
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        if (TextUtils.isEmpty(username)) {
            usernameField.setError(getString(R.string.error_field_required));
            focusView = usernameField;
            cancel = true;
        } else if (!isValidUsername(username)) {
            usernameField.setError(getString(R.string.error_invalid_email));
            focusView = usernameField;
            cancel = true;
        } else if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (!isValidPassword(password)) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        // focusView is always non-null here when cancel is true, because every failing branch sets
        // both.
        if (cancel) {

            // There was an error and we can't login Focus on First field with error.
            focusView.requestFocus();
        } else {

            // Show a progress spinner, and kick off a background task to login the user.
            setProgressVisible(true);
            // The spinner is shown before the request starts, so it covers the whole wait for the
            // response.
            login(username, password);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The view lookups below depend on activity_login having been set just above.
        usernameField = (AutoCompleteTextView) findViewById(R.id.login);
        progressView = findViewById(R.id.progress);

        // Initilize secure preference
        String secretKey = getString(R.string.kee1) + getString(R.string.kee2);
        preferences = new SecurePreferences(this, preferencesName, secretKey, true);
        saveLoginCheckBox = (AppCompatCheckBox) findViewById(R.id.checkSaveLogin);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#115893"));
        }

        // Set up the login form.
        passwordField = (EditText) findViewById(R.id.password);

        // The keyboard action on the password field is handled by LoginEditorActionListener, which
        // gets this activity to call back into it.
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(LoginActivity.this));

        // Check default 'Remember me' checkBox.
        saveLoginCheckBox.setChecked(true);

        Button mSignInButton = (Button) findViewById(R.id.sign_in);
        // Sign-in taps go to SignInClickListener, which can start validation through the
        // validateFromActivity accessor.
        mSignInButton.setOnClickListener(new SignInClickListener(LoginActivity.this));

        // The storage permission prompt appears as soon as the screen is created, before any login
        // attempt.
        requestStoragePermissions(this);
        // This listener is attached only after setChecked(true) above, so that initial check does
        // not trigger it.
        saveLoginCheckBox.setOnCheckedChangeListener(new RememberMeCheckListener(LoginActivity.this));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Stops any outstanding login request and drops its handle when the screen is torn down.
        cancelLogin();
    }

    @Override
    public void onResume() {

        super.onResume();

        //Time for Tracking GA
        GoogleAnalyticsManager.getInstance().trackScreen(getResources().getString(R.string.ga_login_screen));
        // Runs on every return to the foreground, not only on creation, so both analytics services
        // see each visit.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(this,getResources().getString(R.string.ga_login_screen),null);
    }

    /**
     * Generate Secret Key.
     */
    public final void setupSecretKey() {

        // A key already stored under SECRET_KEY is decoded and reused. Only when nothing is stored
        // is a new key generated and saved, so later runs rebuild the same AES key.
        if (preferences.getDecrypted(secretKeyName) != null) {

            // Get the Key from preference and convert from BASE64 to byte array.
            byte[] keyByte = Base64.decode(preferences.getDecrypted(secretKeyName), Base64.DEFAULT);

            // Build the AES key spec from the stored key.
            AppConfig.aesKey = new SecretKeySpec(keyByte, 0, keyByte.length, "AES");

        } else {
            try {

                // Initialize secure random number generator.
                SecureRandom mySecureRand = SecureRandom.getInstance("SHA1PRNG");

                // Generate Key for AES 128
                KeyGenerator kg = KeyGenerator.getInstance("AES");
                // 128 bits is 16 key bytes. Base64 turns these into 24 characters ending in "==",
                // plus the line break that Base64.DEFAULT appends, and that string is what gets
                // stored below.
                kg.init(128, mySecureRand);

                // Put generated Key to globally.
                AppConfig.secretKey = kg.generateKey();

                // Build the AES key spec from the generated key.
                AppConfig.aesKey = new SecretKeySpec(AppConfig.secretKey.getEncoded(), "AES");

                // Store the generated Key in preference with BASE64 conversion
                // to store as String value.
                if (AppConfig.secretKey != null) {
                    // Base64 makes the raw key bytes storable as a preference string. The decode
                    // branch above reverses this with the same DEFAULT flag.
                    String encodedKey = Base64.encodeToString(AppConfig.secretKey.getEncoded(), Base64.DEFAULT);
                    preferences.put(secretKeyName, encodedKey);
                }

            } catch (Exception e) {
                // If generation fails, AppConfig.aesKey is left as it was and nothing is stored,
                // so the next call tries to generate a key again.
                Logger.error("ERROR", "AES secret key spec error");
            }
        }
    }

    /**
     * Returns the installed version code as a decimal string, for example 42 becomes "42". It
     * returns null if the package lookup throws.
     */
    public final String getAppVersion() {

        String versionCode = null;
        try {
            versionCode = "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionCode;
    }

    public final String getAndroidDeviceId() {
        // ANDROID_ID from the system settings, sent as the device ID in the login request.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Cancels login.
     */
    public final void cancelLogin() {

        // Once the handle is null, repeated calls do nothing.
        if (loginCall != null) {
            loginCall.stop();
            loginCall = null;
        }
    }

    /**
     * Checks if a version is supported.
     *
     * @param minimumVersion the minimum allowed version code
     * @return true if the current version is greater than or equal to the minimum allowed version
     */
    public final boolean isVersionSupported(int minimumVersion) {

        // Uses AppVersion.getVersionCode rather than getAppVersion. With a minimum of 12, an
        // installed code of 12 passes and 11 fails.
        return minimumVersion <= AppVersion.getVersionCode(this);
    }

    /**
     * Shows the force update dialog.
     *
     * @param updateUrl upgrade url, will be opened in a browser if clicked
     */
    public final void showForceUpdateDialog(final String updateUrl) {
        // A new dialog is built only when none exists or the previous one is no longer showing.
        // Repeated calls while it is visible are therefore ignored.
        if (forceUpdateDialog == null || !forceUpdateDialog.isShowing()) {
            // not showing, create and show
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            builder.setView(R.layout.dialog_force_update);
            // A non-cancelable dialog cannot be closed with the back key or an outside tap, which
            // leaves the OK button as the only way out.
            builder.setCancelable(false);
            forceUpdateDialog = builder.create();
            forceUpdateDialog.show();

            // The button is looked up only after show(), because the dialog's layout is not
            // inflated until then.
            Button okButton = (Button) forceUpdateDialog.findViewById(R.id.bt_ok);
            // The click goes to LoginDialogClickListener with the update URL, and that listener
            // can reach openUrl through openUrlFromActivity.
            okButton.setOnClickListener(new LoginDialogClickListener(LoginActivity.this, updateUrl));
        }
    }

    /**
     * Launches the given activity and finishes
     *
     * @param intent activity launch intent
     */
    public final void launchActivity(Intent intent) {

        startActivity(intent);
        // Finishing removes the login screen from the back stack, so pressing back from the
        // launched screen does not return here.
        finish();
    }

    /**
     * Validate password.
     *
     * @param password Password field.
     * @return Is password valid.
     */
    public final boolean isValidPassword(String password) {

        // TODO: Password length validation.
        return password.length() > 4;
    }

    /**
     * Validate username.
     *
     * @param username Username field.
     * @return Is username valid.
     */
    public final boolean isValidUsername(String username) {
        // TODO: Username length validation.
        return username.length() > 4;
    }

    public final void login(final String username, String password) {

        // Login and grant access token for session.
        LoginRequest request = new LoginRequest();
        // The username is uppercased before sending, so "jdoe1" and "JDOE1" produce the same
        // request. The password is sent exactly as typed.
        request.setUsername(username.toUpperCase());
        request.setPassword(password);
        request.setAppVersion(getAppVersion());
        request.setDeviceID(getAndroidDeviceId());
        request.setmAppName(getPackageName());
        // The handle is kept for cancelLogin. LoginResponseCallback receives this activity so it
        // can act on the result through the accessors.
        loginCall = AuthApi.login(request, new LoginResponseCallback(this));
    }

    /**
     * Show progress dialog.
     * @param show Is show dialog.
     */
    public final void setProgressVisible(boolean show) {

        // From API 13 on, visibility is set at once and the alpha is animated over the system
        // short animation time, with LoginVisibilityAnimListener receiving the animation events.
        // Older versions switch the visibility of the progress view and the form view directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new LoginVisibilityAnimListener(this, show));
        } else {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            formView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public final void requestStoragePermissions(Context context) {

        // For Marshmallow OS, we need to request the permission
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            // On versions above API 22, where permissions are granted at runtime, a prompt appears
            // if either read or write storage access is missing.
            if ((ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)) {

                // Both permissions are requested together under request code 10. Android delivers
                // the answer to onRequestPermissionsResult with that code.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            }
        }
    }


    public final void openUrl(String updateUrl) {

        // Opens the URL in whichever app handles ACTION_VIEW, then closes this screen so the user
        // leaves for the update.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        startActivity(intent);
        finish();
    }


}
