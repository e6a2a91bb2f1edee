package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.SplashActivity;

public class DialogOkListener implements View.OnClickListener {

	public final SplashActivity activity;
	public final String message;

	public DialogOkListener(SplashActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		SplashActivity.getForceUpdateDialog(activity).dismiss();
		activity.finish();
		SplashActivity.openUrlFromActivity(activity, this.message);
	}
}
