/*
 * Drives WarrantyFragment through its public fields. openWarranty waits for both PPLs, and choose
 * picks a PPL and waits for that PPL's PLs before picking one. submit captures only the toast the
 * tap shows at once, and rows lays the recycler view out so its rows exist to be read. Answers
 * that come later from the server are awaited with waitFor or waitForToast.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.service.screens.WarrantyFragment;

/**
 * Warranty Service (drawer): a PPL and one of its PLs from listPL/, then the service schedule of
 * that PL from get/wrnty_schedule/ as rows of service type, kms and period in months.
 */
public class WarrantyTest extends AppTestBase {

    public static WarrantyFragment openWarranty() {
        DashboardActivity dashboard = startSignedIn();
        WarrantyFragment screen = (WarrantyFragment) open(dashboard, R.id.menu_warranty_service);
        waitFor("PPLs", () -> screen.pplList.size() == 2);
        return screen;
    }

    public static void choose(WarrantyFragment screen, String ppl, String pl) {
        pick(screen.pplInput, ppl);
        // PLs load after each PPL is picked, so this waits until the wanted one is in the list.
        waitFor("PLs of " + ppl, () -> screen.plList.contains(pl));
        pick(screen.plInput, pl);
    }

    /** Taps Submit and gives back the toast it showed at once (null for none). */
    public static String submit(WarrantyFragment screen) {
        // Without the reset, an older toast would be returned when this tap shows none.
        ShadowToast.reset();
        screen.submitButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The schedule rows shown, one "service type | kms | months" per row. */
    public static List<String> rows(WarrantyFragment screen) {
        // A RecyclerView creates its row views only when laid out; this fixed 1080x1920 pixel area
        // decides how many rows exist to be read.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 1920);
        String[] rows = new String[screen.recyclerView.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            // For example, the row 1st Free Service, 750, 1 becomes 1st Free Service | 750 | 1.
            rows[i] = String.join(" | ", texts(screen.recyclerView.getChildAt(i)));
        }
        return Arrays.asList(rows);
    }

    @Test
    public void showsTheScheduleOfEachPickedPl() {
        WarrantyFragment screen = openWarranty();
        choose(screen, "TERRA 150", "TERRA 150 ZX");
        submit(screen);
        waitFor("schedule", () -> screen.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("1st Free Service | 750 | 1", "2nd Free Service | 3000 | 4",
                "3rd Free Service | 6000 | 8", "1st Paid Service | 9000 | 12"), rows(screen));

        // Another PPL hides the result and loads its own PLs; its PL has its own schedule.
        choose(screen, "VELA 200", "VELA 200 DIESEL");
        // Picking a new PPL hides the previous schedule before anything is submitted.
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
        assertEquals(Arrays.asList("VELA 200 DIESEL", "VELA 200 PETROL"), screen.plList);
        submit(screen);
        waitFor("schedule", () -> screen.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("1st Free Service | 1500 | 1", "2nd Free Service | 10000 | 6",
                "3rd Free Service | 20000 | 12", "1st Paid Service | 30000 | 24"), rows(screen));
    }

    /** In landscape, as the screen also opens there. */
    @Test
    @Config(qualifiers = "land")
    public void warnsOfMissingOrUnlistedChoicesAndOfAnEmptySchedule() {
        WarrantyFragment screen = openWarranty();
        assertEquals("Select PPL", submit(screen));
        screen.pplInput.setText("TERRA");
        // A typed part of a PPL name is refused like an empty one; only a listed PPL passes.
        assertEquals("Select PPL", submit(screen));

        choose(screen, "TERRA 150", "TERRA 150 LX");
        screen.plInput.setText("");
        assertEquals("Select PL", submit(screen));
        // A typed PL that is not one of the PPL's is refused before anything is sent.
        screen.plInput.setText("VELA 200 DIESEL");
        assertEquals("Select PL", submit(screen));
        assertEquals(View.GONE, screen.resultLayout.getVisibility());

        // A PL without a schedule answers no rows.
        choose(screen, "VELA 200", "VELA 200 PETROL");
        submit(screen);
        // The text comes from the app's string resource, so it follows the app's wording.
        waitForToast(context().getString(R.string.error_no_result));
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
    }
}
