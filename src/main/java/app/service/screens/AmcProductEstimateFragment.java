/*
 * Hosts the AMC estimate form. onCreateView inflates the layout, reads the user id and mobile
 * number from encrypted preferences, binds the fields and gives each its own listener objects, all
 * holding a reference back to this fragment. Those listeners and the network callbacks read and
 * write the public fields here, directly or through the static accessors near the end, so these
 * lists and selections are the screen's shared state. The flow is onResume, loadAmcTypes, the PPL
 * and PL choices, fetchAmcProducts, then submitEstimate once validateInputs passes;
 * clearFieldsFrom resets everything after a changed field.
 */
package app.service.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.peldera.apicommunicator.models.AMCProductEstimate;
import com.peldera.apicommunicator.models.AMCProductEstimateRequest;
import com.peldera.apicommunicator.models.AMCProductRequest;
import com.peldera.apicommunicator.models.AMCType;
import com.peldera.apicommunicator.models.AMCTypeRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.ServiceRequests;
import app.callbacks.Startable;
import app.service.history.AmcTypeAdapter;
import app.util.AnalyticsTracker;
import app.util.Logger;
import app.util.ToastUtil;

/**
 * AMC estimate form. The user picks an AMC type, then a PPL, then a PL, enters sale date and kms
 * where the type needs them, picks a product and submits. amcTypeNames holds the loaded AMC type
 * names and amcTypeText the typed AMC type text.
 */
public class AmcProductEstimateFragment extends Fragment implements ServiceProductEstimateFragment.EstimateCallback {
    /**
     * The last estimate received. setEstimate stores it, and clearFieldsFrom nulls it at any level
     * from 0 to 4.
     */
    public AMCProductEstimate estimate;
    /**
     * fetchAmcProducts and submitEstimate dereference this field, so it must be set before either
     * runs.
     */
    public AMCType selectedAmcType;
    /**
     * selectedPpl and selectedPl start as empty strings. Validity is judged by membership in
     * pplList and plList, not by being non-empty.
     */
    public String selectedPpl = "";
    public String selectedPl = "";
    /**
     * Null until a product is chosen; clearFieldsFrom puts it back to null at levels 0 to 3.
     */
    public String selectedProduct;
    public DashboardActivity activity;
    public View rootView;
    public ArrayList<AMCType> amcTypes = new ArrayList<>();
    public ArrayList<String> amcTypeNames = new ArrayList<>();
    /**
     * pplList, plList and productNames back the adapters built in onCreateView. clearFieldsFrom
     * empties them in place, while the list setters swap in new objects that an adapter built on
     * the old list does not see.
     */
    public List<String> pplList = new ArrayList<>();
    public List<String> plList = new ArrayList<>();
    public ArrayList<String> productNames = new ArrayList<>();
    public AmcTypeAdapter amcTypeAdapter;
    public ArrayAdapter<String> pplAdapter;
    public ArrayAdapter<String> plAdapter;
    public ArrayAdapter<String> productAdapter;
    public SecurePreferences preferences;
    /**
     * Name of the encrypted preference file read in onCreateView.
     */
    public final String credentialsPrefName = "CREDENTIALS";
    public String userId;
    /**
     * Written by AmcPplTextWatcher from the AMC type field on each PPL edit, and read by
     * AmcProductFocusListener.
     */
    public String amcTypeText = "";
    public String mobileNo;

    public InstantAutoComplete amcTypeSpinner;
    public InstantAutoComplete pplSpinner;
    public InstantAutoComplete plSpinner;
    public InstantAutoComplete productSpinner;
    public AppCompatEditText saleDateInput;
    public AppCompatEditText currentKmsInput;
    public TextInputLayout vehicleSaleDateLayout;
    public TextInputLayout currentKmsLayout;
    public AppCompatButton submitButton;
    public AppCompatButton resetButton;
    public AppCompatButton emailButton;
    public AppCompatTextView resultText;

    /**
     * Holds only the latest request; each load or submit overwrites it.
     */
    public Startable request;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen to Firebase Analytics under a name taken from string resources, with
        // no class override.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_AMC_service_product_screen), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_amc_service_product, container, false);
        // The cast needs a DashboardActivity host, because the showProgress calls across the
        // screen go through this reference.
        activity = (DashboardActivity) getActivity();
        // ToastUtil is set up with the activity before any listener can show a message.
        ToastUtil.init(getActivity());

        // The preference key joins two string resources. USER_ID and the mobile number are read
        // back decrypted with it.
        String key = getString(R.string.kee1) + getString(R.string.kee2);
        preferences = new SecurePreferences(getActivity(), credentialsPrefName, key, true);
        userId = preferences.getDecrypted("USER_ID");
        mobileNo = preferences.getDecrypted(getString(R.string.mob_no));

        amcTypeSpinner = rootView.findViewById(R.id.spinnerAmcType);
        pplSpinner = rootView.findViewById(R.id.spinnerPPL);
        plSpinner = rootView.findViewById(R.id.spinnerPL);
        productSpinner = rootView.findViewById(R.id.spinnerProduct);
        saleDateInput = rootView.findViewById(R.id.editTextVehicleSaleDate);
        currentKmsInput = rootView.findViewById(R.id.editTextCurrentKMS);
        vehicleSaleDateLayout = rootView.findViewById(R.id.txtinlaySaleDate);
        currentKmsLayout = rootView.findViewById(R.id.txtinlayKms);
        resultText = rootView.findViewById(R.id.textViewAMCSubmitResult);
        submitButton = rootView.findViewById(R.id.btnSubmitAMC);
        resetButton = rootView.findViewById(R.id.btnReset);
        emailButton = rootView.findViewById(R.id.btnEmail);

        // Each adapter wraps one of the fragment's own lists, so emptying or refilling that list
        // in place changes what the dropdown offers.
        pplAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, pplList);
        plAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, plList);
        productAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, productNames);
        pplSpinner.setAdapter(pplAdapter);
        plSpinner.setAdapter(plAdapter);
        productSpinner.setAdapter(productAdapter);

        // A threshold of 1 lets suggestions appear after the first typed character; the other
        // three fields use the same setting.
        amcTypeSpinner.setThreshold(1);
        amcTypeSpinner.addTextChangedListener(new AmcTypeTextWatcher(this));
        amcTypeSpinner.setOnClickListener(new AmcTypeClickListener(this));
        amcTypeSpinner.setOnFocusChangeListener(new AmcTypeFocusListener(this));
        amcTypeSpinner.setOnItemClickListener(new AmcTypeItemClickListener(this));

        pplSpinner.setThreshold(1);
        pplSpinner.addTextChangedListener(new AmcPplTextWatcher(this));
        pplSpinner.setOnClickListener(new AmcPplClickListener(this));
        pplSpinner.setOnFocusChangeListener(new AmcPplFocusListener(this));
        pplSpinner.setOnItemClickListener(new AmcPplItemClickListener(this));

        plSpinner.setThreshold(1);
        plSpinner.addTextChangedListener(new AmcPlTextWatcher(this));
        plSpinner.setOnClickListener(new AmcPlFieldClickListener(this));
        plSpinner.setOnFocusChangeListener(new AmcPlFocusListener(this));
        plSpinner.setOnItemClickListener(new DropdownItemClickListener(this));

        productSpinner.setThreshold(1);
        productSpinner.addTextChangedListener(new AmcProductTextWatcher(this));
        productSpinner.setOnClickListener(new AmcProductClickListener(this));
        productSpinner.setOnFocusChangeListener(new AmcProductFocusListener(this));
        productSpinner.setOnItemClickListener(new AmcProductItemClickListener(this));

        // The picker and the listener that writes the picked date share one Calendar.
        Calendar calendar = Calendar.getInstance();
        saleDateInput.setOnClickListener(new SaleDateClickListener(this, calendar, new SaleDatePickedListener(this, calendar)));
        currentKmsInput.setOnClickListener(new AmcKmsClickListener(this));

        submitButton.setOnClickListener(new AmcSubmitListener(this));
        resetButton.setOnClickListener(new AmcResetListener(this));
        emailButton.setOnClickListener(new AmcEmailButtonClickListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the AMC types every time this runs; AmcTypeCallback replaces the old entries.
        loadAmcTypes();
    }

    public void loadAmcTypes() {
        // Always asks for the first page only: start row 0, 100 rows.
        activity.showProgress(true);
        AMCTypeRequest typeRequest = new AMCTypeRequest();
        typeRequest.setStart_row("0");
        typeRequest.setNumber_of_row("100");
        // Overwrites request, so an earlier request is no longer reachable from here.
        request = ServiceRequests.fetchAmcTypes(typeRequest, new AmcTypeCallback(this));
    }

    /**
     * Requests the products for the selected AMC type, PPL and PL as they are at call time.
     */
    public void fetchAmcProducts() {
        activity.showProgress(true);
        AMCProductRequest productRequest = new AMCProductRequest();
        // Sends the stored selections, not the fields' current text.
        productRequest.setAmc_type(selectedAmcType.getAmc_type());
        productRequest.setPPL(selectedPpl);
        productRequest.setPL(selectedPl);
        // Offset 0 and size 100 give one page of products per call.
        productRequest.setOffset("0");
        productRequest.setSize("100");
        // The callback refills productNames and installs a new adapter on the product field.
        request = ServiceRequests.fetchAmcProducts(productRequest, new AmcProductListCallback(this));
    }

    /**
     * Checks fields in form order and stops at the first failure, focusing that field and showing
     * a single toast. Sale date and kms are checked only while the AMC type shows them.
     */
    public final boolean validateInputs() {
        // The AMC type is judged from the field text lowercased, not from selectedAmcType, while
        // PPL and PL use the stored selections.
        if (!amcTypeNames.contains(amcTypeSpinner.getText().toString().toLowerCase())) {
            amcTypeSpinner.requestFocus();
            ToastUtil.showToast(getContext(), "Select Valid AMC Type");
            return false;
        }
        if (!pplList.contains(selectedPpl)) {
            pplSpinner.requestFocus();
            ToastUtil.showToast(getContext(), "Select Valid PPL");
            return false;
        }
        // PL is checked after PPL, so a wrong PPL is reported first even when PL is also wrong.
        if (!plList.contains(selectedPl)) {
            plSpinner.requestFocus();
            ToastUtil.showToast(getContext(), "Select Valid PL");
            return false;
        }
        if (saleDateInput.getVisibility() == View.VISIBLE && saleDateInput.getText().toString().length() == 0) {
            ToastUtil.showToast(getContext(), "Select Valid Date");
            saleDateInput.requestFocus();
            return false;
        }
        if (currentKmsInput.getVisibility() == View.VISIBLE && currentKmsInput.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(getContext(), "Enter Current KM.");
            currentKmsInput.requestFocus();
            return false;
        }
        // A null selectedProduct fails here unless productNames itself holds null.
        if (!productNames.contains(selectedProduct)) {
            productSpinner.requestFocus();
            ToastUtil.showToast(getContext(), "Select Valid Product");
            return false;
        }
        return true;
    }

    /**
     * Builds the estimate request from the stored selections and the two inputs. It does not run
     * validateInputs itself, so isFormValid should pass first.
     */
    public void submitEstimate() {
        activity.showProgress(true);
        AMCProductEstimateRequest estimateRequest = new AMCProductEstimateRequest();
        estimateRequest.setAmc_type(selectedAmcType.getAmc_type());
        estimateRequest.setProduct_type(selectedProduct);
        estimateRequest.setPPL(selectedPpl);
        estimateRequest.setPL(selectedPl);
        // The sale date is sent through ToastUtil.formatDate, not as typed.
        estimateRequest.setVeh_sale_dt(ToastUtil.formatDate(saleDateInput.getText().toString()));
        // Kms is sent as typed and untrimmed. It can be empty when the field is hidden, because
        // validateInputs then skips it.
        estimateRequest.setVeh_current_kms(currentKmsInput.getText().toString());
        estimateRequest.setOffset("0");
        // Asks for up to 10 estimates from offset 0.
        estimateRequest.setSize("10");
        // The full request, selections included, is written to the debug log.
        Logger.debug("amcEstimateRequest", estimateRequest.toString());
        request = ServiceRequests.fetchAmcEstimates(estimateRequest, new AmcEstimateCallback(this));
    }

    /**
     * The dialog is not cancelable, so it closes only through its buttons' listeners.
     */
    public void showEmailDialog() {
        final Dialog dialog = new Dialog(activity);
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout attributes on the layout's root are dropped.
        final View v = li.inflate(R.layout.send_email_dialog, null, false);
        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Button sendEmailButton = v.findViewById(R.id.update_quantity_btn);
        EditText emailEditText = v.findViewById(R.id.textViewEmailID);
        Button dismissBtn = v.findViewById(R.id.dismiss_update_dialog);
        // Both listeners get the dialog so they can dismiss it, and the send listener also gets
        // the email field to read the address from.
        sendEmailButton.setOnClickListener(new AmcEmailSendClickListener(this, emailEditText, dialog));
        dismissBtn.setOnClickListener(new AmcEmailDismissClickListener(this, dialog));
        dialog.show();
    }

    // Clears the form from the given level on: 0 = AMC type, 1 = PPL, 2 = PL, 3 = sale date, kms
    // and product, 4 = the estimate only. Each level falls through to the ones after it.
    public void clearFieldsFrom(int level) {
        // There are no breaks. Level 2, for example, clears PL, sale date, kms, product and the
        // result, and leaves AMC type and PPL. Levels below 0 or above 4 do nothing.
        switch (level) {
            case 0:
                amcTypeSpinner.setText("");
                // A height of 0 hides the AMC type dropdown until something sets the height again.
                amcTypeSpinner.setDropDownHeight(0);
            case 1:
                pplList.clear();
                pplSpinner.setText("");
            case 2:
                plList.clear();
                plSpinner.setText("");
                // PL and product lose their adapters and need new ones to show items again. The
                // PPL field keeps its adapter over the emptied list.
                plSpinner.setAdapter(null);
            case 3:
                saleDateInput.setText("");
                currentKmsInput.setText("");
                // Product names are emptied but not fetched again; fetchAmcProducts must run to
                // fill them.
                productNames.clear();
                productSpinner.setText("");
                productSpinner.setAdapter(null);
                selectedProduct = null;
            case 4:
                // Level 4 on its own, used after a product pick, only hides the result and drops
                // the estimate.
                resultText.setVisibility(View.GONE);
                estimate = null;
            default:
                break;
        }
    }

    /**
     * Called by AmcTypeCallback once amcTypes and amcTypeNames are filled: builds the AMC type
     * adapter over amcTypes and sets it on the AMC type field of the given view.
     */
    public static void initAmcFields(AmcProductEstimateFragment fragment, View rootView) {
        // Sets the adapter on the view found by id in the given rootView, not on
        // fragment.amcTypeSpinner.
        fragment.amcTypeAdapter = new AmcTypeAdapter(fragment.getActivity(), fragment.amcTypes);
        ((InstantAutoComplete) rootView.findViewById(R.id.spinnerAmcType)).setAdapter(fragment.amcTypeAdapter);
    }

    /**
     * A static entry point so listeners can run validateInputs, including its focus moves and
     * toasts.
     */
    public static boolean isFormValid(AmcProductEstimateFragment fragment) {
        return fragment.validateInputs();
    }

    /**
     * The static getters below return the fragment's live objects, so a caller that changes a
     * returned list changes the form's state.
     */
    public static DashboardActivity getDashboard(AmcProductEstimateFragment fragment) {
        return fragment.activity;
    }

    public static ArrayList<AMCType> getAmcTypes(AmcProductEstimateFragment fragment) {
        return fragment.amcTypes;
    }

    public static AmcTypeAdapter getAmcTypeAdapter(AmcProductEstimateFragment fragment) {
        return fragment.amcTypeAdapter;
    }

    public static InstantAutoComplete getAmcTypeSpinner(AmcProductEstimateFragment fragment) {
        return fragment.amcTypeSpinner;
    }

    public static AMCType getSelectedAmcType(AmcProductEstimateFragment fragment) {
        return fragment.selectedAmcType;
    }

    public static ArrayList<String> getAmcTypeNames(AmcProductEstimateFragment fragment) {
        return fragment.amcTypeNames;
    }

    public static List<String> getPplList(AmcProductEstimateFragment fragment) {
        return fragment.pplList;
    }

    public static InstantAutoComplete getPplSpinner(AmcProductEstimateFragment fragment) {
        return fragment.pplSpinner;
    }

    public static String getSelectedPpl(AmcProductEstimateFragment fragment) {
        return fragment.selectedPpl;
    }

    public static List<String> getPlList(AmcProductEstimateFragment fragment) {
        return fragment.plList;
    }

    public static ArrayAdapter<String> getPlAdapter(AmcProductEstimateFragment fragment) {
        return fragment.plAdapter;
    }

    public static InstantAutoComplete getPlSpinner(AmcProductEstimateFragment fragment) {
        return fragment.plSpinner;
    }

    public static String getSelectedPl(AmcProductEstimateFragment fragment) {
        return fragment.selectedPl;
    }

    public static ArrayList<String> getProductNames(AmcProductEstimateFragment fragment) {
        return fragment.productNames;
    }

    public static InstantAutoComplete getProductSpinner(AmcProductEstimateFragment fragment) {
        return fragment.productSpinner;
    }

    public static AppCompatEditText getSaleDateInput(AmcProductEstimateFragment fragment) {
        return fragment.saleDateInput;
    }

    public static AppCompatEditText getCurrentKmsInput(AmcProductEstimateFragment fragment) {
        return fragment.currentKmsInput;
    }

    public static AppCompatTextView getResultText(AmcProductEstimateFragment fragment) {
        return fragment.resultText;
    }

    public static AMCProductEstimate getEstimate(AmcProductEstimateFragment fragment) {
        return fragment.estimate;
    }

    /**
     * The static setters store the value and return it unchanged.
     */
    public static AMCProductEstimate setEstimate(AmcProductEstimateFragment fragment, AMCProductEstimate value) {
        fragment.estimate = value;
        return value;
    }

    public static ArrayList<String> setAmcTypeNames(AmcProductEstimateFragment fragment, ArrayList<String> list) {
        fragment.amcTypeNames = list;
        return list;
    }

    public static String setSelectedPpl(AmcProductEstimateFragment fragment, String value) {
        fragment.selectedPpl = value;
        return value;
    }

    /**
     * Replacing plList leaves plAdapter on the old list until setPlAdapter gives it one built on
     * the new list.
     */
    public static List<String> setPlList(AmcProductEstimateFragment fragment, List<String> list) {
        fragment.plList = list;
        return list;
    }

    public static ArrayAdapter<String> setPlAdapter(AmcProductEstimateFragment fragment, ArrayAdapter<String> adapter) {
        fragment.plAdapter = adapter;
        return adapter;
    }

    public static String setSelectedPl(AmcProductEstimateFragment fragment, String value) {
        fragment.selectedPl = value;
        return value;
    }

    public static String setSelectedProduct(AmcProductEstimateFragment fragment, String value) {
        fragment.selectedProduct = value;
        return value;
    }

    public void setSelectedAmcType(AMCType amcType) {
        selectedAmcType = amcType;
    }

    public ArrayAdapter<String> getPplAdapter() {
        return pplAdapter;
    }

    public void setPplAdapter(ArrayAdapter<String> adapter) {
        pplAdapter = adapter;
    }

    /**
     * Replacing pplList does not touch pplAdapter or the PPL field; both keep the old list object.
     */
    public void setPplList(List<String> list) {
        pplList = list;
    }

    public ArrayAdapter<String> getProductAdapter() {
        return productAdapter;
    }

    /**
     * Replacing the adapter does not attach it. AmcProductListCallback calls setAdapter on the
     * product field right after.
     */
    public void setProductAdapter(ArrayAdapter<String> adapter) {
        productAdapter = adapter;
    }

    public String getSelectedProduct() {
        return selectedProduct;
    }

    public TextInputLayout getVehicleSaleDateLayout() {
        return vehicleSaleDateLayout;
    }

    public TextInputLayout getCurrentKmsLayout() {
        return currentKmsLayout;
    }
}
