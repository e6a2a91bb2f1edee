package app.service.screens;

import android.view.View;

public class DropDownClickListener5 implements View.OnClickListener {
    public final WarrantyFragment owner;

    public DropDownClickListener5(WarrantyFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onClick(View view) {
        WarrantyFragment.getPplInput(this.owner).showDropDown();
        WarrantyFragment.getPplInput(this.owner).setDropDownHeight(-2);
        WarrantyFragment.getPplInput(this.owner).setDropDownVerticalOffset(80);
    }
}
