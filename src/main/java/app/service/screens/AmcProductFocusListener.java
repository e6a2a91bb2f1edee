/*
 * Runs a prerequisite walk like AmcProductClickListener's, but when the product field gains focus,
 * and it keys on the AMC type field's text instead of selectedAmcType. It only reads the
 * fragment's state and then either opens a dropdown or moves focus to the first field that needs
 * input. Moving focus fires that other field's own focus listener, so one focus change can lead to
 * another field's checks running.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.util.ToastUtil;

/**
 * When the field gains focus, checks the AMC form in order. It either opens the product dropdown
 * or sends the user to the first field that still needs input.
 */
public class AmcProductFocusListener implements  View.OnFocusChangeListener{
    public final AmcProductEstimateFragment host;
    public AmcProductFocusListener(AmcProductEstimateFragment host){
        this.host=host;

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            AmcProductEstimateFragment.getSaleDateInput(host).getText().toString();
            // The type is compared ignoring case. For "silver", "protect_plus" and "P2p", a listed
            // PPL must be chosen before products can open.
            if (AmcProductEstimateFragment.getAmcTypeSpinner(host).getText().toString().equalsIgnoreCase("silver") || AmcProductEstimateFragment.getAmcTypeSpinner(host).getText().toString().equalsIgnoreCase("protect_plus") || AmcProductEstimateFragment.getAmcTypeSpinner(host).getText().toString().equalsIgnoreCase("P2p")) {
                // P2p needs a non-blank sale date instead of the current kilometres.
                if (AmcProductEstimateFragment.getAmcTypeSpinner(host).getText().toString().equalsIgnoreCase("P2p")) {
                    // For P2p the kms field is never consulted; PPL comes first, then the sale
                    // date.
                    if (!AmcProductEstimateFragment.getPplList(host).contains(AmcProductEstimateFragment.getSelectedPpl(host))) {
                        AmcProductEstimateFragment.getPplSpinner(host).requestFocus();
                        AmcProductEstimateFragment.getPplSpinner(host).showDropDown();
                     } 
                    
                    else if (AmcProductEstimateFragment.getSaleDateInput(host).getText().toString().trim().length() != 0) {
                        AmcProductEstimateFragment.getProductSpinner(host).showDropDown();
                        // WRAP_CONTENT sizes the list to its items.
                        AmcProductEstimateFragment.getProductSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        ToastUtil.showMessage(host.getContext(),"Select Valid Date");
                    }
                } else if (!AmcProductEstimateFragment.getPplList(host).contains(AmcProductEstimateFragment.getSelectedPpl(host))) {
                    AmcProductEstimateFragment.getPplSpinner(host).requestFocus();
                    AmcProductEstimateFragment.getPplSpinner(host).showDropDown();
                } else if (AmcProductEstimateFragment.getCurrentKmsInput(host).getText().toString().trim().length() != 0) {
                    AmcProductEstimateFragment.getProductSpinner(host).showDropDown();
                    AmcProductEstimateFragment.getProductSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    AmcProductEstimateFragment.getCurrentKmsInput(host).requestFocus();
                    ToastUtil.showMessage(host.getContext(),"Enter Current KM.");
                }
            } else if (AmcProductEstimateFragment.getPlList(host).contains(AmcProductEstimateFragment.getSelectedPl(host))) {
                AmcProductEstimateFragment.getProductSpinner(host).showDropDown();
                AmcProductEstimateFragment.getProductSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (AmcProductEstimateFragment.getPplList(host).contains(AmcProductEstimateFragment.getSelectedPpl(host))) {
                AmcProductEstimateFragment.getPlSpinner(host).requestFocus();
                AmcProductEstimateFragment.getPlSpinner(host).showDropDown();
            } else if (AmcProductEstimateFragment.getAmcTypeNames(host).contains(host.amcTypeText.toLowerCase())) {
                AmcProductEstimateFragment.getPplSpinner(host).requestFocus();
                AmcProductEstimateFragment.getPplSpinner(host).showDropDown();
            } else {
                AmcProductEstimateFragment.getAmcTypeSpinner(host).requestFocus();
                // Shows a plain Toast on the dashboard activity, as the click listener's last
                // branch does.
                Toast.makeText(AmcProductEstimateFragment.getDashboard(host), "Select Valid AMC Type", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
