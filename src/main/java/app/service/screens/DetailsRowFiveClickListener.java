/*
 * Toggles the section of the vehicle details screen returned by getDetailsRowFive each time the
 * view this listens on is clicked.
 */
package app.service.screens;

import android.view.View;

public class DetailsRowFiveClickListener implements View.OnClickListener {
        public final VehicleDetailsFragment fragment;

        public DetailsRowFiveClickListener(VehicleDetailsFragment fragmentService) {
            this.fragment = fragmentService;
        }

        @Override
        public void onClick(View v) {
            // The row view is read from the fragment at click time, not when the listener is
            // created.
            VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowFive(fragment));
        }
    }
