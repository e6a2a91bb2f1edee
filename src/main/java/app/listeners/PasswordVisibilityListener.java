/*
 * Toggles whether the confirmation screen's PIN entry shows its digits, flipping activity.pinShown
 * and swapping the eye icon on each click.
 */
package app.listeners;

import android.view.View;

import com.peldera.sa.R;
import com.peldera.sa.views.activities.ConfirmMpinActivity;

public class PasswordVisibilityListener implements View.OnClickListener {
	public final ConfirmMpinActivity activity;

	public PasswordVisibilityListener(ConfirmMpinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The flag alone decides the branch, so pinShown must stay in step with the mask set here
		// or the next click would pick the wrong state.
		if(activity.pinShown){
			ConfirmMpinActivity.getShowPinView(activity).setImageResource(R.drawable.icon_viewoff);
			activity.pinEntry.setMask("*");
			activity.pinShown = false;
		} else {
			ConfirmMpinActivity.getShowPinView(activity).setImageResource(R.drawable.icon_viewon);
			activity.pinEntry.setMask("");
			activity.pinShown = true;
		}
	}
}
