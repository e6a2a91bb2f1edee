/*
 * Routes a click to one of two drop-down lists held by the owning fragment, reading the fragment's
 * state only through its static accessors.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class WarrantyPlDropDownClickListener implements View.OnClickListener {
    public final WarrantyFragment owner;

    public WarrantyPlDropDownClickListener(WarrantyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A PPL value that is absent from the PPL list, such as text typed by hand, opens the PPL
        // list instead of the PL list.
        if (!WarrantyFragment.getPplList(owner).contains(WarrantyFragment.getPpl(owner))) {
            WarrantyFragment.getPplInput(owner).showDropDown();
            WarrantyFragment.getPplInput(owner).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            WarrantyFragment.getPplInput(owner).setDropDownVerticalOffset(80);
        } else {
            WarrantyFragment.getPlInput(owner).showDropDown();
            WarrantyFragment.getPlInput(owner).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            WarrantyFragment.getPlInput(owner).setDropDownVerticalOffset(80);
        }
    }
}
