/*
 * Bridges a date picker to the warranty form: each picked date is written into a shared Calendar
 * and shown as text in the fragment's sale date field.
 */
package app.service.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import app.util.ToastUtil;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final ExtendedWarrantyFragment fragment;
    public final Calendar calendar;

    public DateSetListener(ExtendedWarrantyFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date fields change; the month is zero-based in both DatePicker and Calendar, so
        // it passes through unchanged.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ToastUtil.setDateText(calendar.getTime(),ExtendedWarrantyFragment.getSaleDateEdit(fragment));
    }
}
