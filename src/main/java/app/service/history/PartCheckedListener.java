/*
 * Keeps the shared PartStocksFragment.selectedParts list in step with one part row's checkbox.
 * Checking marks the row's PartStock as checked and adds it, and unchecking removes every checked
 * entry whose part number matches the row's.
 */
package app.service.history;

import android.widget.CompoundButton;

import app.service.screens.PartStocksFragment;

import com.peldera.apicommunicator.models.PartStock;

public class PartCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PartsAdapter adapter;
    public final int position;
    public final String partNumber;

    public PartCheckedListener(PartsAdapter adapter, int position, String partNumber) {
        this.adapter = adapter;
        this.position = position;
        this.partNumber = partNumber;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            PartStock part = (PartStock) PartsAdapter.getParts(adapter).get(position);
            part.setChecked(buttonView.isChecked());
            // Nothing here checks for duplicates, so checking the same part twice adds it twice;
            // the removal loop below clears all copies.
            PartStocksFragment.selectedParts.add(part);
        } else {
            for (int x = 0; x < PartStocksFragment.selectedParts.size(); x++) {
                PartStock selectedPart = PartStocksFragment.selectedParts.get(x);
                if (selectedPart.getPart_number().equals(partNumber) && selectedPart.isChecked()) {
                    // The x-- steps back so the element that shifts into index x is also tested;
                    // for example, matching copies at 2 and 3 are both removed.
                    PartStocksFragment.selectedParts.remove(x--);
                }
            }
        }
    }
}
