/*
 * Walks the app's entry and session paths: splash to login, MPIN setup, unlocking with the saved
 * PIN, and the session's end by logout, exit, token refresh or timeout. Tests move from screen to
 * screen by waiting until an activity has queued the next one, then continuing with next. Server
 * state is changed in place through AuthEndpoints.instance and backend.sessions, and
 * withServerVersion puts the version back in a finally block so later tests see "1" again. Results
 * are read back from the SessionManager singleton and from the encrypted preferences that
 * MpinActivity saves.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkDispatcher;
import com.google.gson.JsonPrimitive;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.ConfirmMpinActivity;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.activities.LoginActivity;
import com.peldera.sa.views.activities.MpinActivity;
import com.peldera.sa.views.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.util.SessionManager;
import backend.AuthEndpoints;

/** Signing in, the MPIN, unlocking, logout, exit and the session's token (issue 4). */
public class SignInTest extends AppTestBase {

    public static LoginActivity loginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the login screen only after a delay, so the wait lasts until that
        // intent is queued.
        waitFor("splash delay", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, LoginActivity.class);
    }

    public static void signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // The click runs the field checks first; a server call is made only once they pass.
        login.findViewById(R.id.sign_in).performClick();
    }

    @Test
    public void signInWithSeededUserOpensMpinScreen() {
        // The version check compares version codes; the dotted version name plays no part.
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionName = "1.0";
        // The version name set above is dotted; the sign-in must still pass, since only version
        // codes are compared.
        LoginActivity login = loginScreen();
        signIn(login, "sa1001", PASSWORD);
        waitFor("sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        MpinActivity mpin = next(login, MpinActivity.class);
        // The signed-in user id reaches the MPIN screen as an intent extra.
        assertEquals("sa1001", mpin.getIntent().getStringExtra("USER_ID"));
        // Sign-in also stores the user's details on the SessionManager singleton before the MPIN
        // screen opens.
        assertEquals("Sahyadri Motors Pune", SessionManager.getInstance().getUserInfo().getOrganizationName());
    }

    @Test
    public void signInRefusesEmptyShortAndWrongInput() {
        LoginActivity login = loginScreen();
        signIn(login, "", PASSWORD);
        assertEquals(login.getString(R.string.error_field_required), login.usernameField.getError().toString());
        // A user id this short is refused locally with the invalid-id error, before any server
        // call.
        signIn(login, "SA10", PASSWORD);
        assertEquals(login.getString(R.string.error_invalid_email), login.usernameField.getError().toString());
        signIn(login, USER, "");
        assertEquals(login.getString(R.string.error_field_required), login.passwordField.getError().toString());
        signIn(login, USER, "Pass");
        assertEquals(login.getString(R.string.error_invalid_password), login.passwordField.getError().toString());

        // Well-formed but wrong credentials pass the local checks and fail at the server, so the
        // toast is awaited.
        signIn(login, USER, "Wrong@123");
        waitForToast("Cannot find the user!!!");
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** Runs the steps while the server gives the version as the one it asks for. */
    public static void withServerVersion(String version, Runnable steps) {
        // JsonObject.add replaces an existing member of the same name, so this overrides the
        // version until the finally block writes "1" back.
        AuthEndpoints.instance.users.add("sa_app_version", new JsonPrimitive(version));
        try {
            steps.run();
        } finally {
            AuthEndpoints.instance.users.add("sa_app_version", new JsonPrimitive("1"));
        }
    }

    @Test
    public void newerServerVersionOpensForceUpdate() {
        // A server version above the app's leads to the force-update dialog instead of the MPIN
        // screen.
        withServerVersion("2", () -> {
            LoginActivity login = loginScreen();
            signIn(login, USER, PASSWORD);
            waitFor("force update", () -> login.forceUpdateDialog != null && login.forceUpdateDialog.isShowing());
            login.forceUpdateDialog.findViewById(R.id.bt_ok).performClick();
            // getNextStartedActivity takes the intent off the queue, unlike the peek used
            // elsewhere.
            Intent store = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("https://play.example/"));
        });
    }

    @Test
    public void unreadableServerVersionShowsAnErrorOnLoginAndSplash() {
        // A dotted version counts as unreadable here: sign-in shows the generic error and opens
        // nothing.
        withServerVersion("1.2", () -> {
            LoginActivity login = loginScreen();
            signIn(login, USER, PASSWORD);
            waitForToast(login.getString(R.string.something_went_wrong_please_try_again));
            assertNull(shadowOf(login).peekNextStartedActivity());

            // With a saved sign-in the splash makes the version check itself, and its failure
            // comes as an alert dialog rather than a toast.
            saveSignIn(USER, PASSWORD, MPIN);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The wait demands an AlertDialog that is showing, so an earlier dialog of another
            // type does not end it.
            waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(login.getString(R.string.something_went_wrong_please_try_again), message.getText().toString());
            assertNull(shadowOf(splash).peekNextStartedActivity());
        });
    }

    public static MpinActivity mpinScreen() {
        LoginActivity login = loginScreen();
        signIn(login, USER, PASSWORD);
        waitFor("sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MpinActivity.class);
    }

    @Test
    public void matchingPinsAreSavedAndOpenDashboard() {
        // A first sign-in is made only to read the encrypted phone extra; the second must carry a
        // different cipher text of the same number.
        String earlier = mpinScreen().getIntent().getStringExtra("PrimaryEmpMob");
        MpinActivity mpin = mpinScreen();
        assertNotEquals("the same number comes under another cipher text", earlier, mpin.getIntent().getStringExtra("PrimaryEmpMob"));
        mpin.pinEditText.setText("2468");
        mpin.confirmPinEditText.setText("2468");
        mpin.findViewById(R.id.button_submit).performClick();
        next(mpin, DashboardActivity.class);
        SecurePreferences saved = MpinActivity.getPreferences(mpin);
        // Saved values are read back through decryption and must match what was entered and what
        // the server sent.
        assertEquals("2468", saved.getDecrypted("mpin_id"));
        assertEquals(USER, saved.getDecrypted("USER_ID"));
        assertEquals("9822012345", saved.getDecrypted("PrimaryEmpMob"));
        assertEquals("DIV-PUN-01", saved.getDecrypted("Division_id"));
        // No log line may hold the plain phone number or division id.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("9822012345") || item.msg.contains("DIV-PUN-01"));
        }
    }

    @Test
    public void differingPinsAreRefused() {
        MpinActivity mpin = mpinScreen();
        // Confirm is filled before the PIN so the mismatch exists whichever field is checked.
        mpin.confirmPinEditText.setText("1357");
        mpin.pinEditText.setText("2468");
        mpin.findViewById(R.id.button_submit).performClick();
        assertNull(shadowOf(mpin).peekNextStartedActivity());
        mpin.pinEditText.setText("1357");
        mpin.confirmPinEditText.setText("1358");
        // The mismatch toast shows after typing alone, before submit is pressed.
        assertEquals(mpin.getString(R.string.msg_mpin_conf_equal), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        mpin.findViewById(R.id.button_submit).performClick();
        assertNull(shadowOf(mpin).peekNextStartedActivity());
        // A digit taken from either PIN after they matched.
        mpin.confirmPinEditText.setText("1357");
        mpin.pinEditText.setText("135");
        mpin.findViewById(R.id.button_submit).performClick();
        assertNull(shadowOf(mpin).peekNextStartedActivity());
        mpin.pinEditText.setText("1357");
        mpin.confirmPinEditText.setText("135");
        mpin.findViewById(R.id.button_submit).performClick();
        assertNull(shadowOf(mpin).peekNextStartedActivity());
    }

    @Test
    public void savedSignInOpensDashboardByItself() {
        DashboardActivity dashboard = startSignedIn();
        // Opening the dashboard loads its home data, here two states.
        assertEquals(2, DashboardActivity.states.size());
        assertEquals("SA1001\nSahyadri Motors Pune", dashboard.userNameText.getText().toString());
        assertEquals("Version 1", ((android.widget.TextView) dashboard.findViewById(R.id.txtVersion)).getText().toString());
    }

    @Test
    public void unlockTakesTheSavedPinOnly() {
        saveSignIn(USER, PASSWORD, MPIN);
        ConfirmMpinActivity confirm = Robolectric.buildActivity(ConfirmMpinActivity.class).setup().get();
        confirm.pinEntry.setText("9999");
        confirm.submitButton.performClick();
        // A wrong PIN shows the message and keeps the unlock screen open.
        assertEquals("Invalid Mpin try again.", confirm.confirmMpinText.getText().toString());
        assertFalse(confirm.isFinishing());
        confirm.pinEntry.setText(MPIN);
        confirm.submitButton.performClick();
        // The saved PIN finishes the unlock screen, uncovering what lies under it.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void forgotMpinClearsSignInAndReturnsToLogin() {
        SecurePreferences saved = saveSignIn(USER, PASSWORD, MPIN);
        ConfirmMpinActivity confirm = Robolectric.buildActivity(ConfirmMpinActivity.class).setup().get();
        confirm.forgotMpinText.performClick();
        next(confirm, LoginActivity.class);
        // Forgetting the MPIN overwrites the saved values with empty strings.
        assertEquals("", saved.getDecrypted("mpin_id"));
        assertEquals("", saved.getDecrypted("USER_ID"));
    }

    @Test
    public void logoutUnregistersDeviceAndEndsSession() {
        DashboardActivity dashboard = startSignedIn();
        String token = SessionManager.getInstance().getToken().getAccessToken();
        // The logout entry is selected by calling the handler directly rather than tapping the
        // drawer.
        dashboard.onNavigationItemSelected(dashboard.navigationView.getMenu().findItem(R.id.menu_logout));
        assertEquals("Do you want to logout?", ((TextView) dashboard.logoutDialog.findViewById(R.id.dialog_message)).getText().toString());
        dashboard.logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("logout", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        next(dashboard, LoginActivity.class);
        // After logout the old token no longer maps to any user on the server.
        assertNull(backend.sessions.userOf("Bearer " + token));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void backOnHomeAsksAndOkExits() {
        DashboardActivity dashboard = startSignedIn();
        dashboard.onBackPressed();
        AlertDialog exit = dashboard.exitDialog;
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("exit", dashboard::isFinishing);
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallCompletes() {
        DashboardActivity dashboard = startSignedIn();
        String before = SessionManager.getInstance().getToken().getAccessToken();
        // Network threads are counted before the calls, to check that the refresh path reuses the
        // existing request queue.
        long dispatchers = dispatchers();
        // Only the access token expires; the session can still be refreshed.
        backend.sessions.expireAccess(USER);
        // The states are cleared so the wait below sees a fresh load, not the one made on opening.
        DashboardActivity.states.clear();
        dashboard.loadHomeData();
        waitFor("states after refresh", () -> DashboardActivity.states.size() == 2);
        assertNotEquals(before, SessionManager.getInstance().getToken().getAccessToken());
        assertEquals(USER, backend.sessions.userOf("Bearer " + SessionManager.getInstance().getToken().getAccessToken()));
        assertEquals("the calls, the refresh and the resent call start no new queue", dispatchers, dispatchers());
    }

    /** The network threads of the request queues that the app has started. */
    public static long dispatchers() {
        // NetworkDispatcher is Volley's network thread class; each request queue starts its own,
        // so a new queue raises this count.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    /** Revokes the session on the server, lets the dashboard's next call fail and opens the login it starts. */
    public static void timeOut(DashboardActivity dashboard) {
        // Revoking the whole session, unlike expiring the access token, also makes the refresh
        // fail, which starts the login screen.
        backend.sessions.revoke(USER);
        dashboard.loadHomeData();
        waitFor("session timeout", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        next(dashboard, LoginActivity.class);
    }

    @Test
    public void failedRefreshEndsTheSessionOnLogin() {
        DashboardActivity dashboard = startSignedIn();
        timeOut(dashboard);
        assertTrue(dashboard.isFinishing());
        // A timeout also clears the token from SessionManager.
        assertNull(SessionManager.getInstance().getToken());
    }

    @Test
    public void timeoutAfterLogoutAndNewSignInOpensOneLogin() {
        DashboardActivity first = startSignedIn();
        // The first controller is kept because starting the second dashboard replaces it.
        ActivityController<DashboardActivity> firstController = dashboardController;
        first.onNavigationItemSelected(first.navigationView.getMenu().findItem(R.id.menu_logout));
        first.logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("logout", () -> shadowOf(first).peekNextStartedActivity() != null);
        next(first, LoginActivity.class);
        // The first dashboard is fully destroyed, so a login started later cannot be put down to
        // it still being alive.
        firstController.pause().stop().destroy();

        timeOut(startSignedIn());
        // Only the live dashboard reacts to the timeout; the closed one queues no second login.
        assertNull("the closed dashboard opens no login", shadowOf(first).peekNextStartedActivity());
    }
}
