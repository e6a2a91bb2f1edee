/*
 * Handles a pick in the Amc product estimate dropdown. It records the picked name as the
 * fragment's selected Pl, calls clearFieldsFrom(3), then requests the Amc products for that
 * selection.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
        public final AmcProductEstimateFragment fragment;

        public DropdownItemClickListener(AmcProductEstimateFragment fragmentService) {
            this.fragment = fragmentService;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String plName = (String) parent.getItemAtPosition(position);
            Logger.debug("SelectedItem ---", plName);


            // The picked text is looked up in getPlList and that list's entry is stored. The name
            // must be in the list, because indexOf returns -1 for a missing one and get(-1)
            // throws.
            int plPos = AmcProductEstimateFragment.getPlList(fragment).indexOf(plName);
            Logger.debug("SelectedItem", AmcProductEstimateFragment.getPlList(fragment).get(plPos));
            AmcProductEstimateFragment.setSelectedPl(fragment, AmcProductEstimateFragment.getPlList(fragment).get(plPos));
            fragment.clearFieldsFrom(3);
            // Fields are cleared before the fetch starts.
            fragment.fetchAmcProducts();
        }
    }
