package app.service.screens;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final ComplaintReportFragment fragment;

    public ReloadClickListener(ComplaintReportFragment complaintReportFragment) {
        this.fragment = complaintReportFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the first details row. ReportClickListener toggles the second.
        ComplaintReportFragment.toggleSectionOf(
                fragment,
                ComplaintReportFragment.getDetailsRowOne(fragment)
        );
    }
}
