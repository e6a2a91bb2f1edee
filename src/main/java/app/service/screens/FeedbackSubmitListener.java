/*
 * Validates the feedback form of FeedbackFragment on the submit click and starts the submit
 * through callSubmitFeedback only when both checks pass.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * Sends the feedback only when the area is one of the listed feedback types and a remark is
 * typed.
 */
public class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackFragment host;

    public FeedbackSubmitListener(FeedbackFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first, so it closes even when validation fails.
        ToastUtil.hideKeyboard(host.getActivity());
        String area = FeedbackFragment.getFeedbackArea(host).getText().toString();
        // The area must match a listed type exactly; for example "Service " with a trailing space
        // is non-empty but fails contains.
        if (area.trim().isEmpty() || !FeedbackFragment.getFeedbackTypes(host).contains(area)) {
            ToastUtil.showToast(host.getContext(), "Select Feedback Area");
            return;
        }
        if (FeedbackFragment.getRemarkField(host).getText().toString().trim().isEmpty()) {
            ToastUtil.showToast(host.getContext(), "Enter Remark");
            return;
        }
        FeedbackFragment.callSubmitFeedback(host);
    }
}
