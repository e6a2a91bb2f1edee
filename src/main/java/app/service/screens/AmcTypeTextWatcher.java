/*
 * Keeps the estimate fragment's amcTypeText in step with the AMC type field and, while the field
 * has text, refreshes the type adapter and opens its drop-down at content height.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

public class AmcTypeTextWatcher implements TextWatcher {
    public final AmcProductEstimateFragment fragment;

    public AmcTypeTextWatcher(AmcProductEstimateFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Copies the AMC type field into amcTypeText on every change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the spinner's own text rather than s, and does so before the empty check, so the
        // value is stored even when the early return below is taken.
        this.fragment.amcTypeText = AmcProductEstimateFragment.getAmcTypeSpinner(this.fragment).getText().toString();
        // Returns only when the text has length zero; whitespace-only text still opens the
        // drop-down.
        if (s.toString().trim().isEmpty() && s.length() <= 0) {
            return;
        }
        AmcProductEstimateFragment.getAmcTypeAdapter(this.fragment).notifyDataSetChanged();
        AmcProductEstimateFragment.getAmcTypeSpinner(this.fragment).showDropDown();
        AmcProductEstimateFragment.getAmcTypeSpinner(this.fragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
