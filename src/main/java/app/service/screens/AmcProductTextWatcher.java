/*
 * Keeps the product dropdown in step with the product field's text. Clearing the field hides the
 * list by setting its height to 0, and any other change refreshes the adapter and reopens the list
 * at its natural height.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

public class AmcProductTextWatcher implements TextWatcher {
  public final AmcProductEstimateFragment amcForm;

  public AmcProductTextWatcher(AmcProductEstimateFragment amcForm) {
    this.amcForm = amcForm;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // True only for an empty string; whitespace-only text takes the else branch. A height of 0
    // hides the dropdown.
    if (s.toString().trim().isEmpty() && s.length() <= 0) {
      AmcProductEstimateFragment.getProductSpinner(amcForm).setDropDownHeight(0);
    } else {
      // An adapter must be set here. onCreateView creates one, and each product load replaces it.
      amcForm.getProductAdapter().notifyDataSetChanged();
      AmcProductEstimateFragment.getProductSpinner(amcForm).showDropDown();
      AmcProductEstimateFragment.getProductSpinner(amcForm).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
