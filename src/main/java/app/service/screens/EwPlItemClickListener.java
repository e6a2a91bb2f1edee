/*
 * Handles a pick from the PL dropdown of ExtendedWarrantyFragment: the tapped string is looked up
 * in the fragment's PL list, stored as the selected PL, and then used to load EW periods.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class EwPlItemClickListener implements AdapterView.OnItemClickListener {

    public final ExtendedWarrantyFragment fragment;

    public EwPlItemClickListener(ExtendedWarrantyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at this position is expected to be a String; any other type fails the
        // cast.
        String item = (String) parent.getItemAtPosition(position);
        // Fields from level 2 onward are cleared before the new choice is stored.
        fragment.clearFieldsFrom(2);
        Logger.debug("SelectedItem ---", item);
        // The item must be in getPlList. If it is missing, indexOf gives -1 and the get below
        // throws.
        int index = ExtendedWarrantyFragment.getPlList(this.fragment).indexOf(item);
        Logger.debug("SelectedItem", (String) ExtendedWarrantyFragment.getPlList(this.fragment).get(index));
        // The stored value is the list element equal to the tapped item, so it passes the contains
        // check that FocusValidationListener later makes against getPlList.
        ExtendedWarrantyFragment.setSelectedPl(this.fragment, (String) ExtendedWarrantyFragment.getPlList(this.fragment).get(index));
        // Periods load only after the selected value has been stored.
        fragment.loadEwPeriods();
    }
}
