/*
 * Drives the Service Product Estimate screen through its three tab pages: extended warranty, AMC
 * and 24X7. Each test opens a signed-in dashboard and selects a tab. It waits for that page's
 * first option list to arrive, then fills the dependent dropdowns, the date and the kms in order.
 * It submits and compares the joined text of the result view with the expected estimate. Shared
 * helpers tap views and read the toast raised at once, set dates through the picker dialog, and
 * walk the email dialog through its two field errors before returning the single new message in
 * MailEndpoints.outbox.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.service.screens.AmcProductEstimateFragment;
import app.service.screens.ExtendedWarrantyFragment;
import app.service.screens.ProductEstimateFragment;
import app.service.screens.ServiceProductEstimateFragment;
import backend.MailEndpoints;

/**
 * Service Product Estimate (drawer), three tabs: EW (get/ew_period/, get/ew_details/: the price
 * band that the vehicle's age and kms fall in), AMC (get/amc_types/, get/amc_products/,
 * get/amc_details/) and 24X7 (get/24by7_validity/, get/24by7_products/, get/24by7_details/), each
 * with its email (send-mail/).
 */
public class ServiceProductEstimateTest extends AppTestBase {

    /**
     * Day-first pattern the sale date field is expected to show, so a date set through pickDate
     * can be compared with the field as text.
     */
    public static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /**
     * Every estimate test starts here: a signed-in dashboard whose drawer entry opens the host
     * fragment that holds the tab pager.
     */
    public static ServiceProductEstimateFragment openEstimates() {
        DashboardActivity dashboard = startSignedIn();
        return (ServiceProductEstimateFragment) open(dashboard, R.id.menu_service_product);
    }

    /** Taps the tab and gives back its page. */
    @SuppressWarnings("unchecked")
    public static <T> T tab(ServiceProductEstimateFragment host, int position) {
        ((TabLayout) host.rootView.findViewById(R.id.tabsServiceProductEstimate)).getTabAt(position).select();
        // The page is taken from the pager's adapter, and getItem is called again on return, so
        // the helper relies on the adapter handing back the same page whose view the wait saw.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) host.viewPager.getAdapter();
        // Returning only once the page has a view means its fields exist when the caller starts
        // filling them.
        waitFor("page " + position, () -> pages.getItem(position).getView() != null);
        return (T) pages.getItem(position);
    }

    /**
     * The PPL list is loaded after the page opens; two entries show the first load has landed,
     * which every EW test assumes before its first pick.
     */
    public static ExtendedWarrantyFragment openEw() {
        ExtendedWarrantyFragment ew = tab(openEstimates(), 0);
        waitFor("PPLs", () -> ew.pplList.size() == 2);
        return ew;
    }

    /**
     * The three AMC types the tests pick from are silver, protect_plus and p2p; waiting for all
     * three means the type spinner is ready.
     */
    public static AmcProductEstimateFragment openAmc() {
        AmcProductEstimateFragment amc = tab(openEstimates(), 1);
        waitFor("AMC types", () -> amc.amcTypeNames.size() == 3);
        return amc;
    }

    /**
     * The two validity options are "1" and "3", the values fill24x7 picks.
     */
    public static ProductEstimateFragment open24x7() {
        ProductEstimateFragment rsa = tab(openEstimates(), 2);
        waitFor("validities", () -> rsa.validityOptions.size() == 2);
        return rsa;
    }

    /** Taps the date field and sets the date in the picker that opens. */
    public static void pickDate(View field, LocalDate date) {
        field.performClick();
        // The picker is taken as the latest dialog, so the click above must be what opened it; any
        // other dialog type fails the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero while LocalDate months run from 1 to 12, so March (3)
        // goes in as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button hands the date to the app's listener; updateDate alone only
        // moves the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the click on through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and gives back the toast it showed at once (null for none). */
    public static String tap(View view) {
        // Clearing the toasts first means null shows this tap raised none, rather than returning a
        // stale toast from an earlier step.
        ShadowToast.reset();
        view.performClick();
        // Only a toast shown during the click is seen; ones raised after a network reply arrive
        // later and are checked with waitForToast.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps submit and gives back the new result text once shown. */
    public static String submit(View button, View result, View text) {
        // The text before submitting is kept so that a resubmission, whose result view is already
        // visible, waits for new content instead of returning the old estimate.
        List<String> before = texts(text);
        tap(button);
        // Both conditions are needed: the first EW estimate only turns the view visible, while the
        // 500-day resubmission keeps it visible and only changes its text.
        waitFor("estimate", () -> result.getVisibility() == View.VISIBLE && !texts(text).equals(before));
        // The collected texts are joined with newlines, the form the expected estimate strings
        // use.
        return String.join("\n", texts(text));
    }

    /** Sends the result by mail through the email dialog and gives back what the server sent. */
    public static JsonObject email(View button, String address) {
        // Opening the dialog after a submit must raise no toast; a toast here would mean the
        // screen refused to mail.
        assertNull(tap(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.textViewEmailID);
        // Sending with the field empty must set an error on it instead of sending.
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        assertEquals("Please enter email ID.", input.getError().toString());
        // An address with nothing after the at sign gets the invalid-email error, and the dialog
        // stays open.
        input.setText("advisor@");
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        assertEquals(context().getString(R.string.error_email_invalid), input.getError().toString());
        assertTrue(dialog.isShowing());
        input.setText(address);
        // The outbox size before sending fixes where the new message lands: with an empty outbox,
        // sent is 0, the size must become 1 and the message is read at index 0.
        int sent = MailEndpoints.outbox.size();
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        // The dialog closes as soon as a valid address is sent; the server's confirmation comes
        // later as a toast.
        assertFalse(dialog.isShowing());
        waitForToast("Mail sent to " + address);
        assertEquals(sent + 1, MailEndpoints.outbox.size());
        return MailEndpoints.outbox.get(sent);
    }

    // EW

    public static void fillEw(ExtendedWarrantyFragment ew, String ppl, String pl, LocalDate sale, String kms, String period) {
        // Each pick loads the next list from the server, so every later pick waits until the value
        // it needs is in that list.
        pick(ew.pplSpinner, ppl);
        waitFor("PLs of " + ppl, () -> ew.plList.contains(pl));
        pick(ew.plSpinner, pl);
        waitFor("EW periods", () -> ew.ewList.contains(period));
        // Date and kms load nothing, so they are set without waiting; the period is picked last,
        // once its list holds it.
        pickDate(ew.saleDateEdit, sale);
        ew.kmsEdit.setText(kms);
        pick(ew.ewSpinner, period);
    }

    public static String submitEw(ExtendedWarrantyFragment ew) {
        // The result view is passed twice because it is both the view whose visibility is checked
        // and the one whose text is read.
        return submit(ew.submitButton, ew.resultText, ew.resultText);
    }

    @Test
    public void ewEstimateTakesTheBandOfTheVehiclesAgeAndKms() {
        ExtendedWarrantyFragment ew = openEw();
        // A date relative to today keeps the vehicle's age at exactly 100 days on any run,
        // matching "No. of Days :100" below.
        LocalDate sale = LocalDate.now().minusDays(100);
        fillEw(ew, "TERRA 150", "TERRA 150 LX", sale, "5000", "1 Year");
        assertEquals(sale.format(SHOWN), ew.saleDateEdit.getText().toString());
        // 100 days and 5000 kms fall in the 0-1 year band, whose kms cap is 20000.
        assertEquals("EW Value :2500\nEW Period :1 Year\nAge Band :0-1 Year\nMax KMs :20000\nNo. of Days :100"
                + "\nRemarks :Engine and gearbox for 1 year after the standard warranty", submitEw(ew));

        // An older vehicle with more kms falls in the next band.
        pickDate(ew.saleDateEdit, LocalDate.now().minusDays(500));
        // 500 days is past one year and 30000 kms is over the first cap, so the estimate moves to
        // the 1-2 years band capped at 40000.
        ew.kmsEdit.setText("30000");
        assertEquals("EW Value :3400\nEW Period :1 Year\nAge Band :1-2 Years\nMax KMs :40000\nNo. of Days :500"
                + "\nRemarks :Engine and gearbox; inspection before enrolment", submitEw(ew));
    }

    @Test
    public void ewEmailSendsTheResultOnceSubmitted() {
        ExtendedWarrantyFragment ew = openEw();
        fillEw(ew, "VELA 200", "VELA 200 DIESEL", LocalDate.now().minusDays(30), "1200", "1 Year");
        // Before any submit the email button refuses with a toast and opens no dialog.
        assertEquals("Please submit EW data ", tap(ew.emailButton));
        submitEw(ew);
        JsonObject sent = email(ew.emailButton, "owner@example.com");
        assertEquals("ew", sent.get("master_type").getAsString());
        assertEquals("owner@example.com", sent.get("reciever").getAsString());
        // The mailed data carries the value of the estimate just shown, keyed as ew_value.
        assertEquals("3900", sent.getAsJsonObject("mail_data").get("ew_value").getAsString());
        assertEquals("VELA 200 DIESEL", sent.getAsJsonObject("mail_data").get("PL").getAsString());

        // A failed recalculation drops the old result: nothing shows and nothing can be mailed.
        ew.kmsEdit.setText("45000");
        // 45000 kms exceeds the 40000 cap of the highest band seen above; the failure toast
        // follows the server reply, hence the wait.
        tap(ew.submitButton);
        waitForToast("Data not available");
        assertEquals(View.GONE, ew.resultText.getVisibility());
        assertEquals("Please submit EW data ", tap(ew.emailButton));

        // Reset empties the form and drops the result.
        tap(ew.resetButton);
        // Reset empties the PPL, so the email check now reports the missing PPL before the missing
        // submit.
        assertEquals("", ew.pplSpinner.getText().toString());
        assertEquals(View.GONE, ew.resultText.getVisibility());
        assertEquals("Select Valid PPL", tap(ew.emailButton));
    }

    @Test
    public void ewRefusesIncompleteInputAndReportsNoBand() {
        ExtendedWarrantyFragment ew = openEw();
        // Fields are checked in form order: PPL, PL, sale date, kms, then period, so each step
        // below fills one more and expects the next message.
        assertEquals("Select Valid PPL", tap(ew.submitButton));
        pick(ew.pplSpinner, "TERRA 150");
        waitFor("PLs", () -> ew.plList.size() == 2);
        assertEquals("Select Valid PL", tap(ew.submitButton));
        // A PL without EW periods is reported when it is picked.
        pick(ew.plSpinner, "TERRA 150 ZX");
        // Picking a PL with no EW periods raises this toast once the reply arrives, without any
        // submit.
        waitForToast("Data not available");
        pick(ew.plSpinner, "TERRA 150 LX");
        waitFor("EW periods", () -> ew.ewList.size() == 2);
        assertEquals(context().getString(R.string.error_select_date), tap(ew.submitButton));
        pickDate(ew.saleDateEdit, LocalDate.now().minusDays(900));
        assertEquals(context().getString(R.string.error_valid_kms), tap(ew.submitButton));
        ew.kmsEdit.setText("9000");
        assertEquals("Enter Extended Warranty.", tap(ew.submitButton));
        // Typed text that is not one of the listed periods is refused like an empty field; only a
        // listed choice counts.
        ew.ewSpinner.setText("3 Years");
        assertEquals("Enter Extended Warranty.", tap(ew.submitButton));

        // 900 days old is past every band of the period.
        pick(ew.ewSpinner, "1 Year");
        tap(ew.submitButton);
        waitForToast("Data not available");
        assertEquals(View.GONE, ew.resultText.getVisibility());
    }

    @Test
    public void switchingTabsResetsTheFormShown() {
        ExtendedWarrantyFragment ew = openEw();
        // The page's root view is kept to prove below that returning to the tab reuses the same
        // views.
        View ewForm = ew.rootView;
        // The host comes from the page itself, so tabs can be switched without opening the drawer
        // again.
        ServiceProductEstimateFragment host = (ServiceProductEstimateFragment) ew.getParentFragment();
        fillEw(ew, "TERRA 150", "TERRA 150 LX", LocalDate.now().minusDays(100), "5000", "1 Year");
        submitEw(ew);
        AmcProductEstimateFragment amc = tab(host, 1);
        waitFor("AMC types", () -> amc.amcTypeNames.size() == 3);
        pick(amc.amcTypeSpinner, "silver");
        waitFor("PPLs", () -> amc.pplList.size() == 2);

        // Both pages keep their views; the one shown again starts over.
        tab(host, 0);
        // Identity comparison: the very same view object must come back, not an equal one.
        assertTrue(ewForm == ew.rootView);
        // Although the views are kept, coming back to the tab clears the form and hides the
        // earlier estimate.
        assertEquals("", ew.pplSpinner.getText().toString());
        assertEquals("", ew.kmsEdit.getText().toString());
        assertEquals(View.GONE, ew.resultText.getVisibility());
        assertEquals("Select Valid PPL", tap(ew.emailButton));
        tab(host, 1);
        assertEquals("", amc.amcTypeSpinner.getText().toString());
        // The AMC page, left with a type and loaded PPLs, is reset the same way when shown again.
        assertTrue(amc.pplList.isEmpty());
    }

    // AMC

    public static void fillAmc(AmcProductEstimateFragment amc, String type, String ppl, String pl, LocalDate sale, String kms, String product) {
        // The AMC chain is type, PPL, PL, product, each pick loading the next list; the same
        // helper can refill a form that already holds other choices.
        pick(amc.amcTypeSpinner, type);
        waitFor("PPLs of " + type, () -> amc.pplList.contains(ppl));
        pick(amc.pplSpinner, ppl);
        waitFor("PLs of " + ppl, () -> amc.plList.contains(pl));
        pick(amc.plSpinner, pl);
        waitFor("products", () -> amc.productNames.contains(product));
        // A null sale date or kms leaves that field untouched; the P2P case passes null kms
        // because that field is hidden.
        if (sale != null) {
            pickDate(amc.saleDateInput, sale);
        }
        if (kms != null) {
            amc.currentKmsInput.setText(kms);
        }
        pick(amc.productSpinner, product);
    }

    public static String submitAmc(AmcProductEstimateFragment amc) {
        return submit(amc.submitButton, amc.resultText, amc.resultText);
    }

    @Test
    public void amcEstimateShowsTermsAndForProtectPlusItsEnd() {
        AmcProductEstimateFragment amc = openAmc();
        // A fixed sale date, unlike the EW tests, because the protect-plus result shows an end
        // date derived from it.
        LocalDate sale = LocalDate.of(2024, 3, 10);
        fillAmc(amc, "silver", "VELA 200", "VELA 200 PETROL", sale, "8000", "Silver 2 Years");
        // pick was given the type key, yet the field shows a display name for it.
        assertEquals("Silver", amc.amcTypeSpinner.getText().toString());
        // For silver the current-kms field is shown and required.
        assertEquals(View.VISIBLE, amc.currentKmsLayout.getVisibility());
        assertEquals("Value :6900\nValidity (Years) :2\nValidity (KMs) :30000\nEligible Scheduled services* :4"
                + "\nRemarks :Labour of the scheduled services", submitAmc(amc));

        fillAmc(amc, "protect_plus", "TERRA 150", "TERRA 150 LX", sale, "8000", "Protect Plus 3 Years");
        // Protect plus adds end date and end kms: 8000 current kms plus 45000 validity kms gives
        // 53000, and the end date falls one day short of three years after the sale.
        assertEquals("Value :9800\nValidity (Years) :3\nValidity (KMs) :45000\nEligible Scheduled services* :6"
                + "\nAMC End Date :09-03-2027\nAMC End KMs :53000\nRemarks :Parts and labour of the scheduled services",
                submitAmc(amc));
    }

    @Test
    public void amcEmailSendsTheEstimateOnceSubmitted() {
        AmcProductEstimateFragment amc = openAmc();
        fillAmc(amc, "protect_plus", "TERRA 150", "TERRA 150 LX", LocalDate.of(2024, 3, 10), "8000", "Protect Plus 5 Years");
        assertEquals("Please submit AMC data ", tap(amc.emailButton));
        submitAmc(amc);
        JsonObject sent = email(amc.emailButton, "owner@example.com");
        assertEquals("amc", sent.get("master_type").getAsString());
        JsonObject estimate = sent.getAsJsonObject("mail_data");
        assertEquals("15200", estimate.get("value").getAsString());
        // Five years of protect plus give an end date one day short of five years after the sale,
        // the same rule as the three-year product.
        assertEquals("09-03-2029", estimate.get("amc_end_date").getAsString());
        assertEquals("TERRA 150 LX", estimate.get("PL").getAsString());
        assertEquals("Protect Plus 5 Years", estimate.get("product_type").getAsString());

        tap(amc.resetButton);
        assertEquals("", amc.amcTypeSpinner.getText().toString());
        assertEquals(View.GONE, amc.resultText.getVisibility());
        assertEquals("Select Valid AMC Type", tap(amc.emailButton));
    }

    @Test
    public void amcRefusesIncompleteInputAndP2pNeedsNoKms() {
        AmcProductEstimateFragment amc = openAmc();
        // AMC checks run type, PPL, PL, sale date, kms, product, one message per missing field.
        assertEquals("Select Valid AMC Type", tap(amc.submitButton));
        pick(amc.amcTypeSpinner, "silver");
        waitFor("PPLs", () -> amc.pplList.size() == 2);
        assertEquals("Select Valid PPL", tap(amc.submitButton));
        pick(amc.pplSpinner, "TERRA 150");
        waitFor("PLs", () -> amc.plList.size() == 2);
        assertEquals("Select Valid PL", tap(amc.submitButton));
        pick(amc.plSpinner, "TERRA 150 ZX");
        // For silver this PL has one product, but none is picked yet, so submit stops at the date
        // first and at the product last.
        waitFor("products", () -> amc.productNames.size() == 1);
        assertEquals("Select Valid Date", tap(amc.submitButton));
        pickDate(amc.saleDateInput, LocalDate.of(2024, 3, 10));
        assertEquals("Enter Current KM.", tap(amc.submitButton));
        amc.currentKmsInput.setText("100");
        assertEquals("Select Valid Product", tap(amc.submitButton));
        // Protect plus has no product for this PL.
        pick(amc.amcTypeSpinner, "protect_plus");
        waitFor("PPLs", () -> amc.pplList.size() == 2);
        pick(amc.pplSpinner, "TERRA 150");
        waitFor("PLs", () -> amc.plList.size() == 2);
        pick(amc.plSpinner, "TERRA 150 ZX");
        // Protect plus has no product for this PL; the toast comes once the product list reply
        // arrives.
        waitForToast("Data not available");

        // P2P hides the kms: the estimate runs without them, with no end kms.
        fillAmc(amc, "p2p", "VELA 200", "VELA 200 DIESEL", LocalDate.of(2024, 3, 10), null, "P2P 1 Year");
        // Picking p2p hides the kms field and keeps the sale date; the estimate is accepted
        // without kms.
        assertEquals(View.GONE, amc.currentKmsLayout.getVisibility());
        assertEquals(View.VISIBLE, amc.vehicleSaleDateLayout.getVisibility());
        // P2P offers only one PPL, unlike the two of the other types.
        assertEquals(Arrays.asList("VELA 200"), amc.pplList);
        // With no kms the validity kms line stays empty and no end lines are added.
        assertEquals("Value :3200\nValidity (Years) :1\nValidity (KMs) :\nEligible Scheduled services* :2"
                + "\nRemarks :Pick-up and drop for the scheduled services", submitAmc(amc));
    }

    // 24X7

    public static void fill24x7(ProductEstimateFragment rsa, String validity, String product) {
        // The 24X7 fields are reached through static getters on the fragment rather than public
        // fields.
        pick(ProductEstimateFragment.getValidityField(rsa), validity);
        waitFor("products", () -> rsa.productOptions.contains(product));
        pick(ProductEstimateFragment.getProductField(rsa), product);
    }

    public static String submit24x7(ProductEstimateFragment rsa) {
        // The result layout gives the visibility check and the result text gives the membership
        // lines; the service rows sit in a separate list read by rows.
        return submit(rsa.getView().findViewById(R.id.btnSubmit24X7ProductEstimate),
                ProductEstimateFragment.getResultLayout(rsa), ProductEstimateFragment.getResultText(rsa));
    }

    /** The service rows shown, one "services | allowed | remarks" per row. */
    public static List<String> rows(ProductEstimateFragment rsa) {
        // RecyclerView creates row views only during layout, so a measure and layout pass is
        // forced here before counting children.
        RecyclerView recycler = rsa.getView().findViewById(R.id.result24X7Layout);
        // A fixed 1080 by 1920 size is enough for the two or three rows these tests expect; rows
        // beyond that height would not be created or counted.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Each row's texts become one "services | allowed | remarks" line, the form the
            // expected lists use.
            rows.add(String.join(" | ", texts(recycler.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void rsaEstimateListsTheServicesOfEachProduct() {
        ProductEstimateFragment rsa = open24x7();
        fill24x7(rsa, "1", "Road Assist Basic");
        // The non-ASCII product name comes through as sent.
        assertEquals(Arrays.asList("Road Assist Basic", "Road Assist Prémium"), rsa.productOptions);
        // The membership text is trimmed because only its inner lines are compared.
        assertEquals("Membership Name:RSA Basic\nValue:999\nValidity (Years) :1", submit24x7(rsa).trim());
        assertEquals(Arrays.asList("Towing | 1 | Up to 25 km", "Flat tyre | 2 | Spare wheel fitted"), rows(rsa));

        pick(ProductEstimateFragment.getProductField(rsa), "Road Assist Prémium");
        // Choosing another product hides the previous result until submit is pressed again.
        assertEquals(View.GONE, ProductEstimateFragment.getResultLayout(rsa).getVisibility());
        assertEquals("Membership Name:RSA Premium\nValue:1799\nValidity (Years) :1", submit24x7(rsa).trim());
        assertEquals(Arrays.asList("Towing | 3 | Up to 50 km", "Fuel delivery | 2 | Fuel charged at cost",
                "Taxi | 1 | Up to 40 km"), rows(rsa));
    }

    @Test
    public void rsaEmailSendsTheServicesOnceSubmitted() {
        ProductEstimateFragment rsa = open24x7();
        View emailButton = rsa.getView().findViewById(R.id.btnEmail);
        // With nothing chosen, email reports the missing validity first.
        assertEquals("Select Validity", tap(emailButton));
        fill24x7(rsa, "3", "Road Assist Prémium");
        assertEquals("Please submit 24X7 data ", tap(emailButton));
        submit24x7(rsa);
        JsonObject sent = email(emailButton, "owner@example.com");
        assertEquals("24by7", sent.get("master_type").getAsString());
        // For 24X7 the mail data is an array, unlike the single object mailed for EW and AMC.
        assertEquals(2, sent.getAsJsonArray("mail_data").size());
        assertEquals("RSA Premium 3 Years", sent.getAsJsonArray("mail_data").get(0).getAsJsonObject().get("membership_name").getAsString());

        tap(rsa.getView().findViewById(R.id.btnReset));
        assertEquals(View.GONE, ProductEstimateFragment.getResultLayout(rsa).getVisibility());
        assertEquals("Select Validity", tap(emailButton));
    }

    /** In landscape, as the tab also opens there. */
    @Test
    @Config(qualifiers = "land")
    public void rsaRefusesUnlistedChoices() {
        ProductEstimateFragment rsa = open24x7();
        View submitButton = rsa.getView().findViewById(R.id.btnSubmit24X7ProductEstimate);
        assertEquals("Select Valid Validity", tap(submitButton));
        // "2" is typed, not one of the listed validities, so it is refused like an empty field.
        ProductEstimateFragment.getValidityField(rsa).setText("2");
        assertEquals("Select Valid Validity", tap(submitButton));
        pick(ProductEstimateFragment.getValidityField(rsa), "3");
        waitFor("products", () -> rsa.productOptions.size() == 1);
        assertEquals("Select Valid Product", tap(submitButton));
        // This product belongs to validity "1" but not to "3", whose single product is the premium
        // one, so it is refused.
        ProductEstimateFragment.getProductField(rsa).setText("Road Assist Basic");
        assertEquals("Select Valid Product", tap(submitButton));
        ProductEstimateFragment.getProductField(rsa).setText("");
        // An empty product gives a different message on email than on submit.
        assertEquals("Select Product", tap(rsa.getView().findViewById(R.id.btnEmail)));
    }
}
