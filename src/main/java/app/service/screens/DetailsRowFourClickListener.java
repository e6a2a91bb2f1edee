/*
 * Toggles the section of the vehicle details screen returned by getDetailsRowFour each time the
 * view this listens on is clicked.
 */
package app.service.screens;

import android.view.View;

public class DetailsRowFourClickListener implements View.OnClickListener {
        public final VehicleDetailsFragment fragment;

        public DetailsRowFourClickListener(VehicleDetailsFragment fragmentService) {
            this.fragment = fragmentService;
        }

        @Override
        public void onClick(View v) {
            // The row view is read from the fragment at click time, not when the listener is
            // created.
            VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowFour(fragment));
        }
    }
