/*
 * Opens the PPL suggestion list on a tap, even before anything is typed, then sizes the popup to
 * its content and moves it 80 pixels below the field.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class WarrantyPplDropDownClickListener implements View.OnClickListener {
    public final WarrantyFragment owner;

    public WarrantyPplDropDownClickListener(WarrantyFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onClick(View view) {
        WarrantyFragment.getPplInput(this.owner).showDropDown();
        WarrantyFragment.getPplInput(this.owner).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        WarrantyFragment.getPplInput(this.owner).setDropDownVerticalOffset(80);
    }
}
