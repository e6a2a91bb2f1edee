/*
 * Screen where a user picks a complaint, by code or by description, from an autocomplete field and
 * loads the probing questions for it into a list. Listener and callback objects created in
 * onCreateView receive this fragment and reach its state through the static accessors and public
 * fields. The views, the questions list and the adapter exist only after onCreateView has run, so
 * resetForm, validateInput and fetchProbingSheet depend on it having run first. fetchProbingSheet
 * also needs selectedComplaint set, which validateInput checks.
 */
package app.service.screens;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.peldera.apicommunicator.models.Complaint;
import com.peldera.apicommunicator.models.ProbingQuestion;
import com.peldera.apicommunicator.models.ProbingSheetRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.DelayAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import app.api.ServiceRequests;
import app.service.history.ComplaintAdapter;
import app.service.history.ProbingQuestionsAdapter;
import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class ProbingSheetFragment extends Fragment {

    /**
     * Static, so it holds the radio button from whichever instance most recently created its view.
     * resetForm and validateInput read its checked state to choose between code and description
     * messages.
     */
    public static RadioButton complaintCodeRadio;
    public final String credentialsKey = "CREDENTIALS";
    public TextView descriptionText;
    public ArrayList<String> selectedItems = new ArrayList<>();
    public RadioGroup complaintCodeRadioGroup;
    public Button submitButton, resetButton;
    public TextInputLayout hintInputLayout;
    public DelayAutoCompleteTextView complaintInput;
    public DashboardActivity dashboard;
    public ProbingQuestionsAdapter questionsAdapter;
    /**
     * Null until set through setSelectedComplaint and reset to null by resetForm; validateInput
     * rejects the form while it is null.
     */
    public Complaint selectedComplaint;

    public SecurePreferences securePrefs;
    public String userId;
    /**
     * Created in onCreateView and passed to questionsAdapter; resetForm clears it and also calls
     * clearItems on the adapter.
     */
    public List<ProbingQuestion> questions;
    public RecyclerView questionsRecycler;

    public ProbingSheetFragment() {
    }

    /**
     * Static entry points that let the listener classes call this fragment's methods and read its
     * fields.
     */
    public static void resetFormFor(ProbingSheetFragment fragment) {
        fragment.resetForm();
    }

    public static void fetchProbingSheetFor(ProbingSheetFragment fragment) {
        fragment.fetchProbingSheet();
    }

    public static List<ProbingQuestion> getQuestions(ProbingSheetFragment fragment) {
        return fragment.questions;
    }

    public static ProbingQuestionsAdapter getQuestionsAdapter(ProbingSheetFragment fragment) {
        return fragment.questionsAdapter;
    }

    public static DashboardActivity getDashboard(ProbingSheetFragment fragment) {
        return fragment.dashboard;
    }

    public static TextView getDescriptionText(ProbingSheetFragment fragment) {
        return fragment.descriptionText;
    }

    /**
     * Returns the complaint it stores, so a caller can assign and use it in one expression.
     */
    public static Complaint setSelectedComplaint(ProbingSheetFragment fragment, Complaint complaint) {
        fragment.selectedComplaint = complaint;
        return complaint;
    }

    /**
     * Empties the input and the questions and drops the selected complaint, then restores the hint
     * that matches the current radio choice. It touches views, so onCreateView must have run.
     */
    public final void resetForm() {
        complaintInput.setText("");
        descriptionText.setVisibility(View.GONE);
        if (complaintCodeRadio.isChecked()) {
            hintInputLayout.setHint(getString(R.string.error_enter_complaint_code));
        } else {
            hintInputLayout.setHint(getString(R.string.error_enter_complaint_description));
        }
        questions.clear();
        questionsAdapter.clearItems();
        selectedComplaint = null;
    }

    /**
     * Shows the progress indicator, then requests the first page of probing questions for the
     * selected complaint: 10 rows from row 0, both sent as strings. selectedComplaint must be
     * non-null here.
     */
    public final void fetchProbingSheet() {
        dashboard.showProgress(true);
        ProbingSheetRequest request = new ProbingSheetRequest();
        request.setComplaint_code(selectedComplaint.getComplaint_code());
        request.setComplaint_desc(selectedComplaint.getComplaint_desc());
        request.setNumber_of_row("10");
        request.setStart_row("0");
        ServiceRequests.fetchProbingDetails(request, new ProbingQuestionsCallback(this));
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which yields false. getContext
     * must be non-null, so the fragment has to be attached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Both failure cases hide the keyboard first and return false. Empty text sets a hint and
     * error matching the radio choice and refocuses the field; text with no selected complaint
     * shows a toast and resets the whole form.
     */
    public boolean validateInput() {
        ToastUtil.hideKeyboard(getActivity());
        if (complaintInput.getText().toString().length() == 0) {
            if (complaintCodeRadio.isChecked()) {
                hintInputLayout.setHint(getString(R.string.error_enter_complaint_code));
                ToastUtil.showError(getActivity(), getString(R.string.error_enter_complaint_code));
            } else {
                hintInputLayout.setHint(getString(R.string.error_enter_complaint_description));
                ToastUtil.showError(getActivity(), getString(R.string.error_enter_complaint_description));
            }
            complaintInput.requestFocus();
            return false;
        } else if (selectedComplaint == null) {
            if (complaintCodeRadio.isChecked()) {
                Toast.makeText(dashboard, "Invalid Complaint Code", Toast.LENGTH_SHORT).show();
                resetForm();
            } else {
                Toast.makeText(dashboard, "Invalid Complaint Description", Toast.LENGTH_SHORT).show();
                resetForm();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, where the menu is cleared.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_probingsheet, container, false);

        // The password for the encrypted preferences is the concatenation of two string resources;
        // USER_ID is then read decrypted into userId.
        String password = getString(R.string.kee1) + getString(R.string.kee2);
        securePrefs = new SecurePreferences(getActivity(), credentialsKey, password, true);
        userId = securePrefs.getDecrypted("USER_ID");


        dashboard = (DashboardActivity) getActivity();
        descriptionText = rootView.findViewById(R.id.textDescription);
        hintInputLayout = rootView.findViewById(R.id.hintTextInput);

        complaintCodeRadio = rootView.findViewById(R.id.rdComplainCode);
        complaintCodeRadioGroup = rootView.findViewById(R.id.complainCodeRadioLayout);
        // Each listener is given this fragment so it can act on the fragment's fields.
        complaintCodeRadioGroup.setOnCheckedChangeListener(new RadioChangeListener(this));

        //Button click
        submitButton = rootView.findViewById(R.id.buttonSubmit);
        resetButton = rootView.findViewById(R.id.buttonReset);
        submitButton.setOnClickListener(new ProbingSubmitClickListener(this));
        resetButton.setOnClickListener(new ProbingResetClickListener(this));

        complaintInput = rootView.findViewById(R.id.editText);
        // Suggestions are requested from the first typed character.
        complaintInput.setThreshold(1);
        complaintInput.setAdapter(new ComplaintAdapter(getActivity()));
        complaintInput.setLoadingIndicator(rootView.findViewById(R.id.pb_loading_indicator));
        complaintInput.setOnItemClickListener(new ComplaintItemClickListener(this));

        // **** Questions list
        questions = new ArrayList<ProbingQuestion>();
        questionsRecycler = (RecyclerView) rootView.findViewById(R.id.questionsRecyclerView);
        questionsAdapter = new ProbingQuestionsAdapter(questions);
        LinearLayoutManager jobLayoutManager = new LinearLayoutManager(getActivity());
        questionsRecycler.setLayoutManager(jobLayoutManager);
        questionsRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off, so the list does not scroll on its own inside a scrolling
        // parent.
        questionsRecycler.setNestedScrollingEnabled(false);
        questionsRecycler.setHasFixedSize(false);
        questionsRecycler.setAdapter(questionsAdapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen's name to Firebase Analytics once the view exists.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(
                getActivity(),
                getResources().getString(R.string.ga_Probing_sheet_screen),
                null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removing every item leaves this screen with an empty options menu, whatever the activity
        // added.
        menu.clear();
    }

}
