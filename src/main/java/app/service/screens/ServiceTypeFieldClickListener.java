package app.service.screens;

import android.view.View;

/**
 * Click opens the service-type dropdown, shifted 80 pixels below its anchor.
 */
public class ServiceTypeFieldClickListener implements View.OnClickListener {
    public final ScheduleServiceFragment locationFragment;

    public ServiceTypeFieldClickListener(ScheduleServiceFragment locationFragment){
        this.locationFragment = locationFragment;
    }
    @Override
    public void onClick(View view) {
        ScheduleServiceFragment.getServiceTypeInput(locationFragment).showDropDown();
        ScheduleServiceFragment.getServiceTypeInput(locationFragment).setDropDownVerticalOffset(80);
    }
}
