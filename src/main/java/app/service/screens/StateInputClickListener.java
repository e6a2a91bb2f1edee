/*
 * Handles a click on the JobEstimateFragment state field. When the stored PPL is not a list entry,
 * the user is sent back to the PPL field.
 */
package app.service.screens;

import android.view.View;

public class StateInputClickListener implements View.OnClickListener {
    public final JobEstimateFragment owner;
    public StateInputClickListener(JobEstimateFragment instance){
        this.owner = instance;
    }
    /**
     * The state dropdown opens only when the stored PPL is in the list. Otherwise the PPL list
     * reopens and takes focus.
     */
    @Override
    public void onClick(View v) {
        // contains uses equals, so a PPL typed to exactly match an entry also opens the states.
        if (!JobEstimateFragment.getPplList(this.owner).contains(JobEstimateFragment.getPpl(this.owner))) {
            JobEstimateFragment.getPplInput(this.owner).showDropDown();
            JobEstimateFragment.getPplInput(this.owner).setDropDownVerticalOffset(80);
            JobEstimateFragment.getPplInput(this.owner).requestFocus();
            return;
        }
        // Unlike the PPL path above and StateInputFocusListener, this path sets no vertical
        // offset, so the popup keeps whatever offset it last had.
        JobEstimateFragment.getStateInput(this.owner).showDropDown();
    }
}
