package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class StateItemClickListener implements AdapterView.OnItemClickListener {
  public final WarrantyFragment stateForm;

  public StateItemClickListener(WarrantyFragment stateForm) {
    this.stateForm = stateForm;
  }

  /**
   * The picked item must be in getStateNames; otherwise indexOf gives -1 and get throws.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String selectedItem = (String) parent.getItemAtPosition(position);
    Logger.debug("SelectedItem ---", selectedItem);
    int i = stateForm.getStateNames().indexOf(selectedItem);
    Logger.debug("SelectedItem", stateForm.getStateNames().get(i));
    stateForm.setState(stateForm.getStateNames().get(i));
    // Fields from position 2 on are cleared after a state change.
    stateForm.clearFieldsFrom(2);
  }

}
