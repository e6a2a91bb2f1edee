package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Small working replacement for the date-time picker library, which is not served: a dialog with
 * a date picker and a time picker; OK hands the picked date and time to the listener, Cancel
 * tells it so.
 */
public class SlideDateTimePicker {
    public static final String TAG = "slideDateTimePicker";

    public final FragmentManager fragmentManager;
    public SlideDateTimeListener listener;
    public Date initialDate;

    public SlideDateTimePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.picker = this;
        dialog.show(fragmentManager, TAG);
    }

    public static class Builder {
        public final SlideDateTimePicker picker;

        public Builder(FragmentManager fragmentManager) {
            picker = new SlideDateTimePicker(fragmentManager);
        }

        public Builder setListener(SlideDateTimeListener listener) {
            picker.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            picker.initialDate = initialDate;
            return this;
        }

        public SlideDateTimePicker build() {
            if (picker.listener == null) {
                throw new NullPointerException("Attempting to bind null listener to SlideDateTimePicker");
            }
            return picker;
        }
    }

    public static class PickerDialog extends DialogFragment {
        public SlideDateTimePicker picker;
        public DatePicker datePicker;
        public TimePicker timePicker;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            if (picker.initialDate != null) {
                calendar.setTime(picker.initialDate);
            }
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            datePicker = new DatePicker(getActivity());
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The time picker follows the device's 12/24-hour setting. The library's builder lets
            // the caller choose this with setIs24HourTime, which this stub lacks.
            timePicker = new TimePicker(getActivity());
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            layout.addView(datePicker);
            layout.addView(timePicker);
            return new AlertDialog.Builder(getActivity())
                    .setView(layout)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> picker.listener.onDateTimeSet(getDate()))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> picker.listener.onDateTimeCancel())
                    .create();
        }

        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
    }
}
