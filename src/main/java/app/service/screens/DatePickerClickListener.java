/*
 * Opens a date picker for the sale date on the NSD calculation screen. It first clears the current
 * sale date and moves focus to the to-date field, and the chosen date goes to the listener
 * supplied at construction.
 */
package app.service.screens;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

import app.util.ToastUtil;

public class DatePickerClickListener implements View.OnClickListener {
    public final NsdCalculationFragment fragment;
    public final Calendar calendar;
    public final DatePickerDialog.OnDateSetListener listener;

    public DatePickerClickListener(NsdCalculationFragment fragment,
                                   Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NsdCalculationFragment.getSaleDateInput(fragment).setText("");
        NsdCalculationFragment.getToDateInput(fragment).requestFocus();
        // Any exception while hiding the keyboard is ignored, so the picker still opens.
        try {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {

        }
        ToastUtil.showDatePicker(fragment.getActivity(), calendar, listener);
    }
}
