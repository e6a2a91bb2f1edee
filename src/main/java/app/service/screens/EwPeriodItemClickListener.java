/*
 * Stores the warranty period picked from the EW suggestion list in ExtendedWarrantyFragment.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class EwPeriodItemClickListener implements AdapterView.OnItemClickListener
{
	public final ExtendedWarrantyFragment listOwner;

    public EwPeriodItemClickListener(ExtendedWarrantyFragment extendedWarrantyFragment)
    {
        this.listOwner = extendedWarrantyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {

        // Cast to String, so the dropdown's adapter must hold strings.
        String selectedItem = (String) adapterView.getItemAtPosition(i);

        Logger.debug("SelectedItem ---", selectedItem);

        // The selected text must be in the EW list. An absent entry gives -1, and get then throws.
        int index = ExtendedWarrantyFragment.getEwList(listOwner).indexOf(selectedItem);

        Logger.debug("SelectedItem", (String) ExtendedWarrantyFragment.getEwList(listOwner).get(index));

        // Stores the list's own entry found by indexOf, which equals the selected text.
        ExtendedWarrantyFragment.setSelectedEw(listOwner, (String) ExtendedWarrantyFragment.getEwList(listOwner).get(index));

    }
}
