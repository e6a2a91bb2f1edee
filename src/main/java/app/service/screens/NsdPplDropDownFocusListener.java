/*
 * Reopens the PPL suggestion list on the NSD screen when the PPL field regains focus after text
 * was entered. The list is placed the same way the click listener places it.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class NsdPplDropDownFocusListener implements View.OnFocusChangeListener
{
	public final NsdCalculationFragment fragment;


    public NsdPplDropDownFocusListener(NsdCalculationFragment nsdCalculationFragment)
    {
        this.fragment = nsdCalculationFragment;
    }

    @Override
    public void onFocusChange (View v, boolean hasFocus)
    {
        // On gaining focus, the suggestions open again only when the PPL field already has text.
        // An empty field opens nothing.
        if (hasFocus)
        {
            // The text is read from the field itself, not passed in, so it reflects the field as
            // it is at focus time.
            if (!NsdCalculationFragment.getPplInput(fragment).getText().toString().isEmpty() || NsdCalculationFragment.getPplInput(fragment).getText().toString().length() > 0)
            {
                NsdCalculationFragment.getPplInput(fragment).showDropDown();
                NsdCalculationFragment.getPplInput(fragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                NsdCalculationFragment.getPplInput(fragment).setDropDownVerticalOffset(80);
            }
        }

    }
}
