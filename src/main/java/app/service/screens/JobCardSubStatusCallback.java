/*
 * Fills the job card sub-status dropdown from a fetched list of sub-status records. On success it
 * empties the fragment's shared sub-status list and copies each record's sub-status text into it
 * in order. It then builds a fresh ArrayAdapter over that list with the item_list layout, sets it
 * on the sub-status field and hides the dashboard progress.
 */
package app.service.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.peldera.apicommunicator.models.JobCardSubStatusResponse;
import com.peldera.sa.R;

import java.util.List;

import app.callbacks.ResultCallback;
import app.util.Logger;

public class JobCardSubStatusCallback implements ResultCallback<List<JobCardSubStatusResponse.Data>> {
    public final UpdateJobCardFragment jobCardFragment;

    public JobCardSubStatusCallback(UpdateJobCardFragment jobCardFragment) {
        this.jobCardFragment = jobCardFragment;
    }

    @Override
    public void onSuccess(List<JobCardSubStatusResponse.Data> values) {
        // Clearing first keeps a repeated fetch from appending duplicates to the list that the
        // adapter displays.
        UpdateJobCardFragment.getSubStatuses(jobCardFragment).clear();
        for (JobCardSubStatusResponse.Data data : values) {
            Logger.debug("SaFeedbacktype", "data:-" + data);
            UpdateJobCardFragment.getSubStatuses(jobCardFragment).add(data.getJcSubStatus());
        }
        // A new adapter is built on every success instead of notifying the old one of the change.
        UpdateJobCardFragment.setSubStatusAdapter(jobCardFragment, new ArrayAdapter<String>(jobCardFragment.getActivity(), R.layout.item_list, R.id.text1, UpdateJobCardFragment.getSubStatuses(jobCardFragment)));
        jobCardFragment.subStatusSpinner.setAdapter(UpdateJobCardFragment.getSubStatusAdapter(jobCardFragment));
        UpdateJobCardFragment.getDashboardActivity(jobCardFragment).showProgress(false);
    }

    /**
     * The list and adapter keep their previous contents; progress is hidden and the error shown.
     */
    @Override
    public void onError(String errorString) {
        UpdateJobCardFragment.getDashboardActivity(jobCardFragment).showProgress(false);
        Toast.makeText(UpdateJobCardFragment.getDashboardActivity(jobCardFragment), errorString, Toast.LENGTH_SHORT).show();
    }
}
