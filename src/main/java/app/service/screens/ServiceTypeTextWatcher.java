/*
 * Keeps the fragment's service-type selection equal to whatever the service-type field shows, so
 * typed text counts as a selection even when it was not picked from the list.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class ServiceTypeTextWatcher implements TextWatcher {
    public final ScheduleServiceFragment owner;
    public ServiceTypeTextWatcher(ScheduleServiceFragment fragment){
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * On every edit, copies the full current text of the service type input into the owner. The
     * argument s is not used.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        ScheduleServiceFragment.setServiceTypeSelection(owner, ScheduleServiceFragment.getServiceTypeInput(owner).getText().toString());
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
}
