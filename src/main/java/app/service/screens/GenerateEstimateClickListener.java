/*
 * Logs a generate-estimate click and, when validateInputs(0) succeeds, has JobEstimateFragment
 * recalculate its totals.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class GenerateEstimateClickListener implements View.OnClickListener {
    public final JobEstimateFragment estimationFragment;

    public GenerateEstimateClickListener(JobEstimateFragment estimationFragment){
        this.estimationFragment = estimationFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().trackEvent(estimationFragment.getResources().getString(R.string.ga_job_estimation_screen),
                estimationFragment.getResources().getString(R.string.ga_button_click),
                estimationFragment.userId.toUpperCase(), estimationFragment.getResources().getString(R.string.ga_addon_job_generate));

        // When validation fails, nothing is recalculated and this listener shows no message of its
        // own.
        if(estimationFragment.validateInputs(0))
            JobEstimateFragment.recalculateTotals(estimationFragment);
    }
}
