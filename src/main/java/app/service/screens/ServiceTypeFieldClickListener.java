/*
 * Handles a click on the schedule-service type field. Unlike ServiceTypeFocusListener, it opens
 * the list without checking the PL first.
 */
package app.service.screens;

import android.view.View;

/**
 * Click opens the service-type dropdown, shifted 80 pixels below its anchor.
 */
public class ServiceTypeFieldClickListener implements View.OnClickListener {
    public final ScheduleServiceFragment fragment;

    public ServiceTypeFieldClickListener(ScheduleServiceFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        ScheduleServiceFragment.getServiceTypeInput(fragment).showDropDown();
        ScheduleServiceFragment.getServiceTypeInput(fragment).setDropDownVerticalOffset(80);
    }
}
