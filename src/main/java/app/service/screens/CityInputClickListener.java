package app.service.screens;

import android.view.View;

public class CityInputClickListener implements View.OnClickListener {
  public final CitySearchFragment pplForm;

  public CityInputClickListener(CitySearchFragment pplForm) {
    this.pplForm = pplForm;
  }

  /**
   * Opens the first dropdown that still lacks a valid value, in order PPL, state, city. A value
   * counts as valid only when its list contains it.
   */
  @Override public void onClick(View v) {
    if (!CitySearchFragment.getPplList(pplForm).contains(CitySearchFragment.getPpl(pplForm))) {
      CitySearchFragment.getPplInput(pplForm).showDropDown();
      // The offset is in pixels.
      CitySearchFragment.getPplInput(pplForm).setDropDownVerticalOffset(80);
      CitySearchFragment.getPplInput(pplForm).requestFocus();
    } else if (!CitySearchFragment.getStateNames(pplForm).contains(CitySearchFragment.getStateName(pplForm))) {
      CitySearchFragment.getStateInput(pplForm).showDropDown();
      CitySearchFragment.getStateInput(pplForm).setDropDownVerticalOffset(80);
    } else {
      CitySearchFragment.getCityInput(pplForm).showDropDown();
      CitySearchFragment.getCityInput(pplForm).setDropDownVerticalOffset(80);
    }
  }
}
