/*
 * Reacts to edits in the PPL field of AmcProductEstimateFragment. On each change it stores the PPL
 * text as the selected PPL and copies the AMC type field's text into amcTypeText, then checks that
 * text against the loaded AMC type names. A known type opens the PPL dropdown; an unknown one
 * shows a toast. In both cases, if the PPL field has text, the form is cleared from level 3 on,
 * which drops sale date, kms, product and estimate.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

public class AmcPplTextWatcher implements TextWatcher
{
	/**
	 * The form this watcher reads and writes; it is set once in the constructor.
	 */
	public final AmcProductEstimateFragment amcScreen;

    public AmcPplTextWatcher(AmcProductEstimateFragment amcProductEstimateFragment)
    {
        this.amcScreen = amcProductEstimateFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    /**
     * Runs on every keystroke. It copies the PPL field into the selected PPL and the AMC type
     * field into amcTypeText before checking.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        AmcProductEstimateFragment.setSelectedPpl(amcScreen, AmcProductEstimateFragment.getPplSpinner(amcScreen).getText().toString());

        amcScreen.amcTypeText = AmcProductEstimateFragment.getAmcTypeSpinner(amcScreen).getText().toString();

        // Any non-empty text passes, whitespace included, because the second test alone is true
        // for it. An emptied field skips the checks, but by then the selected PPL has already been
        // set to the empty text.
        if (!s.toString().trim().isEmpty() || s.length() > 0)
        {
            // The field is lowercased before the lookup, so amcTypeNames must hold lowercase
            // entries: "ABC" matches only "abc". Partial text that is not yet in the list shows
            // the toast on each keystroke.
            if (AmcProductEstimateFragment.getAmcTypeNames(amcScreen).contains(amcScreen.amcTypeText.toLowerCase()))
            {
                AmcProductEstimateFragment.getPplSpinner(amcScreen).showDropDown();
                if (AmcProductEstimateFragment.getPplSpinner(amcScreen).getText().toString().length() != 0)
                {
                    // Dependent fields are cleared only when the PPL field has text.
                    amcScreen.clearFieldsFrom(3);
                }

            }
            else
                {

                Toast.makeText(amcScreen.getActivity(), "Select Valid AMC Type", Toast.LENGTH_SHORT).show();
                if (AmcProductEstimateFragment.getPplSpinner(amcScreen).getText().toString().length() != 0)
                {
                    amcScreen.clearFieldsFrom(3);
                }

            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
