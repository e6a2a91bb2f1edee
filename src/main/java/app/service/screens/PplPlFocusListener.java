package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * When the watched field gains focus, it checks that the selected PPL and then the selected PL are
 * entries of their lists. On the first one that is not, it moves focus back to that spinner and
 * shows a toast; losing focus does nothing.
 */
public class PplPlFocusListener implements View.OnFocusChangeListener{

    public final ExtendedWarrantyFragment host;

    public PplPlFocusListener(ExtendedWarrantyFragment host){
        this.host=host;

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!ExtendedWarrantyFragment.getPplList(host).contains(ExtendedWarrantyFragment.getSelectedPpl(host))) {
                ExtendedWarrantyFragment.getPplSpinner(host).requestFocus();
                ToastUtil.showMessage(host.getContext(),"Select Valid PPL");
            } else if (!ExtendedWarrantyFragment.getPlList(host).contains(ExtendedWarrantyFragment.getSelectedPl(host))) {
                ExtendedWarrantyFragment.getPlSpinner(host).requestFocus();
                ToastUtil.showMessage(host.getContext(),"Select Valid PL");
            }
        }
    }

}
