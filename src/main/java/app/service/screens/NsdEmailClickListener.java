/*
 * Handles the email action on the NSD calculation screen. It checks the fragment's validity, then
 * the selected PPL and PL against their loaded lists, then whether the result text is visible. It
 * either opens the email dialog through showEmailDialog or sends the user to the first missing
 * step with focus and a toast. When isValid returns false, this listener shows nothing itself.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class NsdEmailClickListener implements View.OnClickListener {
    public final NsdCalculationFragment fragment;

    public NsdEmailClickListener(NsdCalculationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Checks run in order: form validity, then PPL, then PL, and only then the result. The
        // first failure decides the focus and message.
        if (NsdCalculationFragment.isValid(fragment)) {
            // contains uses equals, so the typed PPL must match a list entry exactly, including
            // case and spacing.
            if (NsdCalculationFragment.getPplList(fragment).contains(NsdCalculationFragment.getSelectedPpl(fragment))) {
                if (NsdCalculationFragment.getPlList(fragment).contains(NsdCalculationFragment.getSelectedPl(fragment))) {
                    // The email dialog is offered only after a result is visible; before that the
                    // user is asked to submit first.
                    if (NsdCalculationFragment.getResultText(fragment).getVisibility() == View.VISIBLE) {
                        // The keyboard is hidden and the event tracked before the dialog is shown,
                        // with the user id upper-cased as the label.
                        ToastUtil.hideKeyboard(fragment.getContext());
                        // fragment.userId must be non-null by the time of the click, because it is
                        // upper-cased for the event label.
                        AnalyticsTracker.getInstance().trackEvent(fragment.getResources().getString(R.string.ga_nsd_calculator_screen), fragment.getResources().getString(R.string.ga_button_click), fragment.userId.toUpperCase(), fragment.getResources().getString(R.string.ga_nsd_calculator_email));
                        fragment.showEmailDialog();
                        // Focus is cleared from the kms field after the dialog is shown.
                        NsdCalculationFragment.getKmsInput(fragment).clearFocus();
                    } else {
                        // This message goes through ToastUtil, while the PPL and PL failures use
                        // Toast directly.
                        ToastUtil.showToast(fragment.getContext(), "Submit NSD");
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
