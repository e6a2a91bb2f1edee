/*
 * Lets a tap open the ProductEstimateFragment validity options even when the text has not changed,
 * since ValidityFieldTextWatcher opens them only on edits.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

/**
 * Opens the validity dropdown on click with content height and an 80-pixel offset, matching
 * ValidityFieldTextWatcher. No selection is changed.
 */
public class ValidityFieldClickListener implements View.OnClickListener {
    public final ProductEstimateFragment serviceFragment;

    public ValidityFieldClickListener(ProductEstimateFragment serviceFragment){
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onClick(View view) {
        ProductEstimateFragment.getValidityField(serviceFragment).showDropDown();
        // WRAP_CONTENT sizes the popup to its rows rather than to a fixed height.
        ProductEstimateFragment.getValidityField(serviceFragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ProductEstimateFragment.getValidityField(serviceFragment).setDropDownVerticalOffset(80);
    }
}
