package app.service.screens;

import android.view.View;

/**
 * Click opens the kms dropdown, with no offset or height change applied.
 */
public class StateFieldClickListener implements View.OnClickListener {
    public final ScheduleServiceFragment locationFragment;

    public StateFieldClickListener(ScheduleServiceFragment locationFragment){
        this.locationFragment = locationFragment;
    }
    @Override
    public void onClick(View view) {
        ScheduleServiceFragment.getKmsInput(locationFragment).showDropDown();
    }
}
