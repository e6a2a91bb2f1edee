/*
 * When the attached view gains focus, opens the owner's ppl input suggestion list, sized to its
 * content and shifted 80 pixels down; losing focus does nothing, so the list is not closed here.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class FocusDropDownListener implements View.OnFocusChangeListener {
    public final JobEstimateFragment owner;
    public FocusDropDownListener(JobEstimateFragment fragment){
        owner = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            JobEstimateFragment.getPplInput(owner).showDropDown();
            JobEstimateFragment.getPplInput(owner).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            JobEstimateFragment.getPplInput(owner).setDropDownVerticalOffset(80);
        }
    }
}
