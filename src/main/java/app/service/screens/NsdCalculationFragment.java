/*
 * Shows a form for the next-service-date calculation: the user picks a PPL and a PL from
 * auto-complete fields, enters kilometres and two dates, then submits. onCreateView binds the
 * views, wires the click, focus, text and date listeners (most of them separate classes that take
 * this fragment), opens encrypted preferences to read the user id, and starts the PPL list
 * request. Those listener classes reach the fragment's state through the static get/set helpers
 * below. submitCalculation sends the stored PPL and PL selections with the field values, and
 * NsdCalculationCallback receives the reply. The progress indicator is switched on here before
 * each request.
 */
package app.service.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.peldera.apicommunicator.models.NSDCalculationRequest;
import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.ServiceRequests;
import app.callbacks.Startable;
import app.callbacks.Refreshable;
import app.util.AnalyticsTracker;
import app.util.Logger;
import app.util.ToastUtil;

public class NsdCalculationFragment extends Fragment implements Refreshable {

    public InstantAutoComplete pplInput;
    public InstantAutoComplete plInput;
    public ArrayAdapter<String> pplAdapter;
    public ArrayAdapter<String> plAdapter;
    public List<String> pplList;
    public List<String> plList;
    public AppCompatEditText saleDateInput;
    public AppCompatEditText toDateInput;
    public AppCompatEditText kmsInput;
    public AppCompatTextView resultText;
    public Button submitButton;
    public Button resetButton;
    public Button emailButton;
    public Button smsButton;

    /**
     * Handle of the most recent service request. Both loadPplList and submitCalculation overwrite
     * it, so only the last call started is kept.
     */
    public Startable pendingCall;
    public SecurePreferences preferences;
    public String userId;

    public String selectedPpl;
    public String selectedPl;
    public DashboardActivity activity;
    /**
     * Name of the preference store that holds the encrypted credentials, including USER_ID.
     */
    public final String SHARED_PREF_DATA = "CREDENTIALS";

    public String nextServiceDate;
    public String kmsRunPerDay;
    public String nextServiceType;
    public String vehicleAgeMonths;
    public Refreshable activityListener;

    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Runs validateInputs for code outside the fragment, which cannot call it directly. It shows a
     * toast and moves focus on the first failure.
     */
    public static boolean isValid(NsdCalculationFragment instance) {
        return instance.validateInputs();
    }

    public static String getSelectedPpl(NsdCalculationFragment instance) {
        return instance.selectedPpl;
    }

    public static SecurePreferences getPreferences(NsdCalculationFragment instance) {
        return instance.preferences;
    }

    public static AppCompatEditText getToDateInput(NsdCalculationFragment instance) {
        return instance.toDateInput;
    }

    public static AppCompatEditText getSaleDateInput(NsdCalculationFragment instance) {
        return instance.saleDateInput;
    }

    public static DashboardActivity getActivity(NsdCalculationFragment instance) {
        return instance.activity;
    }

    public static ArrayAdapter getPplAdapter(NsdCalculationFragment instance) {
        return instance.pplAdapter;
    }

    public static androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefreshLayout(NsdCalculationFragment instance) {
        return instance.swipeRefreshLayout;
    }

    public static ArrayAdapter getPlAdapter(NsdCalculationFragment instance) {
        return instance.plAdapter;
    }

    public static Button getSubmitButton(NsdCalculationFragment instance) {
        return instance.submitButton;
    }

    public static List getPplList(NsdCalculationFragment instance) {
        return instance.pplList;
    }

    public static String getSelectedPl(NsdCalculationFragment instance) {
        return instance.selectedPl;
    }

    public static List<String> getPlList(NsdCalculationFragment instance) {
        return instance.plList;
    }

    public static void triggerSubmit(NsdCalculationFragment instance) {
        instance.submitCalculation();
    }

    public static AppCompatEditText getKmsInput(NsdCalculationFragment instance) {
        return instance.kmsInput;
    }

    public static InstantAutoComplete getPlInput(NsdCalculationFragment instance) {
        return instance.plInput;
    }

    public static InstantAutoComplete getPplInput(NsdCalculationFragment instance) {
        return instance.pplInput;
    }

    public static AppCompatTextView getResultText(NsdCalculationFragment instance) {
        return instance.resultText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }


    /**
     * Required by Refreshable, but it does nothing here.
     */
    @Override
    public void refresh() {
    }

    /**
     * Resets the form from a given level down. For position 0, the PPL text and the whole PL list,
     * text and adapter are cleared. For position 1, only the PL part is cleared. For position 3,
     * no selection field changes. In each of these three cases, kms, both dates and the result are
     * then cleared. Every other position (2, 4 and up) returns before anything changes. For
     * example, position 2 leaves the form as it is.
     */
    public void onSelectionChanged(int position) {
        if (position != 0) {
            if (position == 1) {
                plList.clear();
                plInput.setText("");
                // Removing the adapter stops the emptied PL list from offering stale suggestions
                // until a new adapter is set.
                plInput.setAdapter(null);
            } else if (position != 3) {
                return;
            }
        } else {
            pplInput.setText("");

            plList.clear();
            plInput.setText("");
            plInput.setAdapter(null);
        }
        kmsInput.setText("");
        saleDateInput.setText("");
        toDateInput.setText("");
        resultText.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nsd_calculation, container, false);
        // activity must be set before bindViews, because bindViews calls activity.loadMasterList.
        activity = (DashboardActivity) getActivity();
        ((DashboardActivity) getActivity()).setNavigationListener(this);
        toDateInput = rootView.findViewById(R.id.edittext_todate);
        saleDateInput = rootView.findViewById(R.id.edittext_saledate);
        kmsInput = rootView.findViewById(R.id.editTextScheduleServiceKMS);
        resultText = rootView.findViewById(R.id.textViewNSDSubmitResult);
        // Sets the result text to 80 percent opacity.
        resultText.setAlpha(0.8f);
        bindViews(rootView);

        // The date pickers attach listeners to saleDateInput and toDateInput, so both fields must
        // be found above first.
        setupSaleDatePicker();

        setupToDatePicker();

        // The encryption key is two string resources joined together. The last argument to
        // SecurePreferences is passed as true.
        String key = getString(R.string.kee1) + getString(R.string.kee2);
        preferences = new SecurePreferences(this.getActivity(), SHARED_PREF_DATA, key, true);
        userId = preferences.getDecrypted("USER_ID");

        submitButton = rootView.findViewById(R.id.btnSubmitNSD);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        resetButton = rootView.findViewById(R.id.btnReset);
        resetButton.setOnClickListener(new NsdResetClickListener(this));
        emailButton = rootView.findViewById(R.id.btnEmail);
        smsButton = rootView.findViewById(R.id.btnSMS);
        emailButton.setOnClickListener(new NsdEmailClickListener(this));
        smsButton.setOnClickListener(new NsdSmsClickListener(this));

        // Called last so the progress indicator and the request start only after every view and
        // listener is in place.
        loadPplList();
        return rootView;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Only a DashboardActivity host is accepted. It is stored as the Refreshable listener, and
        // any other host makes attach fail with a RuntimeException.
        if (activity instanceof DashboardActivity) {
            activityListener = (Refreshable) activity;
        } else {
            throw new RuntimeException(
                    activity.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen to Firebase Analytics under a name taken from string resources.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(this.getActivity(), getResources().getString(R.string.ga_nsd_calculator_screen), null);
        // The kms field gets focus, touch and click listeners. They run once the view exists,
        // after onCreateView has assigned kmsInput.
        kmsInput.setOnFocusChangeListener(new PlFocusListener(this));
        kmsInput.setOnTouchListener(new KmsTouchListener(this));
        kmsInput.setOnClickListener(new PlValidationListener(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the whole menu, so no option items show while this fragment supplies the menu.
        menu.clear();
    }

    /**
     * Runs no checks of its own, and validateInputs (reachable through isValid) is the check. It
     * sends selectedPpl and selectedPl, not the text typed into those fields. It also asks for the
     * first page of up to 100 rows (size "100", offset "0").
     */
    public final void submitCalculation() {
        activity.showProgress(true);
        NSDCalculationRequest nsdRequest = new NSDCalculationRequest();
        nsdRequest.setPPL(selectedPpl);
        nsdRequest.setPL(selectedPl);
        // Both dates are typed text, converted by ToastUtil.formatDate before they go into the
        // request.
        nsdRequest.setJd_closed_dt(ToastUtil.formatDate(toDateInput.getText().toString()));
        nsdRequest.setVeh_current_kms(kmsInput.getText().toString());
        nsdRequest.setVeh_sale_dt(ToastUtil.formatDate(saleDateInput.getText().toString()));
        nsdRequest.setSize("100");
        nsdRequest.setOffset("0");
        Logger.debug("ewSubmitRequest", nsdRequest.toString());
        pendingCall = ServiceRequests.fetchNsdSchedule(nsdRequest, new NsdCalculationCallback(this));
    }

    /**
     * Checks the fields in a fixed order: PPL, PL, kms, sale date, to-date. Only the first empty
     * one is reported. The PPL and PL checks only show a toast, while the last three also move
     * focus to the field. Only emptiness is checked, so any non-empty text passes.
     */
    public final boolean validateInputs() {
        String kms = kmsInput.getText().toString();
        String saleDate = saleDateInput.getText().toString();
        String toDate = toDateInput.getText().toString();
        if (pplInput.getText().toString().length() == 0) {
            ToastUtil.showToast(getActivity(), "Select PPL");
            return false;
        } else if (plInput.getText().toString().length() == 0) {
            ToastUtil.showToast(getActivity(), "Select PL");
            return false;
        } else if (kms.length() == 0) {
            ToastUtil.showToast(this.getActivity(), getString(R.string.error_valid_kms));
            kmsInput.requestFocus();
            return false;
        } else if (saleDate.length() == 0) {
            ToastUtil.showToast(this.getActivity(), getString(R.string.error_select_date));
            saleDateInput.requestFocus();
            return false;
        } else if (toDate.length() != 0) {
            return true;
        } else {
            ToastUtil.showToast(this.getActivity(), getString(R.string.error_select_date));
            toDateInput.requestFocus();
            return false;
        }
    }

    public static String setSelectedPpl(NsdCalculationFragment instance, String param) {
        instance.selectedPpl = param;
        return param;
    }

    public static ArrayAdapter setPplAdapter(NsdCalculationFragment instance, ArrayAdapter adapter) {
        instance.pplAdapter = adapter;
        return adapter;
    }

    public static ArrayAdapter setPlAdapter(NsdCalculationFragment instance, ArrayAdapter adapter) {
        instance.plAdapter = adapter;
        return adapter;
    }

    public static String setSelectedPl(NsdCalculationFragment instance, String param) {
        instance.selectedPl = param;
        return param;
    }

    public static List setPlList(NsdCalculationFragment instance, List param) {
        instance.plList = param;
        return param;
    }


    /**
     * Asks for the PPL master list of type "nsd". PplListCallback receives the reply.
     */
    public void loadPplList() {
        activity.showProgress(true);
        PPLListRequest pplListRequest = new PPLListRequest();
        pplListRequest.setMaster_type("nsd");
        pendingCall = ServiceRequests.fetchPplList(pplListRequest, new PplListCallback(this));
    }

    public void showEmailDialog() {
        // requestWindowFeature(FEATURE_NO_TITLE) must come before setContentView. The dialog
        // is non-cancelable, so back and outside taps do not close it.
        Dialog dialog = new Dialog(activity);
        View dialogView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.send_email_dialog, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        Button dialogButton = dialogView.findViewById(R.id.update_quantity_btn);
        EditText emailEditText = dialogView.findViewById(R.id.textViewEmailID);
        emailEditText.setSelection(0);
        Button buttonDismiss = dialogView.findViewById(R.id.dismiss_update_dialog);
        dialogButton.setOnClickListener(new NsdEmailSendListener(this, emailEditText, dialog));
        buttonDismiss.setOnClickListener(new NsdEmailDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Builds the SMS dialog the same way as the email dialog, using the SMS layout. The send
     * listener gets the number field and the dialog.
     */
    public void showSmsDialog() {
        Dialog dialog = new Dialog(activity);
        View dialogView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.send_sms_dialog, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        Button dialogButton = dialogView.findViewById(R.id.btnSend);
        EditText editTextNumber = dialogView.findViewById(R.id.editTextSMS);
        // setSelection(0) puts the cursor at the start of the number field.
        editTextNumber.setSelection(0);
        Button buttonDismiss = dialogView.findViewById(R.id.btnCancel);
        dialogButton.setOnClickListener(new NsdSmsSendClickListener(this, editTextNumber, dialog));
        buttonDismiss.setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Each picker has its own Calendar. The same instance goes to both the click listener and the
     * date-set listener, so both work on one date.
     */
    public final void setupSaleDatePicker() {
        Calendar saleCalendar = Calendar.getInstance();
        final NsdDateSetListener dSalePickedListener = new NsdDateSetListener(this, saleCalendar);
        saleDateInput.setOnClickListener(new DatePickerClickListener(this, saleCalendar, dSalePickedListener));
    }

    public final void setupToDatePicker() {
        Calendar toDateCalendar = Calendar.getInstance();
        final NsdDatePickedListener toDatePickedListener = new NsdDatePickedListener(this, toDateCalendar);
        toDateInput.setOnClickListener(new ClearDateClickListener(this, toDateCalendar, toDatePickedListener));
    }

    /**
     * Sets up both auto-complete fields. Each list starts with a placeholder at index 0 ("Select
     * PPL" or "Select PL"), and each adapter wraps its list.
     */
    public final void bindViews(View rootView) {
        pplInput = rootView.findViewById(R.id.spinnerPPL);
        plInput = rootView.findViewById(R.id.spinnerPL);

        pplList = new ArrayList<>();
        plList = new ArrayList<>();
        plList.add("Select PL");
        pplList.add("Select PPL");
        pplAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, pplList);
        plAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, plList);
        PPLListRequest pplListRequest = new PPLListRequest();
        pplListRequest.setMaster_type("nsd");
        // pplList is replaced by whatever loadMasterList returns. pplAdapter keeps the list it was
        // built with, so the two stay linked only if that call returns the same list.
        pplList = activity.loadMasterList(pplList, pplAdapter, pplListRequest);

        // A threshold of 1 shows suggestions after the first typed character.
        pplInput.setThreshold(1);
        pplInput.requestFocus();
        pplInput.dismissDropDown();
        // The field is cleared before the listeners are added, so this clear does not reach
        // NsdPplTextWatcher.
        pplInput.setText("");
        pplInput.addTextChangedListener(new NsdPplTextWatcher(this));
        pplInput.setOnClickListener(new NsdPplDropDownClickListener(this));
        pplInput.setOnFocusChangeListener(new NsdPplDropDownFocusListener(this));
        pplInput.setOnItemClickListener(new NsdPplItemClickListener(this));
        plInput.setThreshold(1);
        plInput.setOnClickListener(new NsdPlFieldClickListener(this));
        plInput.setOnFocusChangeListener(new NsdPlFocusListener(this));
        plInput.addTextChangedListener(new NsdPlTextWatcher(this));
        plInput.setOnItemClickListener(new NsdItemClickListener(this));

        // The adapters are set last, after all listeners are registered.
        pplInput.setAdapter(this.pplAdapter);
        plInput.setAdapter(this.plAdapter);
    }
}
