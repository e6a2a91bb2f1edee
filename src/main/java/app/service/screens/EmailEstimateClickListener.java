/*
 * Handles the email button on the job-estimate screen. After logging the click, it opens the email
 * dialog only when validateInputs(1) passes, at least one estimate is selected and the result text
 * is visible. If there are no selected estimates or the result is hidden, it asks the user to
 * generate an estimate.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class EmailEstimateClickListener implements View.OnClickListener {
    public final JobEstimateFragment estimationFragment;

    public EmailEstimateClickListener(JobEstimateFragment estimationFragment){
        this.estimationFragment = estimationFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().trackEvent(estimationFragment.getResources().getString(R.string.ga_job_estimation_screen),
                estimationFragment.getResources().getString(R.string.ga_button_click),
                estimationFragment.userId.toUpperCase(), estimationFragment.getResources().getString(R.string.ga_addon_job_email));

        // The generate and select-parts listeners call validateInputs with 0, and this one calls
        // it with 1. A false result ends the click with no toast from this class.
        if(estimationFragment.validateInputs(1)){
            if(JobEstimateFragment.getSelectedEstimates()!=null && JobEstimateFragment.getSelectedEstimates().size()>0){
                // Visible result text is taken as the sign that an estimate was generated; a
                // non-empty selection alone does not open the dialog.
                if(JobEstimateFragment.resultText.getVisibility() == View.VISIBLE)
                    estimationFragment.showEmailDialog();
                else
                    ToastUtil.showToast(estimationFragment.getActivity(), "Please generate estimate.");
            }else
                ToastUtil.showToast(estimationFragment.getActivity(), "Please generate estimate.");
        }
    }
}
