package app.service.screens;

import android.view.View;

public class DetailsRowOneClickListener implements View.OnClickListener {
    public final ComplaintReportFragment fragment;

    public DetailsRowOneClickListener(ComplaintReportFragment complaintReportFragment) {
        this.fragment = complaintReportFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the first details row. DetailsRowTwoClickListener toggles the second.
        ComplaintReportFragment.toggleSectionOf(
                fragment,
                ComplaintReportFragment.getDetailsRowOne(fragment)
        );
    }
}
