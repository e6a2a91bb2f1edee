/*
 * Handles the SMS action on the NSD calculation screen with the same checks as the email listener.
 * When all checks pass and a result is visible, it cancels any pending toast through ToastUtil and
 * logs a button click under the upper-cased user id. It then opens the SMS dialog and clears focus
 * from kms.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

import com.peldera.sa.R;

/**
 * Checks run in order: form valid, PPL from its list, PL from its list. The first failure focuses
 * that field and shows a toast.
 */
public class NsdSmsClickListener implements View.OnClickListener {
    /**
     * The fragment's state is reached only through its static accessors and its public userId
     * field.
     */
    private final NsdCalculationFragment fragment;

    public NsdSmsClickListener(final NsdCalculationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When isValid returns false, the click ends with no message from this listener.
        if (NsdCalculationFragment.isValid(fragment)) {
            if (NsdCalculationFragment.getPplList(fragment).contains(NsdCalculationFragment.getSelectedPpl(fragment))) {
                if (NsdCalculationFragment.getPlList(fragment).contains(NsdCalculationFragment.getSelectedPl(fragment))) {
                    // The SMS dialog and analytics event happen only once the result text is
                    // visible. Until then the user is asked to submit NSD.
                    if (NsdCalculationFragment.getResultText(fragment).getVisibility() == View.VISIBLE) {
                        ToastUtil.cancelToast(fragment.getContext());
                        AnalyticsTracker.getInstance().trackEvent(fragment.getResources().getString(R.string.ga_nsd_calculator_screen),
                                fragment.getResources().getString(R.string.ga_button_click),
                                fragment.userId.toUpperCase(),
                                fragment.getResources().getString(R.string.ga_nsd_calculator_sms));
                        fragment.showSmsDialog();
                        NsdCalculationFragment.getKmsInput(fragment).clearFocus();
                    } else {
                        ToastUtil.showMessage(fragment.getContext(), "Submit NSD");
                    }
                } else {
                    NsdCalculationFragment.getPlInput(fragment).requestFocus();
                    Toast.makeText(fragment.getActivity(), "Select Valid PL", Toast.LENGTH_SHORT).show();
                }
            } else {
                NsdCalculationFragment.getPplInput(fragment).requestFocus();
                Toast.makeText(fragment.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
