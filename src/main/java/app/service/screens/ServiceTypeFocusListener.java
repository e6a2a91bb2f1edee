/*
 * Blocks the schedule-service type list until a PL from the fragment's PL list has been chosen.
 */
package app.service.screens;

import android.view.View;

/**
 * On gaining focus, opens the service-type list only if the current PL is in the PL list;
 * otherwise shows the first form error. Losing focus does nothing.
 */
public class ServiceTypeFocusListener implements View.OnFocusChangeListener {
    public final ScheduleServiceFragment fragment;

    public ServiceTypeFocusListener(ScheduleServiceFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if(b){
            // contains compares with equals, so typed text exactly matching a list entry also
            // passes; a null PL passes only if the list holds null.
            if(ScheduleServiceFragment.getPlList(fragment).contains(ScheduleServiceFragment.getPl(fragment))){
                ScheduleServiceFragment.getServiceTypeInput(fragment).showDropDown();
                ScheduleServiceFragment.getServiceTypeInput(fragment).setDropDownVerticalOffset(80);
            }else
                fragment.showFirstValidationError();
        }
    }
}
