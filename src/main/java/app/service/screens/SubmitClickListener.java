/*
 * Handles the NSD calculator submit button by running three checks in order: the fragment's own
 * validation, then that the selected PPL is in the PPL list, then that the selected PL is in the
 * PL list. Only when all three pass does it hide the keyboard, trigger the submission and log an
 * analytics click event. A failed list check focuses that field and shows a toast, while a failed
 * validation does nothing here.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class SubmitClickListener implements View.OnClickListener {
    public final NsdCalculationFragment emailFormFragment;

    public SubmitClickListener(NsdCalculationFragment emailFormFragment) {
        this.emailFormFragment = emailFormFragment;
    }

    @Override
    public void onClick(View view) {
        if (NsdCalculationFragment.isValid(emailFormFragment)) {
            if (NsdCalculationFragment.getPplList(emailFormFragment).contains(
                    NsdCalculationFragment.getSelectedPpl(emailFormFragment))) {
                if (NsdCalculationFragment.getPlList(emailFormFragment).contains(
                        NsdCalculationFragment.getSelectedPl(emailFormFragment))) {
                    ToastUtil.hideKeyboard(emailFormFragment.getContext());

                    NsdCalculationFragment.triggerSubmit(emailFormFragment);

                    // userId is upper-cased for the event, so it must be non-null at this point.
                    AnalyticsTracker.getInstance().trackEvent(
                            emailFormFragment.getResources().getString(R.string.ga_nsd_calculator_screen),
                            emailFormFragment.getResources().getString(R.string.ga_button_click),
                            emailFormFragment.userId.toUpperCase(),
                            emailFormFragment.getResources().getString(R.string.ga_nsd_calculator_submit)
                    );
                    NsdCalculationFragment.getKmsInput(emailFormFragment).clearFocus();
                } else {
                    NsdCalculationFragment.getPlInput(emailFormFragment).requestFocus();
                    Toast.makeText(emailFormFragment.getActivity(), "Select Valid PL", Toast.LENGTH_SHORT).show();
                }
            } else {
                NsdCalculationFragment.getPplInput(emailFormFragment).requestFocus();
                Toast.makeText(emailFormFragment.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
