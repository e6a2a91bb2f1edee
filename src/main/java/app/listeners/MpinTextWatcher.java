/*
 * Watches the first MPIN field on the setup screen and shows its tick once four characters are
 * entered. It recomputes activity.pinsMatch against the confirmation field, so editing the first
 * PIN after confirming revalidates the pair. Unlike MpinConfirmWatcher, it shows no toast on a
 * mismatch.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.peldera.sa.views.activities.MpinActivity;

public class MpinTextWatcher implements TextWatcher {
	public final MpinActivity activity;
	public MpinTextWatcher(MpinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Example: deleting one digit from 1234 leaves 123, which clears the flag and hides this
		// field's tick, so MpinSubmitClickListener ignores clicks until four characters are typed
		// again.
		if(s.length() == 4) {
			MpinActivity.getMpinTick(activity).setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(activity.confirmPinEditText.getText()) && activity.confirmPinEditText.getText().toString().
				equals(activity.pinEditText.getText().toString())){
				MpinActivity.getMpinTick(activity).setVisibility(View.VISIBLE);
				MpinActivity.getConfirmTick(activity).setVisibility(View.VISIBLE);
				activity.pinsMatch = true;
			} else {
				activity.pinsMatch = false;
				MpinActivity.getConfirmTick(activity).setVisibility(View.INVISIBLE);
			}
		} else {
			activity.pinsMatch = false;
			MpinActivity.getMpinTick(activity).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
