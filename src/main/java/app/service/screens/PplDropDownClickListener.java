package app.service.screens;

import android.view.View;

public class PplDropDownClickListener implements View.OnClickListener {
  public final CitySearchFragment pplForm;

  public PplDropDownClickListener(CitySearchFragment pplForm) {
    this.pplForm = pplForm;
  }

  /**
   * Opens the first dropdown that still lacks a valid value, in order PPL, state, city. A value
   * counts as valid only when its list contains it.
   */
  @Override public void onClick(View v) {
    if (!pplForm.getPplList().contains(pplForm.getPpl())) {
      pplForm.getPplInput().showDropDown();
      // The offset is in pixels.
      pplForm.getPplInput().setDropDownVerticalOffset(80);
      pplForm.getPplInput().requestFocus();
    } else if (!pplForm.getStateNames().contains(pplForm.getStateName())) {
      pplForm.getStateInput().showDropDown();
      pplForm.getStateInput().setDropDownVerticalOffset(80);
    } else {
      pplForm.getCityInput().showDropDown();
      pplForm.getCityInput().setDropDownVerticalOffset(80);
    }
  }
}
