package app.service.screens;

import android.os.Build;
import android.view.ViewTreeObserver;

public class DropDownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedbackFragment dropDownView;

    public DropDownLayoutListener(FeedbackFragment dropDownView) {
        this.dropDownView = dropDownView;
    }

    @Override
    public void onGlobalLayout() {
        // The field's own height is added to the existing vertical offset, so the dropdown opens
        // below the field.
        FeedbackFragment.getFeedbackArea(dropDownView).setDropDownVerticalOffset(FeedbackFragment.getFeedbackArea(dropDownView).getDropDownVerticalOffset() +
                FeedbackFragment.getFeedbackArea(dropDownView).getHeight());
        // Removed after the first pass so the height is added once. Without this, each later
        // layout would push the dropdown further down. Older APIs only have the other method name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            FeedbackFragment.getFeedbackArea(dropDownView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            FeedbackFragment.getFeedbackArea(dropDownView).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
