/*
 * Animation end hook that shows the dashboard's progress view, or removes it, only once the
 * animation has finished.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.peldera.sa.views.activities.DashboardActivity;

public class DashboardVisibilityAnimListener extends AnimatorListenerAdapter {

    public final DashboardActivity activity;
    public final boolean visible;

    public DashboardVisibilityAnimListener(DashboardActivity paramDashboardActivity, boolean paramBoolean) {
        this.activity = paramDashboardActivity;
        this.visible = paramBoolean;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        DashboardActivity.getProgressView(this.activity).setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }
}
