/*
 * On focus, opens the city dropdown of a ScheduleServiceFragment only after checking the typed
 * state against the fragment's state names.
 */
package app.service.screens;

import android.view.View;

/**
 * Opens the city dropdown on focus only when the typed state is a known state name. Otherwise it
 * shows the first error.
 */
public class ScheduleCityFocusListener implements View.OnFocusChangeListener {
    private final ScheduleServiceFragment fragment;

    public ScheduleCityFocusListener(final ScheduleServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // contains compares by equals, so a prefix or another spelling of a listed state
            // counts as unknown.
            if (fragment.getStateNames().contains(fragment.getState())) {
                ScheduleServiceFragment.getCityInput(fragment).showDropDown();
            } else {
                fragment.showFirstValidationError();
            }
        }
    }
}
