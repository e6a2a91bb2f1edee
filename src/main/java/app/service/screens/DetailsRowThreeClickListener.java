/*
 * Toggles the section of the vehicle details screen returned by getDetailsRowThree each time the
 * view this listens on is clicked.
 */
package app.service.screens;

import android.view.View;

public class DetailsRowThreeClickListener implements View.OnClickListener {
        public final VehicleDetailsFragment fragment;

        public DetailsRowThreeClickListener(VehicleDetailsFragment fragmentService) {
            this.fragment = fragmentService;
        }

        @Override
        public void onClick(View v) {
            // The row view is read from the fragment at click time, not when the listener is
            // created.
            VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowThree(fragment));
        }
    }
