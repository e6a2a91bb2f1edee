/*
 * Handles a pick from the ProductEstimateFragment validity dropdown. The tapped text is turned
 * back into an entry of validityOptions, and the product fetch starts for it.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class ValidityItemClickListener implements AdapterView.OnItemClickListener {

    public final ProductEstimateFragment serviceFragment;

    public ValidityItemClickListener(ProductEstimateFragment serviceFragment){
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // Fields from level 1 are reset before the new validity is stored; products are then
        // fetched for it.
        serviceFragment.resetFields(1);
        String selectedItem = (String)parent.getItemAtPosition(i);
        Logger.debug("SelectedItem ---", selectedItem);
        // Looked up by value because a filtered dropdown's position can differ from the
        // validityOptions index.
        int index = serviceFragment.validityOptions.indexOf(selectedItem);
        // Text not found in validityOptions gives index -1, and get(-1) throws after resetFields
        // has already cleared the fields.
        ProductEstimateFragment.setSelectedValidity(serviceFragment, serviceFragment.validityOptions.get(index));
        Logger.debug("selectedValidity", ProductEstimateFragment.getSelectedValidity(serviceFragment));
        // The fetch runs only after the selection is stored, so it reads the new validity.
        serviceFragment.fetchProducts();
    }
}
