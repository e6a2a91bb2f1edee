package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the state field of CitySearchFragment and keeps stateName in step with what is typed.
 */
public class StateNameTextWatcher implements TextWatcher {

    public final CitySearchFragment owner;

    public StateNameTextWatcher(CitySearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // stateName follows every keystroke, not only a picked suggestion.
        CitySearchFragment.setStateName(owner, CitySearchFragment.getStateInput(owner).getText().toString());

        // The dropdown stays open only while the current ppl value is an entry of pplList.
        if (!CitySearchFragment.getPplList(owner).contains(CitySearchFragment.getPpl(owner)))
            CitySearchFragment.getStateInput(owner).dismissDropDown();
        else CitySearchFragment.getStateInput(owner).showDropDown();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
