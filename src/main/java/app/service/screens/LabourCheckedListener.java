/*
 * Ties each labour row's checkbox to DashboardActivity.selectedJobEstimates, a static list that
 * the labour adapter reads back to tick rows. A check copies the labour fields into a new
 * SelectedJobEstimate marked as checked. An uncheck finds entries by id and labour code together.
 */
package app.service.screens;

import android.widget.CompoundButton;

import com.peldera.apicommunicator.models.LabourDetails;
import com.peldera.sa.models.SelectedJobEstimate;
import com.peldera.sa.views.activities.DashboardActivity;

/**
 * Adds a labour item to the shared estimate selection when its box is checked and removes it when
 * unchecked, keeping the fragment's selected count in step.
 */
public class LabourCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LabourListFragment fragment;
    public final LabourDetails labour;

    public LabourCheckedListener(LabourListFragment fragment, LabourDetails labour) {
        this.fragment = fragment;
        this.labour = labour;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Each check event appends a new entry; nothing here looks for an existing one first.
            SelectedJobEstimate selectedJobEstimate = new SelectedJobEstimate();
            selectedJobEstimate.setType(labour.getType());
            selectedJobEstimate.setDescription(labour.getLabour_description());
            // Billing hours are the labour value; blank hours count as 0.
            selectedJobEstimate.setValue(Float.parseFloat((labour.getBilling_hours() == null || labour.getBilling_hours().length() == 0) ? "0.0f" : labour.getBilling_hours()));
            selectedJobEstimate.setQty(labour.getQuantity());
            selectedJobEstimate.setUoM(labour.getUoM());
            selectedJobEstimate.setId(labour.getId());
            selectedJobEstimate.setCode_number(labour.getLabour_code());
            selectedJobEstimate.setLabour_type(labour.getLabour_type());
            selectedJobEstimate.setChecked(true);
            DashboardActivity.selectedJobEstimates.add(selectedJobEstimate);
            fragment.selectedCount++;
            return;
        }
        // Walking from the end lets remove(i) run without skipping the next entry. Every checked
        // match is removed, and each one lowers the count once.
        for (int i = DashboardActivity.selectedJobEstimates.size() - 1; i >= 0; i--) {
            SelectedJobEstimate estimate = DashboardActivity.selectedJobEstimates.get(i);
            if (estimate.getId().equals(labour.getId())
                    && estimate.getCode_number().equals(labour.getLabour_code()) && estimate.isChecked()) {
                DashboardActivity.selectedJobEstimates.remove(i);
                // The count is floored at 0, so it never goes negative, even when more matches are
                // removed than were counted.
                fragment.selectedCount = fragment.selectedCount > 0 ? fragment.selectedCount - 1 : 0;
            }
        }
    }
}
