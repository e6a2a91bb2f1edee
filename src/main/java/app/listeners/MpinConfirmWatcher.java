/*
 * Watches the confirmation field of the MPIN setup screen and updates the two tick views to match.
 * It sets activity.pinsMatch, which MpinSubmitClickListener checks before saving, to true only
 * when this field holds four characters equal to pinEditText's text. A complete entry that differs
 * also shows a toast.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.peldera.sa.R;
import com.peldera.sa.views.activities.MpinActivity;

import app.util.ToastUtil;

public class MpinConfirmWatcher implements TextWatcher {
	public final MpinActivity activity;

	public MpinConfirmWatcher(MpinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Example: confirming 1234 against 1234 shows both ticks and sets the flag; 1235 shows the
		// msg_mpin_conf_equal toast, clears the flag and hides the confirm tick; fewer than four
		// characters clear the flag without any toast.
		if(s.length() == 4){
			MpinActivity.getMpinTick(activity).setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(activity.confirmPinEditText.getText()) &&
					activity.confirmPinEditText.getText().toString().equals(activity.pinEditText.getText().toString())){
				MpinActivity.getMpinTick(activity).setVisibility(View.VISIBLE);
				MpinActivity.getConfirmTick(activity).setVisibility(View.VISIBLE);
				activity.pinsMatch = true;
			} else {
				ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.msg_mpin_conf_equal));
				activity.pinsMatch = false;
				MpinActivity.getConfirmTick(activity).setVisibility(View.INVISIBLE);
			}
		} else {
			activity.pinsMatch = false;
			MpinActivity.getConfirmTick(activity).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
