/*
 * Opens the PPL suggestion list on the NSD screen when the PPL field is clicked.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class NsdPplDropDownClickListener implements View.OnClickListener
{
	public final NsdCalculationFragment dropDownOwner;

    public NsdPplDropDownClickListener(NsdCalculationFragment nsdCalculationFragment)
    {
        this.dropDownOwner = nsdCalculationFragment;
    }

    @Override
    public void onClick(View view)
    {
        // A tap opens the PPL suggestions even when nothing is typed. The list wraps its content
        // and sits 80 px below the field.
        NsdCalculationFragment.getPplInput(dropDownOwner).showDropDown();
        NsdCalculationFragment.getPplInput(dropDownOwner).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height and offset match those used by the PL listeners, so both lists open the same
        // way.
        NsdCalculationFragment.getPplInput(dropDownOwner).setDropDownVerticalOffset(80);

    }
}
