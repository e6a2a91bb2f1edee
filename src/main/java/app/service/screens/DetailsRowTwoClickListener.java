/*
 * Toggles the second details row of a VehicleDetailsFragment on each click.
 */
package app.service.screens;

import android.view.View;

public class DetailsRowTwoClickListener implements View.OnClickListener {
    /**
     * Despite its name, this field holds a VehicleDetailsFragment, the same type the other
     * details-row listeners hold.
     */
    public final VehicleDetailsFragment complaintReportFragment;

    public DetailsRowTwoClickListener(VehicleDetailsFragment complaintReportFragment) {
        this.complaintReportFragment = complaintReportFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the second details row. DetailsRowOneClickListener toggles the first.
        VehicleDetailsFragment.toggleSectionOf(
                complaintReportFragment,
                VehicleDetailsFragment.getDetailsRowTwo(complaintReportFragment)
        );
    }
}
