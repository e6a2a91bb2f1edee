/*
 * Queries part stock for a PPL and an optional search term through PartsStockApi, shows the rows
 * in a RecyclerView, and submits the checked parts for an inventory lookup. Rows live in the
 * shared PartStocksFragment.allParts list, which the adapter wraps, so each new query clears that
 * list and notifies the adapter before fetching. Checked parts live in
 * PartStocksFragment.selectedParts, read both when binding checkboxes and when submitting. Static
 * accessors at the end let the separate listener and callback classes read and change ppl, the
 * load-more flag, the spinner and the adapter.
 */
package app.service.screens;

import android.graphics.Color;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PartsStockApi;
import app.callbacks.Startable;
import app.util.AnalyticsTracker;
import app.util.SessionManager;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.apicommunicator.models.PartInventory;
import com.peldera.apicommunicator.models.PartInventoryRequest;
import com.peldera.apicommunicator.models.PartStock;
import com.peldera.apicommunicator.models.PartStockRequest;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.view.InstantAutoComplete;

import java.util.ArrayList;
import java.util.List;

public class PartStockFragment extends Fragment implements SearchView.OnQueryTextListener
{
    public List<String> pplList;

    public Button goButton;

    public RecyclerView recyclerView;

    public PartStockAdapter adapter;

    public String searchQuery;

    /**
     * PPL sent with every part-stock request; when null, onQueryTextChange shows a toast instead
     * of searching.
     */
    public String ppl = "Aria";

    public EditText searchText;

    public DashboardActivity dashboard;

    public ArrayAdapter<String> pplAdapter;

    public static ArrayList<PartStock> selectedPartsCache = new ArrayList<>();

    public ArrayList<PartStock> selectedParts = new ArrayList<>();

    public String defaultPpl = "Aria";

    public InstantAutoComplete pplSpinner;

    public int totalCount;

    public int firstCount;

    /**
     * Starts true and is read and written only through isLoadMoreEnabled and setLoadMoreEnabled in
     * this class.
     */
    public boolean loadMoreEnabled = true;

    public int pageCount;

    /**
     * Start index sent with each request; it starts at 20, but initPplSpinner and
     * onQueryTextChange set it to 0 before they fetch.
     */
    public int offset = 20;

    public int pageSize = 20;

    public LinearLayoutManager layoutManager;

    /**
     * Starts empty rather than null, so the equals checks in onQueryTextChange and initPplSpinner
     * can run before any typing.
     */
    public String searchTerm = "";


    /**
     * Holds the handle of the latest request; each new request overwrites it.
     */
    public Startable requestCall;

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // ppl returns to defaultPpl each time the fragment starts or resumes, and the list is
        // requested again.
        ppl = defaultPpl;

        fetchPartStock();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ppl = defaultPpl;

        fetchPartStock();
    }

    /**
     * Builds the request from the current searchTerm, ppl, offset and pageSize. The result goes to
     * PartStockCallback, as does the result of a typed search.
     */
    public final void fetchPartStock()
    {
        dashboard.showProgress(true);
        PartStockRequest partStockRequest = new PartStockRequest();
        // A null searchTerm leaves search_text unset on the request.
        if (searchTerm != null)
        {
            partStockRequest.setSearch_text(searchTerm);
        }
        partStockRequest.setPPL(ppl);
       partStockRequest.setOffset(offset);
        partStockRequest.setSize(pageSize);


        // Results go to PartStockCallback, which gets a reference to this fragment.
        requestCall = PartsStockApi.getPartsStock(partStockRequest, new PartStockCallback(PartStockFragment.this));
    }

    /**
     * Sends the id and number of each selected part in one PartInventoryRequest answered by
     * PartInventoryCallback; with nothing selected only a toast is shown.
     */
    public final void submitSelectedParts()
    {

        if (PartStocksFragment.selectedParts.size() > 0)
        {
            dashboard.showProgress(true);
            PartInventoryRequest partInventoryRequest = new PartInventoryRequest();
            ArrayList<PartInventory> partInventoryArrayList = new ArrayList<>();

            for (PartStock p : PartStocksFragment.selectedParts)
            {
                PartInventory partInventory = new PartInventory();
                partInventory.setPART_ID(p.getPart_id());
                partInventory.setPART_NUM(p.getPart_number());

                partInventoryArrayList.add(partInventory);
            }
            partInventoryRequest.setList(partInventoryArrayList);
            // The organization name is added only when a session, its user info and a user name
            // all exist; otherwise the request goes without it.
            if (SessionManager.getInstance() != null && SessionManager.getInstance().getUserInfo() != null)
            {
                if (SessionManager.getInstance().getUserInfo().getUserName() != null)
                {
                    String orgName = SessionManager.getInstance().getUserInfo().getOrganizationName();
                    partInventoryRequest.setOrganization_name(orgName);
                }
            }

            requestCall = PartsStockApi.getPartInventory(partInventoryRequest, new PartInventoryCallback(PartStockFragment.this));
        }
        else
        {
            ToastUtil.showToast(getActivity(),"Please select parts ");
        }
    }

    /**
     * Searches as the user types: a query longer than three characters restarts paging at offset 0
     * with that text, an empty query reloads the default list, and one to three characters only
     * update searchTerm. For example "abc" sends nothing, but "abcd" does; a stored short term is
     * still sent by a later fetchPartStock, such as the one in onResume.
     */
    @Override
    public boolean onQueryTextChange(String query)
    {
        searchTerm = query;
        if (ppl != null)
        {
            if (query.length() > 3)
            {
                offset = 0;
                pageSize = 20;
                // PartStockCallback appends, so the rows of the previous query are dropped first.
                PartStocksFragment.allParts.clear();
                adapter.notifyDataSetChanged();
                dashboard.showProgress(true);
                PartStockRequest partStockRequest = new PartStockRequest();
                partStockRequest.setPPL(ppl);
                partStockRequest.setSearch_text(query);
                partStockRequest.setOffset(offset);
                partStockRequest.setSize(pageSize);

                requestCall = PartsStockApi.getPartsStock(partStockRequest, new PartStockCallback(PartStockFragment.this));

            }
            else if (searchTerm.equals(""))
            {

                // Clearing the search returns to the default PPL and the first page.
                ppl = defaultPpl;
                defaultPpl = ppl;
                offset = 0;

                // The adapter was built on this same list object, so clearing it empties the rows'
                // data before the default list is refetched, and the adapter is told at once.
                PartStocksFragment.allParts.clear();
                adapter.notifyDataSetChanged();
                fetchPartStock();
            }
        }
        else
        {
            ToastUtil.showMessage(getActivity(), "PPL Not Provided");
        }
        return true;
    }

    /**
     * Only records the query, since searching happens in onQueryTextChange; returning false lets
     * the SearchView carry out its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query)
    {
        searchTerm = query;

        return false;
    }


    public PartStockFragment()
    {
    }

    /**
     * Wires the PPL drop-down and makes the first part-stock fetch. pplList is reassigned to
     * whatever loadMasterList returns, while the adapter keeps the list it was built with, so the
     * two stay linked only if loadMasterList fills and returns that same list.
     */
    public final void initPplSpinner(View rootView)
    {
        pplSpinner = rootView.findViewById(R.id.spinnerPPL);
        pplList = new ArrayList<>();
        pplAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_list, R.id.text1, pplList);

        PPLListRequest dealerListRequest = new PPLListRequest();
        dealerListRequest.setMaster_type("part_stock");



        pplList = dashboard.loadMasterList(pplList, pplAdapter, dealerListRequest);

        pplAdapter.notifyDataSetChanged();

        // Suggestions appear after one typed character.
        pplSpinner.setThreshold(1);
        // The text is set before the watcher is added, so PartStockPplWatcher does not fire for this
        // initial value.
        pplSpinner.setText("Aria");
        pplSpinner.addTextChangedListener(new PartStockPplWatcher(PartStockFragment.this));

        pplSpinner.setOnClickListener(new DropDownClickListener(PartStockFragment.this));

        pplSpinner.setOnItemClickListener(new PartStockPplItemClickListener(PartStockFragment.this));

        // Both branches set ppl to the default and offset to 0, clear the shared rows and fetch,
        // so the result does not depend on searchTerm.
        if (searchTerm.equals(""))
        {

            ppl = defaultPpl;
            defaultPpl = ppl;
            offset = 0;

            PartStocksFragment.allParts.clear();

            fetchPartStock();

        }
        else
        {


            ppl = defaultPpl;
            defaultPpl = ppl;
            offset = 0;

            PartStocksFragment.allParts.clear();
            fetchPartStock();

        }


        pplSpinner.setOnFocusChangeListener(new PartStockPplFocusListener(PartStockFragment.this));

        pplSpinner.setAdapter(pplAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_partstock_details, container, false);

        // The host must be a DashboardActivity; it supplies the progress indicator, the master
        // lists and the toolbar title.
        dashboard = (DashboardActivity) getActivity();


        goButton = rootView.findViewById(R.id.btnGo);
        goButton.setOnClickListener(new PartStockGoClickListener(PartStockFragment.this));


        recyclerView = rootView.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // An exception while adding the scroll listener is caught and dropped, so the view is
        // still returned, without that listener.
        try
        {
            recyclerView.addOnScrollListener(new PartStockScrollListener(PartStockFragment.this));
        }
        catch (Exception e)
        {

        }


        initPplSpinner(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_part_stock_query_screen), null);

        // Makes the framework call onCreateOptionsMenu, where the search view is set up.
        setHasOptionsMenu(true);

        // The adapter is attached here, after onCreateView has already run initPplSpinner.
        adapter = new PartStockAdapter(PartStocksFragment.allParts);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Removes items already in the menu before inflating main, so only those items show on
        // this screen.
        menu.clear();
        inflater.inflate(R.menu.main, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setOnQueryTextListener(this);
        searchView.setIconified(true);


        // search_src_text and search_plate are the appcompat SearchView's inner text field and
        // background container, restyled below.
        searchText = searchView.findViewById(R.id.search_src_text);

        // Read once when the menu is built and not refreshed while typing; searches use searchTerm
        // instead.
        searchQuery = searchText.getText().toString();

        searchText.setTextColor(Color.parseColor("#115893"));
        searchText.setHintTextColor(Color.parseColor("#115893"));

        LinearLayout searchEditPlate = searchView.findViewById(R.id.search_plate);
        searchEditPlate.setBackgroundColor(Color.parseColor("#cad0d6"));

        if (dashboard != null)
        {
            dashboard.setToolbarTitle("Part Stock Query");
        }


    }


    /**
     * Holds one row's views: part number, description, unit of measure and the selection checkbox.
     */
    public class PartRowHolder extends RecyclerView.ViewHolder
    {
        public TextView partNumberView;

        public TextView descriptionView;

        public TextView uomView;

        public AppCompatCheckBox checkBox;

        public PartRowHolder(View itemView)
        {
            super(itemView);
            partNumberView = itemView.findViewById(R.id.textViewPartNumber);
            descriptionView = itemView.findViewById(R.id.textViewDescription);
            uomView = itemView.findViewById(R.id.textViewUoM);
            checkBox = itemView.findViewById(R.id.checkPart);

            // The touch-area change is posted to the parent so it runs on a later pass of the UI
            // thread, once the checkbox has been laid out and has real bounds.
            final View parent = (View) checkBox.getParent();
            if(parent != null)
            {
                parent.post(new TouchAreaExpander(PartRowHolder.this, PartStockFragment.this, parent));
            }

        }

        public void bind(PartStock partStock)
        {
            partNumberView.setText(partStock.getPart_number());
            descriptionView.setText(partStock.getPart_desc());
            uomView.setText(partStock.getUoM());
        }
    }

    public class PartStockAdapter extends RecyclerView.Adapter<PartRowHolder>
    {
        public List<PartStock> items;

        public PartStockAdapter(ArrayList<PartStock> partStocksList)
        {
            super();
            this.items = partStocksList;
        }

        public List<PartStock> getItems()
        {
            return items;
        }

        @Override
        public PartRowHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_partstock_row, viewGroup, false);
            PartRowHolder partRowHolder = new PartRowHolder(view);
            return partRowHolder;
        }

        @Override
        public void onBindViewHolder(PartRowHolder partRowHolder, final int i)
        {
            // The checkbox state comes from PartStocksFragment.selectedParts matched by part
            // number; the last match wins, and a part not found there is shown unchecked.
            final PartStock partStock = items.get(i);
            PartStock check = null;

            for (PartStock stock : PartStocksFragment.selectedParts)
            {
                if (stock.getPart_number().equals(partStock.getPart_number()))
                    check = stock;
            }
            // The old listener is removed first, so setChecked on a recycled holder does not fire
            // the previous row's listener and change that part's selection.
            partRowHolder.checkBox.setOnCheckedChangeListener(null);
            partRowHolder.checkBox.setChecked(check != null ? check.isChecked() : false);
            // The new listener carries this row's position and PartStock.
            partRowHolder.checkBox.setOnCheckedChangeListener(new PartCheckChangeListener(PartStockAdapter.this, i, partStock));
            partRowHolder.bind(partStock);

        }

        /**
         * Replaces the list by reference without notifying the RecyclerView.
         */
        public void setItems(ArrayList<PartStock> items)
        {
            this.items = items;
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

        /**
         * Copies the given rows into a new list, which detaches the adapter from
         * PartStocksFragment.allParts; later clears of that shared list no longer reach this
         * adapter.
         */
        public void updateItems(List<PartStock> items)
        {
            this.items = new ArrayList<>();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public static void submitFromOutside(PartStockFragment psf)
    {
        psf.submitSelectedParts();

    }

    public static boolean isLoadMoreEnabled(PartStockFragment psf)
    {
        return psf.loadMoreEnabled;
    }

    /**
     * Returns the value stored, so a caller can assign and test in one expression; setPpl works
     * the same way.
     */
    public static boolean setLoadMoreEnabled(PartStockFragment psf, boolean loadMoreEnabled)
    {
        psf.loadMoreEnabled = loadMoreEnabled;
        return loadMoreEnabled;
    }

    public static void reloadPartStock(PartStockFragment psf)
    {
        psf.fetchPartStock();
    }

    public static String getPpl(PartStockFragment psf)
    {
        return psf.ppl;
    }

    public static String setPpl(PartStockFragment psf, String ppl)
    {
        psf.ppl = ppl;
        return ppl;
    }

    public static InstantAutoComplete getPplSpinner(PartStockFragment psf)
    {
        return psf.pplSpinner;
    }

    public static List<String> getPplList(PartStockFragment psf)
    {
        return psf.pplList;
    }

    public static PartStockAdapter getAdapter(PartStockFragment psf)
    {
        return psf.adapter;
    }

    public static DashboardActivity getDashboard(PartStockFragment psf)
    {
        return psf.dashboard;
    }


}
