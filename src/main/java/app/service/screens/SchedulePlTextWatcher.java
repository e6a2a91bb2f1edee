/*
 * Keeps the PL stored in a ScheduleServiceFragment equal to its PL input's text as the user types.
 * The before and after callbacks do nothing.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class SchedulePlTextWatcher implements TextWatcher {
  /**
   * The fragment whose PL is overwritten on each change.
   */
  public final ScheduleServiceFragment searchForm;

  public SchedulePlTextWatcher(ScheduleServiceFragment searchForm) {
    this.searchForm = searchForm;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * Copies the whole current input on every change, so the stored value mirrors partial text as
   * well.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    searchForm.setPl(searchForm.getPlInput().getText().toString());
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
