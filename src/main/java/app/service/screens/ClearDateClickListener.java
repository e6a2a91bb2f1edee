/*
 * Handles a click on the to-date control of the Nsd calculation screen. It empties the to-date
 * input, hides the soft keyboard and moves focus off that input onto the submit button. It then
 * opens a date picker bound to the given calendar and date-set listener, which writes the picked
 * date back.
 */
package app.service.screens;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.ToastUtil;

import java.util.Calendar;

public class ClearDateClickListener implements View.OnClickListener {
        public final Calendar calendar;
        public final DatePickerDialog.OnDateSetListener date;
        public final NsdCalculationFragment fragment;

        public ClearDateClickListener(NsdCalculationFragment fragmentService, Calendar cal, DatePickerDialog.OnDateSetListener dateSetListener) {
            this.fragment = fragmentService;
            this.calendar = cal;
            this.date = dateSetListener;
        }

        @Override
        public void onClick(View v) {
			// The field is emptied before the picker opens, so cancelling the picker leaves it
			// blank.
			NsdCalculationFragment.getToDateInput(fragment).setText("");
			try {
				InputMethodManager inputManager = (InputMethodManager)
						fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden for both the clicked view's window and the input's
				// window, whichever of them holds focus.
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				inputManager.hideSoftInputFromWindow(NsdCalculationFragment.getToDateInput(fragment).getWindowToken(), 0);
				NsdCalculationFragment.getToDateInput(fragment).clearFocus();
				// The submit button is made focusable, in touch mode as well, before requestFocus,
				// because requestFocus does nothing for a view that cannot take focus.
				NsdCalculationFragment.getSubmitButton(fragment).setFocusable(true);
				NsdCalculationFragment.getSubmitButton(fragment).setFocusableInTouchMode(true);
				NsdCalculationFragment.getSubmitButton(fragment).requestFocus();
			} catch (Exception e) {
			}
			// This call is outside the try, so the picker still opens if any keyboard or focus
			// step throws.
			ToastUtil.showDatePicker(fragment.getActivity(), calendar, date);
		}
    }
