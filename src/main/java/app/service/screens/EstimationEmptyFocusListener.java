/*
 * Keeps a reference to a JobEstimateFragment as a focus listener; its focus callback takes no
 * action for either gain or loss.
 */
package app.service.screens;

import android.view.View;

public class EstimationEmptyFocusListener implements View.OnFocusChangeListener {
    public final JobEstimateFragment estimationFragment;

    public EstimationEmptyFocusListener(JobEstimateFragment estimationFragment){
        this.estimationFragment = estimationFragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }
}
