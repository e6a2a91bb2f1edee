/*
 * Holds a reference to ExtendedWarrantyFragment and implements the focus listener interface with
 * an empty body.
 */
package app.service.screens;

import android.view.View;

/**
 * Focus changes are ignored; attaching it has no effect on the field.
 */
public class EwPplEmptyFocusListener implements View.OnFocusChangeListener {
    public final ExtendedWarrantyFragment plFragment;

    public EwPplEmptyFocusListener(ExtendedWarrantyFragment plFragment){
        this.plFragment = plFragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }
}
