/*
 * Opens the state suggestion list of the schedule-service form when the view this listens on is
 * clicked.
 */
package app.service.screens;

import android.view.View;

public class DropdownShowClickListener implements View.OnClickListener {
        public final ScheduleServiceFragment fragment;

        public DropdownShowClickListener(ScheduleServiceFragment fragmentService) {
            this.fragment = fragmentService;
        }

        @Override
        public void onClick(View v) {
            fragment.getStateInput().showDropDown();
            // setDropDownVerticalOffset takes pixels. Here it is applied after the dropdown has
            // been shown.
            fragment.getStateInput().setDropDownVerticalOffset(80);
        }
    }
