/*
 * Maps the picked dropdown text back to its entry in productOptions and stores that entry as the
 * selected product. It then runs the fragment's resetFields with 2.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

/**
 * Handles a pick from the product dropdown: stores the product and clears the old results.
 */
public class ProductItemClickListener implements AdapterView.OnItemClickListener {
    public final ProductEstimateFragment serviceFragment;

    public ProductItemClickListener(ProductEstimateFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        String selectedItem = (String) parent.getItemAtPosition(i);
        Logger.debug("SelectedItem ---", selectedItem);
        // The picked text must be in productOptions. The stored value is the list's own string
        // equal to it.
        int index = serviceFragment.productOptions.indexOf(selectedItem);
        ProductEstimateFragment.setSelectedProduct(serviceFragment, serviceFragment.productOptions.get(index));
        serviceFragment.resetFields(2);
    }
}
