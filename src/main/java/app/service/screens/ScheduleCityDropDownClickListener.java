/*
 * Tap handler on the city input of a ScheduleServiceFragment. It opens the suggestion list without
 * checking whether a state has been chosen, unlike ScheduleCityFocusListener.
 */
package app.service.screens;

import android.view.View;

public class ScheduleCityDropDownClickListener implements View.OnClickListener {
  public final ScheduleServiceFragment fragment;

  public ScheduleCityDropDownClickListener(ScheduleServiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Opens the suggestion list on a tap even when nothing has been typed.
    ScheduleServiceFragment.getCityInput(fragment).showDropDown();
    // The offset is in pixels, so the gap below the field changes with screen density.
    ScheduleServiceFragment.getCityInput(fragment).setDropDownVerticalOffset(80);
  }
}
