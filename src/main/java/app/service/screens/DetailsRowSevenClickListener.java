/*
 * Sends every click to VehicleDetailsFragment.toggleSectionOf for that fragment's details row
 * seven.
 */
package app.service.screens;

import android.view.View;

/**
 * Each click toggles the section for details row seven.
 */
public class DetailsRowSevenClickListener implements View.OnClickListener {
  public final VehicleDetailsFragment fragment;

  public DetailsRowSevenClickListener(VehicleDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowSeven(fragment));
  }
}
