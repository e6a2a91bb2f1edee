/*
 * Tests the drawer's service history screen. A registration or chassis number and Go build two
 * tabs: Vehicle Details, filled from the vehicle answer, and Service History, which loads only
 * when its tab is selected. Clicking a visit there loads that visit's lines as the children of its
 * group. go clicks the radio and Go, idling the main looper after each so their posted work runs.
 * page finds a tab's fragment among the screen's child fragments, and historyTab selects the
 * second tab. groupTexts and childTexts render the adapter's views into a throwaway parent to read
 * what a user would see.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.service.screens.VehicleDetailsFragment;
import app.service.screens.ServiceHistoryFragment;
import app.service.screens.ServiceHistoryMainFragment;

/**
 * Service History (drawer): a registration or chassis number, then the Vehicle Details tab from
 * get/vehicle_info/ and the Service History tab from search/service_history/, whose visits expand
 * into their lines from search/sr_complaint_jc_desc/.
 */
public class ServiceHistoryTest extends AppTestBase {

    /** Opens the screen, picks the number type and taps Go. */
    public static ServiceHistoryMainFragment search(boolean chassis, String number) {
        DashboardActivity dashboard = startSignedIn();
        // Each search starts its own signed-in dashboard and opens the screen from the drawer.
        return go((ServiceHistoryMainFragment) open(dashboard, R.id.menu_service_history), chassis, number);
    }

    public static ServiceHistoryMainFragment go(ServiceHistoryMainFragment screen, boolean chassis, String number) {
        // The number type is picked and its posted work run before the number is typed, since
        // getInputField is read only after that.
        screen.getView().findViewById(chassis ? R.id.rb_chassis : R.id.rb_registration).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.getInputField().setText(number);
        screen.getView().findViewById(R.id.btnGoServiceHistory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The tab page of the given type that the pager holds. */
    public static <T> T page(ServiceHistoryMainFragment screen, Class<T> type) {
        // The tab pages are child fragments of the main screen; the first of the given type is
        // returned, and none at all fails the test, as when Go built no tabs.
        for (Object page : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** Moves to the Service History tab the way a tab tap does. */
    public static ServiceHistoryFragment historyTab(ServiceHistoryMainFragment screen) {
        ((TabLayout) screen.getView().findViewById(R.id.tabsServiceHistoryMain)).getTabAt(1).select();
        // Idling lets the tab selection reach the pager and start the history page's load.
        shadowOf(Looper.getMainLooper()).idle();
        return page(screen, ServiceHistoryFragment.class);
    }

    public static List<String> groupTexts(ServiceHistoryFragment history, int group) {
        // A null convertView and a fresh FrameLayout parent make the adapter build the group's
        // view from scratch, apart from the list's own rows.
        return texts(history.adapter.getGroupView(group, false, null, new FrameLayout(context())));
    }

    public static List<String> childTexts(ServiceHistoryFragment history, int group) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < history.adapter.getChildrenCount(group); i++) {
            View row = history.adapter.getChildView(group, i, false, null, new FrameLayout(context()));
            // Each child row reads as description and status joined by " | ", as in "Brake noise |
            // Squeal when braking"; header rows come through in the same form.
            rows.add(((TextView) row.findViewById(R.id.textViewDescription)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.textViewStatus)).getText());
        }
        return rows;
    }

    @Test
    public void registrationNumberShowsVehicleDetailsThenHistoryAndVisitLines() {
        ServiceHistoryMainFragment screen = search(false, "MH12AB1234");
        VehicleDetailsFragment details = page(screen, VehicleDetailsFragment.class);
        // The details are filled only when the vehicle answer is handled, so the wait is on the
        // chassis text.
        waitFor("vehicle details", () -> details.chassisText.getText().length() > 0);
        assertEquals("MAT448120K1A00017", details.chassisText.getText().toString());
        assertEquals("TERRA 150 LX", details.variantText.getText().toString());
        assertEquals("EW-TER-55012", details.extendedWarrantyPolicyText.getText().toString());
        assertEquals("Anil", details.customerFirstNameText.getText().toString());
        assertEquals("Pawar", details.driverLastNameText.getText().toString());
        assertEquals(View.VISIBLE, details.vehicleMainLayout.getVisibility());
        assertEquals(2, details.aggrAdapter.getGroupCount());
        assertEquals(1, details.amcAdapter.getGroupCount());
        assertEquals(1, details.campAdapter.getGroupCount());
        // The history loads only when the user moves to its tab.
        assertEquals(0, page(screen, ServiceHistoryFragment.class).historyItems.size());

        ServiceHistoryFragment history = historyTab(screen);
        waitFor("service history", () -> history.historyItems.size() > 0);
        assertEquals(View.VISIBLE, history.serviceHistoryList.getVisibility());
        assertEquals(2, history.adapter.getGroupCount());
        List<String> newest = groupTexts(history, 0);
        assertTrue(newest.toString(), newest.contains("02-09-2023"));
        assertTrue(newest.toString(), newest.contains("Paid Service"));
        assertTrue(newest.toString(), newest.contains("6840.50"));

        // A click on position 0 with no view selects the first visit, which both loads its lines
        // and expands the group.
        history.serviceHistoryList.performItemClick(null, 0, 0);
        waitFor("visit lines", () -> history.adapter.getChildrenCount(0) > 0);
        // Section headers are child rows in the same list; the parts status ends in a space, and
        // the special observation row has an empty status.
        assertEquals(Arrays.asList(
                "Complaint Description | Complaint Voice",
                "Brake noise | Squeal when braking",
                "AC not cooling | Weak cooling in traffic",
                "Job Description | Job Status",
                "Front brake pad replacement | Completed",
                "Parts Description | Part Status and Qty",
                "Brake pad set front | Issued (2) ",
                "Special Observation | ",
                "Rear tyres at 30% tread | "), childTexts(history, 0));
        assertTrue(history.serviceHistoryList.isGroupExpanded(0));
    }

    @Test
    public void chassisNumberAfterAnotherSearchShowsTheNewVehicleAndItsHistory() {
        ServiceHistoryMainFragment screen = search(false, "MH12AB1234");
        VehicleDetailsFragment first = page(screen, VehicleDetailsFragment.class);
        waitFor("first vehicle", () -> first.chassisText.getText().length() > 0);
        // A second Go on the same screen, this time by chassis number.
        go(screen, true, "MAT512904L2B00233");
        // The details page is looked up again after the second Go rather than reusing the first
        // reference.
        VehicleDetailsFragment details = page(screen, VehicleDetailsFragment.class);
        // A chassis number was typed, so the wait is on the registration number the answer fills
        // in.
        waitFor("vehicle details", () -> details.registrationNumberText.getText().length() > 0);
        assertEquals("KL07CD5678", details.registrationNumberText.getText().toString());
        assertEquals("VELA 200 DIESEL", details.variantText.getText().toString());
        assertEquals("Kochi", details.customerCityText.getText().toString());
        assertEquals("Joseph", details.driverFirstNameText.getText().toString());
        assertEquals(1, details.amcAdapter.getGroupCount());

        ServiceHistoryFragment history = historyTab(screen);
        waitFor("service history", () -> history.historyItems.size() > 0);
        assertEquals(1, history.adapter.getGroupCount());
        List<String> visit = groupTexts(history, 0);
        assertTrue(visit.toString(), visit.containsAll(Arrays.asList("Malabar Autos", "Kochi", "18-11-2023", "22410")));
    }

    @Test
    public void emptyNumberAsksForTheChosenTypeAndBuildsNoTabs() {
        // An empty number gives a toast that names the chosen type.
        ServiceHistoryMainFragment screen = search(false, "");
        assertEquals("Enter Registration No.", ShadowToast.getTextOfLatestToast());
        // Switching to chassis changes the message, and no tab is built by either Go.
        screen.getView().findViewById(R.id.rb_chassis).performClick();
        screen.getView().findViewById(R.id.btnGoServiceHistory).performClick();
        assertEquals("Enter Chassis No.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) screen.getView().findViewById(R.id.tabsServiceHistoryMain)).getTabCount());
    }

    @Test
    public void vehicleAnswerMissingAFieldIsReportedAndNotShownHalfFilled() {
        // An answer missing a field gives the generic error, and the details layout stays hidden
        // rather than showing half its values.
        ServiceHistoryMainFragment screen = search(false, "MH14EF4321");
        VehicleDetailsFragment details = page(screen, VehicleDetailsFragment.class);
        waitForToast("Something went wrong!!!");
        assertEquals(View.GONE, details.vehicleMainLayout.getVisibility());
    }

    @Test
    public void unknownVehicleShowsNoDetailsAndHistoryReportsNoData() {
        ServiceHistoryMainFragment screen = search(false, "MH01ZZ9999");
        VehicleDetailsFragment details = page(screen, VehicleDetailsFragment.class);
        // For an unknown vehicle the layout is shown with empty values; the history tab then
        // reports no data and keeps its list hidden.
        waitFor("vehicle answer", () -> details.vehicleMainLayout.getVisibility() == View.VISIBLE);
        assertEquals("", details.chassisText.getText().toString());
        ServiceHistoryFragment history = historyTab(screen);
        waitForToast("Data not available");
        assertEquals(0, history.adapter.getGroupCount());
        assertEquals(View.GONE, history.serviceHistoryList.getVisibility());
    }
}
