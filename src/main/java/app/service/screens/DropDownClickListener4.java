package app.service.screens;

import android.view.View;

public class DropDownClickListener4 implements View.OnClickListener {
  public final AutoCompleteFragment fragment;

  public DropDownClickListener4(AutoCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Opens the suggestion list on a tap even when nothing has been typed.
    AutoCompleteFragment.getCityInput(fragment).showDropDown();
    // The offset is in pixels, so the gap below the field changes with screen density.
    AutoCompleteFragment.getCityInput(fragment).setDropDownVerticalOffset(80);
  }
}
