package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class WarrantyPlItemClickListener implements AdapterView.OnItemClickListener {
  public final WarrantyFragment stateForm;

  public WarrantyPlItemClickListener(WarrantyFragment stateForm) {
    this.stateForm = stateForm;
  }

  /**
   * The picked item must be in the PL list; otherwise indexOf gives -1 and get throws.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String selectedItem = (String) parent.getItemAtPosition(position);
    Logger.debug("SelectedItem ---", selectedItem);
    int i = WarrantyFragment.getPlList(stateForm).indexOf(selectedItem);
    Logger.debug("SelectedItem", WarrantyFragment.getPlList(stateForm).get(i));
    WarrantyFragment.setPl(stateForm, WarrantyFragment.getPlList(stateForm).get(i));
    // A new PL hides the previous result.
    stateForm.resetFields(2);
  }

}
