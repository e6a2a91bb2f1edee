/*
 * Keeps the warranty fragment's PL in step with the PL input as the user types; onTextChanged is
 * the one callback that acts, and it reads the input field rather than s.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class WarrantyPlTextWatcher implements TextWatcher {
  public final WarrantyFragment fragment;

  public WarrantyPlTextWatcher(WarrantyFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Nothing has to happen before or after a change, so both of these callbacks stay empty.
   */
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * Copies the whole input on every change, so the stored PL may be partial text that is not in
   * the PL list.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    WarrantyFragment.setPl(fragment, WarrantyFragment.getPlInput(fragment).getText().toString());
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
