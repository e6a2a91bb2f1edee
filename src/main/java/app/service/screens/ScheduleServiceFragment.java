/*
 * Runs a screen where the user picks PPL, PL, service type, KMS period, state and city from
 * autocomplete fields, then fetches the matching service lines and shows totals per type.
 * onCreateView and initViews attach a separate listener object to each field, and each listener
 * receives this fragment and works on its public fields and static accessors. Server lookups go
 * through ServiceRequests with callback objects bound to this fragment, and pendingCall keeps the
 * latest request handle. validateInputs, validateSelection and showFirstValidationError check the
 * stored choices against the loaded option lists. clearFieldsFrom resets one field and every field
 * after it in the chain.
 */
package app.service.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceRequests;
import app.callbacks.Startable;
import app.service.history.CityAdapter;
import app.service.history.ScheduleServiceAdapter;
import app.service.history.StateAdapter;
import app.util.AnalyticsTracker;
import app.util.Logger;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.City;
import com.peldera.apicommunicator.models.CityLabourRate;
import com.peldera.apicommunicator.models.CityLabourRateRequest;
import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.apicommunicator.models.ScheduleService;
import com.peldera.apicommunicator.models.ScheduleServiceKMSPeriodRequest;
import com.peldera.apicommunicator.models.ScheduleServiceSubmitRequest;
import com.peldera.apicommunicator.models.ScheduleServiceTypeRequest;
import com.peldera.apicommunicator.models.State;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScheduleServiceFragment extends Fragment {
    /**
     * Name of the preference store that onCreateView opens with SecurePreferences to read the
     * decrypted USER_ID.
     */
    public final String credentialsKey = "CREDENTIALS";
    public Button emailButton;
    public ArrayAdapter<String> plAdapter;
    public List<String> plList;
    public InstantAutoComplete plInput;
    public boolean ready = true;
    /**
     * Host activity, cast in onCreateView. It supplies the state list, the master list loading and
     * the progress indicator used by the load methods.
     */
    public DashboardActivity dashboard;
    public ArrayList<ScheduleService> scheduleServices;
    public View rootView;
    public ArrayList<State> states;
    public ArrayList<City> cities;
    public ArrayList<String> stateNames;
    public ArrayList<String> cityNames;
    public ArrayList<String> serviceTypes;
    public ArrayList<CityLabourRate> labourRates;
    public AppCompatTextView resultText;
    public ArrayList<String> kmsPeriods;
    public RecyclerView scheduleRecycler;
    public LinearLayout detailsHeaderLayout;
    public Button submitButton;
    public Button resetButton;

    public ScheduleServiceAdapter serviceAdapter;
    /**
     * Each load method and submitSchedule overwrites this, so it refers only to the most recent
     * request.
     */
    public Startable pendingCall;
    public SecurePreferences securePrefs;
    public String userId;
    public InstantAutoComplete pplInput;
    public ArrayAdapter<String> pplAdapter;
    public List<String> pplList;
    public String ppl;
    public String pl;
    public InstantAutoComplete kmsInput;
    public State selectedState;
    public InstantAutoComplete serviceTypeInput;
    public InstantAutoComplete stateInput;
    public InstantAutoComplete cityInput;
    public String cityName;
    public CityAdapter cityAdapter;
    public City selectedCity;
    public String stateName;
    /**
     * Starts as a prompt string, not empty. validateInputs therefore fails on service type until a
     * value from serviceTypes is stored, unless the server list itself contains the prompt text.
     */
    public String serviceTypeSelection = "Select Service Type";
    public ArrayAdapter<String> serviceTypeAdapter;
    /**
     * Uses the same prompt default as serviceTypeSelection and is checked against kmsPeriods.
     */
    public String kmsSelection = "Select KMS Period";
    public ArrayAdapter<String> kmsAdapter;
    public StateAdapter stateAdapter;

    /**
     * The static accessors and setters below take the fragment instance as an argument and read or
     * write its fields directly.
     */
    public static InstantAutoComplete getCityInput(ScheduleServiceFragment instance) {
        return instance.cityInput;
    }

    public static InstantAutoComplete getKmsInput(ScheduleServiceFragment instance) {
        return instance.kmsInput;
    }

    public static String getKmsSelection(ScheduleServiceFragment instance) {
        return instance.kmsSelection;
    }

    public static String getPl(ScheduleServiceFragment instance) {
        return instance.pl;
    }

    public static ArrayAdapter<String> getPlAdapter(ScheduleServiceFragment instance) {
        return instance.plAdapter;
    }

    public static List<String> getPlList(ScheduleServiceFragment instance) {
        return instance.plList;
    }

    public static String getPpl(ScheduleServiceFragment instance) {
        return instance.ppl;
    }

    public static InstantAutoComplete getPplInput(ScheduleServiceFragment instance) {
        return instance.pplInput;
    }

    public static List<String> getPplList(ScheduleServiceFragment instance) {
        return instance.pplList;
    }

    public static SecurePreferences getSecurePrefs(ScheduleServiceFragment instance) {
        return instance.securePrefs;
    }

    public static City getSelectedCity(ScheduleServiceFragment instance) {
        return instance.selectedCity;
    }

    public static InstantAutoComplete getServiceTypeInput(ScheduleServiceFragment instance) {
        return instance.serviceTypeInput;
    }

    public static String getServiceTypeSelection(ScheduleServiceFragment instance) {
        return instance.serviceTypeSelection;
    }

    public static ArrayList<String> getServiceTypes(ScheduleServiceFragment instance) {
        return instance.serviceTypes;
    }

    // setCityName and setState keep the typed city and state text, which validateInputs checks.
    public static void setCityName(ScheduleServiceFragment instance, String param) {
        instance.cityName = param;
    }

    public static void setKmsSelection(ScheduleServiceFragment instance, String param) {
        instance.kmsSelection = param;
    }

    public static void setPlAdapter(ScheduleServiceFragment instance, ArrayAdapter<String> param) {
        instance.plAdapter = param;
    }

    public static void setPlList(ScheduleServiceFragment instance, List<String> param) {
        instance.plList = param;
    }

    public static void setPpl(ScheduleServiceFragment instance, String param) {
        instance.ppl = param;
    }

    public static void setServiceTypeSelection(ScheduleServiceFragment instance, String param) {
        instance.serviceTypeSelection = param;
    }

    public static void setState(ScheduleServiceFragment instance, String param) {
        instance.stateName = param;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public CityAdapter getCityAdapter() {
        return cityAdapter;
    }

    public ArrayList<String> getCityNames() {
        return cityNames;
    }

    public DashboardActivity getDashboard() {
        return dashboard;
    }

    public LinearLayout getDetailsHeaderLayout() {
        return detailsHeaderLayout;
    }

    public ArrayAdapter<String> getKmsAdapter() {
        return kmsAdapter;
    }

    public ArrayList<String> getKmsPeriods() {
        return kmsPeriods;
    }

    public ArrayList<ScheduleService> getScheduleServices() {
        return scheduleServices;
    }

    public State getSelectedState() {
        return selectedState;
    }

    public ScheduleServiceAdapter getServiceAdapter() {
        return serviceAdapter;
    }

    public ArrayAdapter<String> getServiceTypeAdapter() {
        return serviceTypeAdapter;
    }

    public InstantAutoComplete getPlInput() {
        return plInput;
    }

    public InstantAutoComplete getStateInput() {
        return stateInput;
    }

    public String getState() {
        return stateName;
    }

    public ArrayList<String> getStateNames() {
        return stateNames;
    }

    public void setCities(ArrayList<City> param) {
        cities = param;
    }

    public void setCityAdapter(CityAdapter param) {
        cityAdapter = param;
    }

    public void setKmsAdapter(ArrayAdapter<String> param) {
        kmsAdapter = param;
    }

    /**
     * Replaces the list whose first entry submitSchedule sends as the labour rate.
     */
    public void setLabourRates(ArrayList<CityLabourRate> param) {
        labourRates = param;
    }

    public void setPl(String param) {
        pl = param;
    }

    public void setSelectedCity(City param) {
        selectedCity = param;
    }

    public void setSelectedState(State param) {
        selectedState = param;
    }

    public void setServiceTypeAdapter(ArrayAdapter<String> param) {
        serviceTypeAdapter = param;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, onCreateOptionsMenu is not called for this fragment. That override
        // then clears the whole menu, so this screen shows no option items.
        setHasOptionsMenu(true);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the screen to Firebase Analytics under the ga_schedule_service_screen string
        // each time the view is created.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_schedule_service_screen), null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_schedule_service, viewGroup, false);
        this.rootView = inflate;
        // dashboard must be set before initViews runs, because initViews calls
        // dashboard.loadMasterList. Moving this line below that call would cause a
        // NullPointerException.
        this.dashboard = (DashboardActivity) getActivity();
        this.serviceTypes = new ArrayList<>();
        initViews(inflate);
        // The preference key is built by joining two string resources. The user id read from it is
        // kept in userId.
        this.securePrefs = new SecurePreferences(getActivity(), this.credentialsKey, getString(R.string.kee1) + getString(R.string.kee2), true);
        this.userId = this.securePrefs.getDecrypted("USER_ID");
        this.cities = new ArrayList<>();
        this.states = new ArrayList<>();
        // cities starts with one placeholder City named "Select City", so the city adapter has one
        // entry before any city list is loaded.
        City city = new City();
        city.setCity("Select City");
        this.cities.add(city);
        this.detailsHeaderLayout = (LinearLayout) this.rootView.findViewById(R.id.scheduleServiceDetailsHeaderLayout);
        this.resultText = (AppCompatTextView) this.rootView.findViewById(R.id.textViewSSSubmitResult);
        this.kmsPeriods = new ArrayList<>();
        this.stateNames = new ArrayList<>();
        this.cityNames = new ArrayList<>();

        this.serviceTypeInput = (InstantAutoComplete) this.rootView.findViewById(R.id.spinnerScheduleServiceType);


        this.submitButton = (Button) this.rootView.findViewById(R.id.btnSubmitScheduleService);
        this.emailButton = (Button) this.rootView.findViewById(R.id.btnEmail);

        // The click handling for submit, email and reset lives in separate listener classes that
        // receive this fragment.
        this.submitButton.setOnClickListener(new ScheduleServiceSubmitListener(this));
        this.emailButton.setOnClickListener(new ScheduleEmailClickListener(this));
        this.resetButton = (Button) this.rootView.findViewById(R.id.btnReset);
        this.resetButton.setOnClickListener(new ScheduleResetClickListener(this));

        // The adapter wraps the serviceTypes list itself, so adding to that list and notifying the
        // adapter updates the dropdown. A threshold of 1 starts filtering after one typed
        // character.
        this.serviceTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, this.serviceTypes);
        this.serviceTypeInput.setAdapter(this.serviceTypeAdapter);
        this.serviceTypeInput.setThreshold(1);
        this.serviceTypeInput.addTextChangedListener(new ServiceTypeTextWatcher(this));
        this.serviceTypeInput.setOnClickListener(new ServiceTypeFieldClickListener(this));
        this.serviceTypeInput.setOnFocusChangeListener(new ServiceTypeFocusListener(this));
        this.serviceTypeInput.setOnItemClickListener(new ServiceTypeItemClickListener(this));

        // The KMS field follows the same pattern over kmsPeriods.
        this.kmsInput = (InstantAutoComplete) this.rootView.findViewById(R.id.spinnerKMSPeriod);
        this.kmsAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, this.kmsPeriods);
        this.kmsInput.setAdapter(this.kmsAdapter);
        this.kmsInput.setThreshold(1);
        this.kmsInput.setOnClickListener(new ScheduleKmsFieldClickListener(this));
        this.kmsInput.setOnFocusChangeListener(new ScheduleKmsFocusListener(this));
        this.kmsInput.addTextChangedListener(new ScheduleKmsTextWatcher(this));
        this.kmsInput.setOnItemClickListener(new ScheduleKmsItemClickListener(this));


        this.stateInput = (InstantAutoComplete) this.rootView.findViewById(R.id.spinnerScheduleState);

        // The state dropdown shows dashboard.states directly. stateNames is a copy of their names
        // taken once here, and the validity checks search that copy.
        this.stateAdapter = new StateAdapter(getActivity(), this.dashboard.states);

        // This offset of 80 pixels moves the dropdown below the field; the city field uses the
        // same value.
        this.stateInput.setDropDownVerticalOffset(80);
        this.stateInput.setAdapter(this.stateAdapter);
        this.stateInput.setThreshold(1);
        for (int i = 0; i < this.dashboard.states.size(); i++) {
            this.stateNames.add(this.dashboard.states.get(i).getName());
        }
        this.stateInput.addTextChangedListener(new ScheduleStateTextWatcher(this));
        this.stateInput.setOnClickListener(new DropdownShowClickListener(this));
        this.stateInput.setOnFocusChangeListener(new ScheduleStateDropDownFocusListener(this));
        this.stateInput.setOnItemClickListener(new StateSelectedListener(this));
        this.cityInput = (InstantAutoComplete) this.rootView.findViewById(R.id.spinnerScheduleCity);
        this.cityInput.setThreshold(1);
        this.cityInput.setDropDownVerticalOffset(80);
        // CityAdapter is built on the cities list, the same list that clearFieldsFrom empties and
        // submitSchedule searches.
        this.cityAdapter = new CityAdapter(getActivity(), this.cities);
        this.cityInput.setAdapter(this.cityAdapter);
        this.cityInput.addTextChangedListener(new ScheduleCityTextWatcher(this));
        this.cityInput.setOnClickListener(new ScheduleCityDropDownClickListener(this));
        this.cityInput.setOnFocusChangeListener(new ScheduleCityFocusListener(this));
        this.cityInput.setOnItemClickListener(new CityItemClickListener(this));


        return this.rootView;
    }

    // Cases fall through: clears the given field and every field after it.
    public final void clearFieldsFrom(int i) {
        // Field indexes are 0 PPL, 1 PL, 2 service type, 3 KMS period, 4 state, 5 city and 6
        // header only. For example, clearFieldsFrom(3) empties KMS, state and city and hides the
        // details header. Values outside 0 to 6 change nothing.
        switch (i) {
            case 0:
                // Only the PPL text is cleared here. pplList and its adapter stay, so the PPL
                // options remain available.
                pplInput.setText("");
            case 1:
                plList.clear();
                plInput.setText("");
                // Detaching the adapter empties the dropdown, and an adapter must be set again
                // before options show. The same applies to the service type, KMS and city fields
                // below.
                plInput.setAdapter(null);
            case 2:
                serviceTypes.clear();
                serviceTypeInput.setText("");
                serviceTypeInput.setAdapter(null);
            case 3:
                kmsPeriods.clear();
                kmsInput.setAdapter(null);
                kmsInput.setText("");
                detailsHeaderLayout.setVisibility(View.GONE);
            case 4:
                new State();
                stateInput.setText("");
                // The state text and selectedState are reset, but stateNames and the state adapter
                // stay as they are.
                selectedState = null;
            case 5:
                new City().setCity("Select City");
                // Clearing cities also removes the "Select City" placeholder added in
                // onCreateView.
                cities.clear();
                selectedCity = null;
                cityInput.setText("");
                cityInput.setAdapter(null);
            case 6:
                detailsHeaderLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets up the PPL and PL fields and the results list. The PPL options come from
     * dashboard.loadMasterList with master type "sche_service_labour". The list it returns
     * replaces pplList, which validateInputs later searches.
     */
    public final void initViews(View v) {
        this.pplInput = (InstantAutoComplete) v.findViewById(R.id.spinnerPPL);
        this.plInput = (InstantAutoComplete) v.findViewById(R.id.spinnerPL);
        this.pplList = new ArrayList<>();
        this.plList = new ArrayList<>();
        this.pplInput.requestFocus();
        this.pplInput.setDropDownHeight(0);
        this.pplAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, this.pplList);
        this.plAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, this.plList);
        PPLListRequest pPLListRequest = new PPLListRequest();
        pPLListRequest.setMaster_type("sche_service_labour");
        this.pplList = this.dashboard.loadMasterList(this.pplList, this.pplAdapter, pPLListRequest);
        this.pplInput.setThreshold(1);
        this.pplInput.addTextChangedListener(new SchedulePplTextWatcher(this));
        this.pplInput.setOnClickListener(new SchedulePplDropDownClickListener(this));
        this.pplInput.setOnFocusChangeListener(new SchedulePplDropDownFocusListener(this));
        this.pplInput.setOnItemClickListener(new SchedulePplItemClickListener(this));
        this.plInput.setThreshold(1);
        this.plInput.addTextChangedListener(new SchedulePlTextWatcher(this));
        this.plInput.setOnClickListener(new SchedulePlFieldClickListener(this));
        this.plInput.setOnFocusChangeListener(new DropdownFocusListener(this));
        this.plInput.setOnItemClickListener(new SchedulePlItemClickListener(this));
        this.pplInput.setAdapter(this.pplAdapter);
        this.plInput.setAdapter(this.plAdapter);
        this.scheduleRecycler = (RecyclerView) v.findViewById(R.id.scheduleServiceRecyclerView);
        this.scheduleServices = new ArrayList<>();
        // The recycler adapter holds the scheduleServices list itself, so changes to that list,
        // such as the clear in submitSchedule, reach the rows once the adapter is notified.
        this.serviceAdapter = new ScheduleServiceAdapter(this.scheduleServices);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.scheduleRecycler.setLayoutManager(linearLayoutManager);
        this.scheduleRecycler.setItemAnimator(new DefaultItemAnimator());
        this.scheduleRecycler.setAdapter(this.serviceAdapter);
    }

    /**
     * Rebuilds cityNames from the current cities, then checks each stored choice against its
     * option list in field order, using exact, case-sensitive equals. The first miss focuses that
     * field, shows a toast and returns false. For example, ppl "abc" fails at the first check when
     * pplList holds only "ABC". A null choice fails unless the list holds null.
     */
    public final boolean validateInputs() {
        this.cityNames.clear();
        for (int i = 0; i < this.cities.size(); i++) {
            this.cityNames.add(this.cities.get(i).getCity());
        }
        if (!this.pplList.contains(this.ppl)) {
            this.pplInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid PPL");
            return false;
        }
        if (!this.plList.contains(this.pl)) {
            this.plInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid PL");
            return false;
        }

        if (!this.serviceTypes.contains(this.serviceTypeSelection)) {
            this.serviceTypeInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid Service Type");
            return false;
        }
        if (!this.kmsPeriods.contains(this.kmsSelection)) {
            this.kmsInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid KMS Period");
            return false;
        }

        if (!this.stateNames.contains(this.stateName)) {
            this.stateInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid State");
            return false;
        }

        if (!this.cityNames.contains(this.cityName)) {
            this.cityInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid City");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks only that the four text fields are not empty and that selectedState and selectedCity
     * are set, returning false with a toast at the first gap. Once the PPL text is present, it
     * also runs showFirstValidationError, whose toast and focus change do not affect the value
     * returned.
     */
    public final boolean validateSelection() {
        if (this.pplInput.getText().toString().length() == 0) {
            ToastUtil.show(getActivity(), "Select PPL");
            return false;

        } else {
            showFirstValidationError();
            if (this.plInput.getText().toString().length() == 0) {
                ToastUtil.show(getActivity(), "Select PL");
                return false;

            } else {
                if (this.serviceTypeInput.getText().toString().length() == 0) {
                    ToastUtil.show(getActivity(), "Select Service Type");
                    return false;
                } else if (this.kmsInput.getText().toString().length() == 0) {
                    ToastUtil.show(getActivity(), "Select KMS Period");
                    return false;
                } else {
                    if (this.selectedState == null) {
                        ToastUtil.show(getActivity(), "Select State");
                        return false;
                    } else if (this.selectedCity == null) {
                        ToastUtil.show(getActivity(), "Select City");
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    /**
     * Runs the same ordered checks as validateInputs, including the rebuild of cityNames, but only
     * reports the first failure and returns nothing.
     */
    public final void showFirstValidationError() {
        this.cityNames.clear();
        for (int i = 0; i < this.cities.size(); i++) {
            this.cityNames.add(this.cities.get(i).getCity());
        }
        if (!this.pplList.contains(this.ppl)) {
            this.pplInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid PPL");
            return;
        }
        if (!this.plList.contains(this.pl)) {
            this.plInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid PL");
            return;
        }

        if (!this.serviceTypes.contains(this.serviceTypeSelection)) {
            this.serviceTypeInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid Service Type");
            return;
        }
        if (!this.kmsPeriods.contains(this.kmsSelection)) {
            this.kmsInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid KMS Period");
            return;
        }

        if (!this.stateNames.contains(this.stateName)) {
            this.stateInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid State");
            return;
        }

        if (!this.cityNames.contains(this.cityName)) {
            this.cityInput.requestFocus();
            ToastUtil.show(getContext(), "Select Valid City");
        }
    }

    /**
     * selectedCity must be set first, since its name is read without a null check. The request
     * asks for rates for that city with offset "0" and size "100", and CityLabourRateHandler
     * receives the reply.
     */
    public final void loadCityLabourRates() {
        this.dashboard.showProgress(true);
        CityLabourRateRequest cityLabourRateRequest = new CityLabourRateRequest();
        cityLabourRateRequest.setCity(this.selectedCity.getCity());
        cityLabourRateRequest.setSize("100");
        cityLabourRateRequest.setOffset("0");
        this.pendingCall = ServiceRequests.fetchLabourRatesByCity(cityLabourRateRequest, new CityLabourRateHandler(this));
    }

    /**
     * Sends the stored ppl, pl and serviceTypeSelection, so those three must be chosen first.
     * ScheduleKmsPeriodsCallback handles the reply.
     */
    public final void loadScheduleServiceKms() {
        this.dashboard.showProgress(true);
        ScheduleServiceKMSPeriodRequest scheduleServiceKMSPeriodRequest = new ScheduleServiceKMSPeriodRequest();
        scheduleServiceKMSPeriodRequest.setPPL(this.ppl);
        scheduleServiceKMSPeriodRequest.setPL(this.pl);
        scheduleServiceKMSPeriodRequest.setService_type(this.serviceTypeSelection);
        this.pendingCall = ServiceRequests.fetchKmsPeriods(scheduleServiceKMSPeriodRequest, new ScheduleKmsPeriodsCallback(this));
    }

    /**
     * Asks for service types keyed by the stored ppl and pl; ScheduleServiceTypesCallback handles
     * the reply.
     */
    public final void loadServiceTypes() {
        this.dashboard.showProgress(true);
        ScheduleServiceTypeRequest scheduleServiceTypeRequest = new ScheduleServiceTypeRequest();
        scheduleServiceTypeRequest.setPPL(this.ppl);
        scheduleServiceTypeRequest.setPL(this.pl);
        this.pendingCall = ServiceRequests.fetchScheduleServiceTypes(scheduleServiceTypeRequest, new ScheduleServiceTypesCallback(this));
    }

    /**
     * The dialog cannot be cancelled, so the back key and outside taps leave it open and only its
     * two buttons act. The send listener receives the email EditText and the dialog.
     */
    public void showEmailDialog() {
        Dialog dialog = new Dialog(this.dashboard);
        View inflate = ((LayoutInflater) this.dashboard.getSystemService("layout_inflater")).inflate(R.layout.send_email_dialog, (ViewGroup) null, false);
        // Window features must be requested before setContentView, so this call has to stay above
        // the next line.
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        Button button = (Button) inflate.findViewById(R.id.update_quantity_btn);
        EditText editText = (EditText) inflate.findViewById(R.id.textViewEmailID);
        ((Button) inflate.findViewById(R.id.dismiss_update_dialog)).setOnClickListener(new ScheduleEmailDismissListener(this, dialog));
        button.setOnClickListener(new ScheduleEmailSendListener(this, editText, dialog));
        dialog.show();
    }

    /**
     * Sums the amounts per service type and writes one line per type plus a grand total to
     * resultText. The first pass creates keys in first-seen order with a value of 0. The second
     * pass adds each amount whose type matches a key, ignoring case. For Labour 100.5, Parts 20
     * and Labour 9.5, the text reads "Labour :110.00", "Parts :20.00", "Total :130.00". An empty
     * list leaves resultText unchanged, and an amount that is not a number throws
     * NumberFormatException.
     */
    public final void showServiceTotals(ArrayList<ScheduleService> arrayList) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String str = "";
        float f = 0.0f;
        if (arrayList.size() > 0) {
            Iterator<ScheduleService> it = arrayList.iterator();
            while (it.hasNext()) {
                linkedHashMap.put(it.next().getType(), Float.valueOf(0.0f));
            }
            for (Map.Entry entry : (java.util.Set<Map.Entry>) linkedHashMap.entrySet()) {
                String key = (String) entry.getKey();
                Iterator<ScheduleService> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ScheduleService next = it2.next();
                    if (key.equalsIgnoreCase(next.getType())) {
                        Logger.debug("Key", entry.getKey() + "--" + entry.getValue() + "--" + Float.parseFloat(next.getAmount()));
                        // Putting a value under an existing key replaces that entry's value in
                        // place. entry.getValue() therefore sees the running sum on the next
                        // match, and the iteration is not disturbed.
                        linkedHashMap.put(key, Float.valueOf(((Float) entry.getValue()).floatValue() + Float.parseFloat(next.getAmount())));
                    }
                }
            }
            for (Map.Entry entry2 : (java.util.Set<Map.Entry>) linkedHashMap.entrySet()) {
                // String.format uses the default locale, so the decimal separator follows the
                // device settings.
                str = str + entry2.getKey() + " :" + String.format("%.2f", new Object[]{entry2.getValue()}) + "\n";
                Logger.debug("Result", str);
                f += ((Float) entry2.getValue()).floatValue();
            }
            this.resultText.setText((str + "Total :") + String.format("%.2f", new Object[]{Float.valueOf(f)}));
        }
    }

    /**
     * Submits only when selectedCity is an element of cities by equals, so a null selectedCity
     * goes to the else branch unless the list holds null. The request carries the stored choices,
     * the city class of the selected City and the first labour rate, with offset "0" and size
     * "500". ScheduleServiceResponseHandler receives the reply.
     */
    public final void submitSchedule() {
        if (this.cities.contains(this.selectedCity)) {
            try {
                this.dashboard.showProgress(true);
                ScheduleServiceSubmitRequest scheduleServiceSubmitRequest = new ScheduleServiceSubmitRequest();
                scheduleServiceSubmitRequest.setPPL(this.ppl);
                scheduleServiceSubmitRequest.setPL(this.pl);
                scheduleServiceSubmitRequest.setService_type(this.serviceTypeSelection);
                scheduleServiceSubmitRequest.setKms_period(this.kmsSelection);
                scheduleServiceSubmitRequest.setCity_class(this.selectedCity.getCity_class());
                // Uses the first rate loaded for the city. A null or empty list throws; the catch
                // below hides the progress and shows the error.
                scheduleServiceSubmitRequest.setLabour_rate(this.labourRates.get(0).getLabour_rate());
                scheduleServiceSubmitRequest.setOffset("0");
                scheduleServiceSubmitRequest.setSize("500");
                Logger.debug("SheduleSrviceDetails", this.kmsSelection);
                this.pendingCall = ServiceRequests.fetchScheduleServiceLabourParts(scheduleServiceSubmitRequest, new ScheduleServiceResponseHandler(this));
            } catch (Exception unused) {
                // The progress indicator shown at the start of the try is hidden again here, since
                // no callback will run.
                this.dashboard.showProgress(false);
                ToastUtil.showError(getActivity(), getString(R.string.error_somthing_went_wrong));
            }
        } else {
            // Without a valid city, the details header is hidden, the service list is emptied and
            // the error is set on the state field.
            this.detailsHeaderLayout.setVisibility(View.GONE);
            this.scheduleServices.clear();
            this.stateInput.requestFocus();
            this.stateInput.setError("Select Valid City");
        }
    }

}
