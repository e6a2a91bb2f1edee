/*
 * Handles a pick from the PPL suggestion list on the NSD screen. It clears the PL side, records
 * the PPL and builds a PLListRequest of master type "nsd" for it. The list that loadPlList returns
 * becomes the new PL list, which is wrapped in a new adapter on the PL input. onSelectionChanged
 * is then called with 3.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.peldera.apicommunicator.models.PLListRequest;
import com.peldera.sa.R;

import app.util.Logger;

public class NsdPplItemClickListener implements AdapterView.OnItemClickListener
{
	public final NsdCalculationFragment plScreen;

    public NsdPplItemClickListener(NsdCalculationFragment nsdCalculationFragment)
    {
        this.plScreen = nsdCalculationFragment;
    }

    /**
     * Changing the PPL resets the PL input and reloads the "nsd" PL list for the new PPL.
     */
    @Override
    public void onItemClick (AdapterView<?> adapterView, View view, int i, long l)
    {
        // Items are cast to String, so the PPL adapter must hold strings.
        String selectedItem = (String) adapterView.getItemAtPosition(i);

        Logger.debug("SelectedItem ---", selectedItem);

        // The selected text must be in the PPL list. An absent entry gives -1, and get then
        // throws.
        int index = NsdCalculationFragment.getPplList(plScreen).indexOf(selectedItem);

        Logger.debug("SelectedItem", (String) NsdCalculationFragment.getPplList(plScreen).get(index));

        // The old PL text, its suggestions and the result are cleared first, so nothing from the
        // previous PPL stays visible while the new list loads.
        NsdCalculationFragment.getPlInput(plScreen).setText("");
        NsdCalculationFragment.getPlInput(plScreen).setAdapter(null);
        NsdCalculationFragment.getResultText(plScreen).setVisibility(View.GONE);

        // The selected PPL comes from the field text, not from the list entry found above.
        NsdCalculationFragment.setSelectedPpl(plScreen, NsdCalculationFragment.getPplInput(plScreen).getText().toString());

        PLListRequest partListRequest = new PLListRequest();
        partListRequest.setMaster_type("nsd");
        // setPPL takes the value that was just stored, so the request and the fragment agree on
        // the PPL.
        partListRequest.setPPL(NsdCalculationFragment.getSelectedPpl(plScreen));

        // loadPlList receives the current list and adapter. The new adapter below wraps whatever
        // list it returns.
        NsdCalculationFragment.setPlList(plScreen, NsdCalculationFragment.getActivity(plScreen).loadPlList(NsdCalculationFragment.getPlList(plScreen), NsdCalculationFragment.getPlAdapter(plScreen), partListRequest));

        // The adapter wraps the returned list object itself, so later changes to that list show in
        // the dropdown after notifyDataSetChanged.
        NsdCalculationFragment.setPlAdapter(plScreen, new ArrayAdapter<>(plScreen.getActivity(), R.layout.item_list, R.id.text1, NsdCalculationFragment.getPlList(plScreen)));

        NsdCalculationFragment.getPlInput(plScreen).setAdapter(NsdCalculationFragment.getPlAdapter(plScreen));

        // This runs last, after the new PL adapter is in place.
        plScreen.onSelectionChanged(3);

    }
}
