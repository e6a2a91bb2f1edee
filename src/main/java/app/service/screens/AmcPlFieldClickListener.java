/*
 * Handles a tap on the PL field of the AMC estimate screen. A PL choice needs a selected PPL from
 * the loaded PPL list. Typed PL text that isn't in the PL list gets a toast, and otherwise the PL
 * dropdown opens.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * Click handler for the PL field of AmcProductEstimateFragment.
 */
public class AmcPlFieldClickListener implements View.OnClickListener {
    public final AmcProductEstimateFragment owner;

    public AmcPlFieldClickListener(AmcProductEstimateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // PL is offered only once the selected PPL is in the loaded list. A blank PL opens the
        // dropdown; a typed PL not in the list shows a toast instead.
        if (AmcProductEstimateFragment.getPplList(owner).contains(AmcProductEstimateFragment.getSelectedPpl(owner))) {
            // Because the text is trimmed, a PL of only spaces counts as blank and opens the
            // dropdown.
            if (AmcProductEstimateFragment.getSelectedPl(owner).trim().length() != 0 && !AmcProductEstimateFragment.getPlList(owner).contains(AmcProductEstimateFragment.getSelectedPl(owner))) {
                ToastUtil.showToast(owner.getContext(), "Select Valid PL");
            } else {
                AmcProductEstimateFragment.getPlSpinner(owner).showDropDown();
            }
            // Runs after either PL outcome: if a sale date is already entered, clearFieldsFrom(3)
            // is called.
            if (AmcProductEstimateFragment.getSaleDateInput(owner).getText().toString().length() != 0) {
                owner.clearFieldsFrom(3);
            }
        } else {
            // Without a valid PPL the sale date is left as it is and focus goes back to the PPL
            // field.
            ToastUtil.showToast(owner.getContext(), "Select Valid PPL");
            AmcProductEstimateFragment.getPplSpinner(owner).requestFocus();
        }
    }
}
