/*
 * Drives UpdateJobCardFragment through its public views and fields against the backend's seeded
 * job cards. The helpers run in a fixed order: openScreen waits for the sub-status list, find
 * searches by number, and openJobCard waits until the picked card replaces the previous one. Only
 * after that are pickDate, press and the sub-status spinner used. Most checks read the toast or
 * dialog a tap leaves, since that is how the screen refuses an input.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.service.screens.UpdateJobCardFragment;
import app.util.AppConfig;
import backend.BackendServer;

import java.util.Arrays;

/** Update job card: find, open, change sub-status, delivery dates, freeze, submit (issue 19). */
public class UpdateJobCardTest extends AppTestBase {

    /** Signed in as the Pune adviser, whose division the MPIN screen saved, on Update Job Card. */
    public static UpdateJobCardFragment openScreen() {
        DashboardActivity dashboard = startSignedIn();
        // The division id goes into the saved sign-in before the screen opens on the next line, so
        // the screen starts with the Pune division already stored.
        saveSignIn(USER, PASSWORD, MPIN).put(AppConfig.divisionIdKey, "DIV-PUN-01");
        UpdateJobCardFragment screen = (UpdateJobCardFragment) open(dashboard, R.id.menu_update_job_card);
        // Waiting for all five sub-statuses means their request has finished before any test picks
        // one or counts on the list.
        waitFor("sub-statuses", () -> screen.subStatuses.size() == 5);
        return screen;
    }

    public static void idle(UpdateJobCardFragment screen) {
        // The progress view belongs to the activity. It is also not shown before a request has
        // begun, so this only waits for a request the tap has already started.
        waitFor("the answer", () -> !screen.getActivity().findViewById(R.id.progress).isShown());
    }

    /** Types the number, taps Get JCs and waits for the job numbers. */
    public static void find(UpdateJobCardFragment screen, String number) {
        // The same edit text takes the chassis number once chassisButton has been tapped.
        screen.registrationEditText.setText(number);
        screen.getJobCardsButton.performClick();
        idle(screen);
    }

    public static void openJobCard(UpdateJobCardFragment screen, String jobNumber) {
        pick(screen.jobCardSpinner, jobNumber);
        // The wait ends only when the number view shows this card, so the checks that follow never
        // read the card shown before.
        waitFor("job card " + jobNumber, () -> jobNumber.equals(screen.jobCardNumberView.getText().toString()));
    }

    /** Taps the delivery row and picks the date and time in the picker. */
    public static void pickDate(UpdateJobCardFragment screen, View row, int year, int month, int day, int hour, int minute) {
        row.performClick();
        // Lets the tap's picker dialog be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        SlideDateTimePicker.PickerDialog picker = (SlideDateTimePicker.PickerDialog)
                screen.getFragmentManager().findFragmentByTag(SlideDateTimePicker.TAG);
        // DatePicker months run from 0, so May (5) is passed as 4.
        picker.datePicker.updateDate(year, month - 1, day);
        // setHour takes 0 to 23, so 17 is 5 pm whatever the display format.
        picker.timePicker.setHour(hour);
        picker.timePicker.setMinute(minute);
        ((android.app.AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive tap lets the chosen date and time reach the screen's views
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the message of the dialog shown and taps its button. */
    public static void press(String message, int button) {
        // The latest dialog shown is taken to be the one the tap opened; its message sits in the
        // app's own dialog_message view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsAndOpensJobCardsByRegistrationAndChassis() {
        UpdateJobCardFragment screen = openScreen();
        find(screen, "mh12ab1234");
        assertEquals(Arrays.asList("JC-PUN-24-00871", "JC-PUN-24-00412"), screen.jobCardNumbers);

        openJobCard(screen, "JC-PUN-24-00871");
        assertEquals("Open", screen.jobCardEditText.getText().toString());
        assertEquals("Repair in progress", screen.subStatusSpinner.getText().toString());
        // Dates and times are shown as day-month-year, a bar, then hours and minutes with a
        // trailing space.
        assertTrue(texts(screen.rootView).containsAll(Arrays.asList("Anil Deshpande", "9890011223",
                "02-05-2024 | 09:15 ", "Paid Service", "18250", "MAT612345A1B23456", "TERRA 150 LX",
                "Sahyadri Motors Pune", "Rahul Patil", "6050", "2400", "3650", "03-05-2024 | 18:00 ")));
        assertTrue(screen.initNoButton.isChecked());
        assertFalse(screen.initFreezedLayout.isShown());

        screen.contactNumberView.performClick();
        Intent dial = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9890011223", dial.getDataString());

        openJobCard(screen, "JC-PUN-24-00412");
        assertEquals("Closed", screen.jobCardEditText.getText().toString());
        assertEquals("11-02-2024 | 17:40 ", screen.cardCloseDateView.getText().toString());
        assertTrue(screen.initYesButton.isChecked() && !screen.initYesButton.isEnabled());
        assertTrue(screen.revisedYesButton.isChecked() && screen.revisedFreezedLayout.isShown());
        // On a closed card the revised delivery row answers a tap with this toast.
        screen.revisedDeliveryLayout.performClick();
        assertEquals("Job Card Status is Closed", ShadowToast.getTextOfLatestToast());

        screen.chassisButton.performClick();
        assertEquals("", screen.registrationEditText.getText().toString());
        find(screen, "MAT698765B2C34567");
        assertEquals(Arrays.asList("JC-PUN-24-00890"), screen.jobCardNumbers);
        openJobCard(screen, "JC-PUN-24-00890");
        assertEquals("Meera Joshi", screen.customerNameView.getText().toString());

        // A revised delivery date without its time is shown as sent and kept as no estimate.
        screen.registrationButton.performClick();
        find(screen, "MH12GH3456");
        openJobCard(screen, "JC-PUN-24-00915");
        assertEquals("2024-05-08", screen.revDelEstimateView.getText().toString());
        assertEquals("", screen.revisedDeliveryEstimate);
    }

    @Test
    public void subStatusTakesOnlyTheAllowedChanges() {
        UpdateJobCardFragment screen = openScreen();
        find(screen, "MH12AB1234");
        openJobCard(screen, "JC-PUN-24-00871");

        pick(screen.subStatusSpinner, "Open");
        // Open is refused with a toast and the spinner goes back to the current sub-status.
        assertEquals("You cannot update these details for this job card", ShadowToast.getTextOfLatestToast());
        assertEquals("Repair in progress", screen.subStatusSpinner.getText().toString());
        pick(screen.subStatusSpinner, "Ready for Delivery");
        assertEquals("Repair in progress", screen.subStatusSpinner.getText().toString());

        // Reset so that a null toast below proves the allowed change showed none.
        ShadowToast.reset();
        pick(screen.subStatusSpinner, "Pre-Delivery Washing");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("Pre-Delivery Washing", screen.subStatusSpinner.getText().toString());
    }

    @Test
    public void freezingTheInitialEstimateNeedsItsDeliveryDateAndAConfirm() {
        UpdateJobCardFragment screen = openScreen();
        find(screen, "MH14CD5678");
        openJobCard(screen, "JC-PUN-24-00890");
        screen.revisedDeliveryLayout.performClick();
        // The revised date can't be set until the initial estimate is frozen.
        assertEquals("Initial Estimate is not Freezed", ShadowToast.getTextOfLatestToast());
        screen.initYesButton.performClick();
        // Yes without an initial delivery date only asks for one; after OK the estimate stays
        // unfrozen.
        press("Please enter value of Initial Delivery estimate date and time", DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.initNoButton.isChecked());

        pickDate(screen, screen.initDeliveryLayout, 2024, 5, 7, 17, 30);
        assertEquals("07-05-2024 | 17:30 ", screen.iniDelEstimateView.getText().toString());
        // The picked date is shown as 07-05-2024 | 17:30 but kept in the field as month/day/year
        // with seconds, 05/07/2024 17:30:00.
        assertEquals("05/07/2024 17:30:00", screen.initialDeliveryEstimate);

        screen.initYesButton.performClick();
        press("Are you sure you want to freeze the Initial estimate?", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.initNoButton.isChecked());
        assertFalse(screen.isJcInitial);

        screen.initYesButton.performClick();
        press("Are you sure you want to freeze the Initial estimate?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isJcInitial);
        assertTrue(screen.initYesButton.isChecked() && !screen.initYesButton.isEnabled());
        assertTrue(screen.initFreezedLayout.isShown());
        screen.initDeliveryLayout.performClick();
        assertEquals("You cannot update these details for this job card", ShadowToast.getTextOfLatestToast());

        // With the initial estimate frozen, the revised date picker now opens and its value is
        // shown.
        pickDate(screen, screen.revisedDeliveryLayout, 2024, 5, 8, 11, 0);
        assertEquals("08-05-2024 | 11:00 ", screen.revDelEstimateView.getText().toString());
    }

    @Test
    public void submittedUpdateIsReadBack() {
        UpdateJobCardFragment screen = openScreen();
        find(screen, "MH12EF9012");
        openJobCard(screen, "JC-PUN-24-00903");
        pickDate(screen, screen.initDeliveryLayout, 2024, 5, 9, 16, 45);
        screen.initYesButton.performClick();
        press("Are you sure you want to freeze the Initial estimate?", DialogInterface.BUTTON_POSITIVE);
        pick(screen.subStatusSpinner, "Pre-Delivery Washing");

        screen.submitSubStatusButton.performClick();
        waitForToast("Job card JC-PUN-24-00903 updated successfully");
        // The details are read back after the toast; the checks below compare them with what was
        // set before submitting.
        waitFor("the job card read back", () -> screen.jobCardNumberView.getText().length() > 0);
        assertEquals("Pre-Delivery Washing", screen.subStatusSpinner.getText().toString());
        assertEquals("09-05-2024 | 16:45 ", screen.iniDelEstimateView.getText().toString());
        assertTrue(screen.initYesButton.isChecked() && !screen.initYesButton.isEnabled());
        assertTrue(screen.freezedInitialEstimateView.getText().length() > 0);
    }

    @Test
    public void failedSubStatusListIsReported() {
        DashboardActivity dashboard = startSignedIn();
        // Map.put hands back the seeded endpoint it replaces; the finally block puts it back so
        // later tests get the normal list.
        BackendServer.Endpoint subStatuses = backend.routes.put("/api/sa/jobcard_sub_status/", call -> {
            // The server turns this into a 412 reply whose msg is the text the screen is expected
            // to toast.
            throw new BackendServer.ApiException(412, "412", "Sub-statuses not available");
        });
        try {
            // Opening the screen is what requests the sub-statuses, so the override must be in
            // place first.
            UpdateJobCardFragment screen = (UpdateJobCardFragment) open(dashboard, R.id.menu_update_job_card);
            waitForToast("Sub-statuses not available");
            assertFalse(dashboard.findViewById(R.id.progress).isShown());
            assertTrue(screen.subStatuses.isEmpty());
        } finally {
            backend.routes.put("/api/sa/jobcard_sub_status/", subStatuses);
        }
    }

    @Test
    public void emptyFieldsAndUnknownNumbersAreRefused() {
        UpdateJobCardFragment screen = openScreen();
        screen.getJobCardsButton.performClick();
        assertEquals("Enter Registration No.", ShadowToast.getTextOfLatestToast());
        screen.submitSubStatusButton.performClick();
        assertEquals("Enter Registration No.", ShadowToast.getTextOfLatestToast());
        screen.chassisButton.performClick();
        screen.getJobCardsButton.performClick();
        // In chassis mode the prompt names the chassis number, and the delivery date row checks it
        // too.
        assertEquals("Enter Chassis No.", ShadowToast.getTextOfLatestToast());
        screen.initDeliveryLayout.performClick();
        assertEquals("Enter Chassis No.", ShadowToast.getTextOfLatestToast());

        screen.registrationButton.performClick();
        find(screen, "KL07AB4321");
        assertEquals("Data not available", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.jobCardNumbers.isEmpty());
        screen.submitSubStatusButton.performClick();
        // With a number but no card picked, submit and the date row ask for a job card. The checks
        // go number, then card, then sub-status.
        assertEquals("Select Job Card", ShadowToast.getTextOfLatestToast());
        screen.initDeliveryLayout.performClick();
        assertEquals("Select Job Card", ShadowToast.getTextOfLatestToast());

        find(screen, "MH12AB1234");
        openJobCard(screen, "JC-PUN-24-00871");
        // Clearing the spinner's text is enough for submit to refuse the missing sub-status.
        screen.subStatusSpinner.setText("");
        screen.submitSubStatusButton.performClick();
        assertEquals("Enter Job Card Sub Status", ShadowToast.getTextOfLatestToast());
    }
}
