package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class AmcTypeFocusListener implements View.OnFocusChangeListener {
    public final AmcProductEstimateFragment owner;

    public AmcTypeFocusListener(AmcProductEstimateFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks run only when the field gains focus.
        if (hasFocus && null != AmcProductEstimateFragment.getAmcTypeSpinner(owner)) {
            // Only the whole-text check is trimmed. The lookup uses the lowercased, untrimmed
            // text, so amcTypeNames entries must be lowercase. Text that is only spaces counts as
            // empty and opens the list.
            if (0 != AmcProductEstimateFragment.getAmcTypeSpinner(owner).getText().toString().trim().length()
                    && !AmcProductEstimateFragment.getAmcTypeNames(owner).contains(AmcProductEstimateFragment.getAmcTypeSpinner(owner).getText().toString().toLowerCase())) {
                ToastUtil.showWarning(owner.getContext(), "Select Valid AMC Type");
            } else if (0 == AmcProductEstimateFragment.getAmcTypeSpinner(owner).getText().toString().trim().length()) {
                AmcProductEstimateFragment.getAmcTypeSpinner(owner).showDropDown();
            }
        }
    }
}
