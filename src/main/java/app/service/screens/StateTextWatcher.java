package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;

public class StateTextWatcher implements TextWatcher {
  public final WarrantyFragment stateForm;

  public StateTextWatcher(WarrantyFragment stateForm) {
    this.stateForm = stateForm;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * Copies the whole input on every change, so the stored state may be partial text that is not in
   * the state list.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    stateForm.setState(stateForm.getStateInput().getText().toString());
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
