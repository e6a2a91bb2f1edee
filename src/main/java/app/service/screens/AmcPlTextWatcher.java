/*
 * Watches edits to the PL field of the AMC estimate screen. Every change first copies the field
 * text into the fragment's selected PL. For non-empty text it then opens the PL dropdown when the
 * selected PPL is listed, and otherwise sends focus to the PPL field with a toast.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

public class AmcPlTextWatcher implements TextWatcher {
    public final AmcProductEstimateFragment amcProductEstimateFragment;

    public AmcPlTextWatcher(AmcProductEstimateFragment amcProductEstimateFragment) {
        this.amcProductEstimateFragment = amcProductEstimateFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The selected PL always tracks the field text, invalid text included, before any check.
        AmcProductEstimateFragment.setSelectedPl(amcProductEstimateFragment, AmcProductEstimateFragment.getPlSpinner(amcProductEstimateFragment).getText().toString());
        // The length test makes this true for any non-empty text, whitespace included. Clearing
        // the field skips everything below.
        if (!s.toString().trim().isEmpty() || s.length() > 0) {
            // Example: typing a into PL with no listed PPL stores a as the selected PL, fails the
            // PPL check and moves focus to PPL with the Select Valid PPL toast.
            if (AmcProductEstimateFragment.getPplList(amcProductEstimateFragment).contains(AmcProductEstimateFragment.getSelectedPpl(amcProductEstimateFragment))) {
                AmcProductEstimateFragment.getPlSpinner(amcProductEstimateFragment).showDropDown();
                if (AmcProductEstimateFragment.getSaleDateInput(amcProductEstimateFragment).getText().toString().length() != 0) {
                    amcProductEstimateFragment.clearFieldsFrom(3);
                }
            } else {
                // Focus moves to PPL, but the typed PL text stays in the field and stays stored as
                // the selected PL.
                AmcProductEstimateFragment.getPplSpinner(amcProductEstimateFragment).requestFocus();
                Toast.makeText(amcProductEstimateFragment.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
                // A filled sale date clears fields from index 3 whether or not the PPL is valid.
                if (AmcProductEstimateFragment.getSaleDateInput(amcProductEstimateFragment).getText().toString().length() != 0) {
                    amcProductEstimateFragment.clearFieldsFrom(3);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
