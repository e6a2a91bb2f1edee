/*
 * Test base that points the app at the backend server, resets static singletons before each test,
 * and offers helpers that drive the app as a user would. startSignedIn chains splash, dashboard
 * and MPIN prompt into a signed-in dashboard. open, pick, position and texts let subclasses tap
 * screens and read them back. waitFor is the one loop that advances the main looper while network
 * replies arrive on other threads, so most steps in subclasses pass through it.
 */
package com.peldera.sa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.peldera.apicommunicator.models.City;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.ConfirmMpinActivity;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.activities.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.SessionManager;
import app.util.ToastUtil;
import backend.BackendServer;

/**
 * Runs the app in Robolectric against the backend replacement (stubs/), which starts once per
 * test JVM on a free port; the app reaches it through the sa.api.host setting. Conscrypt is off:
 * the app's HTTPS and the server's run on the JVM's own TLS.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {

    public static final String USER = "SA1001";
    public static final String PASSWORD = "Pass@123";
    public static final String MPIN = "4321";

    public static BackendServer backend;
    /** The controller of the dashboard that startSignedIn opened last. */
    public static ActivityController<DashboardActivity> dashboardController;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // Set before any activity is built, so the app sees the server's address from its first
        // request.
        System.setProperty("sa.api.host", backend.url());
    }

    @Before
    public void clearSession() {
        // Static fields outlive a test in the same JVM; nulling them keeps one test's session and
        // toast from reaching the next.
        SessionManager.instance = null;
        ToastUtil.currentToast = null;
        // Granted up front so screens that write files do not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Twenty-second ceiling; a condition still false after that fails the test, naming what
        // was awaited.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            // Each round runs 10 ms of queued main-thread work, then sleeps 10 ms of real time so
            // background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs what the satisfying callback posted, so callers see a settled UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The credentials and MPIN that the MPIN screen saves after a first sign-in. */
    public static SecurePreferences saveSignIn(String user, String password, String mpin) {
        Context context = context();
        // The key is the two string resources kee1 and kee2 joined in that order.
        SecurePreferences preferences = new SecurePreferences(context, "CREDENTIALS",
                context.getString(R.string.kee1) + context.getString(R.string.kee2), true);
        preferences.put("USER_ID", user);
        preferences.put("Password", password);
        preferences.put("mpin_id", mpin);
        return preferences;
    }

    /** The activity that the given one started last, created, started and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** Like next, with the controller that drives the activity's lifecycle on. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call checks a
        // different start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        // setup creates, starts and resumes the activity with the real intent, so its extras reach
        // it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * From the launcher with a saved sign-in: splash signs in by itself, the dashboard opens and
     * its MPIN prompt takes the saved PIN.
     */
    public static DashboardActivity startSignedIn() {
        saveSignIn(USER, PASSWORD, MPIN);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // peek leaves the intent queued for started to take.
        waitFor("auto sign-in", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        dashboardController = started(splash.get(), DashboardActivity.class);
        DashboardActivity dashboard = dashboardController.get();
        // The dashboard asks for the MPIN with a request for a result. The next line takes the
        // matching entry off the plain queue of started intents, so later calls see only newer
        // starts.
        Intent prompt = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).getNextStartedActivity();
        ConfirmMpinActivity confirm = Robolectric.buildActivity(ConfirmMpinActivity.class, prompt).setup().get();
        confirm.pinEntry.setText(MPIN);
        confirm.findViewById(R.id.button_submit_C).performClick();
        // Robolectric does not pass results between separately built activities, so the OK result
        // is delivered by hand after the PIN is submitted.
        shadowOf(dashboard).receiveResult(prompt, Activity.RESULT_OK, null);
        // States load after the prompt returns, and screens that pick a state need them.
        waitFor("states", () -> DashboardActivity.states != null && !DashboardActivity.states.isEmpty());
        return dashboard;
    }

    /** Opens a drawer item the way a tap does, and gives back the screen it shows. */
    public static Fragment open(DashboardActivity dashboard, int menuId) {
        // Calls the selection listener directly instead of tapping the drawer, then idles so the
        // fragment transaction commits before the lookup.
        dashboard.onNavigationItemSelected(dashboard.navigationView.getMenu().findItem(menuId));
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Where the field's suggestions show the item (as its row text), or -1. */
    public static int position(AutoCompleteTextView field, String item) {
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object entry = adapter.getItem(i);
            // City rows are matched by city name and all other rows by their string form; a null
            // adapter gives -1.
            String shown = entry instanceof City ? ((City) entry).getCity() : String.valueOf(entry);
            if (item.equals(shown)) {
                return i;
            }
        }
        return -1;
    }

    /** Types the item, waits for it among the suggestions and taps it there, as the dropdown does. */
    public static void pick(AutoCompleteTextView field, String item) {
        field.setText(item);
        waitFor("suggestion " + item, () -> position(field, item) >= 0);
        // The click listener needs an AdapterView. This ListView holds the field's adapter only
        // for that call, and the position also serves as the id.
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        int position = position(field, item);
        field.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    /** Every text that a visible view of the tree shows. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with its whole subtree, so texts inside a GONE layout
        // never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
