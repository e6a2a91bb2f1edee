/*
 * Keeps the dashboard's shared list of selected job estimates and the parts fragment's selected
 * count in step with the checkbox of one part row. Checking a box builds a SelectedJobEstimate
 * from the adapter's part at this row's position and appends it to the static
 * DashboardActivity.selectedJobEstimates list. Unchecking removes the checked estimates whose id
 * matches this listener's own part.
 */
package app.service.screens;

import android.widget.CompoundButton;

import app.util.Logger;

import com.peldera.apicommunicator.models.PartDetails;
import com.peldera.sa.models.SelectedJobEstimate;
import com.peldera.sa.views.activities.DashboardActivity;

public class PartCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PartsSelectFragment.PartsAdapter holder;
    public final int position;
    public final PartDetails partDetails;

    public PartCheckedListener(PartsSelectFragment.PartsAdapter partsAdapter, int i, PartDetails details) {
        this.holder = partsAdapter;
        this.position = i;
        this.partDetails = details;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (compoundButton.isChecked()) {
            // List.add(int, E) inserts at the index and shifts later entries up. An index above
            // the list's current size throws IndexOutOfBoundsException.
            this.holder.checkedStates.add(this.position, true);
            PartDetails partObject = this.holder.parts.get(this.position);
            SelectedJobEstimate selectedJobEstimate = new SelectedJobEstimate();
            selectedJobEstimate.setType(partObject.getType());
            selectedJobEstimate.setDescription(partObject.getPart_description());
            // An MRP that is null or empty is replaced by "0.0f", which Float.parseFloat accepts
            // as 0.0. Any other text that is not a number throws NumberFormatException out of this
            // listener.
            selectedJobEstimate.setValue(Float.parseFloat((partObject.getMRP() == null || partObject.getMRP().length() == 0) ? "0.0f" : partObject.getMRP()));
            selectedJobEstimate.setQty(partObject.getQuantity());
            selectedJobEstimate.setUoM(partObject.getUoM());
            selectedJobEstimate.setId(partObject.getId());
            selectedJobEstimate.setCode_number(partObject.getPart_Number());
            Logger.debug("PartDetails", "test:-" + partObject.getId());
            selectedJobEstimate.setChecked(compoundButton.isChecked());
            DashboardActivity.selectedJobEstimates.add(selectedJobEstimate);
            this.holder.fragment.selectedCount++;
            return;
        }
        for (int i = 0; i < DashboardActivity.selectedJobEstimates.size(); i++) {
            SelectedJobEstimate estimate = DashboardActivity.selectedJobEstimates.get(i);
            // The match uses the id of this listener's partDetails field, not holder.parts. The
            // stored estimate must also be flagged as checked.
            if (estimate.getId().equals(this.partDetails.getId()) && estimate.isChecked()) {
                DashboardActivity.selectedJobEstimates.remove(i);
                int count = this.holder.fragment.selectedCount;
                // The count never goes below zero: a removal with selectedCount at 0 leaves it at
                // 0, and a count of 3 becomes 2.
                if (count > 0) {
                    this.holder.fragment.selectedCount = count - 1;
                } else {
                    this.holder.fragment.selectedCount = 0;
                }
            }
        }
    }
}
