/*
 * One-shot layout listener that pushes the feedback field's suggestion list down by the field's
 * own height once the field has been measured, then unregisters itself.
 */
package app.service.screens;

import android.os.Build;
import android.view.ViewTreeObserver;

public class DropDownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedbackFragment fragment;

    public DropDownLayoutListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        FeedbackFragment.getFeedbackArea(fragment).setDropDownVerticalOffset(FeedbackFragment.getFeedbackArea(fragment).getDropDownVerticalOffset() +
                FeedbackFragment.getFeedbackArea(fragment).getHeight());
        // Unregistering stops the offset from growing again on each later layout; below API 16
        // only the older method name exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            FeedbackFragment.getFeedbackArea(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            FeedbackFragment.getFeedbackArea(fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
