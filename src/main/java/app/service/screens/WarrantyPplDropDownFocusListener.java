/*
 * Acts only on focus loss of the warranty fragment's PPL input, by dismissing that input's
 * suggestion list.
 */
package app.service.screens;

import android.view.View;

public class WarrantyPplDropDownFocusListener implements View.OnFocusChangeListener {
    public final WarrantyFragment owner;

    public WarrantyPplDropDownFocusListener(WarrantyFragment instance) {
        this.owner = instance;
    }

    /**
     * Closes the PPL list when focus leaves. Opening is left to the click listener.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            WarrantyFragment.getPplInput(this.owner).dismissDropDown();
        }
    }
}
