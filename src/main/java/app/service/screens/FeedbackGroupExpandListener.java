/*
 * Reacts to a feedback group being expanded by fetching the matching entry from the fragment's
 * feedbackItems by group position, so group positions must line up with that list's indices.
 */
package app.service.screens;

import android.widget.ExpandableListView;

import com.peldera.apicommunicator.models.FeedBackDetailResponse;

public class FeedbackGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final FeedbackHistoryFragment feedbackHistoryFragment;

    public FeedbackGroupExpandListener(FeedbackHistoryFragment feedbackHistoryFragment) {
        this.feedbackHistoryFragment = feedbackHistoryFragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        FeedBackDetailResponse.Result result =
                feedbackHistoryFragment.feedbackItems.get(groupPosition);
    }
}
