/*
 * Runs the job card update screen: the user searches job cards by registration or chassis number,
 * picks one, views its details, picks delivery estimate dates, freezes the initial or revised
 * estimate and submits a sub-status. onCreateView binds every view, registers this fragment as the
 * shared click handler, clears the form with resetByMode(0), reads the user id from secure
 * preferences and starts the sub-status request. Each network call goes through JobCardApi with a
 * callback or listener object built around this fragment, and those objects read and write its
 * state through the static accessor helpers. The flags isJcInitial, isJcRevised, isInitialDelivery
 * and isRevisedDelivery are shared by the listeners and onClick, and decide which date pickers and
 * freeze radios respond and what submitSubStatus sends. Every field bound in onCreateView must
 * exist before any click, reset or callback runs.
 */
package app.service.screens;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callbacks.Startable;
import app.api.JobCardApi;
import app.util.AnalyticsTracker;
import app.util.AppConfig;
import app.util.ToastUtil;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.peldera.apicommunicator.models.JobCardDetailsRequest;
import com.peldera.apicommunicator.models.JobCardDetailsUpdateRequest;
import com.peldera.apicommunicator.models.JobCardListRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Main fragment for "Update Job Card" screen.
 * Implements View.OnClickListener to handle button clicks.
 */

@SuppressLint("SimpleDateFormat")

public class UpdateJobCardFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView; every view lookup below is made against this root.
     */
    public View rootView;
    public RadioButton chassisButton;
    public RadioButton registrationButton;
    public RadioGroup typeSelectionGroup;

    /**
     * Set by the registration and chassis radio clicks and only used to choose the toast text in
     * the delivery date checks; fetchJobCardList reads registrationButton's checked state instead.
     */
    public boolean isRegistrationSearch = true;

    public EditText registrationEditText;

    public EditText jobCardEditText;

    public Button getJobCardsButton;

    public ScrollView scrollView;

    public InstantAutoComplete jobCardSpinner;

    public InstantAutoComplete subStatusSpinner;
    public boolean isSearchInProgress = false;
    public TextView customerNameView;
    public TextView contactNumberView;
    public TextView pplView;
    public TextView plView;
    public TextView jobCardNumberView;
    public TextView serviceTypeView;
    public TextView chassisNumberView;
    public TextView registrationNumberView;
    public TextView surveyCustomerFlagView;
    public TextView kmsRunView;
    public TextView cardCreateDateView;
    public TextView cardCloseDateView;
    public TextView dealerNameView;
    public TextView saIdView;
    public TextView saNameView;
    public TextView saMobileNumberView;
    public TextView revPartsEstimateView;
    public TextView totalInitialEstimateView;
    public TextView totalRevisedEstimateView;
    public TextView initialLabEstimateView;
    public TextView revLabEstimateView;
    public TextView initialPartsEstimateView;
    public TextView iniDelEstimateView;
    public TextView revDelEstimateView;
    public TextView freezedRevisedEstimateView;
    public TextView freezedInitialEstimateView;
    public TextView subStatusLabel;
    public TextInputLayout registrationTextInput;
    public RadioButton initYesButton;
    public RadioButton initNoButton;
    public RadioButton revisedYesButton;
    public RadioButton revisedNoButton;
    public LinearLayout initFreezedLayout;
    public LinearLayout revisedFreezedLayout;
    public LinearLayout initDeliveryLayout;
    public LinearLayout revisedDeliveryLayout;
    public Button submitSubStatusButton;
    public RadioGroup revisedFreezedGroup;
    public RadioGroup initialFreezedGroup;
    /**
     * Empty until onCreateView reads USER_ID from secure preferences; listener classes read it
     * through getUserId.
     */
    public String userId = "";
    /**
     * Storage name handed to SecurePreferences together with a password built from two string
     * resources.
     */
    public final String prefsName = "CREDENTIALS";
    public DashboardActivity dashboardActivity;
    /**
     * Handle from the most recent JobCardApi request; each new request overwrites it, so only the
     * latest one is held.
     */
    public Startable apiCall;
    /**
     * Backing list for jobCardAdapter; callbacks fill it through getJobCardNumbers, and mode 0 of
     * resetByMode clears it.
     */
    public ArrayList<String> jobCardNumbers;
    public ArrayAdapter<String> jobCardAdapter;
    public ArrayList<String> subStatuses;
    public ArrayAdapter<String> subStatusAdapter;
    /**
     * The dialog most recently shown by showFreezeConfirmDialog or showErrorDialog; each call
     * replaces the reference.
     */
    public AlertDialog dialog = null;
    /**
     * Delivery estimate strings written by the date listeners through the static setters;
     * submitSubStatus sends each one only while its matching delivery flag is true.
     */
    public String initialDeliveryEstimate = "";
    public String revisedDeliveryEstimate = "";
    public Date initialDate;
    public Date revisedDate;
    public SecurePreferences securePrefs;
    public String jobCardSubmitStatus;
    public String selectedJobCardNo;
    public String customerName;
    public String contactNumber;
    public String kmsRun;
    public String cardCloseDate;
    public String surveyCustomerFlag;
    public String ppl;
    public String pl;
    public String jobCardNumber;
    public String serviceType;
    public String chassisNumber;
    public String registrationNumber;
    public String cardCreateDate;
    public String dealerName;
    public String saId;
    public String saName;
    public String saMobileNumber;
    public String totalInitialEstimate;
    public String initialLabEstimate;
    public String initialPartsEstimate;
    public String initialDelEstimate;
    public String totalRevisedEstimate;
    public String revDelEstimate;
    public String revLabEstimate;
    public String revPartsEstimate;
    public String freezedInitialEstimate;
    public String freezedRevisedEstimate;
    public String initialFreezeDate;
    public String revisedFreezeDate;
    public String jobCardStatus;
    public String jobCardSubStatus;
    public String jobCardRemarks;
    public String revisedFreezeRequestDate = "";
    public String initialFreezeRequestDate = "";
    /**
     * True blocks the initial delivery date picker and turns initial freeze radio clicks into an
     * error; the revised date picker requires it to be true. Every resetByMode case puts all four
     * flags back to false.
     */
    public boolean isJcInitial = false;
    public boolean isJcRevised = false;
    /**
     * Set outside the methods shown here and only reset here; while false, submitSubStatus sends
     * an empty delivery value and the matching freeze radio clicks show an error and force the
     * radios back to No.
     */
    public boolean isInitialDelivery = false;
    public boolean isRevisedDelivery = false;

    /**
     * Passed as freezeFlag to showFreezeConfirmDialog, so the Yes and No listeners can tell
     * whether the initial (0) or revised (1) estimate is being confirmed.
     */
    public int initialFreezeValue = 0;
    public int revisedFreezeValue = 1;

    /**
     * Shared date formats that listener classes reach through the static getters. SimpleDateFormat
     * holds mutable state, so these instances should be used from one thread only. This pattern
     * and formatDelTime both end with a trailing space.
     */
    public SimpleDateFormat formatDate = new SimpleDateFormat("MM-dd-yyyy HH:mm ");
    public SimpleDateFormat serverDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public SimpleDateFormat requestDateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    public SimpleDateFormat formatDelDate = new SimpleDateFormat("dd-MM-yyyy");
    public SimpleDateFormat formatDelTime = new SimpleDateFormat("HH:mm ");

    /**
     * One DateSelectListener is reused for every initial delivery picker, while each revised
     * picker gets a new RevisedDateListener.
     */
    public com.github.jjobes.slidedatetimepicker.SlideDateTimeListener dateSetListener = new DateSelectListener(this);

    /**
     * Static accessors like this one let the listener and callback classes, which are built with
     * this fragment, read and write its fields; the setters return the value they just stored.
     */
    public static ArrayList getJobCardNumbers(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.jobCardNumbers;
    }

    public static SimpleDateFormat getRequestDateTimeFormat(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.requestDateTimeFormat;
    }


    public static String setRevisedFreezeRequestDate(UpdateJobCardFragment updateJobCardFragment, String str) {
        updateJobCardFragment.revisedFreezeRequestDate = str;
        return str;
    }


    public static ArrayAdapter getJobCardAdapter(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.jobCardAdapter;
    }


    /**
     * Gives listener classes a way to start fetchJobCardDetails, for example after a job card is
     * chosen from the dropdown.
     */
    public static void requestJobCardDetails(UpdateJobCardFragment updateJobCardFragment) {
        updateJobCardFragment.fetchJobCardDetails();
    }

    public static ArrayList getSubStatuses(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.subStatuses;
    }


    public static ArrayAdapter getSubStatusAdapter(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.subStatusAdapter;
    }


    public static DashboardActivity getDashboardActivity(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.dashboardActivity;
    }


    public static SimpleDateFormat getServerDateTimeFormat(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.serverDateTimeFormat;
    }


    public static SimpleDateFormat getFormatDelDate(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.formatDelDate;
    }


    public static SimpleDateFormat getFormatDelTime(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.formatDelTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds a sizing layout listener to each dropdown on every resume, after onCreateView has
        // bound both of them.
        setupDropdownSizing(this.subStatusSpinner);
        setupDropdownSizing(this.jobCardSpinner);
    }


    public final void fetchJobCardDetails() {
        // The job number comes from the text in the job card dropdown at the time of the call, not
        // from selectedJobCardNo.
        String jc_num = this.jobCardSpinner.getText().toString();
        JobCardDetailsRequest jobCardDetailsRequestBody = new JobCardDetailsRequest();
        jobCardDetailsRequestBody.setJob_num(jc_num);

        // A progress indicator is shown before the request; JobCardDetailsCallback handles the
        // reply.
        this.dashboardActivity.showProgress(true);
        this.apiCall = JobCardApi.fetchJobCardDetails(jobCardDetailsRequestBody, new JobCardDetailsCallback(this));
    }


    public final void fetchJobCardList() {
        this.dashboardActivity.showProgress(true);
        // The division id is decrypted from secure preferences on each call and sent with every
        // list request.
        String divisionId = this.securePrefs.getDecrypted(AppConfig.divisionIdKey);
        JobCardListRequest jobCardRequest = new JobCardListRequest();
        jobCardRequest.setDivision_id(divisionId);
        // The trimmed input goes into only one field: the registration number when the
        // registration radio is checked, otherwise the chassis number.
        if (this.registrationButton.isChecked())
            jobCardRequest.setRegistration_num(this.registrationEditText.getText().toString().trim());
        else
            jobCardRequest.setChassis_num(this.registrationEditText.getText().toString().trim());

        this.apiCall = JobCardApi.fetchJobCardList(jobCardRequest, new JobNumberCallback(this));
    }


    public final void loadSubStatuses() {
        // Called once from onCreateView; unlike the other requests it shows no progress indicator.
        // JobCardSubStatusCallback fills the sub-status list and adapter.
        this.apiCall = JobCardApi.fetchJobCardSubStatus(new JobCardSubStatusCallback(this));
    }


    public final void submitSubStatus() {
        JobCardDetailsUpdateRequest jobCardDetailsUpdateRequestBody = new JobCardDetailsUpdateRequest();
        // The job card id is selectedJobCardNo, which callbacks set elsewhere. The sub-status text
        // is sent untrimmed, although the validation in onClick trims it.
        jobCardDetailsUpdateRequestBody.setJob_card_id(this.selectedJobCardNo);
        jobCardDetailsUpdateRequestBody.setJc_sub_status(this.subStatusSpinner.getText().toString());

        // Each freeze flag is sent as "Y" when its Yes radio is checked, and as "N" in every other
        // case.
        if (this.initYesButton.isChecked()) {
            jobCardDetailsUpdateRequestBody.setFreeze_initial_estimate("Y");
        } else {
            jobCardDetailsUpdateRequestBody.setFreeze_initial_estimate("N");
        }

        if (this.revisedYesButton.isChecked()) {
            jobCardDetailsUpdateRequestBody.setFreeze_revised_estimate("Y");
        } else {
            jobCardDetailsUpdateRequestBody.setFreeze_revised_estimate("N");
        }

        // A stale estimate string is not sent when its flag is false; for example, if
        // isRevisedDelivery is false and revisedDeliveryEstimate still holds a value,
        // revised_estimate_date goes out as an empty string.
        String initDelivery = this.isInitialDelivery ? this.initialDeliveryEstimate : "";
        String revDelivery = this.isRevisedDelivery ? this.revisedDeliveryEstimate : "";

        jobCardDetailsUpdateRequestBody.setRevised_estimate_date(revDelivery);
        jobCardDetailsUpdateRequestBody.setInitial_delivery_estimate(initDelivery);

        // JobCardUpdateCallback receives the result of the update request.
        this.dashboardActivity.showProgress(true);
        this.apiCall = JobCardApi.updateJobCardDetails(jobCardDetailsUpdateRequestBody, new JobCardUpdateCallback(this));
    }


    @Override
    public void onClick(View v) {
        // Read once per click and trimmed. The status checks below compare it with Closed, Cancel
        // and Completed while ignoring case, so "closed" also matches.
        String jobCardStatusFromListRes = this.jobCardEditText.getText().toString().trim();
        switch (v.getId()) {
            // Fetches job cards for the entered registration or chassis number after hiding the
            // keyboard; empty input only shows a toast.
            case R.id.btnGetJCs:
                // 1. Dismiss keyboard
                ToastUtil.hideKeyboard(getContext());

                // 2. Validate input
                if (this.registrationEditText.getText().toString().trim().length() == 0) {
                    if (this.registrationButton.isChecked()) {
                        ToastUtil.showToast(getContext(), "Enter Registration No.");
                    } else {
                        ToastUtil.showToast(getContext(), "Enter Chassis No.");
                    }
                } else {
                    // 3. Make the API call
                    fetchJobCardList();
                    // Focus returns to the input right after the request starts.
                    this.registrationEditText.requestFocus();
                }
                break;

            // Checks run in order: the search input, the job card dropdown, the job card status
            // text and the sub-status. The first empty one shows a toast and stops the submit.
            case R.id.btnSubmitSubStatus:
                // Validate input
                if (this.registrationEditText.getText().toString().trim().equals("")) {
                    if (this.registrationButton.isChecked()) {
                        ToastUtil.showToast(getContext(), "Enter Registration No.");
                    } else {
                        ToastUtil.showToast(getContext(), "Enter Chassis No.");
                    }
                } else if (this.jobCardSpinner.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(getContext(), "Select Job Card");
                } else if (this.jobCardEditText.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(getContext(), "Enter Job Card");
                } else if (this.subStatusSpinner.getText().toString().trim().equals("")) {
                    ToastUtil.showToast(getContext(), "Enter Job Card Sub Status");
                } else {
                    submitSubStatus();
                }
                break;

            // Changes only the flag and the input hint; the text already typed is kept.
            case R.id.rb_registration:
                this.isRegistrationSearch = true;
                this.registrationTextInput.setHint(getResources().getString(R.string.enter_registration_number));
                break;

            case R.id.rb_chassis:
                this.isRegistrationSearch = false;
                this.registrationTextInput.setHint(getResources().getString(R.string.error_enter_chassis_number));
                break;

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // The number is the view's text, so an empty view gives a bare "tel:" URI.
            case R.id.tvContNum:
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.contactNumberView.getText().toString())));
                break;

            case R.id.tvSAMobNo:
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.saMobileNumberView.getText().toString())));
                break;

            // The initial date picker opens only when the search input is filled, a job card is
            // selected, the initial estimate is not frozen and the status is not Closed, Cancel or
            // Completed, checked in that order.
            case R.id.llInitialDeliveryEstDate:
                if (this.registrationEditText.getText().toString().trim().length() == 0) {
                    if (this.isRegistrationSearch) {
                        ToastUtil.showToast(getContext(), "Enter Registration No.");
                    } else {
                        ToastUtil.showToast(getContext(), "Enter Chassis No.");
                    }
                } else if (this.jobCardSpinner.getText().toString().length() == 0) {
                    ToastUtil.showToast(getContext(), "Select Job Card");
                } else if (this.isJcInitial) {
                    ToastUtil.showToast(getContext(), "You cannot update these details for this job card");
                } else if (jobCardStatusFromListRes.equalsIgnoreCase("Closed") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Cancel") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Completed")) {
                    ToastUtil.showToast(getContext(), "Job Card Status is " + jobCardStatusFromListRes);
                } else {
                    // The picker starts at the current time, and its result goes to the shared
                    // dateSetListener. Focus then leaves the sub-status dropdown.
                    com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder builder = new com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder(getFragmentManager());
                    builder.setListener(this.dateSetListener);
                    builder.setInitialDate(new Date());
                    builder.build().show();
                    this.subStatusSpinner.clearFocus();
                }
                break;

            // Here the status check comes before the freeze checks. The picker opens only when the
            // initial estimate is already frozen and the revised one is not.
            case R.id.llRevisedDeliveryEstDate:
                if (this.registrationEditText.getText().toString().trim().length() == 0) {
                    if (this.isRegistrationSearch) {
                        ToastUtil.showToast(getContext(), "Enter Registration No.");
                    } else {
                        ToastUtil.showToast(getContext(), "Enter Chassis No.");
                    }
                } else if (this.jobCardSpinner.getText().toString().length() == 0) {
                    ToastUtil.showToast(getContext(), "Select Job Card");
                } else if (jobCardStatusFromListRes.equalsIgnoreCase("Closed") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Cancel") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Completed")) {
                    ToastUtil.showToast(getContext(), "Job Card Status is " + jobCardStatusFromListRes);
                } else if (!this.isJcInitial) {
                    ToastUtil.showToast(getContext(), "Initial Estimate is not Freezed");
                } else if (this.isJcRevised) {
                    ToastUtil.showToast(getContext(), "You cannot update these details for this job card");
                } else {
                    com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder builder = new com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder(getFragmentManager());
                    // A new RevisedDateListener is created for each picker, unlike the initial
                    // path, which reuses dateSetListener.
                    builder.setListener(new RevisedDateListener(this));
                    builder.setInitialDate(new Date());
                    builder.build().show();
                    this.subStatusSpinner.clearFocus();
                }
                break;

            // With an initial delivery date set, a frozen initial estimate gets an error dialog,
            // and otherwise the user is asked to confirm with flag 0. Without a date, an error is
            // shown and the radios are forced back to No.
            case R.id.rbInitialYes:
                if (this.isInitialDelivery) {
                    if (this.isJcInitial) {
                        showErrorDialog("You cannot update these details for this job card");
                    } else {
                        showFreezeConfirmDialog("Are you sure you want to freeze the Initial estimate?", this.initialFreezeValue);
                    }
                } else if (!this.isInitialDelivery) {
                    showErrorDialog("Please enter value of Initial Delivery estimate date and time");
                    this.initYesButton.setChecked(false);
                    this.initNoButton.setChecked(true);
                } else if (jobCardStatusFromListRes.equalsIgnoreCase("Closed") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Cancel") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Completed")) {
                    ToastUtil.showToast(getContext(), "You cannot update these details for this job card");
                } else {
                    showFreezeConfirmDialog("Are you sure you want to freeze the Initial estimate?", this.initialFreezeValue);
                }
                break;

            // With a delivery date set and the estimate not frozen, choosing No does nothing more.
            // The frozen case and the no-date case behave as they do for the Yes radio.
            case R.id.rbInitialNo:
                if (this.isInitialDelivery) {
                    if (this.isJcInitial) {
                        showErrorDialog("You cannot update these details for this job card");
                    }
                    // Else do nothing
                } else if (!this.isInitialDelivery) {
                    showErrorDialog("Please enter value of Initial Delivery estimate date and time");
                    this.initYesButton.setChecked(false);
                    this.initNoButton.setChecked(true);
                } else if (jobCardStatusFromListRes.equalsIgnoreCase("Closed") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Cancel") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Completed")) {
                    ToastUtil.showToast(getContext(), "You cannot update these details for this job card");
                } else {
                    showFreezeConfirmDialog("Are you sure you want to freeze the Initial estimate?", this.initialFreezeValue);
                }
                break;

            // Checks run in order: an already frozen revised estimate, a missing revised delivery
            // date (which also resets the radios to No), and a Closed, Cancel or Completed status.
            // Only if all pass does the confirm dialog open with flag 1.
            case R.id.rbRevisedYes:
                if (this.isJcRevised) {
                    showErrorDialog("You cannot update these details for this job card");
                } else if (!this.isRevisedDelivery) {
                    showErrorDialog("Please enter value of Revised Delivery estimate date and time");
                    this.revisedYesButton.setChecked(false);
                    this.revisedNoButton.setChecked(true);
                } else if (jobCardStatusFromListRes.equalsIgnoreCase("Closed") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Cancel") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Completed")) {
                    ToastUtil.showToast(getContext(), "You cannot update these details for this job card");
                } else {
                    showFreezeConfirmDialog("Are you sure you want to freeze the Revised estimate?", this.revisedFreezeValue);
                }
                break;

            // Uses the same checks as the revised Yes radio, but on success it only hides the
            // revised freeze date/time row.
            case R.id.rbRevisedNo:
                if (this.isJcRevised) {
                    showErrorDialog("You cannot update these details for this job card");
                } else if (!this.isRevisedDelivery) {
                    showErrorDialog("Please enter value of Revised Delivery estimate date and time");
                    this.revisedYesButton.setChecked(false);
                    this.revisedNoButton.setChecked(true);
                } else if (jobCardStatusFromListRes.equalsIgnoreCase("Closed") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Cancel") ||
                        jobCardStatusFromListRes.equalsIgnoreCase("Completed")) {
                    ToastUtil.showToast(getContext(), "You cannot update these details for this job card");
                } else {
                    this.revisedFreezedLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Static entry to resetByMode for listener and callback classes; the int is the same mode
     * number (0, 1 or 2).
     */
    public static void reset(UpdateJobCardFragment updateJobCardFragment, int i) {
        updateJobCardFragment.resetByMode(i);
    }

    public static String setRevisedDeliveryEstimate(UpdateJobCardFragment updateJobCardFragment, String str) {
        updateJobCardFragment.revisedDeliveryEstimate = str;
        return str;
    }


    public static String getUserId(UpdateJobCardFragment updateJobCardFragment) {
        return updateJobCardFragment.userId;
    }

    public static String setInitialDeliveryEstimate(UpdateJobCardFragment updateJobCardFragment, String str) {
        updateJobCardFragment.initialDeliveryEstimate = str;
        return str;
    }


    /**
     * Static entry to setRadioChecked for listener classes.
     */
    public static void applyRadioChecked(UpdateJobCardFragment updateJobCardFragment, RadioButton radioButton, boolean z, RadioButton radioButton2) {
        updateJobCardFragment.setRadioChecked(radioButton, z, radioButton2);
    }


    /**
     * Builds a confirm dialog on the dialog_exit layout. The Yes and No listeners both get
     * freezeFlag (0 initial, 1 revised) to decide what to update or roll back.
     */
    public final void showFreezeConfirmDialog(String message, int freezeFlag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(com.peldera.sa.R.layout.dialog_exit);

        // Positive button click
        builder.setPositiveButton(
                getString(com.peldera.sa.R.string.yes),
                new FreezeConfirmYesListener(this, freezeFlag)
        );

        // Negative button click
        builder.setNegativeButton(
                getString(com.peldera.sa.R.string.no),
                new FreezeConfirmNoListener(this, freezeFlag)
        );

        // Not cancelable, so the dialog closes only through Yes or No, and one of the two
        // listeners always runs.
        builder.setCancelable(false);
        this.dialog = builder.create();
        this.dialog.show();
        // AlertDialog creates its buttons and content only when shown, so getButton and
        // findViewById are called after show(); -2 and -1 are the negative and positive button
        // ids.
        this.dialog.getButton(-2).setTextColor(getResources().getColor(com.peldera.sa.R.color.colorPrimary));
        this.dialog.getButton(-1).setTextColor(getResources().getColor(com.peldera.sa.R.color.colorPrimary));
        ((TextView) this.dialog.findViewById(com.peldera.sa.R.id.dialog_message)).setText(message);
    }


    /**
     * Every mode clears the detail views, the sub-status text, the four flags and the four date
     * strings, and puts the date placeholders back. Mode 0 also clears the search input and the
     * job card list. Mode 1 keeps the search input and sets both freeze radios to No. Mode 2 also
     * keeps the selected job card and its status text. Any other mode does nothing.
     */
    public final void resetByMode(int mode) {
        switch (mode) {
            case 0: // Reset all fields
                // Placeholder text shown until a delivery date is picked.
                iniDelEstimateView.setText("dd-mm-yyyy | HH:MM");
                revDelEstimateView.setText("dd-mm-yyyy | HH:MM");
                registrationEditText.setText("");
                registrationEditText.requestFocus();
                jobCardEditText.setText("");
                jobCardSpinner.setText("");
                // The list is emptied and the adapter set again, so the dropdown offers no stale
                // job card numbers; the open dropdown is then closed.
                jobCardNumbers.clear();
                jobCardSpinner.setAdapter(jobCardAdapter);
                jobCardSpinner.dismissDropDown();
                subStatusSpinner.setText("");
                isJcInitial = false;
                isJcRevised = false;
                isInitialDelivery = false;
                isRevisedDelivery = false;
                customerNameView.setText("");
                contactNumberView.setText("");
                surveyCustomerFlagView.setText("");
                jobCardNumberView.setText("");
                cardCreateDateView.setText("");
                cardCloseDateView.setText("");
                serviceTypeView.setText("");
                kmsRunView.setText("");
                chassisNumberView.setText("");
                registrationNumberView.setText("");
                pplView.setText("");
                plView.setText("");
                dealerNameView.setText("");
                saIdView.setText("");
                saNameView.setText("");
                saMobileNumberView.setText("");
                totalInitialEstimateView.setText("");
                initialLabEstimateView.setText("");
                initialPartsEstimateView.setText("");
                freezedInitialEstimateView.setText("");
                totalRevisedEstimateView.setText("");
                revLabEstimateView.setText("");
                revPartsEstimateView.setText("");
                freezedRevisedEstimateView.setText("");
                initialFreezeRequestDate = "";
                revisedFreezeRequestDate = "";
                initialDeliveryEstimate = "";
                revisedDeliveryEstimate = "";
                break;

            // Keeps the search input so the same vehicle can be searched again, but drops the
            // chosen job card and its status text.
            case 1: // Reset everything except the registration/chassis number
                iniDelEstimateView.setText("dd-mm-yyyy | HH:MM");
                revDelEstimateView.setText("dd-mm-yyyy | HH:MM");
                jobCardEditText.setText("");
                jobCardSpinner.setText("");
                subStatusSpinner.setText("");
                // Only this mode puts the freeze radios back to No; the other modes leave them as
                // they are.
                initNoButton.setChecked(true);
                revisedNoButton.setChecked(true);
                isJcInitial = false;
                isJcRevised = false;
                isInitialDelivery = false;
                isRevisedDelivery = false;
                customerNameView.setText("");
                contactNumberView.setText("");
                surveyCustomerFlagView.setText("");
                jobCardNumberView.setText("");
                cardCreateDateView.setText("");
                cardCloseDateView.setText("");
                serviceTypeView.setText("");
                kmsRunView.setText("");
                chassisNumberView.setText("");
                registrationNumberView.setText("");
                pplView.setText("");
                plView.setText("");
                dealerNameView.setText("");
                saIdView.setText("");
                saNameView.setText("");
                saMobileNumberView.setText("");
                totalInitialEstimateView.setText("");
                initialLabEstimateView.setText("");
                initialPartsEstimateView.setText("");
                freezedInitialEstimateView.setText("");
                totalRevisedEstimateView.setText("");
                revLabEstimateView.setText("");
                revPartsEstimateView.setText("");
                freezedRevisedEstimateView.setText("");
                initialFreezeRequestDate = "";
                revisedFreezeRequestDate = "";
                initialDeliveryEstimate = "";
                revisedDeliveryEstimate = "";
                break;

            // Keeps the search input, the job card dropdown text and the status text, for example
            // to clear the old details before new ones arrive for the same card.
            case 2: // Reset job card details, keep the selected job card
                iniDelEstimateView.setText("dd-mm-yyyy | HH:MM");
                revDelEstimateView.setText("dd-mm-yyyy | HH:MM");
                subStatusSpinner.setText("");
                isJcInitial = false;
                isJcRevised = false;
                isInitialDelivery = false;
                isRevisedDelivery = false;
                customerNameView.setText("");
                contactNumberView.setText("");
                surveyCustomerFlagView.setText("");
                jobCardNumberView.setText("");
                cardCreateDateView.setText("");
                cardCloseDateView.setText("");
                serviceTypeView.setText("");
                kmsRunView.setText("");
                chassisNumberView.setText("");
                registrationNumberView.setText("");
                pplView.setText("");
                plView.setText("");
                dealerNameView.setText("");
                saIdView.setText("");
                saNameView.setText("");
                saMobileNumberView.setText("");
                totalInitialEstimateView.setText("");
                initialLabEstimateView.setText("");
                initialPartsEstimateView.setText("");
                freezedInitialEstimateView.setText("");
                totalRevisedEstimateView.setText("");
                revLabEstimateView.setText("");
                revPartsEstimateView.setText("");
                freezedRevisedEstimateView.setText("");
                initialFreezeRequestDate = "";
                revisedFreezeRequestDate = "";
                initialDeliveryEstimate = "";
                revisedDeliveryEstimate = "";
                break;
        }
    }


    public static String setInitialFreezeRequestDate(UpdateJobCardFragment updateJobCardFragment, String str) {
        updateJobCardFragment.initialFreezeRequestDate = str;
        return str;
    }


    /**
     * Stores an adapter built by a callback so that later resets and dropdown listeners use the
     * same instance.
     */
    public static ArrayAdapter setSubStatusAdapter(UpdateJobCardFragment updateJobCardFragment, ArrayAdapter arrayAdapter) {
        updateJobCardFragment.subStatusAdapter = arrayAdapter;
        return arrayAdapter;
    }


    public static ArrayAdapter setJobCardAdapter(UpdateJobCardFragment updateJobCardFragment, ArrayAdapter arrayAdapter) {
        updateJobCardFragment.jobCardAdapter = arrayAdapter;
        return arrayAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen's name to analytics once the view exists.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_update_job_card_screen), null);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container.
        this.rootView = inflater.inflate(R.layout.fragment_update_job_card, container, false);
        // The host must be a DashboardActivity, or this cast throws; its showProgress method
        // drives the progress indicator.
        this.dashboardActivity = (DashboardActivity) getActivity();
        // Both lists must exist before resetByMode(0) below, which clears jobCardNumbers.
        this.jobCardNumbers = new ArrayList<>();
        this.subStatuses = new ArrayList<>();
        this.registrationTextInput = (TextInputLayout) this.rootView.findViewById(R.id.textInputRegNo);
        this.scrollView = (ScrollView) this.rootView.findViewById(R.id.scrollView);

        this.chassisButton = (RadioButton) this.rootView.findViewById(R.id.rb_chassis);
        this.registrationButton = (RadioButton) this.rootView.findViewById(R.id.rb_registration);
        this.registrationEditText = (EditText) this.rootView.findViewById(R.id.etRegNo);
        this.jobCardEditText = (EditText) this.rootView.findViewById(R.id.etJobCardStatus);
        this.getJobCardsButton = (Button) this.rootView.findViewById(R.id.btnGetJCs);
        this.jobCardSpinner = (InstantAutoComplete) this.rootView.findViewById(R.id.spinnerJobCard);
        this.subStatusSpinner = (InstantAutoComplete) this.rootView.findViewById(R.id.spinnerJobCardSubStatus);
        this.subStatusLabel = (TextView) this.rootView.findViewById(R.id.txt_substatus);
        this.customerNameView = (TextView) this.rootView.findViewById(R.id.tvCustName);
        this.contactNumberView = (TextView) this.rootView.findViewById(R.id.tvContNum);
        this.kmsRunView = (TextView) this.rootView.findViewById(R.id.tvKmsRun);
        this.cardCloseDateView = (TextView) this.rootView.findViewById(R.id.tvCardCloseDt);
        this.surveyCustomerFlagView = (TextView) this.rootView.findViewById(R.id.tvSurveyCustFlag);
        this.pplView = (TextView) this.rootView.findViewById(R.id.tvPPL);
        this.plView = (TextView) this.rootView.findViewById(R.id.tvPL);
        this.jobCardNumberView = (TextView) this.rootView.findViewById(R.id.tvJobCardNo);
        this.serviceTypeView = (TextView) this.rootView.findViewById(R.id.tvServiceType);
        this.chassisNumberView = (TextView) this.rootView.findViewById(R.id.tvCasisNo);
        this.registrationNumberView = (TextView) this.rootView.findViewById(R.id.tvRegisNo);
        this.cardCreateDateView = (TextView) this.rootView.findViewById(R.id.tvJobCreateDate);
        this.dealerNameView = (TextView) this.rootView.findViewById(R.id.tvDealerName);
        this.saIdView = (TextView) this.rootView.findViewById(R.id.tvSAId);
        this.saNameView = (TextView) this.rootView.findViewById(R.id.tvSAName);
        this.saMobileNumberView = (TextView) this.rootView.findViewById(R.id.tvSAMobNo);
        this.totalInitialEstimateView = (TextView) this.rootView.findViewById(R.id.tvTotalInitialEstimate);
        this.initialLabEstimateView = (TextView) this.rootView.findViewById(R.id.tvInitialLabEst);
        this.initialPartsEstimateView = (TextView) this.rootView.findViewById(R.id.tvIniPartsEst);
        this.iniDelEstimateView = (TextView) this.rootView.findViewById(R.id.tvIniDelEst);
        this.totalRevisedEstimateView = (TextView) this.rootView.findViewById(R.id.tvTotalRevisedEstimate);
        this.revDelEstimateView = (TextView) this.rootView.findViewById(R.id.tvRevDelEst);
        this.revLabEstimateView = (TextView) this.rootView.findViewById(R.id.tvRevLabEst);
        this.revPartsEstimateView = (TextView) this.rootView.findViewById(R.id.tvRevPartsEst);
        this.freezedInitialEstimateView = (TextView) this.rootView.findViewById(R.id.tvFreezedIniEst);
        this.freezedRevisedEstimateView = (TextView) this.rootView.findViewById(R.id.tvFreezedRevisedEst);
        this.initYesButton = (RadioButton) this.rootView.findViewById(R.id.rbInitialYes);
        this.initNoButton = (RadioButton) this.rootView.findViewById(R.id.rbInitialNo);
        this.revisedYesButton = (RadioButton) this.rootView.findViewById(R.id.rbRevisedYes);
        this.revisedNoButton = (RadioButton) this.rootView.findViewById(R.id.rbRevisedNo);
        this.initFreezedLayout = (LinearLayout) this.rootView.findViewById(R.id.llInitialFreezeDateTime);
        this.initDeliveryLayout = (LinearLayout) this.rootView.findViewById(R.id.llInitialDeliveryEstDate);
        this.revisedDeliveryLayout = (LinearLayout) this.rootView.findViewById(R.id.llRevisedDeliveryEstDate);
        this.revisedFreezedLayout = (LinearLayout) this.rootView.findViewById(R.id.llRevisedFreezeDateTime);
        this.submitSubStatusButton = (Button) this.rootView.findViewById(R.id.btnSubmitSubStatus);
        this.revisedFreezedGroup = (RadioGroup) this.rootView.findViewById(R.id.rgRevised);
        this.initialFreezedGroup = (RadioGroup) this.rootView.findViewById(R.id.rgInitial);
        this.typeSelectionGroup = (RadioGroup) this.rootView.findViewById(R.id.radioGroup);

        // The radio groups are registered as click targets too, but onClick has no case for their
        // ids, so those clicks do nothing in it.
        this.typeSelectionGroup.setOnClickListener(this);
        this.initialFreezedGroup.setOnClickListener(this);
        this.revisedFreezedGroup.setOnClickListener(this);
        this.revisedDeliveryLayout.setOnClickListener(this);
        this.initDeliveryLayout.setOnClickListener(this);
        this.initYesButton.setOnClickListener(this);
        this.initNoButton.setOnClickListener(this);
        this.revisedYesButton.setOnClickListener(this);
        this.revisedNoButton.setOnClickListener(this);
        this.contactNumberView.setOnClickListener(this);
        this.saMobileNumberView.setOnClickListener(this);
        this.getJobCardsButton.setOnClickListener(this);
        this.submitSubStatusButton.setOnClickListener(this);
        this.registrationButton.setOnClickListener(this);
        this.chassisButton.setOnClickListener(this);
        // Runs only after every view above is bound, since each mode writes to most of them;
        // securePrefs is created after this call.
        resetByMode(0);
        // The preferences password is the two string resources joined in this order; a different
        // order or value would not match previously stored data.
        String preferencesPassword = getString(com.peldera.sa.R.string.kee1) + getString(com.peldera.sa.R.string.kee2);
        this.securePrefs = new SecurePreferences(getActivity(), this.prefsName, preferencesPassword, true);
        // The user id is read once here; later changes to the stored value are not picked up until
        // the view is created again.
        this.userId = this.securePrefs.getDecrypted("USER_ID");
        // Each dropdown gets focus, click and item listeners. An item click on the job card
        // dropdown can request details through requestJobCardDetails.
        this.jobCardSpinner.setOnFocusChangeListener(new JobCardDropDownFocusListener(this));
        this.jobCardSpinner.setOnClickListener(new JobCardDropDownClickListener(this));
        this.jobCardSpinner.setOnItemClickListener(new JobCardNumberItemClickListener(this));
        this.subStatusSpinner.setOnFocusChangeListener(new JobCardFocusListener(this));
        this.subStatusSpinner.setOnClickListener(new JobCardClickListener(this));
        this.subStatusSpinner.setOnItemClickListener(new JobCardStatusItemClickListener(this));
        // Radio check changes are handled by a separate listener, in addition to the click cases
        // for rb_registration and rb_chassis.
        this.typeSelectionGroup.setOnCheckedChangeListener(new JobStatusRadioCheckListener(this));
        // Sub-statuses are requested each time the view is created, so the list is ready before a
        // submit.
        loadSubStatuses();

        return this.rootView;
    }


    /**
     * Keeps a pair of radios mutually exclusive. The first radio also becomes focusable when
     * checked and not focusable when unchecked; the other radio's focusability is left unchanged.
     */
    public final void setRadioChecked(RadioButton selectedRadio, boolean isChecked, RadioButton otherRadio) {
        if (isChecked) {
            selectedRadio.setChecked(true);
            selectedRadio.setFocusable(true);
            otherRadio.setChecked(false);
        } else {
            otherRadio.setChecked(true);
            selectedRadio.setChecked(false);
            selectedRadio.setFocusable(false);
        }
    }

    /**
     * Uses the same dialog_exit layout as the confirm dialog, but with one OK button;
     * DismissConfirmListener handles the press. Not cancelable, so OK is the only way to close it.
     */
    public final void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(com.peldera.sa.R.layout.dialog_exit);
        builder.setPositiveButton(getString(com.peldera.sa.R.string.ok), new DismissConfirmListener(this));
        builder.setCancelable(false);
        this.dialog = builder.create();
        this.dialog.show();
        this.dialog.getButton(-1).setTextColor(getResources().getColor(com.peldera.sa.R.color.colorPrimary));
        ((TextView) this.dialog.findViewById(com.peldera.sa.R.id.dialog_message)).setText(message);
    }

    // Adds a global layout listener to the given dropdown
    public final void setupDropdownSizing(InstantAutoComplete spinner) {
        // The listener sizes the given dropdown on layout passes; onResume calls this for both
        // dropdowns, and each call adds another listener.
        spinner.getViewTreeObserver().addOnGlobalLayoutListener(
                new JobCardDropDownLayoutListener(this, spinner)
        );
    }


}
