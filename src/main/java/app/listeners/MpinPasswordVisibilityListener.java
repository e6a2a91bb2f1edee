package app.listeners;

import android.view.View;

import com.peldera.sa.R;
import com.peldera.sa.views.activities.MpinActivity;

public class MpinPasswordVisibilityListener implements View.OnClickListener {

    public final MpinActivity activity;

    public MpinPasswordVisibilityListener(MpinActivity paramMpinActivity) {
        this.activity = paramMpinActivity;
    }

    /**
     * pinShown is true while the PIN shows unmasked; each click flips it and swaps the icon and
     * mask to match.
     */
    @Override
    public void onClick(View paramView) {
        if (this.activity.pinShown) {
            MpinActivity.getMpinViewToggle(this.activity).setImageResource(R.drawable.icon_viewoff);
            // A masked PIN pairs with the view-off icon, and an empty mask pairs with view-on.
            this.activity.pinEditText.setMask("*");
            this.activity.pinShown = false;
        } else {
            MpinActivity.getMpinViewToggle(this.activity).setImageResource(R.drawable.icon_viewon);
            this.activity.pinEditText.setMask("");
            this.activity.pinShown = true;
        }
    }
}
