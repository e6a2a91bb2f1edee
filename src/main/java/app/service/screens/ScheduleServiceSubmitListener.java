/*
 * Submit-button handler of a ScheduleServiceFragment. It logs an analytics event, and only when
 * validateInputs passes does it hide the keyboard, take focus off the city input and call
 * submitSchedule.
 */
package app.service.screens;

import android.view.View;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

import com.peldera.sa.R;

public class ScheduleServiceSubmitListener implements View.OnClickListener {

    /**
     * The fragment whose userId, inputs and submit are used.
     */
    public final ScheduleServiceFragment scheduleFragment;

    public ScheduleServiceSubmitListener(ScheduleServiceFragment fragment) {
        this.scheduleFragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The click is tracked before validation, so every press is counted, even rejected ones.
        // userId must be non-null, or toUpperCase throws.
        AnalyticsTracker.getInstance().trackEvent(scheduleFragment.getResources().getString(R.string.ga_nsd_calculator_screen), scheduleFragment.getResources().getString(R.string.ga_button_click), scheduleFragment.userId.toUpperCase(), scheduleFragment.getResources().getString(R.string.ga_schedule_service_submit));

        // When validation fails, this listener shows nothing itself and the keyboard stays up.
        if (scheduleFragment.validateInputs()) {
            ToastUtil.hideKeyboard(scheduleFragment.getContext());
            // Focus leaves the city field before the submit runs.
            ScheduleServiceFragment.getCityInput(scheduleFragment).clearFocus();
            scheduleFragment.submitSchedule();
        }
    }
}
