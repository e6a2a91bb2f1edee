/*
 * Copies the city input's text into the JobEstimateFragment on every edit.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class CityNameTextWatcher implements TextWatcher {
    public final JobEstimateFragment owner;

    public CityNameTextWatcher(JobEstimateFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /** not using */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the input view itself rather than s. The new text is already in place when
        // onTextChanged runs, so both give the same string.
        JobEstimateFragment.setCityName(owner,JobEstimateFragment.getCityInput(owner).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
