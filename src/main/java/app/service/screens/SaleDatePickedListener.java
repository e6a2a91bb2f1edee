/*
 * Receives the date from a DatePickerDialog for an AmcProductEstimateFragment and writes it into a
 * Calendar passed in by the caller, so the caller's instance holds the sale date afterwards.
 */
package app.service.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.ToastUtil;

import java.util.Calendar;

/**
 * Writes the picked date into the shared calendar and shows it in the sale-date field.
 */
public class SaleDatePickedListener implements DatePickerDialog.OnDateSetListener {
        public final AmcProductEstimateFragment fragment;
        public final Calendar calendar;

        public SaleDatePickedListener(AmcProductEstimateFragment fragmentService, Calendar cal) {
            this.fragment = fragmentService;
            this.calendar = cal;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            calendar.set(Calendar.YEAR, year);
            // DatePickerDialog months are 0-based, like Calendar.MONTH, so the value passes
            // through unchanged. The time of day in the calendar is kept as it was.
            calendar.set(Calendar.MONTH, month);
            // Calendar puts off recomputing until getTime. So a Jan 31 calendar set to February
            // and then to day 15 gives Feb 15, not an overflow into March.
            calendar.set(Calendar.DAY_OF_MONTH, day);

            ToastUtil.setDateText(calendar.getTime(), AmcProductEstimateFragment.getSaleDateInput(fragment));
        }
    }
