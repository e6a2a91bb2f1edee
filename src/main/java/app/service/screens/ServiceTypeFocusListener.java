package app.service.screens;

import android.view.View;

/**
 * On gaining focus, opens the service-type list only if the current PL is in the PL list;
 * otherwise shows the first form error. Losing focus does nothing.
 */
public class ServiceTypeFocusListener implements View.OnFocusChangeListener {
    public final ScheduleServiceFragment locationFragment;

    public ServiceTypeFocusListener(ScheduleServiceFragment locationFragment){
        this.locationFragment = locationFragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if(b){
            if(ScheduleServiceFragment.getPlList(locationFragment).contains(ScheduleServiceFragment.getPl(locationFragment))){
                ScheduleServiceFragment.getServiceTypeInput(locationFragment).showDropDown();
                ScheduleServiceFragment.getServiceTypeInput(locationFragment).setDropDownVerticalOffset(80);
            }else
                locationFragment.showFirstValidationError();
        }
    }
}
