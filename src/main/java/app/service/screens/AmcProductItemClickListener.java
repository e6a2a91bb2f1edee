/*
 * Stores the product picked from the product dropdown as the fragment's selected product. It then
 * calls clearFieldsFrom(4), which hides the shown estimate and leaves every input as it is.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class AmcProductItemClickListener implements AdapterView.OnItemClickListener
{
	public final AmcProductEstimateFragment fragment;

    public AmcProductItemClickListener(AmcProductEstimateFragment amcProductEstimateFragment)
    {
        this.fragment = amcProductEstimateFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {

        // The adapter may have filtered its list, so the position is not used to index
        // productNames; the item's text is looked up there instead.
        String selectedItem = (String) adapterView.getItemAtPosition(i);

        Logger.debug("SelectedItem ---", selectedItem);

        // The selected text must be in the product name list. An absent entry gives -1, and get
        // then throws.
        int index = AmcProductEstimateFragment.getProductNames(fragment).indexOf(selectedItem);

        Logger.debug("SelectedItem", AmcProductEstimateFragment.getProductNames(fragment).get(index));

        AmcProductEstimateFragment.setSelectedProduct(fragment, AmcProductEstimateFragment.getProductNames(fragment).get(index));

        fragment.clearFieldsFrom(4);

    }
}
