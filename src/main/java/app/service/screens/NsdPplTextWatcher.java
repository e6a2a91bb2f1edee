/*
 * Drives the PPL field's suggestion list on the NSD screen as the user types. Each change stores
 * the field text as the selected PPL, which the PL and send listeners compare against the PPL
 * list. Any text shows the list, and cleared text collapses it.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

public class NsdPplTextWatcher implements TextWatcher{
    public final NsdCalculationFragment host;
    public NsdPplTextWatcher(NsdCalculationFragment host){
        this.host=host;

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit stores the current text as the selected PPL, even partly typed text.
        NsdCalculationFragment.setSelectedPpl(host,NsdCalculationFragment.getPplInput(host).getText().toString());
        // Only completely empty text counts here. Text made only of spaces still opens the list. A
        // height of 0 hides the list without dismissing it.
        if (s.toString().trim().isEmpty() && s.length() <= 0) {
            NsdCalculationFragment.getPplInput(host).setDropDownHeight(0);
            return;
        }
        // showDropDown is called before the list is sized, so the list comes back after an earlier
        // empty state set its height to 0.
        NsdCalculationFragment.getPplInput(host).showDropDown();
        // The list wraps its content and opens 80 pixels below the field.
        NsdCalculationFragment.getPplInput(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        NsdCalculationFragment.getPplInput(host).setDropDownVerticalOffset(80);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
