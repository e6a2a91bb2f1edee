/*
 * Robolectric tests of the dashboard after sign-in: the drawer header, the loaded states, drawer
 * navigation and titles, the user panel's layout, Back handling, the home tiles, the unread list
 * and push-token registration. DRAWER ties each menu id to its fragment class and title string and
 * is indexed by menu position, which both the drawer and tile tests rely on. shown idles the main
 * looper before reading the content frame, so pending fragment transactions are committed first.
 * registered searches the devices that AuthEndpoints recorded.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.peldera.apicommunicator.models.State;
import com.peldera.sa.sns.MyFirebaseInstanceIdService;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.prefs.SessionPrefs;
import app.service.screens.CircularsFragment;
import app.service.screens.JobEstimateFragment;
import app.service.screens.FeedbackTabsFragment;
import app.service.screens.HomeFragment;
import app.service.screens.NotificationFragment;
import app.service.screens.NsdCalculationFragment;
import app.service.screens.PartStockFragment;
import app.service.screens.PartStocksFragment;
import app.service.screens.ProbingSheetFragment;
import app.service.screens.ScheduleServiceFragment;
import app.service.screens.ServiceHistoryMainFragment;
import app.service.screens.ServiceProductEstimateFragment;
import app.service.screens.UpdateJobCardFragment;
import app.service.screens.WarrantyFragment;
import backend.AuthEndpoints;

/** The dashboard, its drawer and Back, the home screen and push registration (issue 5). */
public class DashboardTest extends AppTestBase {

    /** The drawer's items in menu order, with the screen and the title each opens. */
    public static final Object[][] DRAWER = {
            {R.id.home, HomeFragment.class, R.string.menu_title_app},
            {R.id.menu_service_product, ServiceProductEstimateFragment.class, R.string.service_product_estimate},
            {R.id.menu_warranty_service, WarrantyFragment.class, R.string.warranty_service},
            {R.id.menu_nsd_cal, NsdCalculationFragment.class, R.string.nsd_cal},
            {R.id.menu_schedule_service, ScheduleServiceFragment.class, R.string.schedule_service},
            {R.id.menu_addon_job, JobEstimateFragment.class, R.string.add_on_job},
            {R.id.menu_service_history, ServiceHistoryMainFragment.class, R.string.service_history},
            {R.id.menu_probing_sheet, ProbingSheetFragment.class, R.string.probing_sheet},
            {R.id.menu_circulars, CircularsFragment.class, R.string.service_notice},
            {R.id.menu_parts_stock, PartStocksFragment.class, R.string.parts_stock},
            {R.id.menu_feedback, FeedbackTabsFragment.class, R.string.feedback},
            {R.id.menu_update_job_card, UpdateJobCardFragment.class, R.string.update_job_card},
            {R.id.menu_notification, NotificationFragment.class, R.string.notification},
    };

    public static Fragment shown(DashboardActivity dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public static String title(DashboardActivity dashboard) {
        return dashboard.toolbarTitle.getText().toString();
    }

    /** The titles of the home screen's unread list, once the server answered. */
    public static List<String> homeList(HomeFragment home) {
        // The adapter is set once the server's unread list arrives.
        waitFor("unread list", () -> home.notificationList.getAdapter() != null);
        ListView list = home.notificationList;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built through getView, so titles come from the adapter even for rows not
            // laid out on screen.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.ntftitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void drawerShowsUserVersionAndStatesAreLoaded() {
        DashboardActivity dashboard = startSignedIn();
        // The header joins the user id and a second line with a newline.
        assertEquals("SA1001\nSahyadri Motors Pune", dashboard.userNameText.getText().toString());
        TextView version = dashboard.findViewById(R.id.txtVersion);
        assertEquals("Version 1", version.getText().toString());
        List<String> states = new ArrayList<>();
        for (State state : DashboardActivity.states) {
            states.add(state.getName());
        }
        // Only checks that these two are among the states, not the full list.
        assertTrue(states.toString(), states.contains("Maharashtra") && states.contains("Kerala"));
        assertTrue(shown(dashboard) instanceof HomeFragment);
    }

    @Test
    public void eachDrawerItemOpensItsScreenWithItsTitle() {
        DashboardActivity dashboard = startSignedIn();
        // Items are opened in order on one dashboard, each screen replacing the last. Index i must
        // equal the menu position for the isChecked check to hold.
        for (int i = 0; i < DRAWER.length; i++) {
            Fragment screen = open(dashboard, (Integer) DRAWER[i][0]);
            assertEquals(DRAWER[i][1], screen.getClass());
            assertEquals(dashboard.getString((Integer) DRAWER[i][2]), title(dashboard));
            assertTrue("item " + i + " checked", DashboardActivity.navigationView.getMenu().getItem(i).isChecked());
        }
        // An empty toolbar title means only toolbarTitle shows the screen name.
        assertEquals("the toolbar draws no label beside the title", "", dashboard.toolbar.getTitle().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void userPanelCoversNoDrawerItem() {
        DashboardActivity dashboard = startSignedIn();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // Opened without animation so the layout is final at once.
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView menu = (RecyclerView) DashboardActivity.navigationView.getChildAt(0);
        int last = menu.getAdapter().getItemCount() - 1;
        // The last menu row is scrolled into view and laid out before its position is measured.
        menu.scrollToPosition(last);
        waitFor("layout", () -> menu.getLayoutManager().findViewByPosition(last) != null);
        View logout = menu.getLayoutManager().findViewByPosition(last);
        View panel = (View) dashboard.findViewById(R.id.txtVersion).getParent();
        int[] logoutAt = new int[2];
        int[] panelAt = new int[2];
        logout.getLocationInWindow(logoutAt);
        panel.getLocationInWindow(panelAt);
        // In window coordinates, the last row's bottom must be at or above the panel's top,
        // checked on a 360×640 dp screen.
        assertTrue(logoutAt[1] + logout.getHeight() <= panelAt[1]);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void backFromFeatureScreenGoesHomeAndBackOnHomeOffersExit() {
        DashboardActivity dashboard = startSignedIn();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        open(dashboard, R.id.menu_circulars);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        dashboard.onBackPressed();
        // Back closes the open drawer and leaves the current screen in place.
        assertTrue("Back with the drawer open only closes it", shown(dashboard) instanceof CircularsFragment);
        drawer.closeDrawer(GravityCompat.START, false);

        dashboard.onBackPressed();
        // From a feature screen, Back returns home, restores the app title and checks the first
        // drawer item.
        assertTrue(shown(dashboard) instanceof HomeFragment);
        assertEquals(dashboard.getString(R.string.menu_title_app), title(dashboard));
        assertTrue(DashboardActivity.navigationView.getMenu().getItem(0).isChecked());

        dashboard.onBackPressed();
        // Back on home shows the exit dialog and leaves the activity running.
        assertTrue(dashboard.exitDialog.isShowing());
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void backFromSubScreenReturnsToItsScreen() {
        DashboardActivity dashboard = startSignedIn();
        PartStocksFragment partStocks = (PartStocksFragment) open(dashboard, R.id.menu_parts_stock);
        // selectButton opens a sub-screen in the same content frame; Back returns to
        // PartStocksFragment instead of going home.
        partStocks.selectButton.performClick();
        assertTrue(shown(dashboard) instanceof PartStockFragment);
        dashboard.onBackPressed();
        assertTrue(shown(dashboard) instanceof PartStocksFragment);
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        DashboardActivity dashboard = startSignedIn();
        int[] tiles = {R.id.imgServiceProduct, R.id.imgWarrantyService, R.id.imgNSDCalculation,
                R.id.imgSchedueServiceEst, R.id.imgAddOnJob, R.id.imgServiceHistory, R.id.imgProbingSheet,
                R.id.imgServiceNotice, R.id.imgPartsStock};
        // Tile i opens DRAWER row i+1: the nine tiles follow the drawer from its second item to
        // its tenth, so Feedback, Update Job Card and Notification have no tile.
        int[] drawerRows = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile is tapped from a fresh home screen because the previous tap replaced it.
            open(dashboard, R.id.home);
            shown(dashboard).getView().findViewById(tiles[i]).performClick();
            assertEquals(DRAWER[drawerRows[i]][1], shown(dashboard).getClass());
            assertEquals(dashboard.getString((Integer) DRAWER[drawerRows[i]][2]), title(dashboard));
        }
    }

    @Test
    public void homeListsUnreadNotificationsAndRowOpensItsType() {
        DashboardActivity dashboard = startSignedIn();
        HomeFragment home = (HomeFragment) shown(dashboard);
        List<String> titles = homeList(home);
        assertTrue(titles.toString(), titles.contains("AMC renewal offer") && titles.contains("TERRA 150 free check-up camp"));
        // "Monsoon service camp" is absent, so the list holds only some of the notifications.
        assertFalse(titles.contains("Monsoon service camp"));

        int offer = titles.indexOf("AMC renewal offer");
        home.notificationList.getAdapter().getView(offer, null, home.notificationList).performClick();
        NotificationFragment notifications = (NotificationFragment) shown(dashboard);
        assertEquals(dashboard.getString(R.string.notification), title(dashboard));
        waitFor("tabs", () -> NotificationTest.tabs(notifications).getTabCount() > 0);
        // The offer row opens the notifications screen on its second tab, index 1, once the tabs
        // exist.
        assertEquals(1, ((ViewPager) notifications.rootView.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void refreshedPushTokenIsStoredSubscribedAndRegisteredOnHomeResume() {
        // The device id is set first so the later registration carries it.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        MyFirebaseInstanceIdService service = Robolectric.setupService(MyFirebaseInstanceIdService.class);
        // onTokenRefresh stores the token in SessionPrefs and subscribes to "sa_topic"; both are
        // checked before signing in.
        service.onTokenRefresh();
        String token = SessionPrefs.getSessionValue(context());
        assertFalse(token.isEmpty());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("sa_topic"));

        startSignedIn();
        // Registration is sent asynchronously after sign-in, so the test waits for the device to
        // appear on the server side.
        waitFor("device registration", () -> registered("a1b2c3d4e5f60718") != null);
        JsonObject device = registered("a1b2c3d4e5f60718");
        assertEquals(token, device.get("reg_id").getAsString());
        assertEquals("SA1001", device.get("name").getAsString());
        assertEquals("ANDROID", device.get("platform").getAsString());
    }

    public static JsonObject registered(String deviceId) {
        // Returns null when no recorded device has the id, which keeps waitFor polling.
        for (JsonObject device : AuthEndpoints.instance.devices()) {
            if (deviceId.equals(device.get("dev_id").getAsString())) {
                return device;
            }
        }
        return null;
    }
}
