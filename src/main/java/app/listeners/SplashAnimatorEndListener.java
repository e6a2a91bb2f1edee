/*
 * Sets the splash screen's progress view to VISIBLE or GONE when an animation ends, using the flag
 * fixed at construction, so the view appears or disappears only after the animation has finished.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.peldera.sa.views.activities.SplashActivity;

public class SplashAnimatorEndListener extends AnimatorListenerAdapter {
	public final SplashActivity activity;
	public final boolean visible;

	public SplashAnimatorEndListener(SplashActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		SplashActivity.getProgressView(activity).setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
