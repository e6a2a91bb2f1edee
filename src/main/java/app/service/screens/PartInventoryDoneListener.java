/*
 * Handles the Done button: puts the toolbar title back to the part inventory details heading, then
 * pops the back stack to return to the previous screen.
 */
package app.service.screens;

import android.view.View;

public class PartInventoryDoneListener implements View.OnClickListener {
  public final PartInventoryFragment fragment;

  public PartInventoryDoneListener(PartInventoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    PartInventoryFragment.activityOf(fragment).setToolbarTitle("Part Inventory Details");
    fragment.getFragmentManager().popBackStack();
  }
}
