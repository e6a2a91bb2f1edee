/*
 * Receives the result of a job card update request. Both outcomes hide the dashboard's progress
 * indicator and toast a message. Only success then resets the form from level 2 and asks for the
 * same job card again, so a failed update triggers no reload.
 */
package app.service.screens;

import android.widget.Toast;

import com.peldera.apicommunicator.models.JobCardDetailsUpdateResponse;

import app.callbacks.ResultCallback;

/**
 * Shows the server's message after a job card update, then reloads the same job card so the
 * screen shows what was saved (sub-status, delivery dates, freeze flags).
 */
public class JobCardUpdateCallback implements ResultCallback<JobCardDetailsUpdateResponse> {
    public final UpdateJobCardFragment fragment;

    public JobCardUpdateCallback(UpdateJobCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JobCardDetailsUpdateResponse response) {
        UpdateJobCardFragment.getDashboardActivity(fragment).showProgress(false);
        Toast.makeText(UpdateJobCardFragment.getDashboardActivity(fragment), response.getMsg(), Toast.LENGTH_SHORT).show();
        // Reset runs before the reload request, matching the order used when a sub-status is
        // picked.
        UpdateJobCardFragment.reset(fragment, 2);
        UpdateJobCardFragment.requestJobCardDetails(fragment);
    }

    @Override
    public void onError(String message) {
        // On error the form keeps its entered values and no new request is sent.
        UpdateJobCardFragment.getDashboardActivity(fragment).showProgress(false);
        Toast.makeText(UpdateJobCardFragment.getDashboardActivity(fragment), message, Toast.LENGTH_SHORT).show();
    }
}
