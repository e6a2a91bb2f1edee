package app.service.screens;

import android.view.View;

/**
 * Click opens the kms dropdown, with no offset or height change applied.
 */
public class ScheduleKmsFieldClickListener implements View.OnClickListener {
    public final ScheduleServiceFragment locationFragment;

    public ScheduleKmsFieldClickListener(ScheduleServiceFragment locationFragment){
        this.locationFragment = locationFragment;
    }
    @Override
    public void onClick(View view) {
        ScheduleServiceFragment.getKmsInput(locationFragment).showDropDown();
    }
}
