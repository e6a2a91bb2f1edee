/*
 * Copies the PPL input's full text into the warranty fragment's stored PPL on every text change.
 * It reads the whole field rather than the changed range, so the stored value matches the field
 * after each keystroke.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class WarrantyTextWatcher implements TextWatcher {
    public final WarrantyFragment fragment;

    public WarrantyTextWatcher(WarrantyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        WarrantyFragment.setPpl(this.fragment, WarrantyFragment.getPplInput(this.fragment).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
