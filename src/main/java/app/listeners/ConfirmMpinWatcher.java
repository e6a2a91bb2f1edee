/*
 * Checks the MPIN as it is typed on the confirmation screen against the value stored under mpin_id
 * in the activity's secure preferences. It keeps activity.pinMatches, the green tick and the
 * message text in step with the entry. ConfirmMpinDoneListener reads pinMatches later, so this
 * watcher must run on each change for the done button to act.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.peldera.sa.views.activities.ConfirmMpinActivity;

public class ConfirmMpinWatcher implements TextWatcher {

	public final ConfirmMpinActivity activity;

	public ConfirmMpinWatcher(ConfirmMpinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only a full four-character entry is compared, and any other length resets the match
		// flag, hides the tick and clears the message; for example typing the third digit takes
		// the else branch, and the fourth triggers the lookup.
		if(s.length() == 4){
			String mpin_id = ConfirmMpinActivity.getSecurePreferences(activity).getDecrypted("mpin_id");
			ConfirmMpinActivity.getGreenTickView(activity).setVisibility(View.VISIBLE);
			// Compares the field's current text rather than s; a null or empty stored value never
			// matches.
			if(!TextUtils.isEmpty(mpin_id) && mpin_id.equals(activity.pinEntry.getText().toString())){
				ConfirmMpinActivity.getGreenTickView(activity).setVisibility(View.VISIBLE);
				activity.pinMatches = true;
			} else {
				activity.pinMatches = false;
				ConfirmMpinActivity.getGreenTickView(activity).setVisibility(View.GONE);
				activity.confirmMpinText.setText("Invalid Mpin try again.");
			}
		} else {
            activity.pinMatches = false;
			ConfirmMpinActivity.getGreenTickView(activity).setVisibility(View.GONE);
			activity.confirmMpinText.setText("");
		}
	}
	@Override
	public void afterTextChanged(Editable s) {

	}
}
