/*
 * Opens a date picker for the sale date, but only once the selected PL is one of the fragment's
 * known PLs. Otherwise it checks the form fields in a fixed order and focuses the first invalid
 * spinner with a toast. That order is the AMC type, then PPL, then PL. Any exception during these
 * checks is caught and the tap has no effect.
 */
package app.service.screens;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Calendar;

import app.util.ToastUtil;

public class SaleDateClickListener implements View.OnClickListener {
  public final AmcProductEstimateFragment fragment;
  public final Calendar calendar;
  public final DatePickerDialog.OnDateSetListener dateSetListener;

  public SaleDateClickListener(AmcProductEstimateFragment fragment, Calendar calendar, DatePickerDialog.OnDateSetListener dateSetListener) {
    this.fragment = fragment;
    this.calendar = calendar;
    this.dateSetListener = dateSetListener;
  }

  @Override
  public void onClick(View v) {
    try {
      // Only the PL selection gates the date picker. When it is valid, the AMC type and PPL are
      // not checked here at all.
      if (AmcProductEstimateFragment.getPlList(fragment).contains(AmcProductEstimateFragment.getSelectedPl(fragment))) {
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding the soft keyboard first keeps it from covering the date picker dialog.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        ToastUtil.showDatePicker(fragment.getActivity(), calendar, dateSetListener);
      } else if (!AmcProductEstimateFragment.getAmcTypeNames(fragment).contains(fragment.amcTypeText.toLowerCase())) {
        AmcProductEstimateFragment.getAmcTypeSpinner(fragment).requestFocus();
        ToastUtil.showToast(AmcProductEstimateFragment.getDashboard(fragment), "Select Valid AMC Type");
      } else if (!AmcProductEstimateFragment.getPplList(fragment).contains(AmcProductEstimateFragment.getSelectedPpl(fragment))) {
        AmcProductEstimateFragment.getPplSpinner(fragment).requestFocus();
        ToastUtil.showToast(AmcProductEstimateFragment.getDashboard(fragment),"Select Valid PPL");
      } else {
        // PL is the remaining case: it reaches here only when the PL is invalid and both the AMC
        // type and PPL passed.
        AmcProductEstimateFragment.getPlSpinner(fragment).requestFocus();
        Toast.makeText(AmcProductEstimateFragment.getDashboard(fragment), "Select Valid PL", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
    }
  }
}
