/*
 * Handles a pick from the PPL dropdown of the AMC estimate screen. It clears the dependent fields,
 * stores the picked PPL and builds a PLListRequest from the selected AMC type and the new PPL. It
 * then has the dashboard activity load the PL list and binds a new adapter over that list to the
 * PL spinner. The fragment holds all of this state and must already have a selected AMC type.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.peldera.apicommunicator.models.PLListRequest;
import com.peldera.sa.R;

import app.util.Logger;

public class AmcPplItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public final AmcProductEstimateFragment amcFragment;

    public AmcPplItemClickListener(AmcProductEstimateFragment amcFragment) {
        this.amcFragment = amcFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

        // position counts rows in the dropdown, which may be filtered, not entries of the PPL
        // list. That is why the string is mapped back to the list through indexOf below.
        String selectedItem = (String) arg0.getItemAtPosition(position);
        Logger.debug("SelectedItem ---", selectedItem);
        // The item is looked up again in the PPL list. If it is absent, indexOf returns -1 and
        // get(-1) throws.
        int pos = AmcProductEstimateFragment.getPplList(amcFragment).indexOf(selectedItem);
        // Fields from 2 onward are cleared before the new PPL is stored, so nothing chosen after
        // the PPL survives a change.
        amcFragment.clearFieldsFrom(2);
        Logger.debug("SelectedItem", AmcProductEstimateFragment.getPplList(amcFragment).get(pos));
        AmcProductEstimateFragment.setSelectedPpl(amcFragment, AmcProductEstimateFragment.getPplList(amcFragment).get(pos));
        PLListRequest request_plList = new PLListRequest();
        // The request pairs the selected AMC type's content type with the new PPL.
        request_plList.setMaster_type(AmcProductEstimateFragment.getSelectedAmcType(amcFragment).getContent_type());
        request_plList.setPPL(AmcProductEstimateFragment.getSelectedPpl(amcFragment));
        // loadPlList gets the current PL list and adapter, and its return value becomes the
        // fragment's PL list. The adapter built next wraps that returned list.
        AmcProductEstimateFragment.setPlList(amcFragment, AmcProductEstimateFragment.getDashboard(amcFragment).loadPlList(AmcProductEstimateFragment.getPlList(amcFragment), AmcProductEstimateFragment.getPlAdapter(amcFragment), request_plList));
        // A new adapter over the PL list is what the PL spinner gets.
        AmcProductEstimateFragment.setPlAdapter(amcFragment, new ArrayAdapter<String>(amcFragment.getActivity(), R.layout.item_list, R.id.text1, AmcProductEstimateFragment.getPlList(amcFragment)));
        AmcProductEstimateFragment.getPlSpinner(amcFragment).setAdapter(AmcProductEstimateFragment.getPlAdapter(amcFragment));
    }
}
