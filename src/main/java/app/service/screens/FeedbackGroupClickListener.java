/*
 * Handles taps on feedback history groups by refreshing the fragment's adapter and hiding the
 * activity's progress indicator.
 */
package app.service.screens;

import android.view.View;
import android.widget.ExpandableListView;

public class FeedbackGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final FeedbackHistoryFragment feedbackHistoryFragment;

    public FeedbackGroupClickListener(FeedbackHistoryFragment feedbackHistoryFragment) {
        this.feedbackHistoryFragment = feedbackHistoryFragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        feedbackHistoryFragment.adapter.notifyDataSetChanged();
        feedbackHistoryFragment.activity.showProgress(false);
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group itself.
        return false;
    }
}
