/*
 * Handles a click on the AMC type field by opening its dropdown through the fragment's spinner
 * accessor, then setting the dropdown height to wrap its items rather than keep a fixed size.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class AmcTypeClickListener implements View.OnClickListener {
    public final AmcProductEstimateFragment fragment;

    public AmcTypeClickListener(AmcProductEstimateFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onClick(View view) {
        // Opens the AMC type list, sized to its items.
        AmcProductEstimateFragment.getAmcTypeSpinner(this.fragment).showDropDown();
        AmcProductEstimateFragment.getAmcTypeSpinner(this.fragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
