package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.sa.views.activities.DashboardActivity;

public class CityInputFocusListener implements View.OnFocusChangeListener {
  public final CitySearchFragment pplForm;

  public CityInputFocusListener(CitySearchFragment pplForm) {
    this.pplForm = pplForm;
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {

    // Acts only on gaining focus and checks PPL before state. The first invalid one takes focus
    // back and shows a toast.
    if (hasFocus) {
      if (!CitySearchFragment.getPplList(pplForm).contains(CitySearchFragment.getPpl(pplForm))) {
        CitySearchFragment.getPplInput(pplForm).requestFocus();
        Toast.makeText(pplForm.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
      } else {
        // Runs before the check below, which reads getState.
        pplForm.updateState();
        if (DashboardActivity.states.contains(CitySearchFragment.getState(pplForm))) {
          CitySearchFragment.getCityInput(pplForm).showDropDown();
          CitySearchFragment.getCityInput(pplForm).setDropDownVerticalOffset(80);
        } else {
          CitySearchFragment.getStateInput(pplForm).requestFocus();
          Toast.makeText(pplForm.getActivity(), "Select Valid State", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
}
