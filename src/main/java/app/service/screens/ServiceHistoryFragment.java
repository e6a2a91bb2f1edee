/*
 * Service history screen. It reads a vehicle number and a regno flag from the arguments. It sends
 * one search through ServiceRequests when the submit button is pressed or when the fragment
 * becomes visible with a vehicle number, and the result goes to ServiceHistoryCallback.
 * fetchComplaints sends a separate request for the complaint details of one history record.
 * Switching between the registration and chassis radios resets the hint, the text and the list.
 * Public static accessors expose the fields to other classes, and openVehicleDetails puts
 * VehicleDetailsFragment on the back stack.
 */
package app.service.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.peldera.apicommunicator.models.ComplaintDataResponse;
import com.peldera.apicommunicator.models.ComplaintJC;
import com.peldera.apicommunicator.models.ComplaintJCRequest;
import com.peldera.apicommunicator.models.ServiceHistory;
import com.peldera.apicommunicator.models.ServiceHistoryRequest;
import com.peldera.apicommunicator.models.ServiceHistoryResponse;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;

import app.api.ServiceRequests;
import app.callbacks.ResultCallback;
import app.callbacks.Startable;
import app.service.history.ServiceHistoryAdapter;
import app.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHistoryFragment extends Fragment {

	public RadioGroup filterRadioGroup;
    
    public RadioButton registrationRadio;

	public TextInputLayout inputLayout;
    public EditText inputField;

    public ExpandableListView serviceHistoryList;
    /**
     * The adapter is built over this list and complaintsByKey, so changes to either appear only
     * after notifyDataSetChanged.
     */
    public ArrayList<ServiceHistory> historyItems = new ArrayList<>();
	/**
	 * In the handlers shown here, complaint lists are keyed by service history number.
	 */
	public HashMap<String, ArrayList<ComplaintJC>> complaintsByKey = new HashMap<>();

	public Startable pendingCall;
    public ServiceHistoryAdapter adapter;

    public String vehicleNo;
	public String chassisNo;
	public String regNo;

    public String[] regPrefixes = {"TMPC", "TM"};
    public String[] filterOptions = {"All"};

    public Button  submitButton;
	public RadioButton registrationRadioAlt;
	public RadioButton chassisRadio;

	public Button fetchButton;
	public LinearLayout vehicleDetailsLayout;

	public final String prefsName="CREDENTIALS";
	public SecurePreferences preferences;
	public String userId;
	public DashboardActivity activity;

	public ServiceHistoryFragment() {
	}

	/**
	 * Call this before fetchComplaints, because that method sends chassisNo in its request.
	 */
	public static void setChassisNo(ServiceHistoryFragment fragment, String chassisNo) {
		fragment.chassisNo = chassisNo;
	}

	public static ServiceHistoryAdapter getAdapter(ServiceHistoryFragment fragment) {
		return fragment.adapter;
	}

	public static ArrayList getHistoryItems(ServiceHistoryFragment fragment) {
		return fragment.historyItems;
	}

	public static HashMap getComplaintsByKey(ServiceHistoryFragment fragment) {
		return fragment.complaintsByKey;
	}

	/**
	 * Returns the activity stored in onCreateView; it is null before then.
	 */
	public static DashboardActivity getActivity(ServiceHistoryFragment fragment) {
		return fragment.activity;
	}

	public static LinearLayout getVehicleDetailsLayout(ServiceHistoryFragment fragment) {
		return fragment.vehicleDetailsLayout;
	}

	public static Button getFetchButton(ServiceHistoryFragment fragment) {
		return fragment.fetchButton;
	}

	public static RadioButton getRegistrationRadio(ServiceHistoryFragment fragment) {
		return fragment.registrationRadio;
	}

	public static EditText getInputField(ServiceHistoryFragment fragment) {
		return fragment.inputField;
	}

	public static void openVehicleDetailsFor(ServiceHistoryFragment fragment) {
		fragment.openVehicleDetails();
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_service_history, container, false);

		// get selected vehicle from arguments bundle
		vehicleNo = getArguments().getString("vehicleno");
		regNo = getArguments().getString("regno");
		activity = (DashboardActivity) getActivity();
		
		inputField = (EditText) view.findViewById(R.id.editTextServiceHistoryInput);

		vehicleDetailsLayout = (LinearLayout)view.findViewById(R.id.ll_vehicledetails);

		fetchButton = (Button) view.findViewById(R.id.btnFetchVehicledetails);

		
		inputLayout = (TextInputLayout) view.findViewById(R.id.hintTextServiceHistoryInput);

		// The preference key is the two string resources joined in order; USER_ID is read
		// decrypted from that store.
		final String key = getString(R.string.kee1) + getString(R.string.kee2);
		preferences = new SecurePreferences(getActivity(), prefsName, key, true);
		userId = preferences.getDecrypted("USER_ID");

		filterRadioGroup = (RadioGroup) view.findViewById(R.id.rdServiceHistory);
		// Any change of the checked button in the group resets the input.
		filterRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				resetInput();
			}
		});
		
		registrationRadio = (RadioButton) view.findViewById(R.id.rb_registration);
		
		serviceHistoryList = (ExpandableListView) view.findViewById(R.id.serviceHistoryExpandableList);
		adapter = new ServiceHistoryAdapter(getActivity(), historyItems, complaintsByKey);
		serviceHistoryList.setAdapter(adapter);
		serviceHistoryList.setOnGroupClickListener(new ServiceHistoryGroupClickListener(this));

		submitButton = (Button) view.findViewById(R.id.btnGoServiceHistory);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fetchServiceHistory();
			}
		});

		// This uses the same view id as registrationRadio, so both fields hold one button.
		// Switching from registration to chassis therefore fires the group listener and both
		// button listeners, three resetInput calls that repeat the same reset.
		registrationRadioAlt = (RadioButton) view.findViewById(R.id.rb_registration);
		registrationRadioAlt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				resetInput();
			}
		});

		chassisRadio = (RadioButton) view.findViewById(R.id.rb_chassis);
		chassisRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				resetInput();
			}
		});

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(
				getActivity(),
				getResources().getString(R.string.ga_service_history_screen),
				null
		);
	}

	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        
        menu.clear();
    }

	/**
	 * The hint follows the radio: the registration hint when registrationRadio is checked, the
	 * chassis hint otherwise. The text is emptied and the results list hidden until the next
	 * search.
	 */
	public void resetInput() {
		if (registrationRadio.isChecked()) {
			inputLayout.setHint(getString(R.string.enter_registration_number));
		} else {
			inputLayout.setHint(getString(R.string.error_enter_chassis_number));
		}
		inputField.setText("");
		serviceHistoryList.setVisibility(View.GONE);
	}

	public void fetchServiceHistory() {
		activity.showProgress(true);

		ServiceHistoryRequest request = new ServiceHistoryRequest();
		// the result is not used; regNo decides which search field is filled
		registrationRadio.isChecked();
		// regNo "1" sends vehicleNo as the chassis number with an empty registration number, and
		// any other non-null value swaps the two. A null regNo leaves both unset.
		if(regNo != null) {
			if(regNo.equals("1")) {
				request.setChassis_num(vehicleNo);
				request.setRegistration_num("");
			} else {
				request.setChassis_num("");
				request.setRegistration_num(vehicleNo);
			}
		}
		// Rows are asked for from row 0, up to 500 in one call, as strings; this method does no
		// paging.
		request.setStart_row("0");
		request.setNumber_of_row("500");

		// The list stays hidden while the search runs; a successful result with rows makes it
		// visible again.
		serviceHistoryList.setVisibility(View.GONE);
		pendingCall = ServiceRequests.searchServiceHistory(request, new app.service.screens.ServiceHistoryCallback(this));
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Searches each time the fragment becomes visible to the user. The vehicleNo check skips
		// calls made before onCreateView has read the arguments.
		if (isVisibleToUser && vehicleNo != null) {
			fetchServiceHistory();
		}
	}



    // callback for the service history search

    private class ServiceHistoryCallback implements ResultCallback<ServiceHistoryResponse> {

		@Override
		public void onSuccess(ServiceHistoryResponse response) {
			activity.showProgress(false);
			// Both collections are cleared first, so a new search replaces the previous results
			// and any complaints loaded for them.
			historyItems.clear();
			complaintsByKey.clear();
			historyItems.addAll(response.getData().getService_history());
			// With rows, the list is refreshed and shown and the input is emptied. With no rows
			// but a server message, the message is toasted and one placeholder row is added, with
			// empty flags, an empty history number and an empty complaint list under key "".
			if(historyItems.size()> 0) {
				adapter.notifyDataSetChanged();
				serviceHistoryList.setVisibility(View.VISIBLE);
				inputField.setText("");
			} else if(null != response.getData().getMessage()) {
				Toast.makeText(getActivity(),response.getData().getMessage(),Toast.LENGTH_SHORT).show();
				ServiceHistory history = new ServiceHistory();
				history.setFlag_7("");
				history.setFlag_6("");
				history.setFlag_5("");
				history.setFlag_4("");
				history.setFlag_3("");
				history.setFlag_2("");
				history.setFlag_1("");
				ArrayList<ComplaintJC> arrayList = new ArrayList<ComplaintJC>();
				history.setSr_history_num("");
				complaintsByKey.put("",arrayList);
				historyItems.add(history);
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onError(String message) {
			activity.showProgress(false);
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
		}


    }



    /**
     * Requests complaint descriptions for one history record using chassisNo from setChassisNo,
     * the history number and the row id. jobCardNo and historyId go to the callback together with
     * this fragment.
     */
    public void fetchComplaints(String historyId, final String jobCardNo, String id) {
		activity.showProgress(true);

		ComplaintJCRequest request  = new ComplaintJCRequest();
		request.setChassis_num(chassisNo);
		request.setSr_history_num(historyId);
		request.setSr_row_id(id);

		pendingCall = ServiceRequests.searchComplaintJcDescriptions(request, new app.service.screens.ComplaintDataCallback(this, jobCardNo, historyId));
	}

	private class ComplaintDataCallback implements ResultCallback<ComplaintDataResponse> {

		private final String jobCardNo;
		private final String historyId;

		ComplaintDataCallback(String jobCardNo, String historyId) {
			this.jobCardNo = jobCardNo;
			this.historyId = historyId;
		}

		@Override
		public void onSuccess(ComplaintDataResponse response) {
			activity.showProgress(false);
			// Stores the returned complaints under historyId, replacing any earlier list for it.
			// The cast needs the returned list to be an ArrayList at runtime.
			complaintsByKey.put(historyId, (ArrayList<ComplaintJC>) response.getData().getComplaints_jc());
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onError(String message) {
			activity.showProgress(false);
			Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sets the toolbar title, then replaces what is in content_frame with a new
	 * VehicleDetailsFragment. The back-stack entry PARTSTOCKSDETAILS lets Back return to this
	 * screen.
	 */
	public final void openVehicleDetails() {
		activity.setToolbarTitle("Vehicle Details");
		Fragment fragment = new VehicleDetailsFragment();
		FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
		fragmentManager.replace(R.id.content_frame, fragment);
		fragmentManager.addToBackStack("PARTSTOCKSDETAILS");
		fragmentManager.commit();
	}



}
