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

import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.service.screens.ProbingSheetFragment;

/**
 * Probing Sheet (drawer): typed complaint code or description, suggestions from pq/search_by_cc/,
 * and the picked complaint's questions from pq/details_by_cc/.
 */
public class ProbingSheetTest extends AppTestBase {

    public static ProbingSheetFragment openSheet(boolean byDescription) {
        DashboardActivity dashboard = startSignedIn();
        ProbingSheetFragment sheet = (ProbingSheetFragment) open(dashboard, R.id.menu_probing_sheet);
        if (byDescription) {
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
        sheet.complaintInput.requestFocus();
        sheet.complaintInput.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ListAdapter adapter = sheet.complaintInput.getAdapter();
        waitFor("suggestions for " + text, () -> adapter.getCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(texts(adapter.getView(i, null, new FrameLayout(context()))).get(0));
        }
        return shown;
    }

    /** Picks the suggestion the way a tap on its row does, then submits. */
    public static void pickAndSubmit(ProbingSheetFragment sheet, int position) {
        assertTrue("suggestions not shown", sheet.complaintInput.isPopupShowing());
        sheet.complaintInput.setListSelection(position);
        sheet.complaintInput.performCompletion();
        sheet.getView().findViewById(R.id.buttonSubmit).performClick();
    }

    public static List<String> questions(ProbingSheetFragment sheet) {
        waitFor("questions", () -> sheet.questionsRecycler.getAdapter().getItemCount() > 0);
        return texts(sheet.questionsRecycler);
    }

    @Test
    public void complaintCodeSuggestsAndShowsQuestionsInOrder() {
        ProbingSheetFragment sheet = openSheet(false);
        assertEquals(Arrays.asList("BRK01", "BRK02"), type(sheet, "brk"));
        pickAndSubmit(sheet, 0);
        assertEquals("BRK01", sheet.complaintInput.getText().toString());
        assertEquals(Arrays.asList("Is the noise heard only while braking?",
                "Does the noise come from the front or the rear wheels?",
                "Is the noise louder after the vehicle was parked overnight?"), questions(sheet));
        assertEquals("Description: Brake noise-BRK01", sheet.descriptionText.getText().toString());
    }

    @Test
    public void complaintDescriptionSuggestsAndShowsQuestionsInOrder() {
        ProbingSheetFragment sheet = openSheet(true);
        assertEquals(Arrays.asList("Engine starting trouble"), type(sheet, "start"));
        pickAndSubmit(sheet, 0);
        assertEquals("Engine starting trouble", sheet.complaintInput.getText().toString());
        assertEquals(Arrays.asList("Does the trouble occur only on a cold start?",
                "How many attempts does it take to start?",
                "Is any warning lamp lit on the cluster?"), questions(sheet));
        assertEquals("Description: Engine starting trouble-ENG07", sheet.descriptionText.getText().toString());
    }

    @Test
    public void emptyOrUnpickedInputIsRefusedWithTheModesMessage() {
        ProbingSheetFragment sheet = openSheet(false);
        View submit = sheet.getView().findViewById(R.id.buttonSubmit);
        submit.performClick();
        assertEquals(context().getString(R.string.error_enter_complaint_code), ShadowToast.getTextOfLatestToast());

        sheet.complaintInput.setText("BRK01");
        submit.performClick();
        assertEquals("Invalid Complaint Code", ShadowToast.getTextOfLatestToast());
        assertEquals("", sheet.complaintInput.getText().toString());

        sheet.getView().findViewById(R.id.rdComplainDescription).performClick();
        submit.performClick();
        assertEquals(context().getString(R.string.error_enter_complaint_description), ShadowToast.getTextOfLatestToast());
        sheet.complaintInput.setText("Brake noise");
        submit.performClick();
        assertEquals("Invalid Complaint Description", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sheet.questionsRecycler.getAdapter().getItemCount());
    }

    @Test
    public void submitWithoutNetworkSaysSoBeforeAnyCheck() {
        ProbingSheetFragment sheet = openSheet(false);
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        sheet.getView().findViewById(R.id.buttonSubmit).performClick();
        assertEquals("No Internet Connection!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, sheet.descriptionText.getVisibility());
    }
}
