/*
 * Drives the NSD calculator from the drawer: openNsd waits for the two PPLs, fill picks a PPL,
 * waits for that PPL's PL list, picks the PL, types kms and sets the sale and job-card closed
 * dates through date pickers, and calculate submits and waits for the result text. tap clears
 * recorded toasts before clicking, so it returns only a toast shown during that click; server
 * replies arrive later and need waitForToast. Tests check the formatted result, the messages
 * MailEndpoints.outbox records for mail and SMS, the order of validation messages, and server
 * error messages.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.service.screens.NsdCalculationFragment;
import backend.MailEndpoints;

/**
 * NSD Calculator (drawer): PPL, PL, current kms, sale date and job-card closed date; get/nsd_schedule/
 * answers the next service date and type, kms run per day and the vehicle's age in months, which
 * then go by mail (send-mail/) or SMS (send-sms/).
 */
public class NsdTest extends AppTestBase {

    public static NsdCalculationFragment openNsd() {
        DashboardActivity dashboard = startSignedIn();
        NsdCalculationFragment screen = (NsdCalculationFragment) open(dashboard, R.id.menu_nsd_cal);
        // The seeded schedule offers two PPLs, which fill and the tests pick by name.
        waitFor("PPLs", () -> screen.pplList.size() == 2);
        return screen;
    }

    /** Taps the date field and sets the date in the picker that opens. */
    public static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so the 1-based month is reduced by one: month 7 becomes
        // 6.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the click on through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form; dates as year, month, day of sale, then of the job card's closing. */
    public static void fill(NsdCalculationFragment screen, String ppl, String pl, String kms, int... dates) {
        pick(screen.pplInput, ppl);
        // A PPL's PL list loads only after that PPL is picked, so picking the PL must wait for it.
        waitFor("PLs of " + ppl, () -> screen.plList.contains(pl));
        pick(screen.plInput, pl);
        screen.kmsInput.setText(kms);
        // dates holds six ints: indices 0 to 2 for the sale date, 3 to 5 for the job-card closed
        // date; fewer throws ArrayIndexOutOfBoundsException.
        pickDate(screen.saleDateInput, dates[0], dates[1], dates[2]);
        pickDate(screen.toDateInput, dates[3], dates[4], dates[5]);
    }

    /** Taps the button and gives back the toast it showed at once (null for none). */
    public static String tap(View button) {
        ShadowToast.reset();
        button.performClick();
        // Returns null when the click showed no toast, for example when it only opened a dialog.
        return ShadowToast.getTextOfLatestToast();
    }

    public static String calculate(NsdCalculationFragment screen) {
        tap(screen.submitButton);
        // The result field becomes visible only once the server's answer is shown.
        waitFor("NSD", () -> screen.resultText.getVisibility() == View.VISIBLE);
        return screen.resultText.getText().toString();
    }

    @Test
    public void calculatesTheNextServiceFromKmsRunOrFromAge() {
        NsdCalculationFragment screen = openNsd();
        fill(screen, "TERRA 150", "TERRA 150 LX", "6000", 2023, 1, 15, 2023, 7, 15);
        // Picked dates are displayed as day, month and four-digit year separated by dashes.
        assertEquals("15-01-2023", screen.saleDateInput.getText().toString());
        // 6000 km in 181 days: the 10000 km service comes before its 12 months are up.
        assertEquals("Next Service Date :12-11-2023\nNext Service Type  :3rd Free Service\nKMs run/day  :33.1"
                + "\nAge of Vehicle(Months) :6", calculate(screen));

        fill(screen, "VELA 200", "VELA 200 DIESEL", "12000", 2022, 3, 1, 2023, 3, 1);
        // Changing the form hides the previous result until the next calculation.
        assertEquals(View.GONE, screen.resultText.getVisibility());
        // At 12 months the 12-month service is past; the 24-month one comes before its 30000 km.
        assertEquals("Next Service Date :01-03-2024\nNext Service Type  :1st Paid Service\nKMs run/day  :32.9"
                + "\nAge of Vehicle(Months) :12", calculate(screen));

        tap(screen.resetButton);
        // Joining all five fields into one string checks in a single assertion that reset emptied
        // every one of them.
        assertEquals("", screen.pplInput.getText().toString() + screen.plInput.getText() + screen.kmsInput.getText()
                + screen.saleDateInput.getText() + screen.toDateInput.getText());
        assertEquals(View.GONE, screen.resultText.getVisibility());
    }

    @Test
    public void mailsAndTextsTheResult() {
        NsdCalculationFragment screen = openNsd();
        fill(screen, "TERRA 150", "TERRA 150 LX", "6000", 2023, 1, 15, 2023, 7, 15);
        calculate(screen);
        // Outbox size before sending, so the mail lands at index sent and the SMS at sent + 1.
        int sent = MailEndpoints.outbox.size();

        tap(screen.emailButton);
        Dialog mail = ShadowDialog.getLatestDialog();
        EditText address = mail.findViewById(R.id.textViewEmailID);
        address.setText("owner@example.com");
        // The mail dialog's send button has the id update_quantity_btn.
        mail.findViewById(R.id.update_quantity_btn).performClick();
        waitForToast("Mail sent to owner@example.com");
        JsonObject message = MailEndpoints.outbox.get(sent);
        assertEquals("mail", message.get("channel").getAsString());
        assertEquals("nsd", message.get("master_type").getAsString());
        JsonObject data = message.getAsJsonObject("mail_data");
        // mail_data carries the PL and the result values as strings, formatted the same way as on
        // screen.
        assertEquals("TERRA 150 LX", data.get("PL").getAsString());
        assertEquals("12-11-2023", data.get("next_service_date").getAsString());
        assertEquals("3rd Free Service", data.get("next_service_type").getAsString());
        assertEquals("33.1", data.get("run_km").getAsString());
        assertEquals("6", data.get("age_of_vehicle").getAsString());

        tap(screen.smsButton);
        Dialog sms = ShadowDialog.getLatestDialog();
        EditText number = sms.findViewById(R.id.editTextSMS);
        number.setText("98220123");
        // An eight-digit number is refused while the dialog stays open; ten digits are accepted.
        assertEquals("Please enter valid Mobile No.", tap(sms.findViewById(R.id.btnSend)));
        assertTrue(sms.isShowing());
        number.setText("9822012345");
        sms.findViewById(R.id.btnSend).performClick();
        waitForToast("SMS sent to 9822012345");
        message = MailEndpoints.outbox.get(sent + 1);
        assertEquals("sms", message.get("channel").getAsString());
        assertEquals("nsd", message.get("master_type").getAsString());
        // The SMS message also keeps its values under mail_data.
        assertEquals("12-11-2023", message.getAsJsonObject("mail_data").get("next_service_date").getAsString());
    }

    @Test
    public void refusesAnIncompleteFormAndMailOrSmsBeforeAResult() {
        NsdCalculationFragment screen = openNsd();
        // Validation runs in a fixed order (PPL, PL, kms, then the dates), and each step names
        // only the first gap it finds.
        assertEquals("Select PPL", tap(screen.submitButton));
        pick(screen.pplInput, "TERRA 150");
        assertEquals("Select PL", tap(screen.submitButton));
        waitFor("PLs", () -> screen.plList.contains("TERRA 150 LX"));
        pick(screen.plInput, "TERRA 150 LX");
        assertEquals(context().getString(R.string.error_valid_kms), tap(screen.submitButton));
        screen.kmsInput.setText("6000");
        assertEquals(context().getString(R.string.error_select_date), tap(screen.submitButton));
        pickDate(screen.saleDateInput, 2023, 1, 15);
        // A sale date alone is not enough: the same date message stays until the job-card date is
        // set too.
        assertEquals(context().getString(R.string.error_select_date), tap(screen.submitButton));
        pickDate(screen.toDateInput, 2023, 7, 15);

        // Mail and SMS are refused until a result has been calculated.
        assertEquals("Submit NSD", tap(screen.emailButton));
        assertEquals("Submit NSD", tap(screen.smsButton));
        screen.plInput.setText("TERRA 150 XX");
        // A typed PL that is not in the loaded list is refused on submit and on mail alike.
        assertEquals("Select Valid PL", tap(screen.submitButton));
        assertEquals("Select Valid PL", tap(screen.emailButton));
        screen.pplInput.setText("TERRA");
        // The PPL is checked before the PL, so an unknown PPL gives the PPL message even though
        // the PL is also invalid.
        assertEquals("Select Valid PPL", tap(screen.submitButton));
        // No submit in this test passed validation, so the result never appeared.
        assertEquals(View.GONE, screen.resultText.getVisibility());
    }

    @Test
    public void showsTheServerMessageForOutOfRangeInput() {
        NsdCalculationFragment screen = openNsd();
        // The sale date comes after the job-card closed date; the server refuses the request and
        // its message is shown as a toast.
        fill(screen, "TERRA 150", "TERRA 150 LX", "6000", 2023, 7, 15, 2023, 1, 15);
        tap(screen.submitButton);
        waitForToast("Job card closed date is before the vehicle sale date");

        fill(screen, "TERRA 150", "TERRA 150 ZX", "12000", 2022, 1, 10, 2023, 3, 10);
        tap(screen.submitButton);
        waitForToast("The vehicle is past its service schedule");

        fill(screen, "VELA 200", "VELA 200 PETROL", "500", 2023, 1, 15, 2023, 2, 15);
        tap(screen.submitButton);
        waitForToast("No service schedule for VELA 200 PETROL");
        // After a server refusal the result stays hidden.
        assertEquals(View.GONE, screen.resultText.getVisibility());
    }
}
