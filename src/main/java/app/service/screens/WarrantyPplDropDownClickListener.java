package app.service.screens;

import android.view.View;

public class WarrantyPplDropDownClickListener implements View.OnClickListener {
    public final WarrantyFragment owner;

    public WarrantyPplDropDownClickListener(WarrantyFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onClick(View view) {
        WarrantyFragment.getPplInput(this.owner).showDropDown();
        WarrantyFragment.getPplInput(this.owner).setDropDownHeight(-2);
        WarrantyFragment.getPplInput(this.owner).setDropDownVerticalOffset(80);
    }
}
