/*
 * Implements the ResultCallback for a job-number lookup on the update job card screen. Both
 * outcomes first turn off the dashboard's progress indicator. Success then calls reset with 1,
 * refills the fragment's shared job number list in server order, and puts a fresh adapter over
 * that list on the spinner. Failure only shows the message as a toast.
 */
package app.service.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.peldera.apicommunicator.models.JobCardListResponse;
import com.peldera.sa.R;

import java.util.List;

import app.callbacks.ResultCallback;

/**
 * Fills the job card dropdown with the job numbers found for the typed registration or chassis
 * number. The details of an earlier job card are cleared first.
 */
public class JobNumberCallback implements ResultCallback<List<JobCardListResponse.JobNumber>> {
    public final UpdateJobCardFragment fragment;

    public JobNumberCallback(UpdateJobCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<JobCardListResponse.JobNumber> result) {
        UpdateJobCardFragment.getDashboardActivity(fragment).showProgress(false);
        UpdateJobCardFragment.reset(fragment, 1);
        // The list is cleared before it is filled, so an empty result leaves the spinner with no
        // entries instead of the previous numbers.
        UpdateJobCardFragment.getJobCardNumbers(fragment).clear();
        for (JobCardListResponse.JobNumber jobNumber : result) {
            UpdateJobCardFragment.getJobCardNumbers(fragment).add(jobNumber.getJobNum());
        }
        UpdateJobCardFragment.setJobCardAdapter(fragment, new ArrayAdapter<String>(fragment.getActivity(), R.layout.item_list, R.id.text1, UpdateJobCardFragment.getJobCardNumbers(fragment)));
        fragment.jobCardSpinner.setAdapter(UpdateJobCardFragment.getJobCardAdapter(fragment));
    }

    @Override
    public void onError(String message) {
        UpdateJobCardFragment.getDashboardActivity(fragment).showProgress(false);
        Toast.makeText(UpdateJobCardFragment.getDashboardActivity(fragment), message, Toast.LENGTH_SHORT).show();
    }
}
