/*
 * Handles a pick from the PL suggestion list of the warranty screen. The picked text is looked up
 * in the fragment's PL list, that entry becomes the fragment's PL, and the form is reset from step
 * 2.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class WarrantyPlItemClickListener implements AdapterView.OnItemClickListener {
  public final WarrantyFragment fragment;

  public WarrantyPlItemClickListener(WarrantyFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The picked item must be in the PL list; otherwise indexOf gives -1 and get throws.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String selectedItem = (String) parent.getItemAtPosition(position);
    Logger.debug("SelectedItem ---", selectedItem);
    int i = WarrantyFragment.getPlList(fragment).indexOf(selectedItem);
    Logger.debug("SelectedItem", WarrantyFragment.getPlList(fragment).get(i));
    // indexOf matches with equals, so the stored value equals the picked text but is the list's
    // own entry.
    WarrantyFragment.setPl(fragment, WarrantyFragment.getPlList(fragment).get(i));
    // A new PL hides the previous result.
    fragment.resetFields(2);
  }

}
