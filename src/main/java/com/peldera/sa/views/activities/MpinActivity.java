/*
 * Screen where the user enters a PIN and then types it again to confirm. Both entries are masked
 * with "*" and can be revealed with the eye toggles. onCreate opens the same CREDENTIALS
 * SecurePreferences as the login and splash screens, binds the views, and then attaches text
 * watchers, visibility toggles and a submit listener. Those listeners reach the views and the
 * preferences through the static accessors and public fields. bindViews must run before
 * setListeners, because the listeners are attached to the views it finds.
 */
package com.peldera.sa.views.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AnalyticsTracker;
import app.util.GoogleAnalyticsManager;
import app.listeners.MpinConfirmVisibilityListener;
import app.listeners.MpinConfirmWatcher;
import app.listeners.MpinPasswordVisibilityListener;
import app.listeners.MpinSubmitClickListener;
import app.listeners.MpinTextWatcher;

import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.util.PinEntryEditText;

public class MpinActivity extends AppCompatActivity {

    public PinEntryEditText pinEditText, confirmPinEditText;

    public ImageView mpinTick, confirmTick;
    public ImageView mpinViewToggle, confirmViewToggle;
    public Button submitButton;

    public SecurePreferences preferences;

    public final String preferencesName = "CREDENTIALS", secretKeyName = "SECRET_KEY";
    /**
     * Starts false. Nothing in this class changes it.
     */
    public boolean mpinSet = false;
    /**
     * Four entries each, one per PIN position. Nothing in this class writes to them.
     */
    public String[] pinDigits = new String[4];
    public String[] confirmPinDigits = new String[4];
    /**
     * Both start false, which matches the masking that bindViews applies to both fields.
     */
    public boolean pinShown = false;
    public boolean confirmPinShown = false;
    /**
     * bindViews passes a literal "*" to setMask rather than reading this field.
     */
    public String maskChar = "*";
    public boolean pinsMatch = false;

    // Accessors used by the listener classes.
    public static ImageView getMpinViewToggle(MpinActivity activity) {
        return activity.mpinViewToggle;
    }

    public static ImageView getConfirmViewToggle(MpinActivity activity) {
        return activity.confirmViewToggle;
    }

    public static ImageView getMpinTick(MpinActivity activity) {
        return activity.mpinTick;
    }

    public static ImageView getConfirmTick(MpinActivity activity) {
        return activity.confirmTick;
    }

    public static SecurePreferences getPreferences(MpinActivity activity) {
        return activity.preferences;
    }

    public final void bindViews() {

        pinEditText = (PinEntryEditText) findViewById(R.id.pin_mpin);
        confirmPinEditText = (PinEntryEditText) findViewById(R.id.pin_cmpin);
        mpinTick = (ImageView) findViewById(R.id.greentick_mpin);
        confirmTick = (ImageView) findViewById(R.id.greentick_cmpin);
        mpinViewToggle = (ImageView) findViewById(R.id.img_mpin_viewon);
        confirmViewToggle = (ImageView) findViewById(R.id.img_mpinconfirm_viewon);
        submitButton = (Button) findViewById(R.id.button_submit);

        // Both fields start masked, so the digits stay hidden until a toggle changes this.
        pinEditText.setMask("*");
        confirmPinEditText.setMask("*");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_m_pin);

        // Initilize secure preference
        String secretKey = getString(R.string.kee1) + getString(R.string.kee2);
        // The file name and key are the same as in LoginActivity, so this screen reads and writes
        // the same stored entries.
        preferences = new SecurePreferences(this, preferencesName, secretKey, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#115893"));
        }

        // The order matters, because setListeners uses views that bindViews assigns.
        bindViews();
        setupPinFields();
        setListeners();
    }


    /**
     * The override is empty and does not call super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        //Time for Tracking GA
        GoogleAnalyticsManager.getInstance().trackScreen(getResources().getString(R.string.ga_login_screen));
        // Reports this screen under the same label string that LoginActivity uses.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(this,
                getResources().getString(R.string.ga_login_screen), null);
    }

    public final void setListeners() {

        // Listener for password view toggle.
        mpinViewToggle.setOnClickListener(new MpinPasswordVisibilityListener(this));
        confirmViewToggle.setOnClickListener(new MpinConfirmVisibilityListener(this));

        // Set listener for mpin field to change isertion of digits.
        pinEditText.addTextChangedListener(new MpinTextWatcher(MpinActivity.this));
        // The second field has its own watcher, so the typed and confirming PINs are tracked
        // separately.
        confirmPinEditText.addTextChangedListener(new MpinConfirmWatcher(MpinActivity.this));

        // Submission is handled by MpinSubmitClickListener, which gets this activity to read its
        // fields and preferences.
        submitButton.setOnClickListener(new MpinSubmitClickListener(MpinActivity.this));
    }

    public final void setupPinFields() {
    }
}
