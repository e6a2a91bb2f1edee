/*
 * Completes MPIN setup when submit is clicked. If pinsMatch is set and the launching intent
 * carries a non-empty USER_ID, it stores the decrypted mobile and division values, the user id,
 * the password and the chosen MPIN in the activity's preferences. It then starts DashboardActivity
 * and finishes itself. In any other state the click does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.peldera.sa.views.activities.DashboardActivity;
import com.peldera.sa.views.activities.MpinActivity;

import java.security.GeneralSecurityException;

import app.util.AppConfig;
import app.util.CryptoUtil;

public class MpinSubmitClickListener implements View.OnClickListener {
	public final MpinActivity activity;
	public MpinSubmitClickListener(MpinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.pinsMatch){
			if (MpinActivity.getPreferences(activity) != null){
				Intent intent = activity.getIntent();
				if ((intent != null) && (!TextUtils.isEmpty(intent.getStringExtra("USER_ID")))) {
					try {
						// PrimaryEmpMob and the division id arrive encrypted in the intent and are
						// stored after CryptoUtil.decrypt; a GeneralSecurityException from either
						// decrypt skips the puts that follow it, but the navigation below still
						// runs.
						MpinActivity.getPreferences(activity).put("PrimaryEmpMob", CryptoUtil.decrypt(intent.getStringExtra("PrimaryEmpMob")));
						MpinActivity.getPreferences(activity).put("USER_ID", intent.getStringExtra("USER_ID"));
						MpinActivity.getPreferences(activity).put("Password", intent.getStringExtra("Password"));
						MpinActivity.getPreferences(activity).put(AppConfig.divisionIdKey, CryptoUtil.decrypt(intent.getStringExtra(AppConfig.divisionIdKey)));
						// pinEditText supplies the stored MPIN, and pinsMatch has already tied it
						// to the confirmation field's text.
						MpinActivity.getPreferences(activity).put("mpin_id", activity.pinEditText.getText().toString());
						Log.i("Test", "MPIN saved");

					} catch (GeneralSecurityException e) {
						e.printStackTrace();
					}
					Intent DashboardIntent = new Intent(activity.getApplicationContext(), DashboardActivity.class);
					activity.startActivity(DashboardIntent);
					activity.finish();
				}
			} 
		}
	}
}
