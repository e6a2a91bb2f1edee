package app.service.screens;

import android.view.View;

/**
 * Click opens the service-type dropdown, not a state list, shifted 80 pixels below its anchor.
 */
public class StateDropDownClickListener implements View.OnClickListener {
    public final ScheduleServiceFragment locationFragment;

    public StateDropDownClickListener(ScheduleServiceFragment locationFragment){
        this.locationFragment = locationFragment;
    }
    @Override
    public void onClick(View view) {
        ScheduleServiceFragment.getServiceTypeInput(locationFragment).showDropDown();
        ScheduleServiceFragment.getServiceTypeInput(locationFragment).setDropDownVerticalOffset(80);
    }
}
