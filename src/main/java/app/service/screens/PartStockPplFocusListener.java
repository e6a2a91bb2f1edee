/*
 * Opens the PPL suggestion list of a PartStockFragment as soon as the field gains focus, so the
 * choices show before anything is typed.
 */
package app.service.screens;

import android.view.View;

public class PartStockPplFocusListener implements View.OnFocusChangeListener {
    public final PartStockFragment fragment;

    public PartStockPplFocusListener(PartStockFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When the PPL field gains focus, its suggestion list opens 80 px below it.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing here.
        if (hasFocus) {
            PartStockFragment.getPplSpinner(fragment).showDropDown();
            PartStockFragment.getPplSpinner(fragment).setDropDownVerticalOffset(80);
        }
    }
}
