/*
 * A tap on the PL field of the NSD screen shows its suggestion list at once, without waiting for
 * typed text.
 */
package app.service.screens;

import android.view.View;
import android.widget.RelativeLayout;

public class NsdPlFieldClickListener implements android.view.View.OnClickListener {
    public final NsdCalculationFragment pplFragment;

    public NsdPlFieldClickListener(NsdCalculationFragment pplFragment) {
        this.pplFragment = pplFragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the PL dropdown sized to its content and offset 80 pixels vertically from its
        // anchor.
        NsdCalculationFragment.getPlInput(pplFragment).showDropDown();
        // Uses the same WRAP_CONTENT height and 80-pixel offset as the other PL and PPL dropdown
        // listeners, so both lists are placed alike.
        NsdCalculationFragment.getPlInput(pplFragment).setDropDownHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        NsdCalculationFragment.getPlInput(pplFragment).setDropDownVerticalOffset(80);
    }
}
