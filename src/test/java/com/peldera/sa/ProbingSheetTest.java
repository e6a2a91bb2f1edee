/*
 * Tests the drawer's probing sheet. Text typed into complaintInput starts a search once the
 * input's delay has passed, and the suggestions fill the input's adapter; picking one and
 * submitting loads that complaint's questions into questionsRecycler and fills descriptionText.
 * openSheet makes the window visible and focused so the suggestion popup can show. enter and
 * suggestions keep typing apart from waiting, so one test can hold the searches between them. That
 * test swaps ApiManager.instance for a holder that keeps requests unsent, then sends them through
 * the real manager newest first. The other tests check the messages for empty input, unpicked
 * input and no connection.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.android.volley.Request;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.ApiManager;
import app.service.screens.ProbingSheetFragment;

/**
 * Probing Sheet (drawer): typed complaint code or description, suggestions from pq/search_by_cc/,
 * and the picked complaint's questions from pq/details_by_cc/.
 */
public class ProbingSheetTest extends AppTestBase {

    public static ProbingSheetFragment openSheet(boolean byDescription) {
        // Each call starts its own signed-in dashboard.
        DashboardActivity dashboard = startSignedIn();
        ProbingSheetFragment sheet = (ProbingSheetFragment) open(dashboard, R.id.menu_probing_sheet);
        if (byDescription) {
            // The description radio switches the sheet from its default code mode.
            sheet.getView().findViewById(R.id.rdComplainDescription).performClick();
        }
        // The dashboard window as a user sees it: shown and focused, so the suggestions can drop down.
        Object root = ReflectionHelpers.callInstanceMethod(sheet.getView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(root, "windowFocusChanged", ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** Types the text, lets the input's delay pass and waits for the suggestions the server gives. */
    public static List<String> type(ProbingSheetFragment sheet, String text) {
        enter(sheet, text);
        return suggestions(sheet, text);
    }

    /** Types the text and lets the input's delay pass, which starts the search. */
    public static void enter(ProbingSheetFragment sheet, String text) {
        sheet.complaintInput.requestFocus();
        sheet.complaintInput.setText(text);
        // Idling the main looper by 800 ms lets the input's delay pass, which holds only while
        // that delay is below 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Waits for suggestions for the text typed and gives what their rows show. */
    public static List<String> suggestions(ProbingSheetFragment sheet, String text) {
        ListAdapter adapter = sheet.complaintInput.getAdapter();
        // Waits until the input's adapter has at least one entry, then renders each entry through
        // getView into a fresh parent and keeps the first text of each row.
        waitFor("suggestions for " + text, () -> adapter.getCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(texts(adapter.getView(i, null, new FrameLayout(context()))).get(0));
        }
        return shown;
    }

    /** Picks the suggestion the way a tap on its row does, then submits. */
    public static void pickAndSubmit(ProbingSheetFragment sheet, int position) {
        // setListSelection works on the popup's list, so the test stops with a message when the
        // popup is not shown; performCompletion then puts the selected entry into the input, as a
        // tap on the row does.
        assertTrue("suggestions not shown", sheet.complaintInput.isPopupShowing());
        sheet.complaintInput.setListSelection(position);
        sheet.complaintInput.performCompletion();
        sheet.getView().findViewById(R.id.buttonSubmit).performClick();
    }

    public static List<String> questions(ProbingSheetFragment sheet) {
        // Waits for any question row, then reads the texts of all the rows laid out.
        waitFor("questions", () -> sheet.questionsRecycler.getAdapter().getItemCount() > 0);
        return texts(sheet.questionsRecycler);
    }

    @Test
    public void complaintCodeSuggestsAndShowsQuestionsInOrder() {
        ProbingSheetFragment sheet = openSheet(false);
        // "brk" gives both codes, in the order the answer lists them.
        assertEquals(Arrays.asList("BRK01", "BRK02"), type(sheet, "brk"));
        pickAndSubmit(sheet, 0);
        assertEquals("BRK01", sheet.complaintInput.getText().toString());
        assertEquals(Arrays.asList("Is the noise heard only while braking?",
                "Does the noise come from the front or the rear wheels?",
                "Is the noise louder after the vehicle was parked overnight?"), questions(sheet));
        // The description line joins the complaint's description and its code with a hyphen.
        assertEquals("Description: Brake noise-BRK01", sheet.descriptionText.getText().toString());
    }

    @Test
    public void complaintDescriptionSuggestsAndShowsQuestionsInOrder() {
        ProbingSheetFragment sheet = openSheet(true);
        // In description mode the input keeps the description, while the description line still
        // ends in the code.
        assertEquals(Arrays.asList("Engine starting trouble"), type(sheet, "start"));
        pickAndSubmit(sheet, 0);
        assertEquals("Engine starting trouble", sheet.complaintInput.getText().toString());
        assertEquals(Arrays.asList("Does the trouble occur only on a cold start?",
                "How many attempts does it take to start?",
                "Is any warning lamp lit on the cluster?"), questions(sheet));
        assertEquals("Description: Engine starting trouble-ENG07", sheet.descriptionText.getText().toString());
    }

    /**
     * A slow network: the search for "brk" is answered only after the one for "brk01" typed later.
     * Only the suggestion list is read, so the window is not shown (see openSheet).
     */
    @Test
    public void aLateAnswerToOlderTextLeavesTheNewerSuggestions() {
        // openSheet is not used here, as only the adapter is read and the popup need not show.
        ProbingSheetFragment sheet = (ProbingSheetFragment) open(startSignedIn(), R.id.menu_probing_sheet);
        // The real manager is kept both to put it back and to send the held requests later.
        ApiManager network = ApiManager.getInstance();
        List<Request<?>> held = new CopyOnWriteArrayList<>();
        // This holder only collects requests and never queues them, so nothing reaches the server
        // until the test sends it.
        ApiManager.instance = new ApiManager() {
            @Override
            public <T> void addToRequestQueue(Request<T> req) {
                held.add(req);
            }
        };
        try {
            enter(sheet, "brk");
            waitFor("search for brk", () -> held.size() == 1);
            enter(sheet, "brk01");
            waitFor("search for brk01", () -> held.size() == 2);
        } finally {
            // Restored in finally, so a failed wait does not leave the holder installed for the
            // rest of the run.
            ApiManager.instance = network;
        }
        Set<Request<?>> finished = ConcurrentHashMap.newKeySet();
        // The finished listener tells when the older request's answer has been delivered, since
        // its effect would be a change to the suggestions that cannot be waited for.
        network.getRequestQueue().addRequestFinishedListener(finished::add);
        // The newer "brk01" search is sent first, so its answer comes first.
        network.addToRequestQueue(held.get(1));
        assertEquals(Arrays.asList("BRK01"), suggestions(sheet, "brk01"));
        // The older "brk" search goes out only now; once it has finished, the suggestions must
        // still be those for "brk01".
        network.addToRequestQueue(held.get(0));
        waitFor("the late answer", () -> finished.contains(held.get(0)));
        assertEquals(Arrays.asList("BRK01"), suggestions(sheet, "brk01"));
    }

    @Test
    public void emptyOrUnpickedInputIsRefusedWithTheModesMessage() {
        ProbingSheetFragment sheet = openSheet(false);
        View submit = sheet.getView().findViewById(R.id.buttonSubmit);
        submit.performClick();
        // With the input empty, code mode's message comes from the error_enter_complaint_code
        // resource.
        assertEquals(context().getString(R.string.error_enter_complaint_code), ShadowToast.getTextOfLatestToast());

        // The code is typed, not picked from the suggestions, so Submit refuses it and empties the
        // input.
        sheet.complaintInput.setText("BRK01");
        submit.performClick();
        assertEquals("Invalid Complaint Code", ShadowToast.getTextOfLatestToast());
        assertEquals("", sheet.complaintInput.getText().toString());

        // Switching to description mode changes the message for the same empty input.
        sheet.getView().findViewById(R.id.rdComplainDescription).performClick();
        submit.performClick();
        assertEquals(context().getString(R.string.error_enter_complaint_description), ShadowToast.getTextOfLatestToast());
        sheet.complaintInput.setText("Brake noise");
        submit.performClick();
        assertEquals("Invalid Complaint Description", ShadowToast.getTextOfLatestToast());
        // None of these refusals loads any question.
        assertEquals(0, sheet.questionsRecycler.getAdapter().getItemCount());
    }

    @Test
    public void submitWithoutNetworkSaysSoBeforeAnyCheck() {
        ProbingSheetFragment sheet = openSheet(false);
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow ConnectivityManager report no connection; the
        // input is still empty here, yet the toast is about the connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        sheet.getView().findViewById(R.id.buttonSubmit).performClick();
        assertEquals("No Internet Connection!!", ShadowToast.getTextOfLatestToast());
        // descriptionText stays hidden, as nothing was submitted.
        assertEquals(View.GONE, sheet.descriptionText.getVisibility());
    }
}
