/*
 * Drives the feedback screen through the dashboard drawer under Robolectric, then checks what the
 * fake backend stored and what the history tab lists. openFeedback must come first, because the
 * other helpers start from the form it returns: pickArea and send work the form, and openHistory
 * reaches the sibling history tab through the form's parent. The helpers and tests share state
 * through FeedbackEndpoints.instance, which keeps every sent record per user in the order
 * received, and through the Robolectric toast and popup shadows. Each test starts its own
 * signed-in dashboard.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonObject;
import com.peldera.apicommunicator.models.FeedBackDetailResponse;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.callbacks.Startable;
import app.service.screens.FeedbackFragment;
import app.service.screens.FeedbackTabsFragment;
import app.service.screens.FeedbackHistoryFragment;
import app.util.AppConfig;
import backend.FeedbackEndpoints;

/** Feedback: sending it, and the history pages (issue 17). */
public class FeedbackTest extends AppTestBase {

    /** The Feedback tab from the drawer, once the areas have loaded. */
    public static FeedbackFragment openFeedback(DashboardActivity dashboard) {
        FeedbackTabsFragment screen = (FeedbackTabsFragment) open(dashboard, R.id.menu_feedback);
        // Index 0 of the pager adapter is the send form and index 1 is the history, as openHistory
        // also assumes.
        FeedbackFragment form = (FeedbackFragment) ((FragmentPagerAdapter) screen.viewPager.getAdapter()).getItem(0);
        // Blocks until the area list has loaded, because pickArea finds its dropdown row by the
        // area's index in feedbackTypes.
        waitFor("feedback areas", () -> !form.feedbackTypes.isEmpty());
        return form;
    }

    /** Taps the area field and picks the area from its dropdown. */
    public static void pickArea(FeedbackFragment form, String area) {
        form.feedbackAreaField.performClick();
        // Makes sure the dropdown really opened, so the popup fetched next is this field's and not
        // one left over from earlier.
        assertTrue(form.feedbackAreaField.isPopupShowing());
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // The dropdown rows follow feedbackTypes in order; with the areas the first test expects,
        // "Spare Parts" is position 2.
        int position = form.feedbackTypes.indexOf(area);
        // Builds the row view and clicks it with the position as both position and id, which
        // selects the area the way a finger tap would.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    /**
     * Fills area and remark, submits, and blocks until the success toast; a rejected or failed
     * send ends in a waitForToast timeout.
     */
    public static void send(FeedbackFragment form, String area, String remark) {
        pickArea(form, area);
        form.remarkField.setText(remark);
        // A second send would otherwise find the first one's toast at once.
        ShadowToast.reset();
        form.submitButton.performClick();
        waitForToast("Feedback submitted successfully");
    }

    /** Taps the Feedback History tab and waits for its first page. */
    public static FeedbackHistoryFragment openHistory(FeedbackFragment form) {
        // Only works for a form that sits inside the tabs screen, as one from openFeedback does.
        FeedbackTabsFragment screen = (FeedbackTabsFragment) form.getParentFragment();
        FeedbackHistoryFragment history = (FeedbackHistoryFragment) ((FragmentPagerAdapter) screen.viewPager.getAdapter()).getItem(1);
        // Lets the first load finish before the tab is selected, so the wait below sees the load
        // that the tab switch triggers.
        waitFor("history", () -> !history.loading);
        screen.tabLayout.getTabAt(1).select();
        // Ten entries is a full first page; the scroll test relies on exactly ten rows being
        // listed before it asks for more.
        waitFor("history page", () -> !history.loading && history.feedbackItems.size() == 10);
        return history;
    }

    /**
     * Records sent by USER in arrival order, so the newest sent feedback is the last element.
     */
    public static List<JsonObject> stored() {
        return FeedbackEndpoints.instance.of(USER);
    }

    @Test
    public void sentFeedbackShowsFirstInHistory() {
        // The division id saved with the sign-in is expected to travel with each sent record as
        // division_id.
        saveSignIn(USER, PASSWORD, MPIN).put(AppConfig.divisionIdKey, "DIV-PUN-01");
        FeedbackFragment form = openFeedback(startSignedIn());
        assertEquals(Arrays.asList("Application", "Service Process", "Spare Parts", "Training", "Others"), form.feedbackTypes);
        // The remark holds a tab character; the stored remark checked below has it removed.
        send(form, "Spare Parts", "VELA 200 clutch plates late\tby a week");
        // After a successful send the form clears both fields, ready for the next entry.
        assertEquals("", form.feedbackAreaField.getText().toString());
        assertEquals("", form.remarkField.getText().toString());
        send(form, "Training", "Need a TERRA 150 ZX session");
        // Two sends were made, so the first of them is second from the end of the stored list.
        JsonObject first = stored().get(stored().size() - 2);
        assertEquals("VELA 200 clutch plates lateby a week", first.get("user_remarks").getAsString());
        assertEquals("DIV-PUN-01", first.get("division_id").getAsString());

        FeedbackHistoryFragment history = openHistory(form);
        // History lists newest first: the second send is row 0 and the first send is row 1.
        assertEquals("Need a TERRA 150 ZX session", history.feedbackItems.get(0).getUserRemarks());
        assertEquals("Spare Parts", history.feedbackItems.get(1).getFbArea());
        ExpandableListView list = history.feedbackList;
        // Group rows show the area; the child row, once expanded, shows the status "Open" and the
        // remark.
        View group = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertTrue(texts(group).contains("Training"));
        list.expandGroup(0);
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertTrue(texts(child).containsAll(Arrays.asList("Open", "Need a TERRA 150 ZX session")));
    }

    @Test
    public void scrollingToTheTenthEntryLoadsTheNextPage() {
        FeedbackHistoryFragment history = openHistory(openFeedback(startSignedIn()));
        // pageTotal reports every stored record, even though only the first page of ten is loaded.
        assertEquals(stored().size(), history.pageTotal);
        AbsListView.OnScrollListener scroll = shadowOf(history.feedbackList).getOnScrollListener();
        // Only a touch scroll asks for more.
        scroll.onScroll(history.feedbackList, 4, 6, 10);
        assertEquals(0, history.offset);
        // Once the list is in touch-scroll state, the same scroll reaching the last row asks for
        // the next page.
        scroll.onScrollStateChanged(history.feedbackList, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        scroll.onScroll(history.feedbackList, 4, 6, 10);
        // The second page brings in all remaining records, so the list ends up matching the store
        // in size.
        waitFor("second page", () -> history.feedbackItems.size() == stored().size());
        // The last row is the oldest record, which already carries a reply in its second remarks
        // field.
        FeedBackDetailResponse.Result oldest = history.feedbackItems.get(history.feedbackItems.size() - 1);
        assertEquals("Login takes long on mobile data", oldest.getUserRemarks());
        assertEquals("Fixed in the January release", oldest.getTmlRemarks());
    }

    @Test
    public void submitNeedsAListedAreaAndARemark() {
        FeedbackFragment form = openFeedback(startSignedIn());
        // submitCall holds the most recently started call; at this point that is the area load.
        Startable areasCall = form.submitCall;
        form.submitButton.performClick();
        assertEquals("Select Feedback Area", ShadowToast.getTextOfLatestToast());
        pickArea(form, "Others");
        // A remark of only spaces counts as empty.
        form.remarkField.setText("   ");
        form.submitButton.performClick();
        assertEquals("Enter Remark", ShadowToast.getTextOfLatestToast());
        // A typed area that is not one of the loaded areas is refused even when the remark is
        // filled.
        form.feedbackAreaField.setText("Parking");
        form.remarkField.setText("Gate closes early");
        form.submitButton.performClick();
        assertEquals("Select Feedback Area", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: the last call is still the areas' load.
        assertSame(areasCall, form.submitCall);
    }
}
