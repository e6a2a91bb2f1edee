/*
 * Reacts to a pick from the PPL suggestion list of the warranty screen and moves the form forward.
 * The PL field is emptied and unhooked, the result is hidden and the PPL is stored. A warranty PL
 * list for that PPL is then loaded through the dashboard and wired into the PL input through a new
 * adapter. The PL list and adapter are shared fragment state, read and replaced through the
 * fragment's static accessors.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.peldera.apicommunicator.models.PLListRequest;
import com.peldera.sa.R;

import app.util.Logger;

public class WarrantyPplItemClickListener implements AdapterView.OnItemClickListener {
    public final WarrantyFragment owner;
    public WarrantyPplItemClickListener(WarrantyFragment instance){
        this.owner = instance;
    }
    /**
     * Picking a PPL invalidates everything after it. PL is cleared, the result is hidden, and the
     * form is reset from step 1. Then a fresh warranty PL list is requested for the new PPL.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        String item = (String) parent.getItemAtPosition(i);
        Logger.debug("SelectedItem ---", item);
        // The picked item must be in the PPL list, because get(pos) fails for an index of -1.
        int pos = WarrantyFragment.getPplList(this.owner).indexOf(item);
        Logger.debug("SelectedItem", WarrantyFragment.getPplList(this.owner).get(pos));
        WarrantyFragment.getPlInput(this.owner).setText("");
        // Until the new adapter is set below, the PL field offers no suggestions from the previous
        // PPL.
        WarrantyFragment.getPlInput(this.owner).setAdapter(null);
        WarrantyFragment.getResultLayout(this.owner).setVisibility(View.GONE);
        // The stored PPL comes from the field text, which the pick has just filled.
        WarrantyFragment.setPpl(this.owner, WarrantyFragment.getPplInput(this.owner).getText().toString());
        this.owner.resetFields(1);
        PLListRequest plListRequest = new PLListRequest();
        // The request asks for the warranty master type, filtered by the PPL stored just above, so
        // setPpl must run first.
        plListRequest.setMaster_type("warranty");
        plListRequest.setPPL(WarrantyFragment.getPpl(this.owner));
        // The list loadPlList returns replaces plList, and a new adapter is built on it, so
        // suggestions follow the new PPL.
        WarrantyFragment.setPlList(this.owner, WarrantyFragment.getDashboard(this.owner).loadPlList(WarrantyFragment.getPlList(this.owner), WarrantyFragment.getPlAdapter(this.owner), plListRequest));
        // loadPlList was given the old adapter; the new one replaces it, so getPlAdapter returns
        // the new adapter from here on.
        WarrantyFragment.setPlAdapter(this.owner, new ArrayAdapter(this.owner.getActivity(), R.layout.item_list, R.id.text1, WarrantyFragment.getPlList(this.owner)));
        // Only from this point does the PL field offer suggestions again.
        WarrantyFragment.getPlInput(this.owner).setAdapter(WarrantyFragment.getPlAdapter(this.owner));
    }
}
