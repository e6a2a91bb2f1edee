/*
 * Whenever the checked button in a probing sheet radio group changes, resets the fragment's form
 * through ProbingSheetFragment; the chosen id is ignored.
 */
package app.service.screens;

import android.widget.RadioGroup;

public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener
{
	public final ProbingSheetFragment radioOwner;

    public RadioChangeListener(ProbingSheetFragment probingSheetFragment)
    {
        this.radioOwner = probingSheetFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i)
    {
        ProbingSheetFragment.resetFormFor(radioOwner);
    }
}
