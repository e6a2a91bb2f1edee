package app.service.screens;

import android.view.View;

public class ReportClickListener implements View.OnClickListener {
    public final VehicleDetailsFragment complaintReportFragment;

    public ReportClickListener(VehicleDetailsFragment complaintReportFragment) {
        this.complaintReportFragment = complaintReportFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the second details row. ReloadClickListener toggles the first.
        VehicleDetailsFragment.toggleSectionOf(
                complaintReportFragment,
                VehicleDetailsFragment.getDetailsRowTwo(complaintReportFragment)
        );
    }
}
