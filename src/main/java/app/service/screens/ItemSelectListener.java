/*
 * Handles a pick from the ppl suggestion list: it records the chosen value on the owner, then
 * clears the inputs and the state and city choices that depend on it.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final JobEstimateFragment owner;

    public ItemSelectListener(JobEstimateFragment fragment){
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        Logger.debug("SelectedItem ---", selectedItem);
        // The stored ppl value is taken from the owner's list at the position of the picked
        // string, so that string must be in the list.
        int index = JobEstimateFragment.getPplList(owner).indexOf(selectedItem);
        JobEstimateFragment.setPpl(owner, (String) JobEstimateFragment.getPplList(owner).get(index));
        Logger.debug("SelectedItem", (String) JobEstimateFragment.getPplList(owner).get(index));
        // State and city text and their adapters are cleared before setupAutoCompletesFor runs
        // again.
        JobEstimateFragment.resetInputsFor(owner, 1);
        JobEstimateFragment.getStateInput(owner).setText("");
        JobEstimateFragment.getStateInput(owner).setAdapter(null);
        JobEstimateFragment.getCityInput(owner).setText("");
        JobEstimateFragment.getCityInput(owner).setAdapter(null);
        JobEstimateFragment.setupAutoCompletesFor(owner);
    }
}
