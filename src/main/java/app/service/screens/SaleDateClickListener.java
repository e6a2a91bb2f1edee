package app.service.screens;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Calendar;

import app.util.ToastUtil;

public class SaleDateClickListener implements View.OnClickListener {
  public final AmcFormFragment fragment;
  public final Calendar calendar;
  public final DatePickerDialog.OnDateSetListener dateSetListener;

  public SaleDateClickListener(AmcFormFragment fragment, Calendar calendar, DatePickerDialog.OnDateSetListener dateSetListener) {
    this.fragment = fragment;
    this.calendar = calendar;
    this.dateSetListener = dateSetListener;
  }

  /**
   * The date picker opens only once the selected PL is in the PL list. Otherwise the first check
   * that fails decides which field gets focus and which message is shown.
   */
  @Override
  public void onClick(View v) {
    try {
      if (AmcFormFragment.getPlList(fragment).contains(AmcFormFragment.getSelectedPl(fragment))) {
        // Hides the soft keyboard before the picker opens so it does not stay over the dialog.
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.f().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        ToastUtil.showDatePicker(fragment.f(), calendar, dateSetListener);
      } else if (!AmcFormFragment.getPlFullList(fragment).contains(fragment.userEmail.toLowerCase())) {
        AmcFormFragment.getAmcTypeSpinner(fragment).requestFocus();
        ToastUtil.showToast(AmcFormFragment.getDashboard(fragment), "Select Valid AMC Type");
      } else if (!AmcFormFragment.getPplList(fragment).contains(AmcFormFragment.getSelectedPpl(fragment))) {
        AmcFormFragment.getPplSpinner(fragment).requestFocus();
        ToastUtil.showToast(AmcFormFragment.getDashboard(fragment),"Select Valid PPL");
      } else {
        AmcFormFragment.getPlSpinner(fragment).requestFocus();
        Toast.makeText(AmcFormFragment.getDashboard(fragment), "Select Valid PL", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
    }
  }
}
