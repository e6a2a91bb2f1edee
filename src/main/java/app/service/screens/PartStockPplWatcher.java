/*
 * Mirrors the PPL field of a PartStockFragment into its stored ppl as the user types. Only
 * onTextChanged does any work.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the PPL spinner of PartStockFragment.
 */
public class PartStockPplWatcher implements TextWatcher {

    public final PartStockFragment fragment;

    public PartStockPplWatcher(PartStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The text is read from the spinner view rather than from s, and it is not checked against the
     * list.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ppl follows every keystroke, so it can hold typed text that is not a list entry.
        PartStockFragment.setPpl(fragment, PartStockFragment.getPplSpinner(fragment).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
