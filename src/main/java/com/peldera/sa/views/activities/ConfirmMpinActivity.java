/*
 * Shows a PIN entry screen with the typed characters masked, and hands display toggling, typing,
 * submit and "forgot" clicks to listener objects that are each built with this activity. Those
 * listeners reach the activity's fields through the public static accessors. `forceLogout` is the
 * one exit path written here: it clears the session and stored credentials, then restarts at the
 * login screen. `DashboardActivity` launches this screen with request code 123 each time it
 * resumes.
 */
package com.peldera.sa.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ConfirmMpinDoneListener;
import app.listeners.ConfirmMpinWatcher;
import app.listeners.ForgotMpinClickListener;
import app.listeners.PasswordVisibilityListener;
import app.util.SessionManager;

import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.util.PinEntryEditText;

public class ConfirmMpinActivity extends AppCompatActivity {
    public ImageView showPinView, greenTickView;

    public TextView confirmMpinText;
    public PinEntryEditText pinEntry;
    public Button submitButton;
    /**
     * Name of the preference store that `SecurePreferences` opens. `DashboardActivity` uses the
     * same name, so both screens read and write the same credentials.
     */
    public final String prefsName = "CREDENTIALS";
    public final String secretKeyName = "SECRET_KEY";
    public SecurePreferences securePreferences;
    /**
     * Both flags start false and nothing in this class changes them; they are public so other
     * classes can read or set them.
     */
    public boolean pinShown = false, pinMatches = false;
    public TextView forgotMpinText;

    @Override
    public void onBackPressed() {
        // Back press is intentionally ignored on this screen.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_mpin);
        // The store's key is made by joining two string resources in this fixed order.
        String id = getString(R.string.kee1) + getString(R.string.kee2);
        securePreferences = new SecurePreferences(this, prefsName, id, true);
        // `setStatusBarColor` exists only from API 21, so the status bar colour is set only on
        // devices at that level or higher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#115893"));
        }
        // `initViews` must run before `setListeners`, because `setListeners` dereferences the view
        // fields; in the reverse order it would throw `NullPointerException`.
        initViews();
        setupExtras();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initViews() {
        pinEntry = (PinEntryEditText) findViewById(R.id.pin_mpin);
        greenTickView = (ImageView) findViewById(R.id.greentick_mpin);
        showPinView = (ImageView) findViewById(R.id.img_mpin_viewon);
        submitButton = (Button) findViewById(R.id.button_submit_C);
        confirmMpinText = (TextView) findViewById(R.id.confirmMpinTxt);
        forgotMpinText = (TextView)findViewById(R.id.tv_forgotmpin);

        // Every typed character is drawn as "*" rather than as the digit.
        pinEntry.setMask("*");
    }

    public final void setupExtras() {
    }

    /**
     * These static accessors give outside classes, such as the listeners built in `setListeners`,
     * access to this activity's fields and logout.
     */
    public static ImageView getShowPinView(ConfirmMpinActivity activity) {
        return activity.showPinView;
    }

    public static SecurePreferences getSecurePreferences(ConfirmMpinActivity activity) {
        return activity.securePreferences;
    }

    public static ImageView getGreenTickView(ConfirmMpinActivity activity) {
        return activity.greenTickView;
    }

    public static void logoutFor(ConfirmMpinActivity activity) {
        activity.forceLogout();
    }

    public final void forceLogout() {
        // The in-memory session is cleared only when user info with a user name is present;
        // otherwise it is left as it is.
        if (SessionManager.getInstance().getUserInfo() != null && SessionManager.getInstance().getUserInfo().getUserName() != null) {
            SessionManager.getInstance().setUserInfo(null);
            SessionManager.getInstance().setToken(null);
        }
        // Stored credentials are overwritten with empty strings rather than removed. Unlike
        // `DashboardActivity.logout`, this also blanks "mpin_id".
        if (securePreferences != null) {
            securePreferences.put("USER_ID", "");
            securePreferences.put("Password", "");
            securePreferences.put("mpin_id", "");
        }

        Intent intent = new Intent(ConfirmMpinActivity.this, LoginActivity.class);
        // `NEW_TASK` together with `CLEAR_TASK` throws away the whole task, including the
        // dashboard underneath, so Back from the login screen cannot return to it.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Called only after `initViews`, because each listener is attached to a view field that
     * `initViews` fills.
     */
    public final void setListeners() {
        showPinView.setOnClickListener(new PasswordVisibilityListener(this));

        pinEntry.addTextChangedListener(new ConfirmMpinWatcher(this));

        submitButton.setOnClickListener(new ConfirmMpinDoneListener(this));

        forgotMpinText.setOnClickListener(new ForgotMpinClickListener(this));
    }
}
