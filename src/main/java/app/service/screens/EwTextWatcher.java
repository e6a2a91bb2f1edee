/*
 * Tracks the EW period field of ExtendedWarrantyFragment; only onTextChanged acts, and the stored
 * selection is what the fragment holds as the chosen EW.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

/**
 * Copies the EW field's text into the selected EW, and opens its dropdown while there is text.
 */
public class EwTextWatcher implements TextWatcher {
    private final ExtendedWarrantyFragment host;

    public EwTextWatcher(ExtendedWarrantyFragment host) {
        this.host = host;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The value is read from the field itself rather than from charSequence, and it is stored
        // even when the field becomes empty.
        ExtendedWarrantyFragment.setSelectedEw(host, ExtendedWarrantyFragment.getEwSpinner(host).getText().toString());
        // Any non-empty text qualifies, including spaces only. Empty text leaves the dropdown as
        // it is.
        if (!charSequence.toString().trim().isEmpty() || charSequence.length() > 0) {
            // No check against the period list is made here, unlike EwPlTextWatcher, which
            // requires a valid PPL first.
            ExtendedWarrantyFragment.getEwSpinner(host).showDropDown();
            ExtendedWarrantyFragment.getEwSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The offset is in pixels and matches the PPL and PL fields.
            ExtendedWarrantyFragment.getEwSpinner(host).setDropDownVerticalOffset(90);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
