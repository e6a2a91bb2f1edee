/*
 * On click, opens the PL drop-down of an ExtendedWarrantyFragment, sizes it to its content and
 * shifts it 90 pixels down.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class PlFieldClickListener implements View.OnClickListener {
    public final ExtendedWarrantyFragment plFragment;

    public PlFieldClickListener(ExtendedWarrantyFragment plFragment){
        this.plFragment = plFragment;
    }

    @Override
    public void onClick(View view) {
        ExtendedWarrantyFragment.getPlSpinner(plFragment).showDropDown();
        ExtendedWarrantyFragment.getPlSpinner(plFragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ExtendedWarrantyFragment.getPlSpinner(plFragment).setDropDownVerticalOffset(90);
    }
}
