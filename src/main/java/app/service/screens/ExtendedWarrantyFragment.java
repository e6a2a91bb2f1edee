/*
 * Drives an extended-warranty lookup form made of three chained autocomplete fields (PPL, PL and
 * EW period) plus a vehicle sale date and current kms. onResume fetches the PPL list, the chosen
 * PPL and PL feed loadEwPeriods, and submitEw sends all five values in an EWSubmitRequest. Results
 * come back to callback classes that receive this fragment. Those listener and callback classes
 * reach the lists, adapters, selections and views through the public fields and the static
 * accessors at the end. A selection counts as valid only while it is an element of its current
 * list, and clearFieldsFrom resets one level and every level below it.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.api.ServiceRequests;
import app.callbacks.Refreshable;
import app.callbacks.Startable;
import app.util.AnalyticsTracker;
import app.util.Logger;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.EWPeriodListRequest;
import com.peldera.apicommunicator.models.EWSubmitRequest;
import com.peldera.apicommunicator.models.EWSubmitResult;
import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ExtendedWarrantyFragment extends Fragment implements ServiceProductEstimateFragment.EstimateCallback, Refreshable {
    /**
     * Holds the latest result stored through setSubmitResult; clearFieldsFrom sets it back to
     * null.
     */
    public EWSubmitResult submitResult;
    /**
     * Compared by equals against pplList in validateInputs and checkPplPlSelected, so text typed
     * by hand that matches no list entry counts as invalid.
     */
    public String selectedPpl;
    public String selectedPl;
    public DashboardActivity activity;
    /**
     * Backing list of ewAdapter, which keeps a reference to it, so changes to this list are what
     * the EW dropdown draws from.
     */
    public ArrayList<String> ewList;
    public EWSubmitRequest submitRequest;
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout progressHandle;
    public View rootView;
    public ArrayAdapter<String> pplAdapter;
    public ArrayAdapter<String> plAdapter;
    public ArrayAdapter<String> ewAdapter;
    public List<String> pplList;
    public List<String> plList;
    public String selectedEw;
    public SecurePreferences preferences;
    /**
     * Preference file name handed to SecurePreferences together with the key built in
     * onCreateView.
     */
    public final String credentialsPrefName = "CREDENTIALS";
    public String userId;
    public String mobileNumber;

    public boolean resetPending = false;

    public InstantAutoComplete pplSpinner;
    public InstantAutoComplete plSpinner;
    public InstantAutoComplete ewSpinner;
    public EditText unusedText;
    public AppCompatEditText kmsEdit;
    public AppCompatEditText saleDateEdit;
    public AppCompatButton submitButton;
    public AppCompatButton resetButton;
    public AppCompatButton emailButton;
    public AppCompatTextView resultText;

    /**
     * Handle returned by the most recent ServiceRequests call; each load or submit overwrites it.
     */
    public Startable request;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen's name, taken from a string resource, to Firebase Analytics each
        // time the view is created.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_EW_service_product_screen), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu below is not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // clear removes every item already in the menu, including any the host activity added, so
        // this screen shows no options items.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ew_service_product, container, false);
        // The cast requires a DashboardActivity host; any other host throws ClassCastException
        // here, and every showProgress call depends on this field.
        activity = (DashboardActivity) getActivity();

        submitButton = rootView.findViewById(R.id.btnSubmitEW);
        resetButton = rootView.findViewById(R.id.btnReset);
        emailButton = rootView.findViewById(R.id.btnEmail);

        ToastUtil.init(getActivity());

        // Creates pplList and plList, which validation reads, before any listener attached below
        // can fire.
        setupViews(rootView);

        String keyOne = getString(R.string.kee1);
        String keyTwo = getString(R.string.kee2);
        // The decryption key is the two string resources joined in this order; both preference
        // reads below depend on it.
        String key = keyOne + keyTwo;
        preferences = new SecurePreferences(getActivity(), credentialsPrefName, key, true);
        userId = preferences.getDecrypted("USER_ID");
        mobileNumber = preferences.getDecrypted(getString(R.string.mob_no));

        // The list must exist before ewAdapter is built from it on the following lines, since the
        // adapter keeps this same list object.
        ewList = new ArrayList<>();
        kmsEdit = rootView.findViewById(R.id.editTextCurrentKMS);
        saleDateEdit = rootView.findViewById(R.id.editTextVehicleSaleDate);
        resultText = rootView.findViewById(R.id.textViewEWSubmitResult);
        ewSpinner = rootView.findViewById(R.id.spinnerEW);

        ewAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, ewList);
        ewSpinner.setAdapter(ewAdapter);

        resetPending = true;

        // Suggestions start after one typed character; the PL field needs two.
        ewSpinner.setThreshold(1);

        ewSpinner.addTextChangedListener(new EwTextWatcher(this));

        ewSpinner.setOnClickListener(new EwPeriodFieldClickListener(this));
        ewSpinner.setOnFocusChangeListener(new PplPlFocusListener(this));
        ewSpinner.setOnItemClickListener(new EwPeriodItemClickListener(this));

        kmsEdit.setOnClickListener(new EwKmsClickListener(this));
        kmsEdit.setOnFocusChangeListener(new ValidationFocusListener(this));

        // Must run after saleDateEdit is looked up above, because it attaches listeners to that
        // view.
        setupDatePicker();

        submitButton.setOnClickListener(new EwSubmitClickListener(this));
        resetButton.setOnClickListener(new EwResetClickListener(this));
        emailButton.setOnClickListener(new EwEmailClickListener(this));

        return rootView;
    }

    public final void setupViews(View rootView) {
        pplSpinner = (InstantAutoComplete) rootView.findViewById(R.id.spinnerPPL);
        plSpinner = (InstantAutoComplete) rootView.findViewById(R.id.spinnerPL);
        unusedText = rootView.findViewById(R.id.tvOfNoUse);
        // Input focus starts in the PPL field, the first level of the chain.
        pplSpinner.requestFocus();
        pplList = new ArrayList<>();
        plList = new ArrayList<>();
        pplAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, pplList);
        plAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, plList);

        pplSpinner.setThreshold(1);
        pplSpinner.addTextChangedListener(new EwPplTextWatcher(this));
        pplSpinner.setOnFocusChangeListener(new EwPplEmptyFocusListener(this));
        pplSpinner.setOnClickListener(new EwPplFieldClickListener(this));
        pplSpinner.setOnItemClickListener(new EwPplItemClickListener(this));

        plSpinner.setOnFocusChangeListener(new PlFocusValidator(this));
        plSpinner.setOnClickListener(new PlFieldClickListener(this));
        plSpinner.setThreshold(2);
        plSpinner.addTextChangedListener(new EwPlTextWatcher(this));
        plSpinner.setOnItemClickListener(new EwPlItemClickListener(this));

        pplSpinner.setAdapter(pplAdapter);
        plSpinner.setAdapter(plAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the PPL list is fetched
        // again and progress is shown each time.
        loadPplList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void refresh() {
    }

    /**
     * Checks run in form order, PPL, PL, sale date, kms, EW, and the first failure moves focus to
     * that field, shows a toast and returns false. The date and kms checks only test for non-empty
     * text, so a kms value of "0" passes, while an EW typed by hand that is not in ewList fails
     * the last check.
     */
    public final boolean validateInputs() {
        if (!pplList.contains(selectedPpl)) {
            pplSpinner.requestFocus();
            ToastUtil.showToast(getContext(), "Select Valid PPL");
            return false;
        }
        if (!plList.contains(selectedPl)) {
            plSpinner.requestFocus();
            ToastUtil.showToast(getContext(), "Select Valid PL");
            return false;
        }
        if (saleDateEdit.getText().toString().length() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_select_date));
            saleDateEdit.requestFocus();
            return false;
        }
        if (kmsEdit.getText().toString().length() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_valid_kms));
            kmsEdit.requestFocus();
            return false;
        }
        if (!ewList.contains(selectedEw)) {
            ToastUtil.showToast(getContext(), "Enter Extended Warranty.");
            ewSpinner.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Sends selectedPpl and selectedPl exactly as stored, without checking them against their
     * lists; progress is switched on before the request starts and the reply goes to
     * EwPeriodListCallback.
     */
    public void loadEwPeriods() {
        activity.showProgress(true);
        EWPeriodListRequest periodRequest = new EWPeriodListRequest();
        periodRequest.setPPL(selectedPpl);
        periodRequest.setPL(selectedPl);
        // Paging fields are sent as strings, the same pair submitEw uses.
        periodRequest.setNumber_of_row("10");
        periodRequest.setStart_row("0");
        request = ServiceRequests.fetchEwPeriods(periodRequest, new EwPeriodListCallback(this));
    }


    public void loadPplList() {
        activity.showProgress(true);

        PPLListRequest masterRequest = new PPLListRequest();
        // The string "ew" is the only field set on this request.
        masterRequest.setMaster_type("ew");

        request = ServiceRequests.fetchPplList(masterRequest, new EwPplListCallback(this));
    }

    public void showEmailDialog() {

        final Dialog dialog = new Dialog(activity);
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = li.inflate(R.layout.send_email_dialog, null, false);
        // Android requires window features to be requested before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);

        // Back presses and outside touches cannot close the dialog, so only the two buttons wired
        // below handle closing it.
        dialog.setCancelable(false);
        Button sendEmailButton = v.findViewById(R.id.update_quantity_btn);
        EditText emailEditText = v.findViewById(R.id.textViewEmailID);
        emailEditText.setSelection(0);

        Button dismissBtn = v.findViewById(R.id.dismiss_update_dialog);

        // The send listener receives both the address field and the dialog itself.
        sendEmailButton.setOnClickListener(new EwEmailSendClickListener(this, emailEditText , dialog));

        dismissBtn.setOnClickListener(new DialogDismissListener(this, dialog));

        dialog.show();

    }

    /**
     * One Calendar instance, set to the current time, is shared by the click listener and the
     * date-set listener. Calling this again, as a level 0 clear does, replaces both sale-date
     * listeners with new ones around a fresh Calendar.
     */
    public final void setupDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        final DateSetListener dateSetListener = new DateSetListener(this ,calendar);
        saleDateEdit.setOnFocusChangeListener(new FocusValidationListener(this));
        saleDateEdit.setOnClickListener(new DateFieldClickListener(this, calendar ,dateSetListener));

    }


    /**
     * The EW selection is checked first, then PPL and PL through checkPplPlSelected. Each failure
     * hides and empties resultText so no earlier result stays visible. Kms text is sent as typed
     * and the date text goes through ToastUtil.formatDate.
     */
    public void submitEw() {
        if (!ewList.contains(selectedEw)) {
            ewSpinner.requestFocus();
            Toast.makeText(activity, "Select Valid EW", Toast.LENGTH_SHORT).show();
            resultText.setVisibility(View.GONE);
            resultText.setText("");
            return;
        }

        if (!checkPplPlSelected()) {
            resultText.setVisibility(View.GONE);
            resultText.setText("");
            return;
        }

        activity.showProgress(true);
        submitRequest = new EWSubmitRequest();
        submitRequest.setPPL(selectedPpl);
        submitRequest.setPL(selectedPl);
        submitRequest.setEw_period(selectedEw);
        submitRequest.setVeh_current_kms(kmsEdit.getText().toString());
        submitRequest.setVeh_sale_dt(ToastUtil.formatDate(saleDateEdit.getText().toString()));
        submitRequest.setNumber_of_row("10");
        submitRequest.setStart_row("0");

        Logger.debug("ewSubmitRequest", submitRequest.toString());
        request = ServiceRequests.fetchEwDetails(submitRequest, new EwSubmitCallback(this));

    }


    /**
     * Repeats the first two checks of validateInputs, but shows plain toasts and does not move
     * focus.
     */
    public boolean checkPplPlSelected() {
        if (!pplList.contains(selectedPpl)) {
            Toast.makeText(getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!plList.contains(selectedPl)) {
            Toast.makeText(getActivity(), "Select Valid PL", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // Clears the form from the given level on: 0 = PPL, 1 = PL, 2 = EW, 3 = date and kms only
    public void clearFieldsFrom(int level) {
        // Branches cascade: each clears its own level and every level below it, then falls through
        // to the shared tail. For example, clearFieldsFrom(1) empties plList and ewList, blanks
        // both fields, detaches their adapters, then clears date, kms and the result. Any level
        // other than 0 to 3 returns before changing anything.
        if (level == 0) {
            resetPending = true;
            pplSpinner.setText("");
            // Only level 0 blanks the PPL text, zeroes its dropdown height and rebuilds the date
            // listeners; pplList itself is kept, so the loaded PPL options remain.
            pplSpinner.setDropDownHeight(0);
            setupDatePicker();
            plList.clear();
            plSpinner.setText("");
            // With a null adapter the field offers no suggestions until an adapter is set on it
            // again.
            plSpinner.setAdapter(null);
            ewList.clear();
            ewSpinner.setText("");
            ewSpinner.setAdapter(null);
        } else if (level == 1) {
            plList.clear();
            plSpinner.setText("");
            plSpinner.setAdapter(null);
            ewList.clear();
            ewSpinner.setText("");
            ewSpinner.setAdapter(null);
        } else if (level == 2) {
            ewList.clear();
            ewSpinner.setText("");
            ewSpinner.setAdapter(null);
        } else if (level != 3) {
            return;
        }
        // Shared by levels 0 to 3: date, kms and the result view are always reset once a valid
        // level is given.
        saleDateEdit.setText("");
        kmsEdit.setText("");
        resultText.setVisibility(View.GONE);
        // After this, getSubmitResult returns null until a new result is stored.
        submitResult = null;
    }

    /**
     * These static accessors let the listener and callback classes read and replace fragment
     * state; every setter returns the value it just stored.
     */
    public static String setSelectedEw(ExtendedWarrantyFragment fragment, String value) {
        fragment.selectedEw = value;
        return value;
    }

    public static ArrayList getEwList(ExtendedWarrantyFragment fragment) {
        return fragment.ewList;
    }

    public static boolean isInputValid(ExtendedWarrantyFragment fragment) {
        return fragment.validateInputs();
    }

    public static EWSubmitResult getSubmitResult(ExtendedWarrantyFragment fragment) {
        return fragment.submitResult;
    }

    public static DashboardActivity getDashboard(ExtendedWarrantyFragment fragment) {
        return fragment.activity;
    }

    public static ArrayAdapter getPplAdapter(ExtendedWarrantyFragment fragment) {
        return fragment.pplAdapter;
    }

    public static androidx.swiperefreshlayout.widget.SwipeRefreshLayout getProgressHandle(ExtendedWarrantyFragment fragment) {
        return fragment.progressHandle;
    }

    public static ArrayAdapter getPlAdapter(ExtendedWarrantyFragment fragment) {
        return fragment.plAdapter;
    }

    public static ArrayAdapter getEwAdapter(ExtendedWarrantyFragment fragment) {
        return fragment.ewAdapter;
    }

    public static AppCompatTextView getResultText(ExtendedWarrantyFragment fragment) {
        return fragment.resultText;
    }

    public static String getSelectedPpl(ExtendedWarrantyFragment fragment) {
        return fragment.selectedPpl;
    }

    public static List getPplList(ExtendedWarrantyFragment fragment) {
        return fragment.pplList;
    }

    public static InstantAutoComplete getPplSpinner(ExtendedWarrantyFragment fragment) {
        return fragment.pplSpinner;
    }

    public static String getSelectedPl(ExtendedWarrantyFragment fragment) {
        return fragment.selectedPl;
    }

    public static List getPlList(ExtendedWarrantyFragment fragment) {
        return fragment.plList;
    }

    public static InstantAutoComplete getPlSpinner(ExtendedWarrantyFragment fragment) {
        return fragment.plSpinner;
    }

    public static AppCompatEditText getSaleDateEdit(ExtendedWarrantyFragment fragment) {
        return fragment.saleDateEdit;
    }

    public static AppCompatEditText getKmsEdit(ExtendedWarrantyFragment fragment) {
        return fragment.kmsEdit;
    }

    public static InstantAutoComplete getEwSpinner(ExtendedWarrantyFragment fragment) {
        return fragment.ewSpinner;
    }

    /**
     * Only the field changes; plSpinner keeps whatever adapter was last passed to its setAdapter.
     */
    public static ArrayAdapter setPlAdapter(ExtendedWarrantyFragment fragment, ArrayAdapter adapter) {
        fragment.plAdapter = adapter;
        return adapter;
    }

    public static ArrayAdapter setEwAdapter(ExtendedWarrantyFragment fragment, ArrayAdapter adapter) {
        fragment.ewAdapter = adapter;
        return adapter;
    }

    public static EWSubmitResult setSubmitResult(ExtendedWarrantyFragment fragment, EWSubmitResult result) {
        fragment.submitResult = result;
        return result;
    }

    public static String setSelectedPpl(ExtendedWarrantyFragment fragment, String value) {
        fragment.selectedPpl = value;
        return value;
    }

    public static String setSelectedPl(ExtendedWarrantyFragment fragment, String value) {
        fragment.selectedPl = value;
        return value;
    }

    public static ArrayAdapter setPplAdapter(ExtendedWarrantyFragment fragment, ArrayAdapter adapter) {
        fragment.pplAdapter = adapter;
        return adapter;
    }

    /**
     * Replaces the list object that validation reads, while the plAdapter built in setupViews
     * still holds the list it was created with.
     */
    public static List setPlList(ExtendedWarrantyFragment fragment, List list) {
        fragment.plList = list;
        return list;
    }
}
