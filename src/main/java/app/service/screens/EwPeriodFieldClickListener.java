/*
 * Handles taps on the warranty period field of ExtendedWarrantyFragment. Each tap walks the
 * earlier fields in form order and stops at the first one that is invalid or empty, so the
 * dropdown opens only for a complete form.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

import app.util.ToastUtil;

/**
 * Checks the extended warranty form in order: PPL, PL, sale date, then kilometres. Only then does
 * it open the warranty dropdown.
 */
public class EwPeriodFieldClickListener implements View.OnClickListener{

    public final ExtendedWarrantyFragment host;

    public EwPeriodFieldClickListener(ExtendedWarrantyFragment host){
        this.host=host;
    }

    @Override
    public void onClick(View view) {
            if (!ExtendedWarrantyFragment.getPplList(host).contains(ExtendedWarrantyFragment.getSelectedPpl(host))) {
                ExtendedWarrantyFragment.getPplSpinner(host).requestFocus();
                // This listener uses showMessage, where the other listeners on this form call
                // showToast.
                ToastUtil.showMessage(host.getContext(), "Select Valid PPL");
            } else if (!ExtendedWarrantyFragment.getPlList(host).contains(ExtendedWarrantyFragment.getSelectedPl(host))) {
                ExtendedWarrantyFragment.getPlSpinner(host).requestFocus();
                ToastUtil.showMessage(host.getContext(), "Select Valid PL");
            } else if (ExtendedWarrantyFragment.getSaleDateEdit(host).getText().toString().length() != 0) {
                // Missing kilometres only moves focus, and no message is shown.
                if (ExtendedWarrantyFragment.getKmsEdit(host).getText().toString().trim().length() == 0) {
                    ExtendedWarrantyFragment.getKmsEdit(host).requestFocus();
                } else {
                    // Reached only when PPL and PL are listed, a sale date is present and the
                    // trimmed kilometres are non-empty. The date is not trimmed, so a date of only
                    // spaces passes.
                    ExtendedWarrantyFragment.getEwSpinner(host).showDropDown();
                    // The list wraps its content and opens 80 pixels below the field.
                    ExtendedWarrantyFragment.getEwSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    ExtendedWarrantyFragment.getEwSpinner(host).setDropDownVerticalOffset(80);
                }
            } else {
                // The message comes before the focus change here, the reverse of the PPL and PL
                // branches.
                ToastUtil.showMessage(host.getContext(), "Select Valid Date");
                ExtendedWarrantyFragment.getSaleDateEdit(host).requestFocus();
            }

    }
}
