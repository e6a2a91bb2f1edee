/*
 * Feedback screen that shows a form with a remark box and a feedback-area autocomplete. It fills
 * the area suggestions from the server each time it resumes and sends the chosen area and remark
 * on submit. Listener and callback classes in the same package reach its fields through the static
 * accessors below, so the fields they touch must be set in onCreateView before any of them fire.
 * Both network requests show the dashboard progress indicator and store the returned Startable in
 * submitCall, so a later request replaces the earlier handle.
 */
package app.service.screens;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldera.apicommunicator.models.SubmitFeedbackRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.util.ArrayList;

import app.api.FeedbackApi;
import app.callbacks.Startable;
import app.util.AnalyticsTracker;
import app.util.AppConfig;
import app.util.InputValidator;

public class FeedbackFragment extends Fragment {
    /**
     * Static, so one filter instance is shared by every FeedbackFragment and applied to the remark
     * field in onCreateView.
     */
    public static InputFilter remarkFilter = new NoControlCharFilter();
    public View rootView;

    public EditText remarkField;
    public InstantAutoComplete feedbackAreaField;

    public AppCompatButton submitButton;
    public DashboardActivity dashboard;

    /**
     * Backing list for feedbackAdapter; FeedbackTypeCallback clears it and refills it with the
     * area names from the server.
     */
    public ArrayList<String> feedbackTypes;
    public ArrayAdapter<String> feedbackAdapter;
    public String filterText;
    public Startable submitCall;
    public SecurePreferences prefs;
    public final String PREFS_NAME = "CREDENTIALS";
    /**
     * Stays empty until onViewCreated reads the decrypted USER_ID from prefs.
     */
    public String userId="";

    public FeedbackFragment() {
    }

    // Static accessors used by this screen's listeners and callbacks
    public static String setFilterText(FeedbackFragment fragment, String filterText) {
        fragment.filterText = filterText;
        return filterText;
    }

    public static ArrayList getFeedbackTypes(FeedbackFragment fragment) {
        return fragment.feedbackTypes;
    }

    public static DashboardActivity getDashboard(FeedbackFragment fragment) {
        return fragment.dashboard;
    }

    public static EditText getRemarkField(FeedbackFragment fragment) {
        return fragment.remarkField;
    }

    public static void callSubmitFeedback(FeedbackFragment fragment) {
        fragment.submitFeedback();
    }

    public static String getUserId(FeedbackFragment fragment) {
        return fragment.userId;
    }

    public static ArrayAdapter getFeedbackAdapter(FeedbackFragment fragment) {
        return fragment.feedbackAdapter;
    }

    public static InstantAutoComplete getFeedbackArea(FeedbackFragment fragment) {
        return fragment.feedbackAreaField;
    }

    public static ArrayAdapter setFeedbackAdapter(FeedbackFragment fragment, ArrayAdapter adapter) {
        fragment.feedbackAdapter = adapter;
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView returns, so prefs has already been created here.
        userId=prefs.getDecrypted("USER_ID");
        FirebaseAnalytics mFirebaseAnalytics= AnalyticsTracker.getFirebaseAnalytics();
        mFirebaseAnalytics.setCurrentScreen(getActivity(), getResources().getString(R.string.ga_send_feedback_screen), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_send_feedback, container, false);
        submitButton = (AppCompatButton) rootView.findViewById(R.id.btnSubmitSendFb);
        remarkField = rootView.findViewById(R.id.etRemark);


        // Replaces any filters the layout set, leaving only the shared remarkFilter.
        remarkField.setFilters(new InputFilter[] { remarkFilter });
        dashboard = (DashboardActivity) getActivity();
        feedbackTypes = new ArrayList<>();
        // The key is joined from two string resources and opens the CREDENTIALS store that holds
        // the user id and the division id read later.
        String secureKey = getString(R.string.kee1) + getString(R.string.kee2);
        prefs = new SecurePreferences(getActivity(), PREFS_NAME, secureKey, true);

        feedbackAreaField = (InstantAutoComplete) rootView.findViewById(R.id.spFeedbackArea);
        // The adapter starts over the empty feedbackTypes list, so the dropdown has no entries
        // until the areas load.
        feedbackAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_list, R.id.text1, feedbackTypes);
        feedbackAreaField.setAdapter(feedbackAdapter);
        // A threshold of 1 makes the autocomplete start filtering after one typed character.
        feedbackAreaField.setThreshold(1);
        feedbackAreaField.addTextChangedListener(new DropdownTextWatcher(this));
        feedbackAreaField.setOnClickListener(new FeedbackAreaDropDownClickListener(this));
        feedbackAreaField.getViewTreeObserver().addOnGlobalLayoutListener(new DropDownLayoutListener(this));
        feedbackAreaField.setOnFocusChangeListener(new DropDownFocusListener(this));

        feedbackAreaField.setOnItemClickListener(new FeedbackItemClickListener(this));
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Areas are reloaded on every resume, not only the first, so returning to the screen
        // refreshes the list; offline, only a toast is shown and the old entries stay.
        if (InputValidator.isNetworkAvailable(getActivity())) {
            loadFeedbackAreas();
        } else {
            Toast.makeText(dashboard, R.string.message_network_error, Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadFeedbackAreas(){
        dashboard.showProgress(true);
        // Clearing the text drops any area picked before the reload.
        feedbackAreaField.setText("");
        submitCall = FeedbackApi.fetchFeedbackAreas(new FeedbackTypeCallback(this));
    }

    /**
     * The area sent is the field's current text, so nothing here ties it to an entry of
     * feedbackTypes.
     */
    public final void submitFeedback(){
        SubmitFeedbackRequest request=new SubmitFeedbackRequest();
        // The division id comes from the same encrypted store as the user id.
        request.setDivision_id(prefs.getDecrypted(AppConfig.divisionIdKey));
        request.setUser_remarks(remarkField.getText().toString());
        request.setFb_area(feedbackAreaField.getText().toString());
        dashboard.showProgress(true);
        submitCall=FeedbackApi.submitFeedback(request,new FeedbackCallback(this));
    }
}
