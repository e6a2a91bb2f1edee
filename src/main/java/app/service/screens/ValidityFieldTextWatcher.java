/*
 * Tracks the ProductEstimateFragment validity field. It records the typed text as the selected
 * validity, then refreshes the validity adapter and shows its dropdown.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

/**
 * Watches the validity field: stores its text as the selected validity and reopens the validity
 * suggestions on each non-empty edit.
 */
public class ValidityFieldTextWatcher implements TextWatcher {
    public final ProductEstimateFragment serviceFragment;

    public ValidityFieldTextWatcher(ProductEstimateFragment serviceFragment){
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Stored before the emptiness check, so clearing the field also clears the selection.
        ProductEstimateFragment.setSelectedValidity(serviceFragment, ProductEstimateFragment.getValidityField(serviceFragment).getText().toString());
        // Any non-empty text passes. For two spaces, the trim test fails but the length test
        // passes, so the list still reopens; only the empty string skips this block.
        if (!charSequence.toString().trim().isEmpty() || charSequence.length() > 0){
            // The adapter is notified before showDropDown, so the popup is built from the
            // adapter's current items.
            ProductEstimateFragment.getValidityAdapter(serviceFragment).notifyDataSetChanged();
            ProductEstimateFragment.getValidityField(serviceFragment).showDropDown();
            ProductEstimateFragment.getValidityField(serviceFragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 80-pixel offset, smaller than the 90 used for the PPL lists.
            ProductEstimateFragment.getValidityField(serviceFragment).setDropDownVerticalOffset(80);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
