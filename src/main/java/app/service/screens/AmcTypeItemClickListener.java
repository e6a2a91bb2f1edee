/*
 * Reacts to a pick in the AMC type list. It stores the chosen type on the form and shows its name
 * with the first letter capitalised, e.g. "silver" shows as "Silver". It then clears the form's
 * fields from index 1, reloads the PPL master list for the type's content type and binds a fresh
 * adapter to the PPL spinner. Last, it shows or hides the sale-date and current-kms inputs
 * according to the type. All later steps read the selection back from the form through its static
 * accessors.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.peldera.apicommunicator.models.AMCType;
import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.sa.R;

public class AmcTypeItemClickListener implements AdapterView.OnItemClickListener {
  public final AmcProductEstimateFragment amcForm;

  public AmcTypeItemClickListener(AmcProductEstimateFragment amcForm) {
    this.amcForm = amcForm;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Stored before anything else because every following step reads the type back through
    // getSelectedAmcType.
    amcForm.setSelectedAmcType((AMCType) parent.getItemAtPosition(position));
    AmcProductEstimateFragment.getAmcTypeSpinner(amcForm).setText(AmcProductEstimateFragment.getSelectedAmcType(amcForm).getAmc_type().substring(0, 1).toUpperCase() + AmcProductEstimateFragment.getSelectedAmcType(amcForm).getAmc_type().substring(1));
    amcForm.clearFieldsFrom(1);
    PPLListRequest masterRequest = new PPLListRequest();
    // The master list requested is chosen by the selected type's content type, not by its display
    // name.
    masterRequest.setMaster_type(AmcProductEstimateFragment.getSelectedAmcType(amcForm).getContent_type());
    try {
      // loadMasterList receives the current list and adapter, and its result replaces the form's
      // list. A new ArrayAdapter is then built over that list and bound. If any of these steps
      // throws, the remaining ones are skipped and the spinner keeps its earlier adapter.
      amcForm.setPplList(AmcProductEstimateFragment.getDashboard(amcForm).loadMasterList(AmcProductEstimateFragment.getPplList(amcForm), amcForm.getPplAdapter(), masterRequest));
      amcForm.setPplAdapter(new ArrayAdapter<>(amcForm.getActivity(), R.layout.item_list, R.id.text1, AmcProductEstimateFragment.getPplList(amcForm)));
      AmcProductEstimateFragment.getPplSpinner(amcForm).setAdapter(amcForm.getPplAdapter());
    } catch (Exception ignored) {
    }
    // Visibility rules, all case-insensitive: silver and protect_plus show both sale date and
    // current kms; P2p shows only the sale date; any other type hides both fields and their
    // layouts.
    if (AmcProductEstimateFragment.getSelectedAmcType(amcForm).getAmc_type().equalsIgnoreCase("silver")
       || AmcProductEstimateFragment.getSelectedAmcType(amcForm).getAmc_type().equalsIgnoreCase("protect_plus")) {
      AmcProductEstimateFragment.getSaleDateInput(amcForm).setVisibility(View.VISIBLE);
      AmcProductEstimateFragment.getCurrentKmsInput(amcForm).setVisibility(View.VISIBLE);
      amcForm.getVehicleSaleDateLayout().setVisibility(View.VISIBLE);
      amcForm.getCurrentKmsLayout().setVisibility(View.VISIBLE);
    } else if (AmcProductEstimateFragment.getSelectedAmcType(amcForm).getAmc_type().equalsIgnoreCase("P2p")) {
      AmcProductEstimateFragment.getCurrentKmsInput(amcForm).setVisibility(View.GONE);
      amcForm.getCurrentKmsLayout().setVisibility(View.GONE);
      AmcProductEstimateFragment.getSaleDateInput(amcForm).setVisibility(View.VISIBLE);
      amcForm.getVehicleSaleDateLayout().setVisibility(View.VISIBLE);
    } else {
      AmcProductEstimateFragment.getSaleDateInput(amcForm).setVisibility(View.GONE);
      AmcProductEstimateFragment.getCurrentKmsInput(amcForm).setVisibility(View.GONE);
      amcForm.getVehicleSaleDateLayout().setVisibility(View.GONE);
      amcForm.getCurrentKmsLayout().setVisibility(View.GONE);
    }
  }
}
