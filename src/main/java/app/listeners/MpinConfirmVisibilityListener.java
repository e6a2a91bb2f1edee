/*
 * Click handler for the eye icon beside the confirm PIN field. It toggles between masked and plain
 * entry by writing the MPIN activity's shown flag, the icon and the field mask directly.
 */
package app.listeners;

import android.view.View;

import com.peldera.sa.R;
import com.peldera.sa.views.activities.MpinActivity;

public class MpinConfirmVisibilityListener implements View.OnClickListener {

    public final MpinActivity activity;

    public MpinConfirmVisibilityListener(MpinActivity paramMpinActivity) {
        this.activity = paramMpinActivity;
    }

    /**
     * confirmPinShown is true while the confirm PIN shows unmasked; each click flips it and swaps
     * icon and mask together.
     */
    @Override
    public void onClick(View paramView) {
        if (this.activity.confirmPinShown) {
            // icon_viewoff goes with the "*" mask and icon_viewon with the empty mask, so icon and
            // field agree after every click.
            MpinActivity.getConfirmViewToggle(this.activity).setImageResource(R.drawable.icon_viewoff);
            this.activity.confirmPinEditText.setMask("*");
            this.activity.confirmPinShown = false;
        } else {
            MpinActivity.getConfirmViewToggle(this.activity).setImageResource(R.drawable.icon_viewon);
            this.activity.confirmPinEditText.setMask("");
            this.activity.confirmPinShown = true;
        }
    }
}
