/*
 * Keeps the feedback fragment's filter text equal to the feedback field's text on every edit. It
 * opens the field's suggestion dropdown at content height whenever the text is not empty.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

public class DropdownTextWatcher implements TextWatcher {
    private final FeedbackFragment fragment;

    public DropdownTextWatcher(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence sqnc, int start, int before, int count) {
        // The filter is updated before the dropdown opens, so the list shown is already filtered
        // by the new text.
        FeedbackFragment.setFilterText(fragment, FeedbackFragment.getFeedbackArea(fragment).getText().toString());
        // The length test makes the condition true for any non-empty text, including text that is
        // only spaces.
        if (!sqnc.toString().trim().isEmpty() || sqnc.length() > 0) {
            FeedbackFragment.getFeedbackArea(fragment).showDropDown();
            FeedbackFragment.getFeedbackArea(fragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
