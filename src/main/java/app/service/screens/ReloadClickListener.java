package app.service.screens;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final VehicleDetailsFragment fragment;

    public ReloadClickListener(VehicleDetailsFragment complaintReportFragment) {
        this.fragment = complaintReportFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the first details row. ReportClickListener toggles the second.
        VehicleDetailsFragment.toggleSectionOf(
                fragment,
                VehicleDetailsFragment.getDetailsRowOne(fragment)
        );
    }
}
