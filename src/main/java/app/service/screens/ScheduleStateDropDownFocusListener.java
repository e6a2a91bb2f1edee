/*
 * Guards the schedule-service state field on focus. The state suggestions open, 80 pixels down,
 * only after a valid kms period has been chosen; otherwise the fragment's validation message is
 * shown.
 */
package app.service.screens;

import android.view.View;

/**
 * Acts only when its field gains focus; losing focus does nothing.
 */
public class ScheduleStateDropDownFocusListener implements View.OnFocusChangeListener {
        /**
         * Read on every focus gain, so the kms list and selection are checked as they stand at
         * that moment.
         */
        public final ScheduleServiceFragment fragment;

        public ScheduleStateDropDownFocusListener(ScheduleServiceFragment fragmentService) {
            this.fragment = fragmentService;
        }
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // The dropdown opens only when the km selection is one of the known periods.
                // Otherwise the first error is shown instead.
                if (fragment.getKmsPeriods().contains(ScheduleServiceFragment.getKmsSelection(fragment))) {
                    fragment.getStateInput().showDropDown();
                    fragment.getStateInput().setDropDownVerticalOffset(80);
                } else {
                    fragment.showFirstValidationError();
                }
            }
        }
    }
