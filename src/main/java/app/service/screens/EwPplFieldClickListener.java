/*
 * Opens the PPL dropdown of ExtendedWarrantyFragment whenever the PPL field is clicked, whatever
 * its text, so choices appear even before anything is typed.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike EwPplTextWatcher, it needs no text in the field to open the list.
 */
public class EwPplFieldClickListener implements View.OnClickListener {
    public final ExtendedWarrantyFragment plFragment;

    public EwPplFieldClickListener(ExtendedWarrantyFragment plFragment){
        this.plFragment = plFragment;
    }

    @Override
    public void onClick(View view) {
        // Focus is taken before the PPL dropdown opens; it is then sized to content with a
        // 90-pixel offset, like the search watcher.
        ExtendedWarrantyFragment.getPplSpinner(plFragment).requestFocus();
        ExtendedWarrantyFragment.getPplSpinner(plFragment).showDropDown();
        ExtendedWarrantyFragment.getPplSpinner(plFragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ExtendedWarrantyFragment.getPplSpinner(plFragment).setDropDownVerticalOffset(90);
    }
}
