/*
 * Copies the schedule-service state field into the fragment's state through a static setter on
 * each edit.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the state field into the fragment's state on every change, so the stored value always
 * matches the typed text.
 */
public class ScheduleStateTextWatcher implements TextWatcher {

    public final ScheduleServiceFragment fragment;

    public ScheduleStateTextWatcher(ScheduleServiceFragment autoCompleteFragment) {
        this.fragment = autoCompleteFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // charSequence is not used; the text is read back from the state input, which already
        // holds the new text during onTextChanged.
        ScheduleServiceFragment.setState(fragment, fragment.getStateInput().getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
