/*
 * Stores the product line picked from a suggestion list as the NSD fragment's selected PL, then
 * tells the fragment its selection changed.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class NsdItemClickListener implements AdapterView.OnItemClickListener {
    public final NsdCalculationFragment fragment;

    public NsdItemClickListener(NsdCalculationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        Logger.debug("SelectedItem ---", selectedItem);
        // The picked text is matched by equals against the fragment's PL list, and the element
        // found there is what gets stored.
        int indexOf = NsdCalculationFragment.getPlList(fragment).indexOf(selectedItem);
        Logger.debug("SelectedItem", NsdCalculationFragment.getPlList(fragment).get(indexOf));
        NsdCalculationFragment.setSelectedPl(fragment, NsdCalculationFragment.getPlList(fragment).get(indexOf));
        fragment.onSelectionChanged(3);
    }
}
