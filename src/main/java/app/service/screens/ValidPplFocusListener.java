package app.service.screens;

import android.view.View;
import android.widget.Toast;

public class ValidPplFocusListener implements View.OnFocusChangeListener {
    public final JobEstimateFragment fragment;

    public ValidPplFocusListener(JobEstimateFragment instance) {
        this.fragment = instance;
    }

    /**
     * Only gaining focus matters. With a PPL from the list, the state dropdown opens; otherwise
     * focus goes back to PPL with a short toast (0).
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (JobEstimateFragment.getPplList(this.fragment).contains(JobEstimateFragment.getPpl(this.fragment))) {
                JobEstimateFragment.getStateInput(this.fragment).showDropDown();
                JobEstimateFragment.getStateInput(this.fragment).setDropDownVerticalOffset(80);
                return;
            }
            JobEstimateFragment.getPplInput(this.fragment).requestFocus();
            Toast.makeText(this.fragment.getActivity(), "Select Valid PPL", 0).show();
        }
    }
}
