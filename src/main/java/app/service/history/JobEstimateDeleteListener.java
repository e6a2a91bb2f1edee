/*
 * Removes one picked job estimate when its delete button is tapped. It calls
 * JobEstimateFragment.showEstimateList, drops the entry from the shared
 * DashboardActivity.selectedJobEstimates list and redraws the adapter.
 */
package app.service.history;

import android.view.View;

import app.service.screens.JobEstimateFragment;

import com.peldera.sa.views.activities.DashboardActivity;

public class JobEstimateDeleteListener implements View.OnClickListener {

    public final SelectedJobEstimateAdapter adapter;
    public final int position;

    public JobEstimateDeleteListener(SelectedJobEstimateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        JobEstimateFragment.showEstimateList();
        // The position is the one captured at bind time, and the full redraw that follows rebinds
        // every row with its shifted position.
        DashboardActivity.selectedJobEstimates.remove(position);
        adapter.notifyDataSetChanged();
    }
}
