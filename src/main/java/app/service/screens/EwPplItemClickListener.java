/*
 * Reacts to a pick in the PPL dropdown of ExtendedWarrantyFragment by resetting everything that
 * depends on the PPL and asking the dashboard for the matching PL list. The PL list is then bound
 * to the PL field through a new adapter, so later PL picks and the lookups in
 * EwPlItemClickListener use that list.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.peldera.apicommunicator.models.PLListRequest;
import com.peldera.sa.R;

import app.util.Logger;

/**
 * PPL choice: clears the PL field and its adapter, resets dependent fields, then requests the PL
 * list for the chosen PPL.
 */
public class EwPplItemClickListener implements AdapterView.OnItemClickListener {
    public final ExtendedWarrantyFragment plFragment;

    public EwPplItemClickListener(ExtendedWarrantyFragment plFragment){
        this.plFragment = plFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        String selectedItem = (String)parent.getItemAtPosition(i);
        Logger.debug("SelectedItem ---", selectedItem);

        // indexOf gives -1 for an item missing from getPplList, and the get on the next line then
        // throws before any field is reset.
        int index = ExtendedWarrantyFragment.getPplList(plFragment).indexOf(selectedItem);
        Logger.debug("SelectedItem", (String) ExtendedWarrantyFragment.getPplList(plFragment).get(index));

        // PL text and adapter are cleared before the dependent fields are reset from level 1.
        ExtendedWarrantyFragment.getPlSpinner(plFragment).setText("");
        ExtendedWarrantyFragment.getPlSpinner(plFragment).setAdapter(null);
        plFragment.clearFieldsFrom(1);

        // The selection is read from the PPL field text rather than from the tapped item.
        ExtendedWarrantyFragment.setSelectedPpl(plFragment, ExtendedWarrantyFragment.getPplSpinner(plFragment).getText().toString());
        PLListRequest plListRequest = new PLListRequest();
        // The request names the master type "ew" and carries the PPL just stored, so the PL list
        // that comes back is for that PPL.
        plListRequest.setMaster_type("ew");
        plListRequest.setPPL(ExtendedWarrantyFragment.getSelectedPpl(plFragment));
        // loadPlList returns the list that is used below; a new ArrayAdapter is built over it and
        // attached to the PL field.
        ExtendedWarrantyFragment.setPlList(plFragment, ExtendedWarrantyFragment.getDashboard(plFragment).loadPlList(ExtendedWarrantyFragment.getPlList(plFragment), ExtendedWarrantyFragment.getPlAdapter(plFragment), plListRequest));
        ExtendedWarrantyFragment.setPlAdapter(plFragment, new ArrayAdapter<>(plFragment.getActivity(), R.layout.item_list, R.id.text1, ExtendedWarrantyFragment.getPlList(plFragment)));
        ExtendedWarrantyFragment.getPlSpinner(plFragment).setAdapter(ExtendedWarrantyFragment.getPlAdapter(plFragment));
    }
}
