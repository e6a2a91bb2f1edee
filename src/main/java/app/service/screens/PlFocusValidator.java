/*
 * When its view gains focus, checks that the ExtendedWarrantyFragment's selected PPL is in its PPL
 * list; if not, it shows a toast and returns focus to the PPL field.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class PlFocusValidator implements View.OnFocusChangeListener {
    public final ExtendedWarrantyFragment plFragment;

    public PlFocusValidator(ExtendedWarrantyFragment plFragment){
        this.plFragment = plFragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Losing focus (b false) is ignored. The check uses contains, so only a value equal to a
        // list entry passes.
        if(b && !ExtendedWarrantyFragment.getPplList(plFragment).contains(ExtendedWarrantyFragment.getSelectedPpl(plFragment))){
            ToastUtil.showToast(plFragment.getContext(), "Select Valid PL");
            ExtendedWarrantyFragment.getPplSpinner(plFragment).requestFocus();
            ExtendedWarrantyFragment.getPplSpinner(plFragment).setDropDownVerticalOffset(90);
        }
    }
}
