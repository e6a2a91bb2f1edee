/*
 * Tracks the JobEstimateFragment state field. Each edit copies its text into stateName, then shows
 * or hides the state suggestions depending on whether the PPL is valid.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the state field of JobEstimateFragment and keeps stateName in step with what is typed.
 */
public class StateNameTextWatcher implements TextWatcher {

    public final JobEstimateFragment owner;

    public StateNameTextWatcher(JobEstimateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // stateName follows every keystroke, not only a picked suggestion.
        JobEstimateFragment.setStateName(owner, JobEstimateFragment.getStateInput(owner).getText().toString());

        // The dropdown stays open only while the current ppl value is an entry of pplList.
        if (!JobEstimateFragment.getPplList(owner).contains(JobEstimateFragment.getPpl(owner)))
            JobEstimateFragment.getStateInput(owner).dismissDropDown();
        else JobEstimateFragment.getStateInput(owner).showDropDown();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
