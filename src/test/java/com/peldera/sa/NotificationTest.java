/*
 * Exercises the notification screen opened from the drawer, where each notification type becomes a
 * tab whose NotificationSliderFragment shows an image pager above a list of rows. Helpers find the
 * tabs, a tab's slider, the row titles and the expected image URL, which is built from the fake
 * backend's base URL. Tests cover tab titles, image paths and auto-advance, read styling and the
 * detail dialog, a read flag refused by the server, a type with no images, and the image zoom
 * popup. Tests that change NotificationEndpoints.instance data or read flags undo the change in a
 * finally block, because that store is shared by every test.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.service.screens.HomeFragment;
import app.service.screens.NotificationFragment;
import app.service.screens.NotificationSliderFragment;
import backend.NotificationEndpoints;

/** The notification screen: tabs per type, image slider, read flags, detail and image popup (issue 18). */
public class NotificationTest extends AppTestBase {

    /** Opens the drawer's Notification item and waits for its tabs. */
    public static NotificationFragment notifications(DashboardActivity dashboard) {
        NotificationFragment screen = (NotificationFragment) open(dashboard, R.id.menu_notification);
        // Tabs appear only after the notification types have loaded, so an empty TabLayout means
        // the screen is not ready yet.
        waitFor("tabs", () -> tabs(screen).getTabCount() > 0);
        return screen;
    }

    public static TabLayout tabs(NotificationFragment screen) {
        return screen.rootView.findViewById(R.id.tabs);
    }

    public static NotificationSliderFragment slider(NotificationFragment screen, int tab) {
        ViewPager pager = screen.rootView.findViewById(R.id.pager);
        // The pager adapter's item index matches the tab index.
        return (NotificationSliderFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    public static List<String> rows(NotificationSliderFragment slider) {
        List<String> titles = new ArrayList<>();
        // Counts adapter items rather than laid-out children, so rows below the visible area are
        // still read through row().
        for (int i = 0; i < slider.listView.getAdapter().getCount(); i++) {
            titles.add(((TextView) row(slider, i).findViewById(R.id.txttitle)).getText().toString());
        }
        return titles;
    }

    /** The row the list shows at the position. */
    public static View row(NotificationSliderFragment slider, int position) {
        ListView list = slider.listView;
        // Child views are indexed from the first visible row: with first visible 2, position 3 is
        // child 1; getChildAt gives null for rows not laid out.
        View shown = list.getChildAt(position - list.getFirstVisiblePosition());
        // For a row that is not laid out, the adapter builds a fresh view for reading only;
        // clicking it is not the same as clicking a shown row.
        return shown != null ? shown : list.getAdapter().getView(position, null, list);
    }

    public static String image(String name) {
        // Expected image URL: the backend base URL, the images path, the name, then ".png".
        return backend.url() + NotificationEndpoints.IMAGES + name + ".png";
    }

    @Test
    public void tabsShowEachTypeWithItsImagesAndList() {
        DashboardActivity dashboard = startSignedIn();
        NotificationFragment screen = notifications(dashboard);
        TabLayout tabs = tabs(screen);
        // The seeded data holds two notification types, in tab order Service Campaign then Offers.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Service Campaign", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_title)).getText().toString());
        assertEquals("Offers", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_title)).getText().toString());

        NotificationSliderFragment campaign = slider(screen, 0);
        // Image paths arrive in seeded order and match the pager's two pages.
        assertEquals(Arrays.asList(image("terra-150-campaign"), image("vela-200-campaign")), campaign.notificationData.getImage_paths());
        assertEquals(2, campaign.viewPager.getAdapter().getCount());
        assertEquals(Arrays.asList("VELA 200 brake check campaign", "TERRA 150 free check-up camp", "Monsoon service camp"), rows(campaign));
        // With two images the pager moves from page 0 to page 1 without any user action.
        waitFor("slider advance", () -> campaign.viewPager.getCurrentItem() == 1);

        tabs.getTabAt(1).select();
        NotificationSliderFragment offers = slider(screen, 1);
        waitFor("offers page", () -> offers.listView != null);
        assertEquals(Arrays.asList(image("amc-offer")), offers.notificationData.getImage_paths());
        // With a single image no timer is created, so the pager never advances.
        assertNull("one image: no auto-advance", offers.timer);
        assertEquals(Arrays.asList("AMC renewal offer", "Extended warranty week"), rows(offers));

        // Once the screen is left, the slider stands still; a second visit shows the rows again.
        open(dashboard, R.id.home);
        // Records the page at the moment the screen is left; any later advance would change it.
        int page = campaign.currentPage;
        // For about 3.5 seconds of real time, advances the main looper by 50 ms at a time and
        // sleeps 50 ms, so both looper-posted and real-time timers would get a chance to move the
        // page.
        for (long end = System.currentTimeMillis() + 3500; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertEquals(page, campaign.currentPage);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of cutting the still-check short without
                // notice.
                throw new AssertionError(e);
            }
        }
        // Opening the screen again builds a new pager, which must show the campaign rows again.
        ViewPager pager = notifications(dashboard).rootView.findViewById(R.id.pager);
        waitFor("rows on a second visit", () -> texts(pager).contains("VELA 200 brake check campaign"));
    }

    @Test
    public void tappingRowMarksItReadShowsItAndHomeDropsIt() {
        DashboardActivity dashboard = startSignedIn();
        NotificationFragment screen = notifications(dashboard);
        NotificationSliderFragment campaign = slider(screen, 0);
        try {
            TextView title = row(campaign, 0).findViewById(R.id.txttitle);
            // Unread rows are drawn in the lightorang colour.
            assertEquals(dashboard.getColor(R.color.lightorang), title.getCurrentTextColor());
            // Clicking a shown row opens the detail dialog and sends the read flag to the server.
            row(campaign, 0).performClick();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("VELA 200 brake check campaign", ((TextView) dialog.findViewById(R.id.txtnotification)).getText().toString());
            assertEquals("Free brake pad check for VELA 200 PETROL and VELA 200 DIESEL vehicles.",
                    ((TextView) dialog.findViewById(R.id.txtntfdetail)).getText().toString());
            // The row turns white only after the server has accepted the flag, which is why the
            // test waits here.
            waitFor("row restyled", () -> title.getCurrentTextColor() == dashboard.getColor(R.color.white));
            assertTrue(NotificationEndpoints.instance.isRead(USER, "N104"));
            dialog.findViewById(R.id.btnok).performClick();
            assertFalse(dialog.isShowing());

            // The home screen lists only unread notifications, so the one just read drops out
            // while the others stay.
            HomeFragment home = (HomeFragment) open(dashboard, R.id.home);
            List<String> unread = DashboardTest.homeList(home);
            assertFalse(unread.contains("VELA 200 brake check campaign"));
            assertTrue(unread.contains("TERRA 150 free check-up camp"));
        } finally {
            // Clears the read mark so other tests that share the store still see this notification
            // unread.
            NotificationEndpoints.instance.read.get(USER).remove("N104");
        }
    }

    @Test
    public void readFlagRefusedByServerShowsItsMessageAndRowStaysUnread() {
        DashboardActivity dashboard = startSignedIn();
        NotificationFragment screen = notifications(dashboard);
        NotificationSliderFragment offers = slider(screen, 1);
        // Copies the seeded notifications so the finally block can put them back in their original
        // order.
        List<JsonElement> seeded = new ArrayList<>();
        NotificationEndpoints.instance.data.getAsJsonArray("notifications").forEach(seeded::add);
        try {
            // Removes the store entry behind the first offers row, so the server refuses to mark
            // it read and replies with a message.
            NotificationEndpoints.instance.data.getAsJsonArray("notifications").remove(0);
            TextView title = row(offers, 0).findViewById(R.id.txttitle);
            row(offers, 0).performClick();
            waitForToast("No such notification: N105");
            // On refusal the row keeps its unread colour and its read_flag stays "N".
            assertEquals(dashboard.getColor(R.color.lightorang), title.getCurrentTextColor());
            assertEquals("N", offers.notificationData.getNotifications().get(0).getRead_flag());
        } finally {
            // Swaps in an empty array, then re-adds the copies, which restores both the content
            // and the order.
            NotificationEndpoints.instance.data.add("notifications", new JsonArray());
            seeded.forEach(NotificationEndpoints.instance.data.getAsJsonArray("notifications")::add);
        }
    }

    @Test
    public void typeWithoutImagesShowsItsListWithoutSlider() {
        // A new type with an image delay but no notifications and no image paths.
        JsonObject recalls = new JsonObject();
        recalls.addProperty("notif_type_id", "3");
        recalls.addProperty("notif_type", "Recalls");
        recalls.addProperty("image_delay", 2000);
        NotificationEndpoints.instance.data.getAsJsonArray("groups").add(recalls);
        try {
            DashboardActivity dashboard = startSignedIn();
            NotificationFragment screen = notifications(dashboard);
            // The added group becomes a third tab after the two seeded types.
            assertEquals(3, tabs(screen).getTabCount());
            tabs(screen).getTabAt(2).select();
            NotificationSliderFragment slider = slider(screen, 2);
            waitFor("recalls page", () -> slider.listView != null);
            // With no images, image_paths is null, the pager has no pages and the list has no
            // rows.
            assertNull(slider.notificationData.getImage_paths());
            assertEquals(0, slider.viewPager.getAdapter().getCount());
            assertEquals(0, slider.listView.getAdapter().getCount());
        } finally {
            // Removes the added type so other tests see only the two seeded tabs.
            NotificationEndpoints.instance.data.getAsJsonArray("groups").remove(recalls);
        }
    }

    @Test
    public void tappingSliderImageOpensZoomPopup() {
        DashboardActivity dashboard = startSignedIn();
        NotificationSliderFragment campaign = slider(notifications(dashboard), 0);
        // The first image view the pager has laid out.
        ImageView image = campaign.viewPager.findViewById(R.id.property_iv);
        assertNotNull(image);
        image.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ImageView zoom = popup.findViewById(R.id.img_zoom);
        // The zoom popup shows the same drawable as the tapped pager image.
        assertEquals(image.getDrawable(), zoom.getDrawable());
    }
}
