/*
 * Handles select-parts on the job-estimate screen. It logs the click, runs validateInputs(0), then
 * checks in turn that the PPL, state and city each appear in their lists. Only when all three
 * match does it enable the generate button and fetch part details; the first mismatch stops the
 * chain with a toast.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class ValidateSelectionClickListener implements View.OnClickListener {
    public final JobEstimateFragment estimationFragment;

    public ValidateSelectionClickListener(JobEstimateFragment estimationFragment){
        this.estimationFragment = estimationFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().trackEvent(estimationFragment.getResources().getString(R.string.ga_job_estimation_screen),
                estimationFragment.getResources().getString(R.string.ga_button_click),
                estimationFragment.userId.toUpperCase(), estimationFragment.getResources().getString(R.string.ga_addon_job_select_parts));

        if(estimationFragment.validateInputs(0)){
            // Each check uses contains, so the entered value must equal an entry in the matching
            // list. PPL is checked first, then state, then city.
            if(JobEstimateFragment.getPplList(estimationFragment).contains(JobEstimateFragment.getPpl(estimationFragment))){
                if(JobEstimateFragment.getStateNames(estimationFragment).contains(JobEstimateFragment.getStateName(estimationFragment))){
                    if(JobEstimateFragment.getCityNames(estimationFragment).contains(JobEstimateFragment.getCityName(estimationFragment))){
                        // The generate button is enabled only on this path, where all three values
                        // were found.
                        JobEstimateFragment.getGenerateButton(estimationFragment).setEnabled(true);
                        JobEstimateFragment.fetchPartDetailsFor(estimationFragment);
                    }else{
                        JobEstimateFragment.getCityInput(estimationFragment).requestFocus();
                        Toast.makeText(estimationFragment.getActivity(), "Select Valid City", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    JobEstimateFragment.getStateInput(estimationFragment).requestFocus();
                    Toast.makeText(estimationFragment.getActivity(), "Select Valid State", Toast.LENGTH_SHORT).show();
                }
            }else{
                // A PPL mismatch only shows a toast, while the state and city branches also move
                // focus to their input.
                Toast.makeText(estimationFragment.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
