/*
 * Tap handler on the kms input of a ScheduleServiceFragment. Unlike ScheduleKmsFocusListener, it
 * opens the list without checking the service type.
 */
package app.service.screens;

import android.view.View;

/**
 * Click opens the kms dropdown, with no offset or height change applied.
 */
public class ScheduleKmsFieldClickListener implements View.OnClickListener {
    public final ScheduleServiceFragment fragment;

    public ScheduleKmsFieldClickListener(ScheduleServiceFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        ScheduleServiceFragment.getKmsInput(fragment).showDropDown();
    }
}
