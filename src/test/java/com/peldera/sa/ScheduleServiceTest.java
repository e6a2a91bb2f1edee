/*
 * Tests the schedule-service screen. Six dropdown fields are picked in order, picking a city
 * fetches its labour rate, and Submit writes a labour, parts and total text to resultText and
 * fills the list of service lines; the email dialog then sends the estimate. openScreen waits for
 * the PPL list. choose picks a value and waits for the progress view to hide. fill picks all six
 * fields and waits for the city's labour rate. submit clears resultText first, so its wait ends
 * only on a new estimate. The validation test walks the fields in the order Submit checks them.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldera.apicommunicator.models.City;
import com.peldera.apicommunicator.models.State;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.service.screens.ScheduleServiceFragment;
import backend.MailEndpoints;

/** Schedule-service estimate, its email and its validation (issue 8). */
public class ScheduleServiceTest extends AppTestBase {

    public static ScheduleServiceFragment openScreen() {
        DashboardActivity dashboard = startSignedIn();
        ScheduleServiceFragment screen = (ScheduleServiceFragment) open(dashboard, R.id.menu_schedule_service);
        waitFor("PPLs", () -> screen.pplList.contains("TERRA 150"));
        return screen;
    }

    /** Types the text into the field, waits for it among the suggestions and taps it there. */
    public static void choose(AutoCompleteTextView field, String text) {
        pick(field, text);
        // The progress view is found from the field's root view; once it is hidden, the answer
        // that the pick started has been handled.
        waitFor("the answer to " + text, () -> !field.getRootView().findViewById(R.id.progress).isShown());
    }

    public static void fill(ScheduleServiceFragment screen, String state, String city) {
        choose(screen.pplInput, "TERRA 150");
        choose(screen.plInput, "TERRA 150 LX");
        choose(screen.serviceTypeInput, "Paid Service");
        choose(screen.kmsInput, "10000 KMS / 12 MONTHS");
        choose(screen.stateInput, state);
        choose(screen.cityInput, city);
        // labourRates is null until the first rate arrives, and the city of its first entry is
        // checked so a rate left from an earlier city does not end the wait.
        waitFor("labour rate of " + city, () -> screen.labourRates != null && city.equals(screen.labourRates.get(0).getCity()));
    }

    public static String submit(ScheduleServiceFragment screen) {
        // Cleared so the wait cannot pass on the text of an earlier estimate.
        screen.resultText.setText("");
        screen.submitButton.performClick();
        waitFor("estimate", () -> screen.resultText.getText().length() > 0);
        return screen.resultText.getText().toString();
    }

    @Test
    public void estimateIsPricedWithTheCityLabourRate() {
        ScheduleServiceFragment screen = openScreen();
        fill(screen, "Maharashtra", "Pune");
        // For Pune, labour 1787.50 plus parts 835.50 gives the total 2623.00.
        assertEquals("Labour :1787.50\nParts :835.50\nTotal :2623.00", submit(screen));
        assertEquals(5, screen.serviceAdapter.getItemCount());
        assertEquals("Periodic maintenance", screen.scheduleServices.get(0).getDescription());
        assertEquals("1430.00", screen.scheduleServices.get(0).getAmount());

        // Only state and city change: parts stay at 835.50 while labour drops to 945.00, giving
        // 945.00 + 835.50 = 1780.50.
        choose(screen.stateInput, "Kerala");
        choose(screen.cityInput, "Thrissur");
        waitFor("labour rate of Thrissur", () -> "Thrissur".equals(screen.labourRates.get(0).getCity()));
        assertEquals("Labour :945.00\nParts :835.50\nTotal :1780.50", submit(screen));
    }

    @Test
    public void emailNeedsAnEstimateAndSendsIt() {
        ScheduleServiceFragment screen = openScreen();
        fill(screen, "Maharashtra", "Nashik");
        // Email before any Submit asks for an estimate first; waitForToast allows the toast to
        // come after the click returns.
        screen.emailButton.performClick();
        waitForToast("Please generate estimate.");

        submit(screen);
        screen.emailButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText address = dialog.findViewById(R.id.textViewEmailID);
        // Send with the address empty puts an error on the field rather than a toast.
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        assertEquals("Please enter email ID.", address.getError().toString());
        address.setText("owner@example.com");
        // The outbox size is taken before sending, so the new mail is read at that index.
        int sent = MailEndpoints.outbox.size();
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        waitForToast("Mail sent to owner@example.com");

        JsonObject mail = MailEndpoints.outbox.get(sent);
        assertEquals("sche_est_lab_part", mail.get("master_type").getAsString());
        JsonObject data = mail.getAsJsonObject("mail_data");
        assertEquals("Nashik", data.get("city").getAsString());
        assertEquals("Maharashtra", data.get("state").getAsString());
        assertEquals("10000 KMS / 12 MONTHS", data.get("kms_period").getAsString());
        // One jobEstimates entry is sent for each service line.
        assertEquals(5, data.getAsJsonArray("jobEstimates").size());
    }

    @Test
    public void submitNamesTheFirstFieldNotPickedFromItsList() {
        ScheduleServiceFragment screen = openScreen();
        // With nothing picked, Submit and Email give different messages for the same missing PPL.
        screen.submitButton.performClick();
        assertEquals("Select Valid PPL", ShadowToast.getTextOfLatestToast());
        screen.emailButton.performClick();
        assertEquals("Select PPL", ShadowToast.getTextOfLatestToast());

        choose(screen.pplInput, "TERRA 150");
        // A PL typed but not picked from the list counts as not valid.
        screen.plInput.setText("TERRA 150 GX");
        screen.submitButton.performClick();
        assertEquals("Select Valid PL", ShadowToast.getTextOfLatestToast());
        choose(screen.plInput, "TERRA 150 LX");
        screen.submitButton.performClick();
        assertEquals("Select Valid Service Type", ShadowToast.getTextOfLatestToast());
        choose(screen.serviceTypeInput, "1st Free Service");
        screen.submitButton.performClick();
        assertEquals("Select Valid KMS Period", ShadowToast.getTextOfLatestToast());
        choose(screen.kmsInput, "1000 KMS / 1 MONTH");
        screen.submitButton.performClick();
        assertEquals("Select Valid State", ShadowToast.getTextOfLatestToast());
        choose(screen.stateInput, "Kerala");
        // Pune is typed under Kerala without being picked, and Submit refuses it like the other
        // unpicked fields.
        screen.cityInput.setText("Pune");
        screen.submitButton.performClick();
        assertEquals("Select Valid City", ShadowToast.getTextOfLatestToast());
        // No service line is filled by any of the refused submits.
        assertTrue(screen.scheduleServices.isEmpty());

        // Submit while the city's labour rate is still on its way.
        pick(screen.cityInput, "Kochi");
        screen.submitButton.performClick();
        assertEquals(screen.getString(R.string.error_somthing_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.getView().getRootView().findViewById(R.id.progress).isShown());
    }
}
