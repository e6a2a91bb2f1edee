package app.service.screens;

import android.view.View;

/**
 * Each click toggles the section for details row seven.
 */
public class DetailsRowSevenClickListener implements View.OnClickListener {
  public final ComplaintReportFragment fragment;

  public DetailsRowSevenClickListener(ComplaintReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ComplaintReportFragment.toggleSectionOf(fragment, ComplaintReportFragment.getDetailsRowSeven(fragment));
  }
}
