/*
 * Keeps the kms selection of a ScheduleServiceFragment equal to the kms input's text. Only
 * onTextChanged does any work.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the kms field into the selection on every change. Typed text becomes the selection even
 * when it matches no listed period.
 */
public class ScheduleKmsTextWatcher implements TextWatcher {

    public final ScheduleServiceFragment fragment;

    public ScheduleKmsTextWatcher(ScheduleServiceFragment autoCompleteFragment) {
        this.fragment = autoCompleteFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads the text from the input view rather than from charSequence, so a cleared field
        // stores an empty selection.
        ScheduleServiceFragment.setKmsSelection(fragment, ScheduleServiceFragment.getKmsInput(fragment).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
