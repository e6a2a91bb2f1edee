/*
 * Blocks choosing a state on JobEstimateFragment until the PPL holds a value from the PPL list.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

public class StateInputFocusListener implements View.OnFocusChangeListener {
    public final JobEstimateFragment fragment;

    public StateInputFocusListener(JobEstimateFragment instance) {
        this.fragment = instance;
    }

    /**
     * Only gaining focus matters. With a PPL from the list, the state dropdown opens; otherwise
     * focus goes back to PPL with a short toast.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (JobEstimateFragment.getPplList(this.fragment).contains(JobEstimateFragment.getPpl(this.fragment))) {
                JobEstimateFragment.getStateInput(this.fragment).showDropDown();
                JobEstimateFragment.getStateInput(this.fragment).setDropDownVerticalOffset(80);
                return;
            }
            // Moving focus to PPL makes this field lose focus. That loss is ignored, since only a
            // gain is handled.
            JobEstimateFragment.getPplInput(this.fragment).requestFocus();
            // The toast text is a literal, not a string resource.
            Toast.makeText(this.fragment.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
        }
    }
}
