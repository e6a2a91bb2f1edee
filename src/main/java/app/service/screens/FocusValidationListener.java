/*
 * Checks the PPL and PL selections of ExtendedWarrantyFragment against their lists whenever the
 * watched field gains focus.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * Guards the sale date field: when it gains focus while PPL or PL is not a listed value, focus
 * goes back to the first invalid one with a toast.
 */
public class FocusValidationListener implements View.OnFocusChangeListener {
    public final ExtendedWarrantyFragment fragment;

    public FocusValidationListener(ExtendedWarrantyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // PPL is checked first; when it fails, PL is not checked, so only one toast shows per
            // focus gain.
            if (!ExtendedWarrantyFragment.getPplList(fragment).contains(ExtendedWarrantyFragment.getSelectedPpl(fragment))) {
                ExtendedWarrantyFragment.getPplSpinner(fragment).requestFocus();
                ToastUtil.showToast(fragment.getContext(), "Select Valid PPL");
            } else if (!ExtendedWarrantyFragment.getPlList(fragment).contains(ExtendedWarrantyFragment.getSelectedPl(fragment))) {
                ExtendedWarrantyFragment.getPlSpinner(fragment).requestFocus();
                ToastUtil.showToast(fragment.getContext(), "Select Valid PL");
            }
        }
    }
}
