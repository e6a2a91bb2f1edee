package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

public class NsdSubmitClickListener implements View.OnClickListener {
    public final EmailFormFragment fragment;

    public NsdSubmitClickListener(EmailFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Checks run in order: form validity, then PPL, then PL, and only then the result. The
        // first failure decides the focus and message.
        if (EmailFormFragment.isValid(fragment)) {
            if (EmailFormFragment.getPplList(fragment).contains(EmailFormFragment.getSelectedPpl(fragment))) {
                if (EmailFormFragment.getPlList(fragment).contains(EmailFormFragment.getSelectedPl(fragment))) {
                    // The email dialog is offered only after a result is visible; before that the
                    // user is asked to submit first.
                    if (EmailFormFragment.getResultText(fragment).getVisibility() == View.VISIBLE) {
                        // The keyboard is hidden and the event tracked before the dialog is shown,
                        // with the user id upper-cased as the label.
                        ToastUtil.hideKeyboard(fragment.m());
                        AnalyticsTracker.getInstance().trackEvent(fragment.x().getString(R.string.ga_nsd_calculator_screen), fragment.x().getString(R.string.ga_button_click), fragment.userId.toUpperCase(), fragment.x().getString(R.string.ga_nsd_calculator_email));
                        fragment.showEmailDialog();
                        // Focus is cleared from the kms field after the dialog is shown.
                        EmailFormFragment.getKmsInput(fragment).clearFocus();
                    } else {
                        ToastUtil.showToast(fragment.m(), "Submit NSD");
                    }
                } else {
                    EmailFormFragment.getPlInput(fragment).requestFocus();
                    Toast.makeText(fragment.f(), "Select Valid PL", Toast.LENGTH_SHORT).show();
                }
            } else {
                EmailFormFragment.getPplInput(fragment).requestFocus();
                Toast.makeText(fragment.f(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
