package app.service.screens;

import android.view.View;

public class StateInputClickListener implements View.OnClickListener {
    public final CitySearchFragment owner;
    public StateInputClickListener(CitySearchFragment instance){
        this.owner = instance;
    }
    /**
     * The state dropdown opens only when the stored PPL is in the list. Otherwise the PPL list
     * reopens and takes focus.
     */
    @Override
    public void onClick(View v) {
        if (!CitySearchFragment.getPplList(this.owner).contains(CitySearchFragment.getPpl(this.owner))) {
            CitySearchFragment.getPplInput(this.owner).showDropDown();
            CitySearchFragment.getPplInput(this.owner).setDropDownVerticalOffset(80);
            CitySearchFragment.getPplInput(this.owner).requestFocus();
            return;
        }
        CitySearchFragment.getStateInput(this.owner).showDropDown();
    }
}
