/*
 * Keeps the city name held by a ScheduleServiceFragment in step with its city input. Only
 * onTextChanged does any work.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the city input's text into the fragment on every change, so the stored city always
 * matches the field.
 */
public class ScheduleCityTextWatcher implements TextWatcher {
  public final ScheduleServiceFragment fragment;

  public ScheduleCityTextWatcher(ScheduleServiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  /**
   * Typed text is stored as it is, with no check against the city list, so the stored name can be
   * partial.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Reads the text from the input view rather than from s.
    ScheduleServiceFragment.setCityName(fragment, ScheduleServiceFragment.getCityInput(fragment).getText().toString());
  }
}
