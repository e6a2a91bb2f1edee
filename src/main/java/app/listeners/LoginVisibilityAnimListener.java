/*
 * Animation end hook for the login screen that sets the progress view to VISIBLE or GONE when the
 * animation finishes, so the switch stays in step with the animation.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.peldera.sa.views.activities.LoginActivity;

public class LoginVisibilityAnimListener extends AnimatorListenerAdapter {

    public final LoginActivity activity;
    public final boolean visible;

    public LoginVisibilityAnimListener(LoginActivity paramLoginActivity, boolean paramBoolean) {
        this.activity = paramLoginActivity;
        this.visible = paramBoolean;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LoginActivity.getProgressView(this.activity).setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }
}
