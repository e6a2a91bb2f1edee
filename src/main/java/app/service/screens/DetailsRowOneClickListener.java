/*
 * Toggles the first details row of a VehicleDetailsFragment on each click.
 */
package app.service.screens;

import android.view.View;

public class DetailsRowOneClickListener implements View.OnClickListener {
    /**
     * The fragment whose row is toggled. Its constructor parameter has a different name, but the
     * type is VehicleDetailsFragment.
     */
    public final VehicleDetailsFragment fragment;

    public DetailsRowOneClickListener(VehicleDetailsFragment complaintReportFragment) {
        this.fragment = complaintReportFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the first details row. DetailsRowTwoClickListener toggles the second.
        VehicleDetailsFragment.toggleSectionOf(
                fragment,
                VehicleDetailsFragment.getDetailsRowOne(fragment)
        );
    }
}
