/*
 * Writes the date chosen in a picker into the given Calendar and shows it in the NSD screen's sale
 * date field.
 */
package app.service.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import app.util.ToastUtil;

public class NsdDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NsdCalculationFragment fragment;
    public final Calendar calendar;

    public NsdDateSetListener(NsdCalculationFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
        // DatePicker months are zero-based like Calendar.MONTH, so March arrives as 2 and is
        // stored unchanged. The Calendar is changed in place, so any other holder of this instance
        // sees the new date.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, date);
        ToastUtil.setDateText(calendar.getTime(), NsdCalculationFragment.getSaleDateInput(fragment));
    }
}
