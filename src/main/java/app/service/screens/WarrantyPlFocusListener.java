/*
 * Reacts to focus changes on the PL field by opening its drop-down only when the fragment's
 * current PPL is a member of its PPL list, reading both through the fragment's static accessors.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

/**
 * Blocks the PL field while the current PPL is not in the list.
 */
public class WarrantyPlFocusListener implements View.OnFocusChangeListener {
    public final WarrantyFragment owner;

    public WarrantyPlFocusListener(WarrantyFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // This uses the same membership test as the click listener, so a click and a focus
            // change reach the PL list under one rule.
            if (WarrantyFragment.getPplList(owner).contains(WarrantyFragment.getPpl(owner))) {
                WarrantyFragment.getPlInput(owner).showDropDown();
                WarrantyFragment.getPlInput(owner).setDropDownVerticalOffset(80);
            } else {
                // Focus is moved back to the PPL field before the warning.
                WarrantyFragment.getPplInput(owner).requestFocus();
                Toast.makeText(owner.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Losing focus always closes the list, whatever the PPL value.
            WarrantyFragment.getPlInput(owner).dismissDropDown();
        }
    }
}
