/*
 * Handles clicks on the sale date field of ExtendedWarrantyFragment. It checks the PPL and then
 * the PL choice, and only when both are listed values does it hide the keyboard and show a date
 * picker wired to the given calendar and listener.
 */
package app.service.screens;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

import app.util.ToastUtil;

/**
 * Opens the sale date picker of ExtendedWarrantyFragment once PPL and PL are listed values;
 * otherwise focus goes to the first invalid one with a toast.
 */
public class DateFieldClickListener implements View.OnClickListener {
    public final ExtendedWarrantyFragment fragment;
    /**
     * Passed to the date picker on each click, and shared with whoever created this listener.
     */
    public final Calendar calendar;
    /**
     * Passed to the date picker on each click, and called with the date the user sets.
     */
    public final DateSetListener dateSetListener;

    public DateFieldClickListener(ExtendedWarrantyFragment fragment, Calendar calendar, DateSetListener dateSetListener) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.dateSetListener = dateSetListener;
    }

    @Override
    public void onClick(View v) {
        // PPL is checked first, so an invalid PPL hides any PL problem until it is fixed.
        if (!ExtendedWarrantyFragment.getPplList(fragment).contains(ExtendedWarrantyFragment.getSelectedPpl(fragment))) {
            ExtendedWarrantyFragment.getPplSpinner(fragment).requestFocus();
            ToastUtil.showToast(fragment.getContext(), "Select Valid PPL");
        } else if (!ExtendedWarrantyFragment.getPlList(fragment).contains(ExtendedWarrantyFragment.getSelectedPl(fragment))) {
            ExtendedWarrantyFragment.getPlSpinner(fragment).requestFocus();
            ToastUtil.showToast(fragment.getContext(), "Select Valid PL");
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Uses the clicked view's window token, so the keyboard is closed before the picker
            // appears over it.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            ToastUtil.showDatePicker(fragment.getActivity(), calendar, dateSetListener);
        }
    }
}
