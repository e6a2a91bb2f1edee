/*
 * Drives the job estimate screen. onCreateView inflates the layout, reads the user id and mobile
 * number, and wires the buttons; onResume then builds the state and PPL pickers on that view.
 * Picking a state resets later inputs and fetches its cities. requestCityLabourRates,
 * fetchLabourDetails and fetchPartDetails load lists keyed by the chosen city or PPL. Chosen items
 * collect in DashboardActivity.selectedJobEstimates, which showEstimateList displays and
 * computeTotals sums per type. Listener classes in this package reach the fragment through the
 * static accessors at the end, and resetInputs clears the form from a chosen level downward.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceRequests;
import app.callbacks.Refreshable;
import app.callbacks.Startable;
import app.service.history.SelectedJobEstimateAdapter;
import app.util.AnalyticsTracker;
import app.util.Logger;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.City;
import com.peldera.apicommunicator.models.CityLabourRate;
import com.peldera.apicommunicator.models.CityLabourRateRequest;
import com.peldera.apicommunicator.models.CityRequest;
import com.peldera.apicommunicator.models.LabourDetails;
import com.peldera.apicommunicator.models.LabourDetailsRequest;
import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.apicommunicator.models.PartDetails;
import com.peldera.apicommunicator.models.PartDetailsRequest;
import com.peldera.apicommunicator.models.State;
import com.peldera.sa.R;
import com.peldera.sa.models.SelectedJobEstimate;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Job estimate screen with PPL, state and city pickers, labour and part selection, and a totals
 * summary. Several fields are static, so every instance shares them and they outlive any one view.
 */
public class JobEstimateFragment extends Fragment implements Refreshable {

    /**
     * Static so that static helpers such as showEstimateList can reach the list, adapter, result
     * text and view without an instance.
     */
    public static ArrayList<SelectedJobEstimate> selectedEstimates = new ArrayList<SelectedJobEstimate>();
    /**
     * computeTotals reads only entry 0 of this list, so it must hold at least one rate before any
     * Labour row is totalled.
     */
    public static ArrayList<CityLabourRate> cityLabourRates;
    /**
     * Static like the rate list, so whatever is stored here is seen by every instance.
     */
    public static ArrayList<LabourDetails> labourDetails;
    public static ArrayList<PartDetails> partDetails;
    /**
     * Recreated in every onCreateView over DashboardActivity.selectedJobEstimates. resetInputs and
     * showEstimateList call refreshList on it, so both need onCreateView to have run first.
     */
    public static SelectedJobEstimateAdapter estimateAdapter;
    /**
     * Holds the per-type totals text written by computeTotals; showEstimateList hides it again.
     */
    public static AppCompatTextView resultText;
    /**
     * setupStateAutoComplete, onResume's setupPplInput call and resetInputs all look their views
     * up through this field.
     */
    public static View rootView;
    /**
     * Looked up again on every setupStateAutoComplete and null before the first call, which is why
     * resetInputs null-checks them.
     */
    public InstantAutoComplete stateInput, cityInput;
    public Button selectPartsButton;
    /**
     * Both are decrypted from the credentials store in onCreateView; mobileNumber is exposed
     * through getMobileNumber.
     */
    public String userId;
    public String mobileNumber;
    /**
     * state is set by updateState and setState; city is set by setCity and is read by
     * requestCityLabourRates.
     */
    public State state;
    public City city;
    public Button resetButton;
    public Button selectLabourButton;
    public Button generateButton;
    public Button emailButton;
    /**
     * Replaced by a new empty list on every setupStateAutoComplete. fetchCities hands this same
     * list to CityListCallback, and populateCityNames builds cityNames from it.
     */
    public List<City> cities;
    public Startable pendingRequest;
    /**
     * Built from cities in the same order, so an index in this list matches the same index in
     * cities.
     */
    public List<String> cityNames;
    public RecyclerView selectedEstimateList;
    public AppCompatEditText vehicleNumberInput;
    public InstantAutoComplete pplInput;
    public SecurePreferences securePrefs;
    /**
     * Set in onCreateView. The fetch methods, setupPplInput and showEmailDialog all call into it,
     * so they need onCreateView to have run.
     */
    public DashboardActivity dashboard;
    public ArrayAdapter<String> stateAdapter;
    /**
     * Compared with equals against stateNames in validateInputs and updateState, so case and
     * spacing must match exactly.
     */
    public String stateName;
    /**
     * Built in DashboardActivity.states order; updateState relies on that to map a name's index to
     * its State.
     */
    public List<String> stateNames;
    public String cityName;
    public ArrayAdapter<String> pplAdapter;
    /**
     * Raw text of the PPL field, kept current by pplWatcher. fetchLabourDetails and
     * fetchPartDetails send it as is, whether or not it is in pplList.
     */
    public String ppl;
    /**
     * Starts as a one-entry list in setupPplInput and is then replaced by the value loadMasterList
     * returns.
     */
    public List<String> pplList;
    /**
     * Set only through setCityAdapter; no code in this class creates it.
     */
    public ArrayAdapter<String> cityAdapter;
    public final String selectStateHint = "Select state";
    public final String selectCityHint = "Select city";
    /**
     * Name of the SecurePreferences store that USER_ID and the mobile number are read from.
     */
    public final String credentialsPrefsName = "CREDENTIALS";
    /**
     * One watcher per field: the pickers are set up on every resume and PPL pick, and each set-up
     * swaps the field's watcher for the same one instead of adding another.
     */
    public final StateNameTextWatcher stateWatcher = new StateNameTextWatcher(this);
    public final CityNameTextWatcher cityWatcher = new CityNameTextWatcher(this);
    public final JobEstimatePplWatcher pplWatcher = new JobEstimatePplWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared selection list is emptied when the screen is created, so it starts with no
        // estimates; the view is rebuilt when the labour and parts screens return, keeping them.
        DashboardActivity.selectedJobEstimates.clear();

        // onCreateView turns this back off, and onCreateOptionsMenu clears the menu in any case.
        setHasOptionsMenu(true);
    }

    /**
     * setupPplInput uses the static rootView, so onCreateView must have run before this. Both
     * pickers are rebuilt on every call.
     */
    @Override
    public void onResume() {
        super.onResume();


        Logger.debug("onResume", "onResume Called");
        // Hides any menu items this fragment contributes while it is shown.
        setMenuVisibility(false);
        // Runs on every resume, so coming back to this screen rebuilds both pickers and also
        // empties cities.
        setupStateAutoComplete();
        setupPplInput(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("onStart", "onStart Called");
    }

    /**
     * Returns false at the first failed check, usually with a toast. validationFrom 1 requires a
     * vehicle number. Validation 2 only checks the number's format when one was entered.
     */
    public boolean validateInputs(int validationFrom) {
        // Any open dialogs are dismissed before a new toast can appear.
        ToastUtil.dismissDialogs(getActivity());
        // PPL is checked first, whatever validationFrom is.
        if (pplInput.getText().toString().length() == 0) {
            ToastUtil.showToast(getActivity(), "Select PPL");
            return false;
        }

        // With validationFrom 2 an empty vehicle number passes, since the next block only runs
        // when text is present.
        if (vehicleNumberInput.length() == 0 && validationFrom == 1) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_enter_vehicle_number));
            return false;
        }
        if (vehicleNumberInput.length() > 0 && validationFrom == 2) {
            // registration number format: two letters, two digits, two letters, four digits
            Pattern pattern = Pattern.compile("[A-Z]{2}[0-9]{2}[A-Z]{2}[0-9]{4}");
            Matcher matcher = pattern.matcher(vehicleNumberInput.getText().toString());
            // find() accepts the pattern anywhere in the text, so "AB12CD3456X" still passes.
            // Lowercase letters do not match.
            if (!matcher.find()) {
                ToastUtil.showToast(getActivity(), getString(R.string.error_enter_valid_vehicle_number));
                return false;
            }
        }
        // PPL, state and city must be names from their lists, checked in that order; cityNames is
        // null until cities load.
        if (!pplList.contains(ppl)) {
            ToastUtil.showToast(getActivity(), "Select Valid PPL");
            return false;
        }
        if (!stateNames.contains(stateName)) {
            stateInput.requestFocus();
            ToastUtil.showToast(getActivity(), "Select Valid State");
            return false;
        }
        if (cityNames == null || !cityNames.contains(cityName)) {
            cityInput.requestFocus();
            ToastUtil.showToast(getActivity(), "Select Valid City");
            return false;
        }
        return true;
    }

    /**
     * The list is returned before the request completes and is also handed to CityListCallback.
     */
    public List<City> fetchCities(List<City> cities, final CityRequest cityRequest) {
        // Progress is turned on here and is not turned off anywhere in this method.
        dashboard.showProgress(true);
        // Only the latest request is kept; starting another replaces this reference.
        pendingRequest = ServiceRequests.fetchCities(cityRequest, new CityListCallback(this, cities));
        return cities;
    }

    /**
     * Asks for up to 6000 rates from offset 0 in a single page. Any exception, such as a null
     * city, is swallowed and no request is sent.
     */
    public final void requestCityLabourRates() {
        try {
            dashboard.showProgress(true);
            CityLabourRateRequest request = new CityLabourRateRequest();
            // city.getCity() gives the city's name, which is sent as the request key.
            request.setCity(city.getCity());
            // Size and offset are sent as strings, not numbers.
            request.setSize("6000");
            request.setOffset("0");
            pendingRequest = ServiceRequests.fetchLabourRatesByCity(request, new LabourRateCallback(this));
        } catch (Exception e) {
            //nothing to do
        }
    }

    /**
     * Same single page of 6000 rows as the rate request, keyed by the current ppl.
     */
    public final void fetchLabourDetails() {
        dashboard.showProgress(true);
        LabourDetailsRequest request = new LabourDetailsRequest();
        request.setPPL(ppl);
        request.setSize("6000");
        request.setOffset("0");
        pendingRequest = ServiceRequests.fetchLabourDetails(request, new LabourDetailsHandler(this));
    }

    /**
     * Same single page of 6000 rows, keyed by the current ppl.
     */
    public final void fetchPartDetails() {
        dashboard.showProgress(true);
        PartDetailsRequest request = new PartDetailsRequest();
        request.setPPL(ppl);
        request.setSize("6000");
        request.setOffset("0");
        pendingRequest = ServiceRequests.fetchPartDetails(request, new PartDetailsHandler(this));
    }

    /**
     * Shows one subtotal per estimate type plus a grand total. Labour rows cost qty × city rate ×
     * value; other rows cost qty × value. For example, labour with qty 2, rate 500 and value 1.5
     * gives 1500.
     */
    public final void computeTotals() {

        // With nothing selected, a toast is shown and the result text is left as it was.
        if (DashboardActivity.selectedJobEstimates.size() > 0) {
            // Rebuilds the static copy from the shared selection, so repeated calls never count a
            // row twice.
            selectedEstimates.clear();
            selectedEstimates.addAll(DashboardActivity.selectedJobEstimates);

            // Declared outside the loops; it is set again for every Labour row before it is used.
            float labourRate = 0;
            // LinkedHashMap collapses duplicate types into one key and keeps first-seen order, so
            // the summary lists types in selection order.
            Map<String, Float> typeList = new LinkedHashMap<String, Float>();
            // Every type starts at 0; the real subtotal is written back once its rows are summed.
            for (SelectedJobEstimate estimate : selectedEstimates) {
                typeList.put(estimate.getType(), 0.0f);
            }

            // Worked example: Labour rows giving 1500 and another type with qty 2 × value 250 =
            // 500 produce "Labour :1500.00", "<type> :500.00" and then "Total :2000.0".
            float finalAmount = 0;
            String selectedTypes = "";
            Iterator<Map.Entry<String, Float>> iterator = typeList.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Float> entry = iterator.next();
                String estimate = entry.getKey();
                float totalAmount = entry.getValue();
                // Each type scans the whole list, so the work grows as the number of types times
                // the number of rows.
                for (int i = 0; i < selectedEstimates.size(); i++) {
                    SelectedJobEstimate selectedEst = selectedEstimates.get(i);
                    if (estimate.equals(selectedEst.getType())) {
                        // Grouping uses exact equals but this check ignores case, so "labour" and
                        // "Labour" form separate subtotals, and both use the labour formula.
                        if (estimate.equalsIgnoreCase("Labour")) {
                            // Only the first city rate is used. cityLabourRates must be loaded and
                            // non-empty, and its rate must parse as a float.
                            labourRate = Float.parseFloat(cityLabourRates.get(0).getLabour_rate());
                            // Any labour type other than Service Code keeps the first city rate,
                            // e.g. qty 2 × rate 500 × value 1.5 = 1500.
                            if (selectedEst
                                    .getLabour_type()
                                    .equalsIgnoreCase(
                                            "Service Code")) {
                                // Service Code rows use a rate of 1, so their value is the amount
                                // per unit, e.g. qty 3 × 200 = 600.
                                labourRate = 1.0f;
                                Logger.debug("Labour Rate", "des" + selectedEst.getDescription() + "--" + labourRate);
                            } else {
                                Logger.debug("Labour Rate", "des" + selectedEst.getDescription() + "--" + labourRate);
                            }
                            // qty must parse as an int. A NumberFormatException stops the whole
                            // summary.
                            int qty = Integer.parseInt(selectedEst.getQty());
                            float billingHour = selectedEst.getValue();
                            Logger.debug("billinghours", "--" + billingHour);
                            // qty is widened to float, so the whole product is float arithmetic.
                            totalAmount += qty * labourRate * billingHour;
                        } else {
                            int qty = Integer.parseInt(selectedEst.getQty());
                            // Non-labour rows ignore the city rate: qty 2 × value 250 adds 500.
                            totalAmount += qty * selectedEst.getValue();
                        }
                    }
                }
                finalAmount += totalAmount;
                // Writing a value back for an existing key is not a structural change, so the open
                // entry iterator stays valid.
                typeList.put(estimate, totalAmount);
                // Subtotals are formatted to two decimals.
                selectedTypes +=
                        estimate
                                + " :"
                                + String.format("%.2f", totalAmount)
                                + "\n";
            }
            // The total uses the default float text instead, e.g. "1500.0".
            selectedTypes += "Total :" + finalAmount;
            // The text is made visible only when totals were computed; the else branch leaves
            // visibility unchanged.
            resultText.setVisibility(View.VISIBLE);
            resultText.setText(selectedTypes);
        } else {
            ToastUtil.showToast(
                    getActivity(), getString(R.string.error_select_labourorparts));
        }
    }

    /**
     * When cities is null or empty, cityNames keeps its earlier value.
     */
    public final void populateCityNames() {

        if (cities != null && cities.size() > 0) {
            // A new list is made instead of clearing the old one, so any adapter built on the old
            // list keeps its entries.
            cityNames = new ArrayList<String>();
            for (City city : cities) {
                cityNames.add(city.getCity());
            }
        }
    }

    /**
     * When states is null or empty, stateNames keeps its earlier value, which is null if it was
     * never filled.
     */
    public final void populateStateNames() {
        if (DashboardActivity.states != null && DashboardActivity.states.size() > 0) {
            // A new list each time, so the adapter made in setupStateAutoComplete has to be
            // rebuilt to show changes, which that method does.
            stateNames = new ArrayList<String>();
            for (State state : DashboardActivity.states) {
                stateNames.add(state.getName());
            }
        }
    }

    /**
     * Sets state to the entry of DashboardActivity.states named by the typed stateName, or null
     * when no entry has that name.
     */
    public final void updateState() {
        // indexOf uses equals, so the typed name must match a state name exactly, including case.
        int index = stateNames.indexOf(stateName);
        state = index >= 0 ? DashboardActivity.states.get(index) : null;
    }

    /**
     * setCancelable(false) stops the back key and outside touches from closing this dialog.
     */
    public void showEmailDialog() {
        // The dialog is built on the activity rather than on this fragment's context.
        Dialog simpleDialog = new Dialog(dashboard);

        LayoutInflater inflater = (LayoutInflater) dashboard.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.send_email_dialog, null, false);

        simpleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        simpleDialog.setContentView(v);
        simpleDialog.setCancelable(false);
        Button yesButton = (Button) v.findViewById(R.id.update_quantity_btn);
        EditText emailInput = (EditText) v.findViewById(R.id.textViewEmailID);
        Button noButton = (Button) v.findViewById(R.id.dismiss_update_dialog);
        // The dialog is a local variable kept in no field, so both listeners receive it directly.
        yesButton.setOnClickListener(new EmailSendListener(this, emailInput, simpleDialog));
        noButton.setOnClickListener(new DismissListener(this, simpleDialog));
        simpleDialog.show();
    }

    /**
     * Threshold 1 makes suggestions start after a single typed character.
     */
    public final void setupStateAutoComplete() {
        // This loop only logs the type of each selected estimate.
        for (SelectedJobEstimate estimate : DashboardActivity.selectedJobEstimates) {
            Logger.debug("SelectedJobEst type", estimate.getType());
        }
        // cities is replaced by an empty list on every call, so city data must be fetched again.
        cities = new ArrayList<City>();
        stateInput = (InstantAutoComplete) rootView.findViewById(R.id.spinnerJobEstimateState);
        cityInput = (InstantAutoComplete) rootView.findViewById(R.id.spinnerJobEstimateCity);
        populateStateNames();
        // The adapter wraps the stateNames list that populateStateNames just built.
        stateAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.item_list, R.id.text1, stateNames);
        stateInput.setAdapter(stateAdapter);
        stateInput.setThreshold(1);

        //For State
        stateInput.removeTextChangedListener(stateWatcher);
        stateInput.addTextChangedListener(stateWatcher);

        // Each setOn...Listener call replaces the previous listener, so these need no removal
        // step, unlike the text watchers.
        stateInput.setOnFocusChangeListener(new StateInputFocusListener(this));
        stateInput.setOnClickListener(new StateInputClickListener(this));

        stateInput.setOnItemClickListener(new JobEstimateStateItemClickListener(this));


        //For city
        cityInput.setThreshold(1);
        cityInput.removeTextChangedListener(cityWatcher);
        cityInput.addTextChangedListener(cityWatcher);
        cityInput.setOnClickListener(new CityInputClickListener(this));
        cityInput.setOnFocusChangeListener(new CityInputFocusListener(this));

        cityInput.setOnItemClickListener(new CitySelectListener(this));
    }

    /**
     * Level 0 clears PPL, state, city and estimates. Level 1 starts at state, 2 at city, and 3
     * clears only the estimates. Any other value clears nothing.
     */
    public final void resetInputs(int validationFrom) {
        // each level falls through and also clears everything below it
        switch (validationFrom) {
            // pplInput is not null-checked, so level 0 needs setupPplInput to have run.
            case 0:
                pplInput.setText("");
            case 1:
                // State and city inputs exist only after setupStateAutoComplete, hence the null
                // checks.
                if (stateInput != null) {
                    stateInput.setText("");
                    // Detaching the adapter means no suggestions appear until the pickers are set
                    // up again.
                    stateInput.setAdapter(null);
                }

            // Level 2 is what a state pick uses, so a new state clears the city and the estimates
            // but keeps PPL and state.
            case 2:
                if (cityInput != null) {
                    cityInput.setText("");
                    cityInput.setAdapter(null);
                }
            // estimateAdapter and rootView are static, so this clears the most recently created
            // view.
            case 3:
                // The shared selection is emptied first, then the adapter wrapping it is refreshed
                // so the list shows no rows.
                DashboardActivity.selectedJobEstimates.clear();
                estimateAdapter.refreshList();
                ((LinearLayout) rootView.findViewById(R.id.recyclerview)).setVisibility(View.GONE);
                ((LinearLayout) rootView.findViewById(R.id.actionButtonLayout)).setVisibility(View.GONE);
                // The static copy used by computeTotals is cleared as well, so old totals cannot
                // be rebuilt from it.
                selectedEstimates.clear();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears all items so this screen shows no menu entries.
        menu.clear();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stored in a static field, so each new view replaces the one every instance and static
        // helper uses.
        rootView = inflater.inflate(R.layout.fragment_job_estimate, container, false);

        // The store's key is two string resources joined together.
        String databaseName = getString(R.string.kee1) + getString(R.string.kee2);
        securePrefs = new SecurePreferences(getActivity(), credentialsPrefsName, databaseName, true);
        // Read once per view creation; a later change in the store is not picked up until the view
        // is created again.
        userId = securePrefs.getDecrypted("USER_ID");
        mobileNumber = securePrefs.getDecrypted(getString(R.string.mob_no));
        // The result of getActivity() must be a DashboardActivity, or this cast throws
        // ClassCastException.
        dashboard = (DashboardActivity) getActivity();
        // Undoes the setHasOptionsMenu(true) made in onCreate.
        setHasOptionsMenu(false);
        vehicleNumberInput = (AppCompatEditText) rootView.findViewById(R.id.editTextVehicleNumber);
        resultText = (AppCompatTextView) rootView.findViewById(R.id.jobEstimateResultLayout);
        selectLabourButton = (Button) rootView.findViewById(R.id.btnSelectLabour);
        selectLabourButton.setOnClickListener(new JobSelectClickListener(this));


        selectPartsButton = (Button) rootView.findViewById(R.id.btnSelectParts);
        selectPartsButton.setOnClickListener(new ValidateSelectionClickListener(this));

        generateButton = (Button) rootView.findViewById(R.id.btnGenerate);
        generateButton.setOnClickListener(new GenerateEstimateClickListener(this));
        resetButton = (Button) rootView.findViewById(R.id.btnReset);
        resetButton.setOnClickListener(new ResetEstimateClickListener(this));
        emailButton = (AppCompatButton) rootView.findViewById(R.id.btnEmail);
        emailButton.setOnClickListener(new EmailEstimateClickListener(this));
        vehicleNumberInput.setOnFocusChangeListener(new EstimationEmptyFocusListener(this));
        selectedEstimateList = (RecyclerView) rootView.findViewById(R.id.selectedJobEstimateLayout);
        // The previous adapter is dropped. The new one wraps
        // DashboardActivity.selectedJobEstimates itself, so later changes to that list show after
        // refreshList.
        estimateAdapter = null;
        estimateAdapter =
                new SelectedJobEstimateAdapter(getActivity(), DashboardActivity.selectedJobEstimates);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        selectedEstimateList.setLayoutManager(mLayoutManager);
        selectedEstimateList.setItemAnimator(new DefaultItemAnimator());
        selectedEstimateList.setAdapter(estimateAdapter);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen's name to Firebase Analytics each time the view is created.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_job_estimation_screen),
                null);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.debug("onAttach", "onAttach Called");


    }

    /**
     * Required by Refreshable; the body is empty, so a refresh call changes nothing here.
     */
    @Override
    public void refresh() {

    }

    /**
     * The list starts with the "Select PPL" entry. Drop-down height 0 keeps suggestions hidden at
     * first.
     */
    public final void setupPplInput(final View rootView) {

        // Uses the rootView parameter, which onResume passes from the static field.
        pplInput = (InstantAutoComplete) rootView.findViewById(R.id.spinnerPPL);
        pplInput.requestFocus();
        // The drop-down is set to zero height here, and nothing in this method changes that height
        // back.
        pplInput.setDropDownHeight(0);
        pplList = new ArrayList<String>();
        pplList.add("Select PPL");
        pplAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.item_list, R.id.text1, pplList);

        PPLListRequest request = new PPLListRequest();
        // The master type chooses which list loadMasterList asks the dashboard for.
        request.setMaster_type("std_estimate_labour");
        // pplList takes whatever loadMasterList returns. The state watcher later checks ppl
        // against this list.
        pplList = dashboard.loadMasterList(pplList, pplAdapter, request);
        pplInput.setThreshold(1);
        // Removing before adding keeps one PPL watcher across repeated set-ups.
        pplInput.removeTextChangedListener(pplWatcher);
        pplInput.addTextChangedListener(pplWatcher);

        pplInput.setOnClickListener(new DropdownClickListener(this));

        pplInput.setOnFocusChangeListener(new FocusDropDownListener(this));
        //For PPL
        pplInput.setOnItemClickListener(new ItemSelectListener(this));
        // The adapter is attached last, after the listeners, and it is the one built on the first
        // pplList rather than on the list loadMasterList returned.
        pplInput.setAdapter(pplAdapter);
    }

    /**
     * Static accessors let the listener classes in this package read and set instance fields.
     * Setters return the stored value.
     */
    public static String setPpl(JobEstimateFragment fragment, String ppl) {
        fragment.ppl = ppl;
        return fragment.ppl;
    }

    public static String getPpl(JobEstimateFragment fragment) {
        return fragment.ppl;
    }

    /**
     * Returns a raw List, so callers get no element type checking.
     */
    public static List getPplList(JobEstimateFragment fragment) {
        return fragment.pplList;
    }

    public static InstantAutoComplete getCityInput(JobEstimateFragment fragment) {
        return fragment.cityInput;
    }

    public static void recalculateTotals(JobEstimateFragment fragment) {
        fragment.computeTotals();
    }

    public static AppCompatEditText getVehicleNumberInput(JobEstimateFragment fragment) {
        return fragment.vehicleNumberInput;
    }

    public static String getMobileNumber(JobEstimateFragment fragment) {
        return fragment.mobileNumber;
    }

    public static City getCity(JobEstimateFragment fragment) {
        return fragment.city;
    }

    public static State getState(JobEstimateFragment fragment) {
        return fragment.state;
    }

    /**
     * Returns the shared static list, not a per-instance copy.
     */
    public static ArrayList getSelectedEstimates() {
        return selectedEstimates;
    }

    public static DashboardActivity getDashboard(JobEstimateFragment fragment) {
        return fragment.dashboard;
    }

    public static InstantAutoComplete getPplInput(JobEstimateFragment fragment) {
        return fragment.pplInput;
    }

    public static String setStateName(JobEstimateFragment fragment, String stateName) {
        fragment.stateName = stateName;
        return stateName;
    }

    public static String getStateName(JobEstimateFragment fragment) {
        return fragment.stateName;
    }

    public static List getCities(JobEstimateFragment fragment) {
        return fragment.cities;
    }

    /**
     * Runs requestCityLabourRates, which sends nothing when city is null or any other exception
     * occurs.
     */
    public static void requestCityRatesFor(JobEstimateFragment fragment) {
        fragment.requestCityLabourRates();
    }

    public static void populateCityNamesFor(JobEstimateFragment fragment) {
        fragment.populateCityNames();
    }

    public static ArrayAdapter getCityAdapter(JobEstimateFragment fragment) {
        return fragment.cityAdapter;
    }

    /**
     * Only stores the adapter; attaching it to cityInput is left to the caller.
     */
    public static ArrayAdapter setCityAdapter(JobEstimateFragment fragment, ArrayAdapter cityAdapter) {
        fragment.cityAdapter = cityAdapter;
        return fragment.cityAdapter;
    }

    public static void setupAutoCompletesFor(JobEstimateFragment fragment) {
        fragment.setupStateAutoComplete();
    }

    /**
     * Passes the level straight to resetInputs, so out-of-range values clear nothing.
     */
    public static void resetInputsFor(JobEstimateFragment fragment, int validationFrom) {
        fragment.resetInputs(validationFrom);
    }

    /**
     * Returns the argument, which is the value just stored.
     */
    public static City setCity(JobEstimateFragment fragment, City city) {
        fragment.city = city;
        return city;
    }

    public static State setState(JobEstimateFragment fragment, State state) {
        fragment.state = state;
        return fragment.state;
    }

    public static List getStateNames(JobEstimateFragment fragment) {
        return fragment.stateNames;
    }

    /**
     * Static, so it acts on the most recently created view. It does nothing when no estimates are
     * selected. Old totals are hidden and selectedEstimates is cleared, so computeTotals rebuilds
     * them from the current selection.
     */
    public static void showEstimateList() {

        if (DashboardActivity.selectedJobEstimates.size() > 0) {
            estimateAdapter.refreshList();
            ((LinearLayout) rootView.findViewById(R.id.recyclerview)).setVisibility(View.VISIBLE);
            ((LinearLayout) rootView.findViewById(R.id.actionButtonLayout)).setVisibility(View.VISIBLE);
            resultText.setVisibility(View.GONE);
            selectedEstimates.clear();
        }

    }

    /**
     * validateInputs later matches this value exactly against cityNames.
     */
    public static String setCityName(JobEstimateFragment fragment, String cityName) {
        fragment.cityName = cityName;
        return fragment.cityName;
    }

    public static String getCityName(JobEstimateFragment fragment) {
        return fragment.cityName;
    }

    /**
     * Null until populateCityNames has seen a non-empty cities list.
     */
    public static List getCityNames(JobEstimateFragment fragment) {
        return fragment.cityNames;
    }

    public static Button getGenerateButton(JobEstimateFragment fragment) {
        return fragment.generateButton;
    }

    /**
     * Sends whatever ppl holds at the moment of the call, checked or not.
     */
    public static void fetchLabourDetailsFor(JobEstimateFragment fragment) {
        fragment.fetchLabourDetails();
    }

    public static InstantAutoComplete getStateInput(JobEstimateFragment fragment) {
        return fragment.stateInput;
    }

    /**
     * Like fetchLabourDetailsFor, this sends the current ppl unchecked.
     */
    public static void fetchPartDetailsFor(JobEstimateFragment fragment) {
        fragment.fetchPartDetails();
    }
}
