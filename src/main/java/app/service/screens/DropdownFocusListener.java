/*
 * Handles focus changes on the PL input of a ScheduleServiceFragment.
 */
package app.service.screens;

import android.view.View;

/**
 * On gaining focus, opens the PL list only if the current PPL is in the PPL list; otherwise shows
 * the first form error. Losing focus does nothing.
 */
public class DropdownFocusListener implements View.OnFocusChangeListener {
    public final ScheduleServiceFragment fragment;

    public DropdownFocusListener(ScheduleServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (ScheduleServiceFragment.getPplList(fragment).contains(ScheduleServiceFragment.getPpl(fragment))) {
                fragment.getPlInput().showDropDown();
                fragment.getPlInput().setDropDownVerticalOffset(80);
            } else {
                // The fragment decides which error to show, and no dropdown opens in this case.
                fragment.showFirstValidationError();
            }
        }
    }
}
