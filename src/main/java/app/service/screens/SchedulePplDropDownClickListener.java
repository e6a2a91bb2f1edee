/*
 * Tap handler on the PPL input of a ScheduleServiceFragment. It opens the dropdown with a
 * content-wrapping height and an 80-pixel offset, the same settings
 * SchedulePplDropDownFocusListener applies.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class SchedulePplDropDownClickListener implements View.OnClickListener {
    /**
     * The fragment whose PPL input is opened.
     */
    public final ScheduleServiceFragment owner;

    public SchedulePplDropDownClickListener(ScheduleServiceFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onClick(View view) {
        // The list wraps its content and opens 80 pixels below the PPL field.
        ScheduleServiceFragment.getPplInput(this.owner).showDropDown();
        ScheduleServiceFragment.getPplInput(this.owner).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ScheduleServiceFragment.getPplInput(this.owner).setDropDownVerticalOffset(80);
    }
}
