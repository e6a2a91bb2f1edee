/*
 * Receives the server reply to a feedback submit for FeedbackFragment; both paths stop the
 * dashboard's progress indicator first.
 */
package app.service.screens;

import android.widget.Toast;

import app.callbacks.ResultCallback;

/**
 * Shows the server's message after a feedback submit. On success the form is cleared for the
 * next feedback.
 */
public class FeedbackCallback implements ResultCallback<String> {
    public final FeedbackFragment host;

    public FeedbackCallback(FeedbackFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String message) {
        FeedbackFragment.getDashboard(host).showProgress(false);
        // With both fields cleared, FeedbackSubmitListener rejects another tap until a new area
        // and remark are entered.
        FeedbackFragment.getFeedbackArea(host).setText("");
        FeedbackFragment.getRemarkField(host).setText("");
        Toast.makeText(FeedbackFragment.getDashboard(host), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        FeedbackFragment.getDashboard(host).showProgress(false);
        // On error the fields keep their text, so the user can send again.
        Toast.makeText(FeedbackFragment.getDashboard(host), message, Toast.LENGTH_SHORT).show();
    }
}
