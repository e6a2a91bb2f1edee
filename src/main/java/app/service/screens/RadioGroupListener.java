/*
 * Resets the service history screen's input whenever the checked radio button changes, whichever
 * button was chosen.
 */
package app.service.screens;

import android.widget.RadioGroup;

public class RadioGroupListener implements RadioGroup.OnCheckedChangeListener
{
	public final ServiceHistoryFragment radioScreen;

    public RadioGroupListener(ServiceHistoryFragment serviceHistoryFragment)
    {
        this.radioScreen = serviceHistoryFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i)
    {
        radioScreen.resetInput();
    }
}
