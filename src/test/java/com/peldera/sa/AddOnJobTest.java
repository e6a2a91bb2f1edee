/*
 * Robolectric tests of the add-on job estimate screen, driven from a signed-in dashboard against
 * the backend server. openScreen opens the screen and waits for its PPL list. estimate then fills
 * PPL, state and city, ticks labour and part rows on the pick screens through tick, taps Generate
 * and returns the result text. Several helpers read static fields of JobEstimateFragment
 * (cityLabourRates, resultText, rootView), so they see whichever screen instance set them last.
 * Each test starts from openScreen, which signs in afresh.
 */
package com.peldera.sa;

import static com.peldera.sa.ScheduleServiceTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.service.screens.JobEstimateFragment;
import app.service.screens.LabourListFragment;
import app.service.screens.PartsSelectFragment;
import backend.MailEndpoints;

/** Add-on job estimate: labour and parts, edit, delete and email (issue 9). A tall screen shows every selected row. */
@Config(qualifiers = "h1200dp")
public class AddOnJobTest extends AppTestBase {

    public static JobEstimateFragment openScreen() {
        DashboardActivity dashboard = startSignedIn();
        JobEstimateFragment screen = (JobEstimateFragment) open(dashboard, R.id.menu_addon_job);
        // Waiting here lets later choose calls find "TERRA 150" among loaded suggestions instead
        // of racing the network.
        waitFor("PPLs", () -> screen.pplList.contains("TERRA 150"));
        return screen;
    }

    public static void place(JobEstimateFragment screen, String state, String city) {
        choose(screen.stateInput, state);
        choose(screen.cityInput, city);
        // The first rate's city is compared because the previous city's rates stay in the static
        // field until the new answer arrives. For Pune followed by Nashik, a plain non-null check
        // would already pass on Pune's rates.
        waitFor("labour rate of " + city, () -> JobEstimateFragment.cityLabourRates != null
                && city.equals(JobEstimateFragment.cityLabourRates.get(0).getCity()));
    }

    /** The screen the button opens, once it has its rows. */
    public static Fragment pickScreen(JobEstimateFragment screen, View button) {
        button.performClick();
        // The labour button leads to LabourListFragment and the parts button to
        // PartsSelectFragment; either ends the wait, so the caller must know which button it
        // passed.
        waitFor("pick list", () -> current(screen) instanceof LabourListFragment || current(screen) instanceof PartsSelectFragment);
        return current(screen);
    }

    public static Fragment current(JobEstimateFragment screen) {
        return screen.getActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Ticks the rows with these descriptions, then Done; back on the estimate screen. */
    public static void tick(JobEstimateFragment screen, View button, String... descriptions) {
        Fragment picker = pickScreen(screen, button);
        RecyclerView list = picker.getView().findViewById(R.id.recyclerview);
        for (String description : descriptions) {
            // Rows arrive from the network, so each description is waited for before its checkbox
            // is clicked. A description that never appears fails the test once the wait times out.
            waitFor("row " + description, () -> row(list, description) != null);
            row(list, description).findViewById(R.id.checkPart).performClick();
        }
        picker.getView().findViewById(R.id.btnDone).performClick();
        // Done pops back to the estimate. The second wait is needed because the view is rebuilt
        // and its PPL list reloads.
        waitFor("back on the estimate", () -> current(screen) == screen && screen.getView() != null);
        waitFor("PPLs again", () -> screen.pplList.contains("TERRA 150"));
    }

    public static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen gives null; the tall
        // qualifier on the class keeps every row on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** PPL, place, two labour items (one a service code) and two parts, then Generate. */
    public static String estimate(JobEstimateFragment screen, String state, String city) {
        choose(screen.pplInput, "TERRA 150");
        place(screen, state, city);
        screen.vehicleNumberInput.setText("MH12AB1234");
        tick(screen, screen.selectLabourButton, "Clutch overhaul", "Foam wash");
        tick(screen, screen.selectPartsButton, "Clutch plate", "Brake shoe set");
        screen.generateButton.performClick();
        // resultText is static, so this reads the text of whichever screen drew it last.
        return JobEstimateFragment.resultText.getText().toString();
    }

    public static RecyclerView selectedList() {
        RecyclerView list = JobEstimateFragment.rootView.findViewById(R.id.selectedJobEstimateLayout);
        // Waits until every adapter item has a laid-out child, so texts and row see all of them.
        waitFor("selected rows", () -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void labourAndPartsArePricedWithTheCityLabourRate() {
        JobEstimateFragment screen = openScreen();
        // Worked numbers: labour 1625.00 + 350.00 = 1975.00 and parts 1281.00 + 1250.00 = 2531.00,
        // total 4506.0. The parts and labour lines carry two decimals, the total only one.
        assertEquals("Labour :1975.00\nParts :2531.00\nTotal :4506.0", estimate(screen, "Maharashtra", "Pune"));
        List<String> rows = texts(selectedList());
        assertTrue(rows.toString(), rows.contains("1625.00") && rows.contains("350.00") && rows.contains("1281.00"));

        // Moving the same items to Nashik changes only labour, to 1550.00, so parts prices do not
        // depend on the city.
        assertEquals("Labour :1550.00\nParts :2531.00\nTotal :4081.0", estimate(screen, "Maharashtra", "Nashik"));
    }

    @Test
    public void editedQuantityAndDeletedRowChangeTheTotals() {
        JobEstimateFragment screen = openScreen();
        estimate(screen, "Kerala", "Kochi");
        View clutchPlate = row(selectedList(), "Clutch plate");
        clutchPlate.findViewById(R.id.jobestimateEdit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText quantity = dialog.findViewById(R.id.quantity_dialog_box);
        // A zero quantity is refused with a field error.
        quantity.setText("0");
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        assertEquals("Please enter Quantity.", quantity.getError().toString());
        // Eleven digits exceed the int range; the dialog stays open with the same error instead of
        // accepting it.
        quantity.setText("99999999999");
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Please enter Quantity.", quantity.getError().toString());
        quantity.setText("3");
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        // Changing a quantity hides the old result, so Generate must be tapped again before totals
        // show.
        assertEquals(View.GONE, JobEstimateFragment.resultText.getVisibility());
        screen.generateButton.performClick();
        // Parts rise by 5031.00 − 2531.00 = 2500.00, two more clutch plates at 1250.00 each, while
        // labour 1850.00 is the Kochi total.
        assertEquals("Labour :1850.00\nParts :5031.00\nTotal :6881.0", JobEstimateFragment.resultText.getText().toString());

        row(selectedList(), "Foam wash").findViewById(R.id.jobestimateDelete).performClick();
        screen.generateButton.performClick();
        // Deleting Foam wash takes 1850.00 − 1500.00 = 350.00 off labour, and four selected rows
        // become three.
        assertEquals("Labour :1500.00\nParts :5031.00\nTotal :6531.0", JobEstimateFragment.resultText.getText().toString());
        assertEquals(3, selectedList().getAdapter().getItemCount());
    }

    @Test
    public void emailNeedsVehicleNumberAndEstimateAndSendsIt() {
        JobEstimateFragment screen = openScreen();
        screen.emailButton.performClick();
        // With nothing chosen yet, email stops at the PPL check before any other.
        assertEquals("Select PPL", ShadowToast.getTextOfLatestToast());
        estimate(screen, "Maharashtra", "Pune");
        screen.vehicleNumberInput.setText("");
        screen.emailButton.performClick();
        assertEquals(screen.getString(R.string.error_enter_vehicle_number), ShadowToast.getTextOfLatestToast());
        screen.vehicleNumberInput.setText("MH12AB1234");
        // Deleting a row after Generate voids the estimate, so email asks for a new one.
        row(selectedList(), "Foam wash").findViewById(R.id.jobestimateDelete).performClick();
        screen.emailButton.performClick();
        assertEquals("Please generate estimate.", ShadowToast.getTextOfLatestToast());

        screen.generateButton.performClick();
        String totals = JobEstimateFragment.resultText.getText().toString();
        screen.emailButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textViewEmailID)).setText("owner@example.com");
        // The outbox size before sending indexes the new mail even when earlier tests left mails
        // there.
        int sent = MailEndpoints.outbox.size();
        // The email dialog's send button uses the update_quantity_btn id. Sending is asynchronous,
        // so the success toast is awaited.
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        waitForToast("Mail sent to owner@example.com");

        JsonObject mail = MailEndpoints.outbox.get(sent);
        assertEquals("est_lab_part", mail.get("master_type").getAsString());
        JsonObject data = mail.getAsJsonObject("mail_data");
        assertEquals("MH12AB1234", data.get("vehicle_no").getAsString());
        assertEquals("Pune", data.get("city").getAsString());
        assertEquals("Maharashtra", data.get("state").getAsString());
        JsonArray lines = data.getAsJsonArray("jobEstimates");
        assertEquals(3, lines.size());
        // The first line is Clutch overhaul at Pune's 1625.00.
        assertEquals(1625.0, lines.get(0).getAsJsonObject().get("value").getAsDouble(), 0.001);
        screen.generateButton.performClick();
        // Sending the mail leaves the estimate intact: generating again gives the same totals.
        assertEquals(totals, JobEstimateFragment.resultText.getText().toString());
    }

    @Test
    public void selectionNeedsValidPplStateAndCity() {
        JobEstimateFragment screen = openScreen();
        screen.selectLabourButton.performClick();
        assertEquals("Select PPL", ShadowToast.getTextOfLatestToast());
        screen.pplInput.setText("TERRA");
        screen.selectPartsButton.performClick();
        assertEquals("Select Valid PPL", ShadowToast.getTextOfLatestToast());
        choose(screen.pplInput, "TERRA 150");
        // "Goa" is typed, not chosen from the suggestions, so it fails the state check. Each check
        // is reached only after the earlier ones pass.
        screen.stateInput.setText("Goa");
        screen.selectLabourButton.performClick();
        assertEquals("Select Valid State", ShadowToast.getTextOfLatestToast());
        choose(screen.stateInput, "Kerala");
        screen.cityInput.setText("Pune");
        screen.selectPartsButton.performClick();
        assertEquals("Select Valid City", ShadowToast.getTextOfLatestToast());
        // Resetting clears the last toast, so the next assertion proves that Generate itself
        // showed "Select Valid City".
        ShadowToast.reset();
        screen.generateButton.performClick();
        assertEquals("Select Valid City", ShadowToast.getTextOfLatestToast());
        choose(screen.cityInput, "Kochi");
        screen.generateButton.performClick();
        assertEquals(screen.getString(R.string.error_select_labourorparts), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void partSearchTicksOnlyThePickedParts() {
        JobEstimateFragment screen = openScreen();
        choose(screen.pplInput, "TERRA 150");
        place(screen, "Kerala", "Kochi");
        Fragment picker = pickScreen(screen, screen.selectPartsButton);
        RecyclerView list = picker.getView().findViewById(R.id.recyclerview);
        waitFor("row Clutch plate", () -> row(list, "Clutch plate") != null);
        row(list, "Clutch plate").findViewById(R.id.checkPart).performClick();
        SearchView search = (SearchView) ((DashboardActivity) screen.getActivity()).toolbar.getMenu()
                .findItem(R.id.action_search).getActionView();
        // With submit false, setQuery filters the list the way typing does.
        search.setQuery("brake", false);
        waitFor("the brake row alone", () -> list.getChildCount() == 1 && row(list, "Brake shoe set") != null);
        // Brake shoe set was never ticked, so it must not show as ticked once the list is filtered
        // down to it.
        assertFalse(((CompoundButton) row(list, "Brake shoe set").findViewById(R.id.checkPart)).isChecked());
    }
}
