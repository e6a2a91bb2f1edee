/*
 * Resets the schedule service calculator: it logs a reset button event, then makes the ppl input
 * focusable again and clears the fields starting from index 0.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class ScheduleResetClickListener implements View.OnClickListener {
    public final ScheduleServiceFragment owner;
    public ScheduleResetClickListener(ScheduleServiceFragment fragment){
        owner = fragment;
    }
    @Override
    public void onClick(View v) {
        // The label is the upper-cased userId, so userId must be non-null when the button is
        // pressed.
        AnalyticsTracker.getInstance().trackEvent(
                owner.getResources().getString(R.string.ga_nsd_calculator_screen),
                owner.getResources().getString(R.string.ga_button_click), //category
                owner.userId.toUpperCase(), //label
                owner.getResources().getString(R.string.ga_schedule_service_reset));

        ScheduleServiceFragment.getPplInput(owner).setFocusable(true);

        owner.clearFieldsFrom(0);
    }
}
