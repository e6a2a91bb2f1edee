/*
 * Logs a reset click, then clears the job-estimate inputs through resetInputsFor with argument 0
 * and blanks the vehicle number field.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class ResetEstimateClickListener implements View.OnClickListener {
    public final JobEstimateFragment estimationFragment;

    public ResetEstimateClickListener(JobEstimateFragment estimationFragment){
        this.estimationFragment = estimationFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().trackEvent(estimationFragment.getResources().getString(R.string.ga_job_estimation_screen),
                estimationFragment.getResources().getString(R.string.ga_button_click),
                estimationFragment.userId.toUpperCase(), estimationFragment.getResources().getString(R.string.ga_addon_job_reset));
        JobEstimateFragment.resetInputsFor(estimationFragment, 0);
        // The vehicle number is blanked here, in addition to whatever resetInputsFor(…, 0) clears.
        JobEstimateFragment.getVehicleNumberInput(estimationFragment).setText("");
    }
}
