/*
 * When the kms field gains focus, opens the kms dropdown of a ScheduleServiceFragment only if a
 * valid service type is chosen.
 */
package app.service.screens;

import android.view.View;

public class ScheduleKmsFocusListener implements View.OnFocusChangeListener {
    /**
     * The owning ScheduleServiceFragment, read for its service types, its current service type and
     * its kms input.
     */
    public final ScheduleServiceFragment locationFragment;

    public ScheduleKmsFocusListener(ScheduleServiceFragment locationFragment){
        this.locationFragment = locationFragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // On focus, opens the kms list only if a listed service type is selected; otherwise shows
        // the first form error. Focus loss is ignored.
        if(b){
            // contains compares by equals, so the service type must match a listed entry exactly.
            if(ScheduleServiceFragment.getServiceTypes(locationFragment).contains(ScheduleServiceFragment.getServiceTypeSelection(locationFragment))){
                ScheduleServiceFragment.getKmsInput(locationFragment).showDropDown();
                ScheduleServiceFragment.getKmsInput(locationFragment).setDropDownVerticalOffset(80);
            }else
                locationFragment.showFirstValidationError();
        }
    }
}
