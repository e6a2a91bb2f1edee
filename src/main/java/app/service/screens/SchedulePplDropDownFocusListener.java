/*
 * Opens the PPL dropdown of a ScheduleServiceFragment whenever the field gains focus. Unlike the
 * kms and city focus listeners, it checks no other field first.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class SchedulePplDropDownFocusListener implements View.OnFocusChangeListener {
    /**
     * The fragment whose PPL input is shown.
     */
    public final ScheduleServiceFragment owner;

    public SchedulePplDropDownFocusListener(ScheduleServiceFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            ScheduleServiceFragment.getPplInput(owner).showDropDown();
            // The list wraps its content and sits 80 pixels below the field.
            ScheduleServiceFragment.getPplInput(owner).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ScheduleServiceFragment.getPplInput(owner).setDropDownVerticalOffset(80);
        }
    }
}
