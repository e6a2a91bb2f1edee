/*
 * Shows the dealer's selected part stocks in a list and lets the user clear the selection or email
 * it. onCreateView reads the dealer phone from encrypted preferences, wires the select, reset and
 * email buttons, and binds PartsAdapter to the static selectedParts list. The lists, adapter and
 * layout are static, so the listener classes reach them without an instance. showSendEmailDialog
 * builds the address dialog, whose buttons are handled by SendEmailClickListener and
 * DismissDialogClickListener.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.InventoryDetails;
import com.peldera.apicommunicator.models.PartStock;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;

import app.service.history.PartsAdapter;
import app.util.AnalyticsTracker;

public class PartStocksFragment extends Fragment {

    public RecyclerView partsRecycler;
    /**
     * These lists are static, so they outlive any single fragment and are shared by every instance
     * and by the listener classes.
     */
    public static  ArrayList<PartStock> allParts = new ArrayList<>();
    public static  ArrayList<PartStock> filteredParts = new ArrayList<>();
    public static   ArrayList<PartStock> selectedParts = new ArrayList<>();
    /**
     * Parts queued for the stock email: the same list as selectedParts. SendEmailClickListener
     * attaches it to a request and then clears it.
     */
    public static ArrayList<PartStock> partDetails = selectedParts;
    public static ArrayList<InventoryDetails> inventoryDetails = new ArrayList<>();

    public DashboardActivity dashboard;
    public Button selectButton, resetButton;
    public Button emailButton;

    public static ArrayList<String> partNames   = new ArrayList<>();

    public String dealerPhone;
    /**
     * The adapter and layout are static and replaced on every onCreateView, so the static helpers
     * act on whichever view was created last.
     */
    public static PartsAdapter adapter;
    public static PartStock selectedPart;
    public SecurePreferences preferences;
    public static LinearLayout partStockLayout;
    public final String preferenceName = "CREDENTIALS";

    public PartStocksFragment() {}

    public static DashboardActivity getDashboard(PartStocksFragment fragment){
        return fragment.dashboard;
    }

    public static void resetSelectionFor(PartStocksFragment fragment){
        fragment.resetSelection();
    }

    public static PartsAdapter getAdapter(){
        return  adapter;
    }

    /**
     * Needs onCreateView to have run at least once, because partStockLayout and adapter are only
     * assigned there.
     */
    public static void showSelection(){
        partStockLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The selection starts empty with each new screen; the view is rebuilt when Go returns here.
        selectedParts.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_part_stocks, container, false);

        // The preferences key joins two string resources. The dealer phone is decrypted under the
        // mob_no resource key, and SendEmailClickListener later puts it into the email request.
        String keyData = getString(R.string.kee1) + getString(R.string.kee2);
        preferences = new SecurePreferences(getActivity(), preferenceName, keyData, true);
        dealerPhone =  preferences.getDecrypted(getString(R.string.mob_no));

        dashboard = ((DashboardActivity)getActivity());
        partStockLayout = v.findViewById(R.id.partStockLayout);

        partsRecycler = v.findViewById(R.id.partsRecyclerView);
        selectButton = v.findViewById(R.id.btnSelectParts);
        selectButton.setOnClickListener(new PartStockClickListener(this));

        resetButton = v.findViewById(R.id.btnReset);
        resetButton.setOnClickListener(new PartStocksResetClickListener(this));

        emailButton = (AppCompatButton) v.findViewById(R.id.btnEmail);
        emailButton.setOnClickListener(new PartsNextClickListener(this));

        // The adapter receives the selectedParts list itself. Clearing or filling that list, or
        // partDetails (the same list), changes what is shown once notifyDataSetChanged runs.
        adapter = new PartsAdapter(((DashboardActivity)getActivity()), selectedParts);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        partsRecycler.setLayoutManager(mLayoutManager);
        partsRecycler.setItemAnimator(new DefaultItemAnimator());
        partsRecycler.setAdapter(adapter);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_parts_stock_screen),null);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu removes any items added earlier, so this screen shows no option items,
        // only the toolbar title.
        menu.clear();
        // dashboard is assigned only in onCreateView, so the title is skipped if the menu is built
        // before the view exists.
        if(dashboard!=null)
            dashboard.setToolbarTitle(getString(R.string.parts_stock));
    }

    /**
     * Hides the selection panel, empties the shared selection and redraws the list. Other classes
     * reach it through resetSelectionFor.
     */
    public final void resetSelection(){
        partStockLayout.setVisibility(View.GONE);
        selectedParts.clear();
        adapter.notifyDataSetChanged();
    }

    public void showSendEmailDialog(){
        final Dialog dialog;
        Button sendEmail, dismissButton;
        EditText emailID;

        dialog  = new Dialog(dashboard);
        LayoutInflater inflater = (LayoutInflater) dashboard.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View updateLayout = inflater.inflate(R.layout.send_email_dialog, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(updateLayout);
        // A non-cancelable dialog ignores the back press and outside taps, so it closes through
        // the send or dismiss button.
        dialog.setCancelable(false);

        sendEmail = updateLayout.findViewById(R.id.update_quantity_btn);
        emailID = updateLayout.findViewById(R.id.textViewEmailID);
        dismissButton = updateLayout.findViewById(R.id.dismiss_update_dialog);
        // Both listeners receive the same dialog so either one can dismiss it; the send listener
        // also reads the typed address from emailID.
        sendEmail.setOnClickListener(new SendEmailClickListener(this, emailID, dialog));
        dismissButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();

    }
}
