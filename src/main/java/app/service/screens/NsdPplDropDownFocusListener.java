package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class NsdPplDropDownFocusListener implements View.OnFocusChangeListener
{
	public final NsdCalculationFragment dropDownOwner2;


    public NsdPplDropDownFocusListener(NsdCalculationFragment nsdCalculationFragment)
    {
        this.dropDownOwner2 = nsdCalculationFragment;
    }

    @Override
    public void onFocusChange (View value, boolean valueKeyboard)
    {
        // On gaining focus, the suggestions open again only when the PPL field already has text.
        // An empty field opens nothing.
        if (valueKeyboard)
        {
            if (!NsdCalculationFragment.getPplInput(dropDownOwner2).getText().toString().isEmpty() || NsdCalculationFragment.getPplInput(dropDownOwner2).getText().toString().length() > 0)
            {
                NsdCalculationFragment.getPplInput(dropDownOwner2).showDropDown();
                NsdCalculationFragment.getPplInput(dropDownOwner2).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                NsdCalculationFragment.getPplInput(dropDownOwner2).setDropDownVerticalOffset(80);
            }
        }

    }
}
