/*
 * Opens the dropdowns of a JobEstimateFragment form on a click, working only through that
 * fragment's static accessors.
 */
package app.service.screens;

import android.view.View;

public class CityInputClickListener implements View.OnClickListener {
  /**
   * The form whose lists and inputs are read on each click.
   */
  public final JobEstimateFragment pplForm;

  public CityInputClickListener(JobEstimateFragment pplForm) {
    this.pplForm = pplForm;
  }

  /**
   * Opens the first dropdown that still lacks a valid value, in order PPL, state, city. A value
   * counts as valid only when its list contains it.
   */
  @Override public void onClick(View v) {
    if (!JobEstimateFragment.getPplList(pplForm).contains(JobEstimateFragment.getPpl(pplForm))) {
      JobEstimateFragment.getPplInput(pplForm).showDropDown();
      // The offset is in pixels.
      JobEstimateFragment.getPplInput(pplForm).setDropDownVerticalOffset(80);
      JobEstimateFragment.getPplInput(pplForm).requestFocus();
    } else if (!JobEstimateFragment.getStateNames(pplForm).contains(JobEstimateFragment.getStateName(pplForm))) {
      // Unlike the PPL branch, this branch does not request focus.
      JobEstimateFragment.getStateInput(pplForm).showDropDown();
      JobEstimateFragment.getStateInput(pplForm).setDropDownVerticalOffset(80);
    } else {
      // Reached only when both PPL and state hold listed values.
      JobEstimateFragment.getCityInput(pplForm).showDropDown();
      JobEstimateFragment.getCityInput(pplForm).setDropDownVerticalOffset(80);
    }
  }
}
