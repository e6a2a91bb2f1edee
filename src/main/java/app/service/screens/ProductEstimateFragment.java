/*
 * Runs a two-step lookup in which the user picks a validity, then a product offered for that
 * validity, and submits to fetch the first 100 matching estimate rows into a list. Validity
 * options are requested when the view is created and again on each resume; product options and
 * results come from later requests whose callbacks are separate classes. Those callbacks and the
 * click, text and focus listeners reach the fragment's private fields through the static accessors
 * and setters. pendingCall holds the request started most recently, and resetFields clears the
 * form at three levels.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.peldera.apicommunicator.models.ProductRequest;
import com.peldera.apicommunicator.models.TwentyFBS;
import com.peldera.apicommunicator.models.TwentyFBSRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import app.api.ServiceRequests;
import app.callbacks.Refreshable;
import app.callbacks.Startable;
import app.service.history.ServiceEstimateAdapter;
import app.util.AnalyticsTracker;
import app.util.Logger;
import app.util.ToastUtil;

public class ProductEstimateFragment extends Fragment implements ServiceProductEstimateFragment.EstimateCallback, Refreshable {
    private final String preferencesName = "CREDENTIALS";
    /**
     * The selected values, not the field text, are what the requests send. The listener classes
     * set them through the static setters.
     */
    public String selectedProduct, selectedValidity, mobileNumber;
    /**
     * Public flag that onCreateView and resetFields set to true before the fields change.
     */
    public boolean suppressDropdown = false;
    /**
     * Handle of the latest request; each fetch method overwrites it.
     */
    public Startable pendingCall;
    /**
     * These lists back the two field adapters directly, so filling a list and notifying its
     * adapter updates the suggestions.
     */
    public ArrayList<String> productOptions = new ArrayList<>(),
            validityOptions = new ArrayList<>();
    private DashboardActivity activity;
    public String userId;
    private SecurePreferences preferences;
    private InstantAutoComplete productField, validityField;
    private Button submitButton,
            resetButton,
            emailButton;
    private RecyclerView resultRecycler;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout loader;
    private LinearLayout resultLayout, focusLayout, parentLayout;
    private AppCompatTextView resultText;
    private ServiceEstimateAdapter resultAdapter;
    private ArrayList<TwentyFBS> results;
    private ArrayAdapter<String> productAdapter, validityAdapter;
    private TextInputLayout productInputLayout;

    // Static accessors used by this screen's listener and callback classes.
    public static boolean isSelectionValid(ProductEstimateFragment fragment) {
        return fragment.validateSelection();
    }

    public static InstantAutoComplete getValidityField(ProductEstimateFragment fragment) {
        return fragment.validityField;
    }

    public static DashboardActivity getDashboard(ProductEstimateFragment fragment) {
        return fragment.activity;
    }

    public static androidx.swiperefreshlayout.widget.SwipeRefreshLayout getLoader(ProductEstimateFragment fragment) {
        return fragment.loader;
    }

    public static ArrayAdapter getProductAdapter(ProductEstimateFragment fragment) {
        return fragment.productAdapter;
    }

    public static LinearLayout getResultLayout(ProductEstimateFragment fragment) {
        return fragment.resultLayout;
    }

    public static AppCompatTextView getResultText(ProductEstimateFragment fragment) {
        return fragment.resultText;
    }

    public static ServiceEstimateAdapter getResultAdapter(ProductEstimateFragment fragment) {
        return fragment.resultAdapter;
    }

    public static boolean areFieldsFilled(ProductEstimateFragment fragment) {
        return fragment.checkFieldsFilled();
    }

    public static ArrayList getResults(ProductEstimateFragment fragment) {
        return fragment.results;
    }

    public static String getSelectedValidity(ProductEstimateFragment fragment) {
        return fragment.selectedValidity;
    }

    public static ArrayAdapter getValidityAdapter(ProductEstimateFragment fragment) {
        return fragment.validityAdapter;
    }

    public static InstantAutoComplete getProductField(ProductEstimateFragment fragment) {
        return fragment.productField;
    }

    public static ArrayList getProductOptions(ProductEstimateFragment fragment) {
        return fragment.productOptions;
    }

    public static String getMobileNumber(ProductEstimateFragment fragment) {
        return fragment.mobileNumber;
    }

    /**
     * The setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static ArrayAdapter setProductAdapter(ProductEstimateFragment fragment, ArrayAdapter adapter) {
        fragment.productAdapter = adapter;
        return adapter;
    }

    public static ArrayAdapter setValidityAdapter(ProductEstimateFragment fragment, ArrayAdapter adapter) {
        fragment.validityAdapter = adapter;
        return adapter;
    }

    public static String setSelectedValidity(ProductEstimateFragment fragment, String validity) {
        fragment.selectedValidity = validity;
        return validity;
    }

    public static String setSelectedProduct(ProductEstimateFragment fragment, String product) {
        fragment.selectedProduct = product;
        return product;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onCreateView has already requested the list, so it is fetched twice; on
        // later resumes only this call runs.
        fetchValidityList();
    }

    /**
     * Each field's text must match an option exactly and with the same case, so text that was
     * typed but not picked fails. Validity is checked first, so when both are wrong only its toast
     * shows and it takes focus.
     */
    private boolean validateSelection() {
        if (!validityOptions.contains(validityField.getText().toString())) {
            validityField.requestFocus();
            ToastUtil.showToast(getContext(), "Select Valid Validity");
            return false;
        }
        if (!productOptions.contains(productField.getText().toString())) {
            productField.requestFocus();
            ToastUtil.showToast(getContext(), "Select Valid Product");
            return false;
        }
        return true;
    }

    public void submitProductEstimate() {
        // selectedProduct, not the field text, must be one of the loaded options; a null selection
        // fails here.
        if (productOptions.contains(selectedProduct)) {
            activity.showProgress(true);
            String productEncoded = "";
            try {
                // The stored product name is URL-decoded before it is sent, so "Oil+Filter%26Seal"
                // becomes "Oil Filter&Seal". UTF-8 is always supported, so the catch does not run
                // for this charset.
                productEncoded = URLDecoder.decode(selectedProduct, "UTF-8");
                Logger.debug("product", productEncoded);
            } catch (UnsupportedEncodingException ignored) {
            }
            TwentyFBSRequest payload = new TwentyFBSRequest();
            payload.setValidity(selectedValidity);
            payload.setProduct(productEncoded);
            // Only the first page is requested: up to 100 rows, starting at row 0.
            payload.setStart_row("0");
            payload.setNumber_of_row("100");

            pendingCall = ServiceRequests.fetch24by7Details(payload,
                    new TwentyFbsResponseHandler(this));
        } else {
            productField.requestFocus();
            Toast.makeText(activity, "Select Valid Product", Toast.LENGTH_SHORT).show();
        }
    }

    public void fetchProducts() {
        activity.showProgress(true);
        ProductRequest request = new ProductRequest();
        // Products are listed for the selected validity, so selectedValidity must be set before
        // this runs.
        request.setValidity(selectedValidity);
        pendingCall = ServiceRequests.fetch24by7Products(request,
                new EncodedListCallback(this));
    }

    public void fetchValidityList() {
        activity.showProgress(true);
        pendingCall = ServiceRequests.fetchValidity24by7(new ValidityListCallback(this));
    }

    public void showEmailDialog() {
        final Dialog dialog = new Dialog(activity);
        LayoutInflater inflaterLayout = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflaterLayout.inflate(R.layout.send_email_dialog, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Not cancelable, so the back key and taps outside do nothing; only the two buttons close
        // the dialog.
        dialog.setCancelable(false);
        Button addProductBtn = (Button) layout.findViewById(R.id.update_quantity_btn);
        EditText text = (EditText) layout.findViewById(R.id.textViewEmailID);
        Button dismissBtn = (Button) layout.findViewById(R.id.dismiss_update_dialog);
        addProductBtn.setOnClickListener(new EmailSendClickListener(this, text, dialog));
        dismissBtn.setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Only emptiness is checked, so spaces count as filled; matching against the options is left
     * to validateSelection.
     */
    private boolean checkFieldsFilled() {
        if (validityField.getText().toString().length() == 0) {
            ToastUtil.showToast(getActivity(), "Select Validity");
            return false;
        }
        if (productField.getText().toString().length() == 0) {
            ToastUtil.showToast(getActivity(), "Select Product");
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the onCreateOptionsMenu below is never called and the menu is not cleared.
        setHasOptionsMenu(true);
    }

    // Each reset level falls through to also clear the levels below it.
    public void resetFields(int type) {
        switch (type) {
            case 0:
                // The flag is set before the text is cleared because setText fires the field's
                // text watchers at once.
                suppressDropdown = true;
                validityField.setText("");
                // A zero height keeps the validity suggestions hidden, and moving focus to
                // focusLayout takes it off the field.
                validityField.setDropDownHeight(0);
                validityField.clearFocus();
                focusLayout.requestFocus();
            case 1:
                // At level 1 the product options belong to the old validity, so they and the
                // product text are dropped and the field loses its adapter.
                productOptions.clear();
                productField.setText("");
                productField.setAdapter(null);
            case 2:
                // Level 2 hides and empties the result list. For example, resetFields(1) runs
                // levels 1 and 2 and keeps the validity, while any type outside 0 to 2 does
                // nothing. The views and results must already exist from onCreateView.
                resultLayout.setVisibility(View.GONE);
                results.clear();
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_24x7_service_product, container, false);
        activity = (DashboardActivity) getActivity();
        ToastUtil.hideKeyboard(getActivity());
        // initViews runs before the first fetch so that the validity field and its adapter exist
        // when the options arrive.
        initViews(view);
        fetchValidityList();
        suppressDropdown = true;

        String encode = getString(R.string.kee1) + getString(R.string.kee2);
        preferences = new SecurePreferences(getActivity(), preferencesName,
                encode, true);
        // The user id and mobile number are read decrypted from the credentials file; listener
        // classes read the number through getMobileNumber.
        userId = preferences.getDecrypted("USER_ID");
        mobileNumber = preferences.getDecrypted(getString(R.string.mob_no));
        resultText = (AppCompatTextView) view.findViewById(R.id.textView24X7SubmitResult);
        submitButton = (Button) view.findViewById(R.id.btnSubmit24X7ProductEstimate);
        productInputLayout = (TextInputLayout) view.findViewById(R.id.txtinlayproduct);
        resetButton = (AppCompatButton) view.findViewById(R.id.btnReset);
        emailButton = (AppCompatButton) view.findViewById(R.id.btnEmail);
        submitButton.setOnClickListener(new ServiceProductSubmitListener(this));
        resetButton.setOnClickListener(new ServiceProductResetClickListener(this));
        emailButton.setOnClickListener(new ServiceProductClickListener(this));
        resultRecycler = (RecyclerView) view.findViewById(R.id.result24X7Layout);
        resultLayout = (LinearLayout) view.findViewById(R.id.result24X7ResultLayout);
        // getResults hands out this same list and resetFields clears it in place, so the adapter
        // keeps showing whatever it holds.
        results = new ArrayList<>();

        resultAdapter = new ServiceEstimateAdapter(getActivity(), results);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(
                getActivity(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        resultRecycler.addItemDecoration(dividerItemDecoration);

        resultRecycler.setLayoutManager(llm);
        resultRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        resultRecycler.setAdapter(resultAdapter);
        return view;
    }

    public void initViews(View view) {
        validityField = (InstantAutoComplete) view.findViewById(R.id.spinnerValidity);
        focusLayout = (LinearLayout) view.findViewById(R.id.tvOfNoUse);
        parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        parentLayout.clearFocus();
        // The adapter wraps validityOptions itself, not a copy.
        validityAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_list, R.id.text1, validityOptions);
        validityField.setAdapter(validityAdapter);
        // With threshold 1, suggestions filter from the first typed character.
        validityField.setThreshold(1);
        validityField.addTextChangedListener(new ValidityFieldTextWatcher(this));
        validityField.setOnClickListener(new ValidityFieldClickListener(this));
        // The validity dropdown starts at zero height and stays hidden until its height is
        // changed.
        validityField.setDropDownHeight(0);
        validityField.setOnItemClickListener(new ValidityItemClickListener(this));
        productField = (InstantAutoComplete) view.findViewById(R.id.spinnerProduct);
        productAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_list, R.id.text1, productOptions);
        productField.setAdapter(productAdapter);
        productField.setThreshold(1);
        productField.addTextChangedListener(new ProductFieldTextWatcher(this));
        productField.setOnClickListener(new ServiceProductFieldClickListener(this));
        productField.setOnFocusChangeListener(new ValidityFocusListener(this));
        productField.setOnItemClickListener(new ProductItemClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_24X7_service_product_screen), null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Calling super and then clearing leaves this screen with no options items.
        menu.clear();

    }

    @Override
    public void refresh() {

    }
}
