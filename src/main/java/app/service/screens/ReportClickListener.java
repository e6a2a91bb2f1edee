package app.service.screens;

import android.view.View;

public class ReportClickListener implements View.OnClickListener {
    public final ComplaintReportFragment complaintReportFragment;

    public ReportClickListener(ComplaintReportFragment complaintReportFragment) {
        this.complaintReportFragment = complaintReportFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the second details row. ReloadClickListener toggles the first.
        ComplaintReportFragment.toggleSectionOf(
                complaintReportFragment,
                ComplaintReportFragment.getDetailsRowTwo(complaintReportFragment)
        );
    }
}
