/*
 * Adjusts the dropdown offset of an InstantAutoComplete once, after layout, for
 * UpdateJobCardFragment.
 */
package app.service.screens;

import android.view.ViewTreeObserver;

import com.peldera.sa.views.view.InstantAutoComplete;

/**
 * Job card screen version of DropDownLayoutListener: once the dropdown field is laid out, its
 * height is added to the dropdown's vertical offset, so the list opens below the field.
 */
public class JobCardDropDownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UpdateJobCardFragment host;
    public final InstantAutoComplete dropDownView;

    /**
     * The listener must be added to the ViewTreeObserver of dropDownView, since removal goes
     * through that observer.
     */
    public JobCardDropDownLayoutListener(UpdateJobCardFragment host, InstantAutoComplete dropDownView) {
        this.host = host;
        this.dropDownView = dropDownView;
    }

    @Override
    public void onGlobalLayout() {
        // Example: an offset of 10 px and a field 48 px tall give 58 px. The height is read here
        // because it is 0 before layout.
        dropDownView.setDropDownVerticalOffset(dropDownView.getDropDownVerticalOffset() + dropDownView.getHeight());
        // Removed after the first pass so the height is added once.
        dropDownView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
