package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class FeedbackAreaDropDownClickListener implements View.OnClickListener {
    private final FeedbackFragment autoComplete;

    public FeedbackAreaDropDownClickListener(FeedbackFragment autoCompleteTextView) {
        this.autoComplete = autoCompleteTextView;
    }

    @Override
    public void onClick(View v) {
        // showDropDown bypasses the typing threshold.
        FeedbackFragment.getFeedbackArea(autoComplete).showDropDown();
        FeedbackFragment.getFeedbackArea(autoComplete).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
