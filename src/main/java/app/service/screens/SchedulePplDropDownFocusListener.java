package app.service.screens;

import android.view.View;

public class SchedulePplDropDownFocusListener implements View.OnFocusChangeListener {
    public final ScheduleServiceFragment owner;

    public SchedulePplDropDownFocusListener(ScheduleServiceFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ScheduleServiceFragment.getPplInput(owner).showDropDown();
            // -2 is WRAP_CONTENT, and the list sits 80 pixels below the field.
            ScheduleServiceFragment.getPplInput(owner).setDropDownHeight(-2);
            ScheduleServiceFragment.getPplInput(owner).setDropDownVerticalOffset(80);
        }
    }
}
