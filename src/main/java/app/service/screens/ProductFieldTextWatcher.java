/*
 * Reacts to typing in the product field of a ProductEstimateFragment. Each change stores the
 * field's text as the selected product. Non-empty text then either opens the product dropdown or,
 * when no listed validity is chosen, shows a toast.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Watches the product field: stores its text as the selected product and shows product suggestions
 * only once a listed validity is chosen.
 */
public class ProductFieldTextWatcher implements TextWatcher {
    public final ProductEstimateFragment serviceFragment;

    public ProductFieldTextWatcher(ProductEstimateFragment serviceFragment){
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The product is stored before any check. So it also follows text typed without a valid
        // validity, and it becomes empty when the field is cleared.
        ProductEstimateFragment.setSelectedProduct(serviceFragment, ProductEstimateFragment.getProductField(serviceFragment).getText().toString());
        // The second test alone decides: any text of length one or more passes, so a single space
        // counts as non-empty.
        if (!charSequence.toString().trim().isEmpty() || charSequence.length() > 0){
            // Without a valid validity, each non-empty keystroke raises a toast instead of opening
            // the dropdown.
            if(serviceFragment.validityOptions.contains(ProductEstimateFragment.getSelectedValidity(serviceFragment))){
                ProductEstimateFragment.getProductField(serviceFragment).showDropDown();
                ProductEstimateFragment.getProductField(serviceFragment).setDropDownVerticalOffset(80);
            } else
                Toast.makeText(serviceFragment.getActivity(), "Select Valid Validity", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
