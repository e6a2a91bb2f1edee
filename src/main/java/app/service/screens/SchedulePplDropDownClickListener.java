package app.service.screens;

import android.view.View;

public class SchedulePplDropDownClickListener implements View.OnClickListener {
    public final ScheduleServiceFragment owner;

    public SchedulePplDropDownClickListener(ScheduleServiceFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onClick(View view) {
        // -2 is WRAP_CONTENT. The list opens 80 pixels below the PPL field.
        ScheduleServiceFragment.getPplInput(this.owner).showDropDown();
        ScheduleServiceFragment.getPplInput(this.owner).setDropDownHeight(-2);
        ScheduleServiceFragment.getPplInput(this.owner).setDropDownVerticalOffset(80);
    }
}
