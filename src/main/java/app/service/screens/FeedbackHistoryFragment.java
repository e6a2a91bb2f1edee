/*
 * Shows a paged, expandable list of feedback entries. onCreateView wires the list to a
 * FeedbackExpandableAdapter over feedbackItems, attaches group-expand and scroll listeners that
 * receive this fragment, and asks for the first page. Each page request goes through
 * loadFeedbackPage to FeedbackApi, and FeedbackDetailCallback appends the results and sets
 * pageTotal. The paging fields are public so those listeners and the callback can read and change
 * them. resetList starts over from offset 0.
 */
package app.service.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.peldera.apicommunicator.models.ComplaintJC;
import com.peldera.apicommunicator.models.FeedBackDetailResponse;
import com.peldera.apicommunicator.models.FeedbackDetailRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;

import app.api.FeedbackApi;
import app.callbacks.Startable;
import app.service.history.FeedbackExpandableAdapter;
import app.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedbackHistoryFragment extends Fragment {

	
    public ExpandableListView feedbackList;
    /**
     * Passed to the adapter at creation. Code here calls notifyDataSetChanged after changing it so
     * the list redraws.
     */
    public ArrayList<FeedBackDetailResponse.Result> feedbackItems = new ArrayList<>();
	public HashMap<String, ArrayList<ComplaintJC>> complaintsByKey = new HashMap<>();

	/**
	 * Handle returned by the latest request; each new load overwrites it.
	 */
	public Startable pendingCall;
    public FeedbackExpandableAdapter adapter;

    public String vehicleNo;

    public String startOffset;

	public final String prefsName="CREDENTIALS";
	public SecurePreferences preferences;
	public String userId;

	public TextInputLayout inputLayout;
	public DashboardActivity activity;

    public FeedbackHistoryFragment() {
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	@Override
	public void onStart() {
		super.onStart();
	}

    @Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_history_feedback, container, false);

		vehicleNo = "mh02pa7180";
		startOffset = "0";
		// activity must be set before loadFeedbackPage below, because that method calls
		// activity.showProgress.
		activity = (DashboardActivity) getActivity();

		
		inputLayout = (TextInputLayout) view.findViewById(R.id.hintTextServiceHistoryInput);

		// The key for the encrypted preference store is the two string resources joined in order.
		final String key = getString(R.string.kee1) + getString(R.string.kee2);
		preferences = new SecurePreferences(getActivity(), prefsName, key, true);
		userId = preferences.getDecrypted("USER_ID" );

		feedbackList = (ExpandableListView) view.findViewById(R.id.serviceHistoryExpandableList);
		adapter = new FeedbackExpandableAdapter(getActivity(), feedbackItems);
		feedbackList.setAdapter(adapter);
		feedbackList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, final View view, final int itemPosition, long id) {
				// Returning false lets the list run its default expand or collapse when a group is
				// tapped.
				return false;
			}
		});
		feedbackList.setOnGroupExpandListener(new FeedbackGroupExpandListener(this));
		feedbackList.setOnScrollListener(new FeedbackScrollListener(this));

		// load the first page of feedback
		feedbackItems.clear();
		// pageSize is already 10 at this point, because field initializers run at construction,
		// before onCreateView, even though they are declared further down.
		offset = 0;
		pageTotal = 0;
		loadFeedbackPage(pageSize, offset);

		return view;
	}

	public boolean loading = true;
	public int pageSize = 10; // first page, 10 items
	public int pageTotal; // total results matching query
	public int offset = 0;
	public int scrollPosition=0;
	/**
	 * Requests pageSize items from offset; for example, (10, 0) is the first page of ten. It shows
	 * the progress indicator, and the callback hides it.
	 */
	public final void loadFeedbackPage(int pageSize, int offset) {
		FeedbackDetailRequest request = new FeedbackDetailRequest();
		request.setSize(pageSize);
		request.setOffset(offset);
		activity.showProgress(true);
		pendingCall = FeedbackApi.fetchFeedbackDetail(request, new FeedbackDetailCallback(this));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(
				getActivity(),
				getResources().getString(R.string.ga_feedback_screen),
				null
		);
	}

	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Clears every item from the options menu while this screen is shown.
        menu.clear();
    }
	
	/**
	 * Empties the list and refreshes the adapter before requesting page one, so old rows are not
	 * visible while the new page loads.
	 */
	public void resetList() {
		feedbackItems.clear();
		offset = 0;
		pageTotal = 0;
		adapter.notifyDataSetChanged();
		loadFeedbackPage(pageSize, offset);
	}
}
