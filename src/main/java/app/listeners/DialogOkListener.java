/*
 * Handles the OK button of the splash screen's forced-update dialog by dismissing the dialog,
 * finishing the activity and then opening the update address given at construction.
 */
package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.SplashActivity;

public class DialogOkListener implements View.OnClickListener {

	public final SplashActivity activity;
	public final String updateUrl;

	public DialogOkListener(SplashActivity activity, String updateUrl) {
		this.activity = activity;
		this.updateUrl = updateUrl;
	}

	@Override
	public void onClick(View v) {
		SplashActivity.getForceUpdateDialog(activity).dismiss();
		activity.finish();
		SplashActivity.openUrlFromActivity(activity, this.updateUrl);
	}
}
