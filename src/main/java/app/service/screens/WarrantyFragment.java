/*
 * Shows the warranty service screen. The user picks a PPL and then a PL in two autocomplete
 * inputs, and the submit button fetches the matching warranty schedule into a recycler list. PPL
 * choices come from the dashboard's master list loader. Listeners and callbacks in this package
 * read and write the fragment's views and lists through the static accessors. resetFields clears
 * the inputs level by level and hides the results, and submitRequest keeps the running call in
 * currentCall.
 */
package app.service.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceRequests;
import app.callbacks.Startable;
import app.service.history.WarrantyAdapter;
import app.util.AnalyticsTracker;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.apicommunicator.models.WarrantyService;
import com.peldera.apicommunicator.models.WarrantyServiceRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.util.ArrayList;
import java.util.List;

public class WarrantyFragment	extends Fragment
{
    /**
     * Set in onCreateView by casting the host activity, which must therefore be a
     * DashboardActivity.
     */
    public DashboardActivity dashboardActivity;
    /**
     * serviceAdapter is built over this same list, so entries added through getServices appear
     * once the adapter is notified.
     */
    public ArrayList<WarrantyService> services;
    public WarrantyAdapter	serviceAdapter;
    public InstantAutoComplete	pplInput;
    public InstantAutoComplete	plInput;
    public LinearLayout resultLayout;
    public Button submitButton;
    public RecyclerView	recyclerView;
    //region Vars
    public String	pl, ppl;
    public List<String> pplList,
            plList;
    public ArrayAdapter<String> pplAdapter,
            plAdapter;
    /**
     * Built in onCreateView and used here only to read the user id.
     */
    public SecurePreferences securePrefs;
    public String userId;
    /**
     * Holds the Startable returned by the last fetchWarrantySchedule call; each valid submit
     * overwrites it.
     */
    public Startable currentCall;
    public final String credentialsKey = "CREDENTIALS";
    //endregion

    //region Accessors used by the listeners and callbacks in this package
    public static DashboardActivity getDashboard(WarrantyFragment f) { return f.dashboardActivity; }
    public static InstantAutoComplete getPplInput(WarrantyFragment f) { return f.pplInput; }
    public static InstantAutoComplete getPlInput(WarrantyFragment f) { return f.plInput; }
    public static List<String> getPplList(WarrantyFragment f) { return f.pplList; }
    public static List<String> getPlList(WarrantyFragment f) { return f.plList; }
    public static void setPlList(WarrantyFragment f, List<String> list) { f.plList = list; }
    public static ArrayAdapter<String> getPlAdapter(WarrantyFragment f) { return f.plAdapter; }
    public static void setPlAdapter(WarrantyFragment f, ArrayAdapter<String> adapter) { f.plAdapter = adapter; }
    public static String getPpl(WarrantyFragment f) { return f.ppl; }
    public static void setPpl(WarrantyFragment f, String ppl) { f.ppl = ppl; }
    public static void setPl(WarrantyFragment f, String pl) { f.pl = pl; }
    public static LinearLayout getResultLayout(WarrantyFragment f) { return f.resultLayout; }
    public static ArrayList<WarrantyService> getServices(WarrantyFragment f) { return f.services; }
    public static WarrantyAdapter getServiceAdapter(WarrantyFragment f) { return f.serviceAdapter; }
    //endregion


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_warranty, container, false);
        // This must be set before bindViews, which calls loadMasterList on it.
        dashboardActivity = ((DashboardActivity) getActivity());
        bindViews(rootView);
        // Two string resources are joined and passed with credentialsKey to SecurePreferences, and
        // the user id is then read from that store.
        String value = getString(R.string.kee1) + getString(R.string.kee2);
        securePrefs = new SecurePreferences(getActivity(), credentialsKey, value, true);
        userId = securePrefs.getDecrypted("USER_ID");
        // These views are looked up after bindViews, so anything run during bindViews cannot use
        // them yet.
        recyclerView = rootView.findViewById(R.id.warrantyServiceLayout);
        resultLayout = rootView.findViewById(R.id.resultLinearLayout);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener
                (
                        new WarrantySubmitListener(this)
                );
        services = new ArrayList<>();
        serviceAdapter = new WarrantyAdapter(services);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        androidx.recyclerview.widget.DividerItemDecoration mDividerItemDecoration =
                new androidx.recyclerview.widget.DividerItemDecoration
                        (
                                getActivity(),
                                androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
                        );
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(serviceAdapter);
        return rootView;
    }


    @Override
    public void
    onViewCreated(View view, Bundle savedInstanceState)
    {
        // Reports this screen to Firebase Analytics under the warranty screen name; the null class
        // override leaves the screen class at the library's default.
        super.onViewCreated(view, savedInstanceState);
        // FIREBASE ANALYTICS
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen
                (
                        getActivity(),
                        getResources().getString(R.string.ga_warranty_service_screen),
                        null
                );
    }


    /**
     * Wires the PPL and PL inputs. Both lists start empty and each gets an adapter over its list.
     * The PPL list is requested from the master list loader, and listeners for text, click, focus
     * and item selection are attached.
     */
    public final void
    bindViews(View rootView)
    {
        pplInput
                = rootView
                .findViewById(R.id.spinnerPPL);
        plInput
                = rootView
                .findViewById(R.id.spinnerPL);
        pplList = new ArrayList<>();
        plList = new ArrayList<>();
        pplInput.requestFocus();
        pplAdapter
                = new ArrayAdapter<>
                (
                        getActivity(),
                        R.layout.item_list,
                        R.id.text1,
                        pplList
                );
        plAdapter
                = new ArrayAdapter<>
                (
                        getActivity(),
                        R.layout.item_list,
                        R.id.text1,
                        plList
                );
        PPLListRequest listRequest = new PPLListRequest();
        listRequest
                .setMaster_type("warranty");
        // pplAdapter was built over the list passed in. The field then holds whatever
        // loadMasterList returns, and getPplList and isSelectionValid read that.
        pplList = dashboardActivity
                .loadMasterList
                        (
                                pplList,
                                pplAdapter,
                                listRequest
                        );
        // PPL Input
        pplInput
                .setThreshold(2);
        // With the threshold of 2 above, typing filters suggestions only after two characters. A
        // height of 0 keeps the drop-down collapsed unless its height is changed later.
        pplInput
                .setDropDownHeight(0);
        pplInput
                .addTextChangedListener
                        (
                                new WarrantyTextWatcher(this)
                        );
        pplInput
                .setOnClickListener
                        (
                                new WarrantyPplDropDownClickListener(this)
                        );
        pplInput
                .setOnFocusChangeListener
                        (
                                new WarrantyPplDropDownFocusListener(this)
                        );
        pplInput
                .setOnItemClickListener
                        (
                                new WarrantyPplItemClickListener(this)
                        );
        // PL Input
        plInput.setOnClickListener
                (
                        new WarrantyPlDropDownClickListener(this)
                );
        plInput
                .setOnFocusChangeListener
                        (
                                new WarrantyPlFocusListener(this)
                        );
        // PL suggestions also need two typed characters; this input's drop-down height is left at
        // its default.
        plInput
                .setThreshold(2);
        plInput
                .addTextChangedListener
                        (
                                new WarrantyPlTextWatcher(this)
                        );
        plInput
                .setOnItemClickListener
                        (
                                new WarrantyPlItemClickListener(this)
                        );
        // plAdapter wraps the plList object it was built with, so a list installed later through
        // setPlList needs a new adapter through setPlAdapter.
        pplInput.setAdapter(pplAdapter);
        plInput.setAdapter(plAdapter);

    }


    /**
     * Clears inputs from a given level down and hides the results. 0 clears the PPL text and
     * everything below it, 1 clears the PL list, text and adapter, and 2 only hides the results.
     * Any other value returns with nothing changed.
     */
    public final void
    resetFields(int on)
    {
        switch (on)
        {
            case 0:
                pplInput.setText("");
                // NO BREAK
            case 1:
                plList.clear();
                plInput.setText("");
                // With no adapter, the PL input offers no suggestions until one is set again.
                plInput.setAdapter(null);
                // NO BREAK
            case 2:
                // For example, resetFields(1) runs case 1, falls into this break and then hides
                // resultLayout, leaving the PPL text untouched.
                break;
            default:
                return;
        }
        resultLayout.setVisibility(View.GONE);
    }


    /**
     * Sends the schedule request only when pl is one of the loaded PL entries. Otherwise it
     * refocuses the PL input with a toast if text was typed, and does nothing if that input is
     * empty.
     */
    public final void
    submitRequest()
    {
        if (plList.contains(pl))
        {
            dashboardActivity
                    .showProgress(true);
            WarrantyServiceRequest request
                    = new WarrantyServiceRequest();
            request.setPPL(ppl);
            request.setPL(pl);
            // The paging values are fixed strings, so each submit asks from offset zero with size
            // twenty.
            request.setOffset("0");
            request.setSize("20");
            currentCall = ServiceRequests
                    .fetchWarrantySchedule
                            (
                                    request,
                                    new WarrantyServiceCallback(this)
                            );
        }
        else if (plInput.getText().toString().length() != 0)
        {
            plInput.requestFocus();
            Toast
                    .makeText
                            (
                                    dashboardActivity,
                                    "Select Valid PL",
                                    Toast.LENGTH_SHORT
                            )
                    .show();
        }
    }


    /**
     * Checks the text in both inputs against the loaded lists, PPL first, rather than the pl and
     * ppl fields. Only the first failure is warned, so a missing PPL hides a missing PL, and
     * either failure returns false.
     */
    public final boolean
    isSelectionValid()
    {
        boolean valid = true;
        if (!pplList.contains(pplInput.getText().toString()))
        {
            valid = false;
            ToastUtil.showWarning
                    (
                            getContext(),
                            "Select PPL"
                    );
        }
        else if (!plList.contains(plInput.getText().toString()))
        {
            valid = false;
            ToastUtil.showWarning
                    (
                            getContext(),
                            "Select PL"
                    );
        }
        return valid;
    }


    @Override
    public void
    onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super removes every item already in the menu, so this screen shows no
        // options items.
        menu.clear();
    }
}
