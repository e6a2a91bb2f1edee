/*
 * Keeps the selected PPL of ExtendedWarrantyFragment in step with the PPL field text, which
 * EwPlTextWatcher and FocusValidationListener later test against the PPL list.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

/**
 * Mirrors the PPL text into the fragment's selection and reopens the suggestion list on each edit.
 */
public class EwPplTextWatcher implements TextWatcher {
    public final ExtendedWarrantyFragment plFragment;

    public EwPplTextWatcher(ExtendedWarrantyFragment plFragment){
        this.plFragment = plFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Stored on every change, even when the field is cleared.
        ExtendedWarrantyFragment.setSelectedPpl(plFragment, ExtendedWarrantyFragment.getPplSpinner(plFragment).getText().toString());
        if (!charSequence.toString().trim().isEmpty() || charSequence.length() > 0){
            // Runs only for non-empty text; the adapter is refreshed before the dropdown opens
            // with content height and a 90-pixel offset.
            ExtendedWarrantyFragment.getPplAdapter(plFragment).notifyDataSetChanged();
            // Height and offset are set after showDropDown on every edit, so each change applies
            // them again.
            ExtendedWarrantyFragment.getPplSpinner(plFragment).showDropDown();
            ExtendedWarrantyFragment.getPplSpinner(plFragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ExtendedWarrantyFragment.getPplSpinner(plFragment).setDropDownVerticalOffset(90);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
