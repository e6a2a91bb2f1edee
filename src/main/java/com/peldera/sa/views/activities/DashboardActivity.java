/*
 * Runs the main drawer screen. It builds the toolbar, the drawer and the user header, then swaps
 * one fragment into `content_frame` for each menu id. Each fragment goes on the back stack under a
 * tag that `onBackPressed` reads to choose between going home, popping, or asking to exit. The
 * user must confirm the MPIN on every resume: `onPause` sets `shouldConfirmMpin`, and
 * `onActivityResult` with code 123 clears it just before `onResume` runs. The request methods show
 * the progress view, pass a callback built with this activity to the API helpers, and keep the
 * returned handle in `currentCall`. A local receiver for "LOGOUT_INTENT" lives from `onCreate` to
 * `onDestroy`.
 */
package com.peldera.sa.views.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.AuthApi;
import app.api.NotificationApi;
import app.api.ServiceRequests;
import app.callbacks.Refreshable;
import app.callbacks.Startable;
import app.listeners.CancelDialogListener;
import app.listeners.CityListCallback;
import app.listeners.DashboardDrawerToggleListener;
import app.listeners.DashboardVisibilityAnimListener;
import app.listeners.DismissDialogListener;
import app.listeners.ExitConfirmListener;
import app.listeners.LogoutConfirmListener;
import app.listeners.LogoutResponseCallback;
import app.listeners.PartListCallback;
import app.listeners.PlListCallback;
import app.listeners.SendMailCallback;
import app.listeners.SendSmsCallback;
import app.listeners.SessionTimeoutReceiver;
import app.listeners.StateListCallback;
import app.listeners.UnregisterTokenCallback;
import app.service.history.CityAdapter;
import app.service.screens.CircularsFragment;
import app.service.screens.FeedbackTabsFragment;
import app.service.screens.HomeFragment;
import app.service.screens.JobEstimateFragment;
import app.service.screens.NotificationFragment;
import app.service.screens.NsdCalculationFragment;
import app.service.screens.PartStocksFragment;
import app.service.screens.ProbingSheetFragment;
import app.service.screens.ScheduleServiceFragment;
import app.service.screens.ServiceHistoryMainFragment;
import app.service.screens.ServiceProductEstimateFragment;
import app.service.screens.UpdateJobCardFragment;
import app.service.screens.WarrantyFragment;
import app.util.AnalyticsTracker;
import app.util.Logger;
import app.util.SessionManager;
import app.util.ToastUtil;

import com.google.android.material.navigation.NavigationView;
import com.peldera.apicommunicator.models.City;
import com.peldera.apicommunicator.models.CityRequest;
import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.apicommunicator.models.PLListRequest;
import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.apicommunicator.models.State;
import com.peldera.apicommunicator.models.notification.UnRegisterTokenRequest;
import com.peldera.sa.R;
import com.peldera.sa.models.SelectedJobEstimate;
import com.peldera.sa.preference.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, Refreshable {

    /**
     * Read and decrypted from secure preferences in `onCreate`, then sent upper-cased as the label
     * of every menu analytics event.
     */
    public String userId;
    public TextView userNameText;
    public Toolbar toolbar;
    public AlertDialog logoutDialog, exitDialog;
    /**
     * A static field, so it is shared by every instance of this activity and stays for as long as
     * the process lives, not just for one activity.
     */
    public static ArrayList<SelectedJobEstimate> selectedJobEstimates = new ArrayList<SelectedJobEstimate>();
    /**
     * Holds only the handle of the latest request; each new request overwrites it.
     */
    public Startable currentCall;
    public TextView toolbarTitle;
    /**
     * A static field, reassigned in each `onCreate`; `selectMenuItem` and `onBackPressed` use it
     * to tick a menu item by its position.
     */
    public static NavigationView navigationView;
    public List<String> menuTitles = new ArrayList<String>();
    public View progressView;
    public Refreshable navigationListener;
    /**
     * A static field, reset to an empty list in `onCreate` just before `loadHomeData` asks for the
     * states.
     */
    public static ArrayList<State> states;
    /**
     * Starts true, so the first `onResume` after creation opens the MPIN screen.
     */
    public boolean shouldConfirmMpin = true;
    public ConnectivityManager connectivityManager;
    public SessionTimeoutReceiver sessionTimeoutReceiver;

    public final String prefsName = "CREDENTIALS";
    public final String secretKeyName = "SECRET_KEY";
    public SecurePreferences securePreferences;

    public DashboardActivity() {
    }

    /**
     * Static wrappers that let listener and callback classes start the server logout, the local
     * logout, or reach the progress view.
     */
    public static void requestLogoutFor(DashboardActivity activity) {
        activity.requestLogout();
    }

    public static void logoutFor(DashboardActivity activity) {
        activity.logout();
    }

    public static View getProgressView(DashboardActivity activity) {
        return activity.progressView;
    }

    /**
     * Also writes "version <name>" into the `txtVersion` label. If the package lookup throws
     * `NameNotFoundException`, it returns null and leaves the label as it was.
     */
    public final String getAppVersion() {
        String versionName = null;
        try {
            TextView appVersionText = (TextView) findViewById(R.id.txtVersion);
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
            appVersionText.setText(getString(R.string.version) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionName;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the MPIN confirmation screen: don't ask again right away.
        if (requestCode == 123) {
            // The result code is not checked, so any return from the MPIN screen, cancelled or
            // not, skips the prompt in the `onResume` that follows. `onPause` sets the flag back
            // to true the next time the screen leaves the foreground.
            shouldConfirmMpin = false;
        }
    }

    @Override
    public void onBackPressed() {
        ToastUtil.cancelToast(DashboardActivity.this);
        // An open drawer takes the Back press first; fragment navigation happens only once the
        // drawer is closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            try {
                // Reads the name of the top back-stack entry, which is the tag `selectMenuItem`
                // passed to `addToBackStack`. With an empty back stack the index is -1, the lookup
                // throws, and the catch below finishes the activity.
                String fragmentTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                Logger.debug("Dashboard Back press", "--" + fragmentTag);
                // A null or empty tag makes Back do nothing.
                if (!TextUtils.isEmpty(fragmentTag)) {
                    if (fragmentTag.equalsIgnoreCase("HOME")) {
                        // Back on the home fragment asks whether to exit instead of popping the
                        // stack.
                        showExitDialog();
                    } else if (fragmentTag.equalsIgnoreCase("SERVICEPRODUCT") || fragmentTag.equalsIgnoreCase("WARRANTYSERVICECE")
                            || fragmentTag.equalsIgnoreCase("NSDCAL") || fragmentTag.equalsIgnoreCase("SCHEDULESERVICE")
                            || fragmentTag.equalsIgnoreCase("ADDONJOB") || fragmentTag.equalsIgnoreCase("SERVICEHISTORY")
                            || fragmentTag.equalsIgnoreCase("PROBINGSHEET") || fragmentTag.equalsIgnoreCase("CIRCULARS")
                            || fragmentTag.equalsIgnoreCase("SERVICEHISTORY") || fragmentTag.equalsIgnoreCase("FEEDBACK")
                            || fragmentTag.equalsIgnoreCase("NOTIFICATION") || fragmentTag.equalsIgnoreCase("UPDATEJOBCARD")
                            || fragmentTag.equalsIgnoreCase("PARTSTOCKS")) {
                        // From any of these screens, Back opens a fresh home fragment rather than
                        // popping. For example, on "SERVICEPRODUCT" it ticks item 0 and pushes a
                        // new "HOME" entry, so the next Back shows the exit dialog.
                        navigationView.getMenu().getItem(0).setChecked(true);
                        selectMenuItem(R.id.home);
                    } else {
                        // Any other tag is popped normally.
                        getSupportFragmentManager().popBackStack();
                    }
                }
            } catch (Exception e) {
                // Any exception here, such as an empty back stack, closes the activity.
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String id = getString(R.string.kee1) + getString(R.string.kee2);
        securePreferences = new SecurePreferences(this, prefsName, id, true);
        // Used later as the analytics label; it is read before any menu item is selected.
        userId = securePreferences.getDecrypted("USER_ID");
        progressView = findViewById(R.id.progress);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.app_name);
        setSupportActionBar(toolbar);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#115893"));
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is synced but not registered here; `selectMenuItem` installs
        // `DashboardDrawerToggleListener` as the drawer listener.
        toggle.syncState();
        // Set after `syncState` so the custom menu drawable replaces the icon the toggle put on
        // the toolbar.
        toolbar.setNavigationIcon(R.drawable.menu);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.getHeaderView(0);
        userNameText = (TextView) findViewById(R.id.textViewAppUserName);
        // The header shows the user name and the organization name on two lines, and only when a
        // user with a name is in the session.
        if (SessionManager.getInstance() != null && SessionManager.getInstance().getUserInfo() != null && SessionManager.getInstance().getUserInfo().getUserName() != null) {
            String details = SessionManager.getInstance().getUserInfo().getUserName() + "\n" + SessionManager.getInstance().getUserInfo().getOrganizationName();
            userNameText.setText(details);
        }

        // Must come after the static `navigationView` is assigned, because the home case ticks
        // menu item 0 through it.
        selectMenuItem(R.id.home);
        states = new ArrayList<State>();


        loadHomeData();

        getAppVersion();
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        sessionTimeoutReceiver = new SessionTimeoutReceiver(this);
        // The receiver is built with this activity and hears only "LOGOUT_INTENT" sent through
        // `LocalBroadcastManager`.
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionTimeoutReceiver, new IntentFilter("LOGOUT_INTENT"));

    }

    @Override
    public void onDestroy() {
        // Unregistered before `super.onDestroy` so the receiver never outlives the activity that
        // built it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionTimeoutReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // The settings item is consumed and does nothing.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any time the screen leaves the foreground, the next resume will ask for the MPIN again.
        shouldConfirmMpin = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(DashboardActivity.this,
                getResources().getString(R.string.ga_landing_screen), null);

        ToastUtil.cancelToast(DashboardActivity.this);

        // Opened with request code 123, which `onActivityResult` checks. Android calls `onPause`
        // when this launch happens and `onActivityResult` before the next `onResume`, so returning
        // does not ask again at once.
        if (shouldConfirmMpin) {
            Intent intent = new Intent(getApplicationContext(), ConfirmMpinActivity.class);
            startActivityForResult(intent, 123);
        }


    }

    public void loadHomeData() {
        showProgress(true);
        // Starts the state list request that `onCreate` triggers; `StateListCallback` receives the
        // result.
        currentCall = ServiceRequests.fetchStates(new StateListCallback(DashboardActivity.this));
    }

    public final void requestLogout() {
        // Only starts the server request; what happens after it is up to `LogoutResponseCallback`.
        AuthApi.logout(new LogoutResponseCallback(DashboardActivity.this));
    }

    /**
     * Unlike `ConfirmMpinActivity.forceLogout`, this leaves "mpin_id" in place and starts
     * `LoginActivity` without clearing the task, relying on `finish` to remove this screen.
     */
    public final void logout() {
        if (SessionManager.getInstance().getUserInfo() != null && SessionManager.getInstance().getUserInfo().getUserName() != null) {
            SessionManager.getInstance().setUserInfo(null);
            SessionManager.getInstance().setToken(null);
        }
        if (securePreferences != null) {
            securePreferences.put("USER_ID", "");
            securePreferences.put("Password", "");
        }

        final Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    public final void showExitDialog() {
        // Returns early so that repeated Back presses never stack a second exit dialog.
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder exitAlertDialogBuilder = new AlertDialog.Builder(DashboardActivity.this);
        exitAlertDialogBuilder.setView(R.layout.dialog_exit);
        exitAlertDialogBuilder.setPositiveButton(getString(R.string.ok), new ExitConfirmListener(DashboardActivity.this));
        exitAlertDialogBuilder.setNegativeButton(getString(R.string.cancel), new CancelDialogListener(DashboardActivity.this));
        // Not cancelable, so only the OK or Cancel button can close it.
        exitAlertDialogBuilder.setCancelable(false);
        exitDialog = exitAlertDialogBuilder.create();
        exitDialog.show();
        // `AlertDialog.getButton` returns the buttons only after `show`, so the colours are set
        // after the dialog is shown.
        exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        // The custom layout's views exist only once the dialog is shown, so the message is looked
        // up and filled afterwards.
        TextView dialogMessage = (TextView) exitDialog.findViewById(R.id.dialog_message);
        dialogMessage.setText(getString(R.string.exit_msg));
    }

    public final void showLogoutDialog() {
        if (logoutDialog != null && logoutDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder logoutAlertDialogBuilder = new AlertDialog.Builder(DashboardActivity.this);
        // Reuses the exit dialog layout but sets no message text, so the layout's own text is what
        // the user sees.
        logoutAlertDialogBuilder.setView(R.layout.dialog_exit);
        logoutAlertDialogBuilder.setPositiveButton(getString(R.string.ok), new LogoutConfirmListener(DashboardActivity.this));
        logoutAlertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DismissDialogListener(DashboardActivity.this));
        logoutAlertDialogBuilder.setCancelable(false);
        logoutDialog = logoutAlertDialogBuilder.create();
        logoutDialog.show();
        logoutDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
    }


    public void unregisterDeviceToken() {
        showProgress(true);
        UnRegisterTokenRequest data = new UnRegisterTokenRequest();
        // The device is identified to the notification service by its
        // `Settings.Secure.ANDROID_ID`.
        data.setDev_id(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        currentCall = NotificationApi.unregisterToken(data, new UnregisterTokenCallback(DashboardActivity.this));
    }

    public void setNavigationListener(Refreshable navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void sendSms(EmailSendRequest data) {
        showProgress(true);
        currentCall = ServiceRequests.sendSms(data, new SendSmsCallback(DashboardActivity.this));
    }

    /**
     * Turns a menu id into a fragment, a toolbar title, a ticked menu position and a back-stack
     * tag. The ticked positions follow the drawer menu's order, not the order of these cases; for
     * example, notification ticks 12 and update job card ticks 11.
     */
    public void selectMenuItem(int menuItem) {
        Fragment fragment = null;
        String title = null, tag = null;
        switch (menuItem) {
            case R.id.home:
                // Only this case catches `NullPointerException` around the analytics call, so a
                // null `userId` during the home selection in `onCreate` does not stop the home
                // screen from loading.
                try {
                    AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                            getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                            getResources().getString(R.string.ga_slider_menu_home));
                } catch (NullPointerException e) {
                }
                ToastUtil.cancelToast(DashboardActivity.this);
                fragment = new HomeFragment();
                title = getString(R.string.menu_title_app);
                navigationView.getMenu().getItem(0).setChecked(true);
                tag = "HOME";
                break;
            case R.id.menu_service_product:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_menu_service_product));
                fragment = new ServiceProductEstimateFragment();
                title = getString(R.string.service_product_estimate);
                navigationView.getMenu().getItem(1).setChecked(true);
                tag = "SERVICEPRODUCT";
                break;
            case R.id.menu_warranty_service:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_warranty_service));
                fragment = new WarrantyFragment();
                title = getString(R.string.warranty_service);
                navigationView.getMenu().getItem(2).setChecked(true);
                tag = "WARRANTYSERVICECE";
                break;
            case R.id.menu_nsd_cal:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_nsd_calculator));
                fragment = new NsdCalculationFragment();
                title = getString(R.string.nsd_cal);
                navigationView.getMenu().getItem(3).setChecked(true);
                tag = "NSDCAL";
                break;
            case R.id.menu_schedule_service:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_schedule_service));
                fragment = new ScheduleServiceFragment();
                title = getString(R.string.schedule_service);
                navigationView.getMenu().getItem(4).setChecked(true);
                tag = "SCHEDULESERVICE";
                break;
            case R.id.menu_addon_job:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_menu_addon_job));
                fragment = new JobEstimateFragment();
                title = getString(R.string.add_on_job);
                navigationView.getMenu().getItem(5).setChecked(true);
                tag = "ADDONJOB";
                break;
            case R.id.menu_service_history:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_service_history));
                fragment = new ServiceHistoryMainFragment();
                title = getString(R.string.service_history);
                navigationView.getMenu().getItem(6).setChecked(true);
                tag = "SERVICEHISTORY";
                break;
            case R.id.menu_probing_sheet:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_probing_sheet));
                fragment = new ProbingSheetFragment();
                title = getString(R.string.probing_sheet);
                navigationView.getMenu().getItem(7).setChecked(true);
                tag = "PROBINGSHEET";
                break;
            case R.id.menu_circulars:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_menu_circulars));
                fragment = new CircularsFragment();
                title = getString(R.string.service_notice);
                navigationView.getMenu().getItem(8).setChecked(true);
                tag = "CIRCULARS";
                break;
            case R.id.menu_feedback:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_feedback));
                fragment = new FeedbackTabsFragment();
                title = getString(R.string.feedback);
                navigationView.getMenu().getItem(10).setChecked(true);
                tag = "PARTSTOCKS";
                break;
            case R.id.menu_parts_stock:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_parts_stock));
                fragment = new PartStocksFragment();
                title = getString(R.string.parts_stock);
                navigationView.getMenu().getItem(9).setChecked(true);
                tag = "FEEDBACK";
                break;
            case R.id.menu_notification:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_notification));
                fragment = new NotificationFragment();
                title = getString(R.string.notification);
                navigationView.getMenu().getItem(12).setChecked(true);
                tag = "NOTIFICATION";
                break;
            case R.id.menu_update_job_card:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_update_job_card));
                fragment = new UpdateJobCardFragment();
                title = getString(R.string.update_job_card);
                navigationView.getMenu().getItem(11).setChecked(true);
                tag = "UPDATEJOBCARD";
                break;
            case R.id.menu_logout:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen),
                        getResources().getString(R.string.ga_slider_menu_click), userId.toUpperCase(),
                        getResources().getString(R.string.ga_slider_logout));
                // Logout creates no fragment, so the transaction below is skipped and only the
                // confirmation dialog appears.
                showLogoutDialog();
                break;


        }

        final DrawerLayout drawer;
        // An unknown id also leaves `fragment` null; the current screen and title then stay, and
        // the drawer is still closed.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment);
            // The tag stored here is the name that `onBackPressed` later reads to decide what Back
            // does.
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
            ToastUtil.cancelToast(DashboardActivity.this);
            setToolbarTitle(title);
        }
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // A new `DashboardDrawerToggleListener` replaces the drawer listener on every call,
        // including the first call from `onCreate`.
        drawer.setDrawerListener(new DashboardDrawerToggleListener(DashboardActivity.this, DashboardActivity.this, drawer, toolbar, 0, 0, drawer));
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Logout goes straight to the confirmation dialog; every other id goes through
        // `selectMenuItem`.
        if (id != R.id.menu_logout) {
            selectMenuItem(id);
        } else {
            showLogoutDialog();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }




    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(
                    android.R.integer.config_shortAnimTime);

            // Visibility is set before the fade starts, and `DashboardVisibilityAnimListener`
            // receives the same `show` flag for when the animation ends.
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new DashboardVisibilityAnimListener(DashboardActivity.this, show));
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The original master type goes to the callback, while the request itself may be rewritten.
     * For example, "part_stock" is sent as "std_estimate_parts", yet `PartListCallback` still gets
     * "part_stock". The same list object that was passed in is returned.
     */
    public List<String> loadMasterList(List<String> partList, ArrayAdapter<String> partListAdapter, PPLListRequest requestData) {
        showProgress(true);
        String masterType = requestData.getMaster_type();
        if (requestData.getMaster_type().equalsIgnoreCase("part_stock")) {
            requestData.setMaster_type("std_estimate_parts");
        }
        currentCall = ServiceRequests.fetchPplList(requestData, new PartListCallback(DashboardActivity.this, partList, masterType, partListAdapter));
        return partList;
    }

    public List<String> loadPlList(List<String> plList, ArrayAdapter<String> plListAdapter, PLListRequest plListRequestData) {
        showProgress(true);
        // Returns the list it was given; the list and the adapter are both handed to
        // `PlListCallback`.
        currentCall = ServiceRequests.fetchPlList(plListRequestData, new PlListCallback(DashboardActivity.this, plList, plListAdapter));
        return plList;
    }

    public List<City> loadCities(ArrayList<City> cities, CityAdapter cityAdapter, CityRequest requestData) {
        showProgress(true);
        // Only the city list goes to `CityListCallback`; the `cityAdapter` argument is not passed
        // on.
        currentCall = ServiceRequests.fetchCities(requestData, new CityListCallback(DashboardActivity.this, cities));
        return cities;
    }

    public void sendEmailRequest(EmailSendRequest emailSendRequest) {
        showProgress(true);
        currentCall = ServiceRequests.sendMail(emailSendRequest, new SendMailCallback(DashboardActivity.this));
    }

    /**
     * Meets the `Refreshable` contract, but a refresh does nothing on this activity.
     */
    @Override
    public void refresh() {}

}
