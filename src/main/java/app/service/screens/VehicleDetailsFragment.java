/*
 * Shows one vehicle's details in collapsible sections plus expandable lists. onCreateView inflates
 * the layout, binds every view field, replaces the category lists and maps with empty ones, and
 * builds the vehicle picker entries from the user's stored vehicles. Each time the pager makes the
 * fragment visible, setUserVisibleHint reads the arguments again and sends a new request. Section
 * headers call toggleSection, which keeps each row's arrow icon in step with its visibility. The
 * inner adapters take group titles from their own lists, but their child rows index into the
 * fragment's aggrs, amcs and campaigns.
 */
package app.service.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.VehicleInfoRequest;
import com.peldera.sa.R;
import com.peldera.sa.models.Categoryagg;
import com.peldera.sa.models.Categoryamc;
import com.peldera.sa.models.Categorycampaign;
import com.peldera.sa.models.UserDetails;
import com.peldera.sa.models.VehicleAMC_ParentRow;
import com.peldera.sa.models.VehicleAgreement_ParentRow;
import com.peldera.sa.models.VehicleService_ParentRow;
import com.peldera.sa.views.activities.DashboardActivity;

import app.api.ApiCall;
import app.callbacks.Startable;
import app.util.Logger;
import app.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Vehicle details screen with three expandable lists: aggregates, AMCs and campaigns. Data is
 * requested through requestVehicleInfo, and the response goes to a VehicleDetailsResponseListener
 * that holds this fragment.
 */
public class VehicleDetailsFragment extends Fragment {
    /**
     * Section headers and the main vehicle layout. Field names do not track layout ids:
     * sectionTenLayout is ll8, sectionNineLayout is ll81 and sectionEightLayout is ll181.
     */
    public LinearLayout sectionOneLayout, vehicleMainLayout,
            sectionEightLayout, sectionTwoLayout, sectionThreeLayout,
            sectionFourLayout, sectionFiveLayout, sectionSixLayout,
            sectionSevenLayout, sectionTenLayout, sectionNineLayout;

    /**
     * Collapsible detail rows. Each is paired with one arrow ImageView in setArrowIcon and
     * resetArrowIcon.
     */
    public RelativeLayout detailsRowOne, detailsRowTwo, detailsRowThree,
            detailsRowFour, detailsRowFive,
            detailsRowSix, detailsRowSeven;

    /**
     * Picker entries: a placeholder first, then one label per stored vehicle. onCreateView adds to
     * this list without clearing it, so a second view creation on the same instance appends a
     * second set.
     */
    public List<String> vehicleOptions = new ArrayList<>();
    /**
     * Assigned in onCreateView from the inflated layout; nextServiceDateText is looked up twice
     * there with the same id.
     */
    public TextView chassisText, registrationNumberText, engineText, lastDivisionText,
            nextServiceTypeText, sellingDealerText, nextServiceDueDateText,
            actualDeliveryDateText, nextServiceDateText;

    public TextView fuelText, modelText, variantText, colorText,
            saleDateText, warrantyEndDateText,
            lastServiceDateText, lastServiceKmText,
            lastServiceDealerText, dealerText, dealerCodeText;

    public TextView extendedWarrantyPolicyText, warrantyFromDateText,
            warrantyToDateText, warrantyEndKmText,
            warrantyFromKmText, warrantyToKmText,
            extendedWarrantyNumberText;

    public TextView customerFirstNameText, customerLastNameText,
            customerEmailText, customerMobileText,
            customerAlternateMobileText, customerAddressLine1Text,
            customerAddressLine2Text, customerStateText,
            customerDistrictText, customerTalukaText, customerCityText,
            customerPincodeText;

    public TextView driverFirstNameText, driverLastNameText, driverMobileText,
            driverAlternateMobileText;

    public TextView jdpflarText, customerSegmentText;

    public View dividerView;

    /**
     * Set in onCreateView by casting the host activity, which throws ClassCastException if the
     * fragment is hosted by another activity.
     */
    public DashboardActivity dashboardActivity;

    /**
     * Both arrays go into the request as they are. The single statusFilters array is shared by the
     * AMC, campaign and aggregate status fields.
     */
    public String[] buUnits = {"TMPC", "TM"},
            statusFilters = {"All"};

    public Bitmap vehicleBitmap = null;

    /**
     * Only agreementMaps has a static accessor. None of these row lists is cleared when the
     * fragment becomes visible again.
     */
    public ArrayList<HashMap<String, ArrayList<VehicleAgreement_ParentRow>>> agreementMaps = new ArrayList<>();
    public ArrayList<VehicleAgreement_ParentRow> agreementRows = new ArrayList<>();

    public ArrayList<VehicleAgreement_ParentRow> agreementDetailRows = new ArrayList<>();
    public ArrayList<VehicleAMC_ParentRow> amcRows = new ArrayList<>();
    public ArrayList<VehicleAMC_ParentRow> amcDetailRows = new ArrayList<>();

    public ArrayList<VehicleService_ParentRow> serviceRows = new ArrayList<>();
    public ArrayList<VehicleService_ParentRow> serviceDetailRows = new ArrayList<>();

    /**
     * Both are copied from the arguments on every show. searchType "1" makes requestVehicleInfo
     * send a chassis search; any other non-null value sends a registration search.
     */
    public String vehicleNumber;
    public String searchType;

    /**
     * Replaced by a new empty list each time onCreateView runs.
     */
    public ArrayList<HashMap<String, String>> vehicleDetailMaps;
    /**
     * Each adapter fills its child rows from the fragment's aggrs, amcs or campaigns, not from the
     * child map it is given.
     */
    public AggregateAdapter aggrAdapter;
    public AmcAdapter amcAdapter;
    public CampaignAdapter campAdapter;

    public ExpandableListView agreementList, amcList, campaignList;

    /**
     * The three name lists are cleared every time the fragment becomes visible, so a refresh does
     * not append to the previous results. agreementGroups and amcs_code start out null.
     */
    public List<String> agreementGroups, amcs_code, agreementNames = new ArrayList<>(),
            amcNames = new ArrayList<>(), campaignNames = new ArrayList<>();
    /**
     * Replaced with new empty lists in onCreateView. The adapters index into them by group
     * position.
     */
    public List<Categoryagg> aggrs;
    public List<Categoryamc> amcs;
    public List<Categorycampaign> campaigns;
    /**
     * Maps from group title to entries, passed to the adapters as their child maps. Only getChild
     * reads them.
     */
    public HashMap<String, List<Categoryagg>> aggrMap;
    public HashMap<String, List<Categoryamc>> amcMap;
    public HashMap<String, List<Categorycampaign>> campMap;
    public String aggrInfoGroup, aggrname, aggr_sdate, aggr_edate, aggr_stat, aggr_amount;
    /**
     * Arrow icons for the detail rows. img_arrow7 belongs to row rltl8, which sectionTenLayout
     * toggles.
     */
    public ImageView img_arrow, img_arrow2, img_arrow3, img_arrow4,
            img_arrow5, img_arrow6, img_arrow7;

    /**
     * Static accessors used by the listeners in this package.
     */
    public static LinearLayout getVehicleMainLayout(VehicleDetailsFragment fragment) {
        return fragment.vehicleMainLayout;
    }

    public static RelativeLayout getDetailsRowOne(VehicleDetailsFragment fragment) {
        return fragment.detailsRowOne;
    }

    public static RelativeLayout getDetailsRowTwo(VehicleDetailsFragment fragment) {
        return fragment.detailsRowTwo;
    }

    public static RelativeLayout getDetailsRowThree(VehicleDetailsFragment fragment) {
        return fragment.detailsRowThree;
    }

    public static RelativeLayout getDetailsRowFour(VehicleDetailsFragment fragment) {
        return fragment.detailsRowFour;
    }

    public static RelativeLayout getDetailsRowFive(VehicleDetailsFragment fragment) {
        return fragment.detailsRowFive;
    }

    public static RelativeLayout getDetailsRowSix(VehicleDetailsFragment fragment) {
        return fragment.detailsRowSix;
    }

    public static RelativeLayout getDetailsRowSeven(VehicleDetailsFragment fragment) {
        return fragment.detailsRowSeven;
    }

    public static ArrayList<HashMap<String, ArrayList<VehicleAgreement_ParentRow>>> getAgreementMaps(VehicleDetailsFragment fragment) {
        return fragment.agreementMaps;
    }

    /**
     * Lets listeners outside this class run the same toggle the section headers use, on any view.
     */
    public static void toggleSectionOf(VehicleDetailsFragment fragment, View v) {
        fragment.toggleSection(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The screen is reported to Firebase Analytics each time the view is created, not each
        // time the tab becomes visible.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(),
                getResources().getString(R.string.ga_vehicle_details_screen), null);
        View view = inflater.inflate(R.layout.vehicle_details_fragment,
                container, false);
        // The cast must happen here, before any listener or request uses dashboardActivity.
        dashboardActivity = (DashboardActivity) getActivity();
        // The category lists and maps are rebuilt empty on each view creation, so entries from an
        // earlier view are dropped.
        aggrs = new ArrayList<Categoryagg>();
        amcs = new ArrayList<Categoryamc>();
        campaigns = new ArrayList<Categorycampaign>();
        agreementList = (ExpandableListView) view.findViewById(R.id.expagreementlist);
        amcList = (ExpandableListView) view.findViewById(R.id.expamclist);
        campaignList = (ExpandableListView) view.findViewById(R.id.expcmplist);
        agreementGroups = new ArrayList<String>();
        aggrMap = new HashMap<String, List<Categoryagg>>();
        amcMap = new HashMap<String, List<Categoryamc>>();
        campMap = new HashMap<String, List<Categorycampaign>>();

        // The value is discarded, but the line dereferences getArguments(), so arguments must be
        // set before the view is created.
        getArguments().getString("vehicleno");
        vehicleDetailMaps = new ArrayList<>();

        sectionOneLayout = (LinearLayout) view.findViewById(R.id.ll1);
        vehicleMainLayout = (LinearLayout) view.findViewById(R.id.ll_vehicle_main);
        sectionEightLayout = (LinearLayout) view.findViewById(R.id.ll181);

        dividerView = view.findViewById(R.id.view81);
        sectionTwoLayout = (LinearLayout) view.findViewById(R.id.ll2);
        sectionThreeLayout = (LinearLayout) view.findViewById(R.id.ll3);
        sectionFourLayout = (LinearLayout) view.findViewById(R.id.ll4);
        sectionFiveLayout = (LinearLayout) view.findViewById(R.id.ll5);
        sectionSixLayout = (LinearLayout) view.findViewById(R.id.ll6);
        sectionSevenLayout = (LinearLayout) view.findViewById(R.id.ll7);
        sectionTenLayout = (LinearLayout) view.findViewById(R.id.ll8);

        sectionNineLayout = (LinearLayout) view.findViewById(R.id.ll81);

        // Row fields are assigned out of id order: detailsRowSeven is rltl8 and detailsRowSix is
        // rltl61.
        detailsRowOne = (RelativeLayout) view.findViewById(R.id.rltl1);
        detailsRowTwo = (RelativeLayout) view.findViewById(R.id.rltl3);
        detailsRowThree = (RelativeLayout) view.findViewById(R.id.rltl5);
        detailsRowFour = (RelativeLayout) view.findViewById(R.id.rltl6);
        detailsRowFive = (RelativeLayout) view.findViewById(R.id.rltl7);
        detailsRowSeven = (RelativeLayout) view.findViewById(R.id.rltl8);
        detailsRowSix = (RelativeLayout) view.findViewById(R.id.rltl61);

        img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
        img_arrow2 = (ImageView) view.findViewById(R.id.img_arrow2);
        img_arrow3 = (ImageView) view.findViewById(R.id.img_arrow4);
        img_arrow4 = (ImageView) view.findViewById(R.id.img_arrow5);
        img_arrow5 = (ImageView) view.findViewById(R.id.img_arrow6);
        img_arrow7 = (ImageView) view.findViewById(R.id.img_arrow7);
        img_arrow6 = (ImageView) view.findViewById(R.id.img_arrow8);
        new UserDetails().getRegNumberList().size();

        chassisText = (TextView) view.findViewById(R.id.text_chassis);
        engineText = (TextView) view.findViewById(R.id.text_engine);
        lastDivisionText = (TextView) view.findViewById(R.id.text_lasterdiv);
        nextServiceTypeText = (TextView) view.findViewById(R.id.text_nextsertype);
        sellingDealerText = (TextView) view.findViewById(R.id.text_sellingdealer);
        nextServiceDueDateText = (TextView) view.findViewById(R.id.text_nextserduedate);
        actualDeliveryDateText = (TextView) view.findViewById(R.id.text_actualdeliverydate);
        nextServiceDateText = (TextView) view.findViewById(R.id.text_nextservicedate);
        fuelText = (TextView) view.findViewById(R.id.text_fuel);
        modelText = (TextView) view.findViewById(R.id.text_model);
        variantText = (TextView) view.findViewById(R.id.text_varient);
        colorText = (TextView) view.findViewById(R.id.text_color);
        saleDateText = (TextView) view.findViewById(R.id.text_saledate);
        warrantyEndDateText = (TextView) view.findViewById(R.id.text_wend_date);
        lastServiceDateText = (TextView) view.findViewById(R.id.text_lastservicedate);
        nextServiceDateText = (TextView) view.findViewById(R.id.text_nextservicedate);
        lastServiceKmText = (TextView) view.findViewById(R.id.text_lastserviceKM);
        lastServiceDealerText = (TextView) view.findViewById(R.id.text_lastservicedealer);
        dealerText = (TextView) view.findViewById(R.id.text_dealer);
        dealerCodeText = (TextView) view.findViewById(R.id.text_dealercode);
        extendedWarrantyPolicyText = (TextView) view.findViewById(R.id.text_ew_policyNumber);
        warrantyFromDateText = (TextView) view.findViewById(R.id.text_war_sdate);
        warrantyToDateText = (TextView) view.findViewById(R.id.text_war_edate);
        warrantyEndKmText = (TextView) view.findViewById(R.id.text_wend_km);
        warrantyFromKmText = (TextView) view.findViewById(R.id.text_war_sKM);
        warrantyToKmText = (TextView) view.findViewById(R.id.text_war_eKM);
        extendedWarrantyNumberText = (TextView) view.findViewById(R.id.ew_policyNumber);
        customerFirstNameText = (TextView) view.findViewById(R.id.text_cust_fname);
        customerLastNameText = (TextView) view.findViewById(R.id.text_cust_lname);
        customerEmailText = (TextView) view.findViewById(R.id.text_cust_emailid);
        customerMobileText = (TextView) view.findViewById(R.id.text_cust_mobileno);
        customerAlternateMobileText = (TextView) view.findViewById(R.id.text_cust_alternatemobno);
        customerAddressLine1Text = (TextView) view.findViewById(R.id.text_cust_addressline1);
        customerAddressLine2Text = (TextView) view.findViewById(R.id.text_cust_addressline2);
        customerStateText = (TextView) view.findViewById(R.id.text_cust_state);
        customerDistrictText = (TextView) view.findViewById(R.id.text_cust_district);
        customerTalukaText = (TextView) view.findViewById(R.id.text_cust_taluka);
        customerCityText = (TextView) view.findViewById(R.id.text_cust_city);
        customerPincodeText = (TextView) view.findViewById(R.id.text_cust_pincode);
        driverFirstNameText = (TextView) view.findViewById(R.id.text_driver_fname);
        driverLastNameText = (TextView) view.findViewById(R.id.text_driver_lname);
        driverMobileText = (TextView) view.findViewById(R.id.text_driver_mobileno);
        driverAlternateMobileText = (TextView) view.findViewById(R.id.text_driver_alternatemobno);
        registrationNumberText = (TextView) view.findViewById(R.id.text_regno);
        jdpflarText = (TextView) view.findViewById(R.id.text_jdpflar);
        customerSegmentText = (TextView) view.findViewById(R.id.text_cust_seg);

        // vehicleImageView is declared further down but bound here with the other views.
        vehicleImageView = (ImageView) view.findViewById(R.id.img_vehicle);

        // The "Select Vehicle" placeholder always sits at index 0, so the vehicle at list position
        // i ends up at index i + 1.
        vehicleOptions.add("Select Vehicle");

        // Registration number when present, chassis number otherwise
        int size = new UserDetails().getRegNumberList().size();
        // The size is taken once, before the loop. For two stored vehicles, one with registration
        // "A" and one with an empty registration and chassis "B", vehicleOptions ends up as the
        // placeholder, "A", "B".
        for (int i = 0; i < size; i++) {
            // Each entry must hold a non-null registration_num. An empty one makes the option show
            // chassis_num instead, so every vehicle adds exactly one option.
            if (!((HashMap<String, String>) new UserDetails().getRegNumberList().get(i)).get("registration_num").toString().equals("")) {
                // The cast to HashMap<String, String> is unchecked, so an entry of another type
                // fails only when it is read here.
                vehicleOptions.add(((HashMap<String, String>) new UserDetails().getRegNumberList().get(i)).get("registration_num"));
            } else {
                // If chassis_num is missing from the map, get returns null and a null option is
                // added.
                vehicleOptions.add(((HashMap<String, String>) new UserDetails().getRegNumberList().get(i)).get("chassis_num"));
            }
        }
        // Opening section one shows section eight. If section nine is on screen, it is hidden as
        // well, so the two are not shown together.
        sectionOneLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This header only ever shows section eight; in this class, only section three's
                // header hides it.
                sectionEightLayout.setVisibility(View.VISIBLE);
                // isShown is true only when section nine and all its ancestors are visible, so a
                // section nine hidden by its parent is left as it is.
                if (sectionNineLayout.isShown()) {
                    sectionNineLayout.setVisibility(View.GONE);
                    setArrowIcon(getActivity(), img_arrow7);
                }
            }
        });
        // Section three only hides section eight. It does not touch section nine.
        sectionThreeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sectionEightLayout.setVisibility(View.GONE);
            }
        });

        // Each header below toggles one details row. The section and row numbers do not match one
        // to one: sectionTenLayout (ll8) toggles detailsRowSeven (rltl8), and sectionNineLayout
        // toggles detailsRowFive.
        sectionFiveLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // detailsRowTwo is view rltl3, so its arrow is img_arrow2.
                toggleSection(detailsRowTwo);
            }
        });
        sectionSixLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSection(detailsRowThree);
            }
        });

        sectionSevenLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSection(detailsRowFour);
            }
        });

        sectionNineLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSection(detailsRowFive);
            }
        });

        sectionTenLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSection(detailsRowSeven);
            }
        });

        // No header here toggles detailsRowOne or detailsRowSix; toggleSectionOf accepts any view.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is reloaded only when the fragment becomes visible. The arguments are read again on
        // every load, so a changed vehicleno or regno takes effect on the next show.
        if (isVisibleToUser) {
            // Any exception while reading the arguments or building the request is caught and
            // dropped. When that happens no request is sent and the screen keeps its earlier
            // contents.
            try {

                vehicleNumber = getArguments().getString("vehicleno");
                searchType = getArguments().getString("regno");
                // Only these three lists are cleared here. aggrs, amcs, campaigns and the maps are
                // not touched by this reload.
                agreementNames.clear();
                amcNames.clear();
                campaignNames.clear();
                // The returned task is not kept, since requestVehicleInfo has already started it.
                requestVehicleInfo();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Bound in onCreateView from img_vehicle, like the other views.
     */
    public ImageView vehicleImageView;

    /**
     * Builds the vehicle info request, starts it and returns the started task. Exactly one of
     * chassis and registration number carries vehicleNumber, and the other is sent as an empty
     * string.
     */
    public Startable requestVehicleInfo() {
        // vehicleNumber and searchType must already be set. With a null searchType, the equals
        // test below throws before anything is sent.
        VehicleInfoRequest request = new VehicleInfoRequest();
        // "1" means the vehicle number is a chassis number
        if (searchType.equals("1")) {
            request.setChassis_num(vehicleNumber);
            request.setRegistration_num("");

        } else {
            request.setRegistration_num(vehicleNumber);
            request.setChassis_num("");
        }

        request.setBu_unit(buUnits);
        // The flags are the strings "true", not booleans. Together they ask for the AMC, aggregate
        // and campaign sections in a single call.
        request.setAmc_flag("true");
        request.setAggr_flag("true");
        request.setCamp_flag("true");
        // The app name is a fixed literal, not read from the package at runtime.
        request.setApp_name("com.peldera.sa");
        request.setAmc_status(statusFilters);
        request.setCamp_status(statusFilters);
        request.setAgg_status(statusFilters);

        // The JSON keys come from Gson's default naming of the VehicleInfoRequest fields. Renaming
        // those fields changes the body sent to the server.
        Gson gson = new Gson();
        String bodyParams = gson.toJson(request);

        Logger.debug("bodyParams", bodyParams);
        // The body is written both to the Logger and to standard output.
        System.out.println("bodyParams:-" + bodyParams);

        // The task is started before it is returned, so callers must not start it again.
        final Startable task = new ApiCall("get/vehicle_info/",
                1, bodyParams, new VehicleDetailsResponseListener(this));
        task.start();
        return task;
    }

    // Expands or collapses a section and swaps its arrow icon
    public final void toggleSection(View v) {
        // isShown() is also false when an ancestor is hidden. A row under a collapsed parent is
        // therefore made visible here, not hidden.
        if (v.isShown()) {
            // Example: for detailsRowTwo (rltl3) while shown, img_arrow2 is reset to dd1 and the
            // row goes GONE; the next click makes it VISIBLE and sets img_arrow2 to dd2.
            resetArrowIcon(getActivity(), v);
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            setArrowIcon(getActivity(), v);
        }

    }

    /**
     * Sets the expanded arrow (dd2) for a details row; toggleSection calls it right after showing
     * the row. The row-to-arrow pairing is not by number: rltl61 uses img_arrow6 (view
     * img_arrow8), and rltl5 uses img_arrow3 (view img_arrow4). Ids outside this list leave every
     * arrow unchanged.
     */
    public final void setArrowIcon(Context context, View view) {
        // context is not used; only the view's id picks which arrow changes.
        switch (view.getId()) {
            case R.id.rltl1:
                setArrowDrawable(img_arrow, R.drawable.dd2);
                break;
            case R.id.rltl3:
                setArrowDrawable(img_arrow2, R.drawable.dd2);
                break;
            case R.id.rltl5:
                setArrowDrawable(img_arrow3, R.drawable.dd2);
                break;
            case R.id.rltl6:
                setArrowDrawable(img_arrow4, R.drawable.dd2);
                break;
            case R.id.rltl7:
                setArrowDrawable(img_arrow5, R.drawable.dd2);
                break;
            case R.id.rltl61:
                setArrowDrawable(img_arrow6, R.drawable.dd2);
                break;
            case R.id.rltl8:
                setArrowDrawable(img_arrow7, R.drawable.dd2);
                break;
        }
    }

    /**
     * The collapsed counterpart of setArrowIcon (dd1). It uses the same row-to-arrow pairing, so
     * the two switches must be changed together.
     */
    public final void resetArrowIcon(Context context, View view) {
        switch (view.getId()) {
            case R.id.rltl1:
                setArrowDrawable(img_arrow, R.drawable.dd1);
                break;
            case R.id.rltl3:
                setArrowDrawable(img_arrow2, R.drawable.dd1);
                break;
            case R.id.rltl5:
                setArrowDrawable(img_arrow3, R.drawable.dd1);
                break;
            case R.id.rltl6:
                setArrowDrawable(img_arrow4, R.drawable.dd1);
                break;
            case R.id.rltl7:
                setArrowDrawable(img_arrow5, R.drawable.dd1);
                break;
            case R.id.rltl61:
                setArrowDrawable(img_arrow6, R.drawable.dd1);
                break;
            case R.id.rltl8:
                setArrowDrawable(img_arrow7, R.drawable.dd1);
                break;
        }
    }

    /**
     * The 20-pixel caps apply only as upper bounds on the image view. Any failure, including a
     * null image view, is swallowed and the icon stays as it was.
     */
    public final void setArrowDrawable(ImageView img_arrow, int drawableId) {
        try {
            img_arrow.setMaxHeight(20);
            img_arrow.setMaxWidth(20);
            // getResources throws when the fragment is detached, and the catch absorbs that as
            // well.
            img_arrow.setImageDrawable(getResources().getDrawable(drawableId));
        } catch (Exception e) {
        }

    }

    /**
     * Groups are aggregate titles, and each group always has exactly one child. The child row is
     * filled from aggrs at the group's position, not from aggrInfoChild. aggrs must therefore stay
     * index-aligned with aggrInfoGroups and be at least as long, or binding a group throws.
     */
    public class AggregateAdapter extends BaseExpandableListAdapter {

        /**
         * Used only to get the layout inflater service.
         */
        public Context context;
        public List<String> aggrInfoGroups;
        public HashMap<String, List<Categoryagg>> aggrInfoChild;


        /**
         * The list and map are kept by reference, so later changes to them appear when the list
         * view next binds rows.
         */
        public AggregateAdapter(Context context, List<String> groups,
                                HashMap<String, List<Categoryagg>> chield) {
            this.context = context;
            this.aggrInfoGroups = groups;
            this.aggrInfoChild = chield;

        }


        public Object getChild(int groupPosition, int childPosition) {
            // Used only by callers of getChild. The group key must be present in aggrInfoChild,
            // and its list must have an entry at childPosition.
            return this.aggrInfoChild.get(this.aggrInfoGroups.get(groupPosition)).get(childPosition);
        }

        /**
         * Child ids are positions within the group. Since getChildrenCount returns 1, the list
         * view only asks with position 0.
         */
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            // These values are stored in fragment fields rather than locals. They hold whichever
            // row was bound last.
            aggrname = aggrs.get(groupPosition).getAgg_name();
            aggr_sdate = aggrs.get(groupPosition).getAgg_start_date();
            aggr_edate = aggrs.get(groupPosition).getAgg_end_date();
            aggr_stat = aggrs.get(groupPosition).getAgg_status();
            aggr_amount = aggrs.get(groupPosition).getAgg_amount();
            View v;

            // A new row is inflated on every call and convertView is ignored. The AMC and campaign
            // adapters reuse convertView instead.
            v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.vehicleldetails_aggr_childrow, null);

            getChildrenCount(groupPosition);

            // The aggregate row layout reuses the AMC view ids, and the amount goes into
            // txtamc_startkms.
            TextView _tv_aggrname = v.findViewById(R.id.txtamc_desc);
            TextView _tv_aggrsdate = v.findViewById(R.id.txtamc_start);
            TextView _tv_aggredate = v.findViewById(R.id.txtamc_enddate);
            TextView _tv_aggrstat = v.findViewById(R.id.txtamc_status);
            TextView _tv_aggramount = v.findViewById(R.id.txtamc_startkms);
            _tv_aggrname.setText(aggrname);
            _tv_aggrsdate.setText(aggr_sdate);
            _tv_aggredate.setText(aggr_edate);
            _tv_aggrstat.setText(aggr_stat);
            _tv_aggramount.setText(aggr_amount);

            return v;
        }

        /**
         * Fixed at one, whatever the child map holds. Each group expands to a single detail row.
         */
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        public Object getGroup(int groupPosition) {
            return aggrInfoGroups.get(groupPosition);
        }

        public int getGroupCount() {
            return aggrInfoGroups.size();
        }

        public long getGroupId(int groupPosition) {
            // Group ids are plain positions, which is why hasStableIds returns false.
            return groupPosition;
        }

        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            // Kept in a fragment field, so after a pass over the list it holds the title of the
            // last group bound.
            aggrInfoGroup = (String) getGroup(groupPosition);
            View v1 = convertView;

            // A recycled group row is reused. Title and arrow background are both set on every
            // bind, so a reused row keeps neither from another group.
            if (v1 == null) {
                v1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.vehicleldetails_service_parentrow, null);
            }

            // This lookup throws when aggrs is shorter than the group list, even though the value
            // is not used afterwards.
            Categoryagg aggr = aggrs.get(groupPosition);

            TextView tv = v1.findViewById(R.id.txtservicetype);

            tv.setText(aggrInfoGroup);

            // Expanded groups show the down arrow and collapsed ones the right arrow. Both arrows
            // are set as backgrounds, not as image content, so any image source in the layout
            // still draws on top.
            if (isExpanded) {
                ImageView img = v1.findViewById(R.id.img);
                img.setBackgroundResource(R.drawable.ddownarrow);

            } else {
                ImageView img = v1.findViewById(R.id.img);
                img.setBackgroundResource(R.drawable.rightarroww);
            }

            return v1;

        }

        /**
         * Ids are just positions, so they change whenever the group list changes. Returning false
         * tells the list view not to rely on them across updates.
         */
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Returning true lets child rows receive clicks.
         */
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    /**
     * Same shape as AggregateAdapter, with one child per group. The child row reads amcs at the
     * group's position, so amcs must stay index-aligned with amcgroups.
     */
    public class AmcAdapter extends BaseExpandableListAdapter {

        /**
         * Used only to get the layout inflater service.
         */
        public Context context;
        public List<String> amcgroups;
        public HashMap<String, List<Categoryamc>> amcchild;


        public AmcAdapter(Context context, List<String> groups,
                          HashMap<String, List<Categoryamc>> chield) {
            this.context = context;
            this.amcgroups = groups;
            this.amcchild = chield;

        }


        /**
         * Throws NullPointerException when the group title has no key in amcchild.
         */
        public Object getChild(int groupPosition, int childPosition) {
            return this.amcchild.get(this.amcgroups.get(groupPosition)).get(childPosition);

        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. Every field is set below, so no stale text from an
            // earlier group remains.
            View v = convertView;

            if (v == null) {
                v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.vehicleldetails_amc_childrow, null);
            }

            getChildrenCount(groupPosition);

            TextView _tv_amcdesc = v.findViewById(R.id.txtamc_desc);
            TextView _tv_amc_startdate = v.findViewById(R.id.txtamc_start);
            TextView _tv_amc_enddate = v.findViewById(R.id.txtamc_enddate);
            TextView _tv_amc_status = v.findViewById(R.id.txtamc_status);
            TextView _tv_amc_start_km = v.findViewById(R.id.txtamc_startkms);
            TextView _tv_amc_end_km = v.findViewById(R.id.txtamc_endkms);
            TextView _tv_amc_type = v.findViewById(R.id.txtamc_type);
            // All seven values come from the same AMC entry. A missing index throws before any
            // text is set.
            _tv_amcdesc.setText(amcs.get(groupPosition).getAmc_description());
            _tv_amc_startdate.setText(amcs.get(groupPosition).getAmc_start_date());
            _tv_amc_enddate.setText(amcs.get(groupPosition).getAmc_end_date());
            _tv_amc_status.setText(amcs.get(groupPosition).getAmc_status());
            _tv_amc_start_km.setText(amcs.get(groupPosition).getAmc_start_kms());
            _tv_amc_end_km.setText(amcs.get(groupPosition).getAmc_end_kms());
            _tv_amc_type.setText(amcs.get(groupPosition).getAmc_type());

            return v;
        }

        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        public Object getGroup(int groupPosition) {
            return amcgroups.get(groupPosition);
        }

        public int getGroupCount() {
            // Group count comes from amcgroups alone, while child rows read amcs, so a longer
            // amcgroups throws when the extra groups are expanded.
            return amcgroups.size();
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            // Unlike AggregateAdapter's group view, this one reads only amcgroups and never
            // indexes amcs.
            String groups = (String) getGroup(groupPosition);
            View v1 = convertView;

            if (v1 == null) {
                v1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.vehicleldetails_service_parentrow, null);
            }

            TextView tv = v1.findViewById(R.id.txtservicetype);

            tv.setText(groups);

            // The arrow follows isExpanded on every bind, as in the aggregate adapter.
            if (isExpanded) {
                ImageView img = v1.findViewById(R.id.img);
                img.setBackgroundResource(R.drawable.ddownarrow);

            } else {
                ImageView img = v1.findViewById(R.id.img);
                img.setBackgroundResource(R.drawable.rightarroww);
            }

            return v1;

        }

        public boolean hasStableIds() {
            return false;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    /**
     * Same shape as the other two adapters. The single child per group is filled from campaigns at
     * the group's position, so campaigns must stay index-aligned with campgroups.
     */
    public class CampaignAdapter extends BaseExpandableListAdapter {

        /**
         * Used only to get the layout inflater service.
         */
        public Context context;
        public List<String> campgroups;
        public HashMap<String, List<Categorycampaign>> campchild;


        public CampaignAdapter(Context context, List<String> groups,
                               HashMap<String, List<Categorycampaign>> chield) {
            this.context = context;
            this.campgroups = groups;
            this.campchild = chield;

        }


        /**
         * Throws NullPointerException when the group title has no key in campchild.
         */
        public Object getChild(int groupPosition, int childPosition) {
            return this.campchild.get(this.campgroups.get(groupPosition)).get(childPosition);

        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.vehicleldetails_cmp_childrow, null);
            }

            // Campaign rows have their own txtcmp ids, unlike the aggregate row, which reuses the
            // AMC ids.
            TextView name = v.findViewById(R.id.txtcmp_name);
            TextView desc = v.findViewById(R.id.txtcmp_desc);
            TextView startDate = v.findViewById(R.id.txtcmp_startdate);
            TextView endDate = v.findViewById(R.id.txtcmp_enddate);
            TextView status = v.findViewById(R.id.txtcmp_status);

            // All five fields are set on every bind. A reused row therefore never keeps text from
            // another campaign.
            name.setText(campaigns.get(groupPosition).getCmp_name());
            desc.setText(campaigns.get(groupPosition).getCmp_description());
            startDate.setText(campaigns.get(groupPosition).getCamp_start_date());
            endDate.setText(campaigns.get(groupPosition).getCamp_end_date());
            status.setText(campaigns.get(groupPosition).getCamp_stat());

            return v;
        }

        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        public Object getGroup(int groupPosition) {
            return campgroups.get(groupPosition);
        }

        public int getGroupCount() {
            // Group count comes from campgroups alone, while child rows read campaigns at the same
            // index.
            return campgroups.size();
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            // The group view reads only campgroups, so binding a group never touches campaigns.
            String groups = (String) getGroup(groupPosition);
            View v1 = convertView;

            if (v1 == null) {
                v1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.vehicleldetails_service_parentrow, null);
            }

            TextView tv = v1.findViewById(R.id.txtservicetype);

            tv.setText(groups);

            if (isExpanded) {
                ImageView img = v1.findViewById(R.id.img);
                img.setBackgroundResource(R.drawable.ddownarrow);

            } else {
                ImageView img = v1.findViewById(R.id.img);
                img.setBackgroundResource(R.drawable.rightarroww);
            }

            return v1;

        }

        public boolean hasStableIds() {
            return false;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }
}
