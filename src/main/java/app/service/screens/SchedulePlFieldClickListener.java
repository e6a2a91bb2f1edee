/*
 * Tap handler on the PL input of a ScheduleServiceFragment. It opens the dropdown with no offset
 * or height set here.
 */
package app.service.screens;

import android.view.View;

public class SchedulePlFieldClickListener implements View.OnClickListener {
  public final ScheduleServiceFragment searchForm;

  public SchedulePlFieldClickListener(ScheduleServiceFragment searchForm) {
    this.searchForm = searchForm;
  }

  @Override
  public void onClick(View v) {
    // Opens the list on any click, whatever has been typed.
    searchForm.getPlInput().showDropDown();
  }
}
