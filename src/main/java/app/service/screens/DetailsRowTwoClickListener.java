package app.service.screens;

import android.view.View;

public class DetailsRowTwoClickListener implements View.OnClickListener {
    public final ComplaintReportFragment complaintReportFragment;

    public DetailsRowTwoClickListener(ComplaintReportFragment complaintReportFragment) {
        this.complaintReportFragment = complaintReportFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the second details row. DetailsRowOneClickListener toggles the first.
        ComplaintReportFragment.toggleSectionOf(
                complaintReportFragment,
                ComplaintReportFragment.getDetailsRowTwo(complaintReportFragment)
        );
    }
}
