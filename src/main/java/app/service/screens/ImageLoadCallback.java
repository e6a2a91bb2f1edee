/*
 * Picasso callback for one notification slider image. Either outcome hides that item's progress
 * bar, and a successful load also starts a DelayedUiThread that later clears the view pager
 * background.
 */
package app.service.screens;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

public class ImageLoadCallback	implements Callback
{
	//region Vars
	public final NotificationSliderFragment.NotificationSliderAdapter adapter;
	public final ProgressBar progressBar;
	public final Activity activity;
	//endregion


	public ImageLoadCallback
		(
				NotificationSliderFragment.NotificationSliderAdapter adapter,
				ProgressBar progressBar,
				Activity activity
		)
	{
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.activity = activity;
	}


	@Override
	public void
	onError()
	{
		progressBar.setVisibility(View.GONE);
	}


	@Override
	public void
	onSuccess()
	{
		progressBar.setVisibility(View.GONE);
		// Each successful load starts its own thread, so each one schedules its own background
		// reset.
		new DelayedUiThread(this).start();
	}
}
