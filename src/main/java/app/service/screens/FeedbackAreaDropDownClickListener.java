/*
 * Opens the feedback area dropdown of FeedbackFragment on click and sizes it to its content, so an
 * area can be picked without typing.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class FeedbackAreaDropDownClickListener implements View.OnClickListener {
    private final FeedbackFragment fragment;

    public FeedbackAreaDropDownClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // showDropDown bypasses the typing threshold.
        FeedbackFragment.getFeedbackArea(fragment).showDropDown();
        // The height is set after the list is shown.
        FeedbackFragment.getFeedbackArea(fragment).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
