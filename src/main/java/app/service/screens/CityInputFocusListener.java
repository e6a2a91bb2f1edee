/*
 * Guards the city field of a JobEstimateFragment. When the field gains focus, the user is sent
 * back to the PPL or state input if either is invalid; otherwise the city dropdown opens.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.sa.views.activities.DashboardActivity;

public class CityInputFocusListener implements View.OnFocusChangeListener {
  public final JobEstimateFragment pplForm;

  public CityInputFocusListener(JobEstimateFragment pplForm) {
    this.pplForm = pplForm;
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {

    // Acts only on gaining focus and checks PPL before state. The first invalid one takes focus
    // back and shows a toast.
    if (hasFocus) {
      if (!JobEstimateFragment.getPplList(pplForm).contains(JobEstimateFragment.getPpl(pplForm))) {
        JobEstimateFragment.getPplInput(pplForm).requestFocus();
        // The fragment's activity serves as the toast context.
        Toast.makeText(pplForm.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
      } else {
        // Runs before the check below, which reads getState.
        pplForm.updateState();
        // The state is checked against the shared DashboardActivity.states list, not the
        // fragment's own state names that CityInputClickListener uses.
        if (DashboardActivity.states.contains(JobEstimateFragment.getState(pplForm))) {
          JobEstimateFragment.getCityInput(pplForm).showDropDown();
          JobEstimateFragment.getCityInput(pplForm).setDropDownVerticalOffset(80);
        } else {
          JobEstimateFragment.getStateInput(pplForm).requestFocus();
          Toast.makeText(pplForm.getActivity(), "Select Valid State", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
}
