/*
 * Opens the PPL suggestion list of a PartStockFragment when its field is tapped.
 */
package app.service.screens;

import android.view.View;

public class DropDownClickListener implements View.OnClickListener {
    public final PartStockFragment fragment;

    public DropDownClickListener(PartStockFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A tap opens the PPL suggestions even when nothing is typed, 80 px below the field.
     */
    @Override
    public void onClick(View v) {
        // Nothing is checked first, so the list opens on every tap.
        PartStockFragment.getPplSpinner(fragment).showDropDown();
        PartStockFragment.getPplSpinner(fragment).setDropDownVerticalOffset(80);
    }
}
