package app.service.screens;

import android.widget.AbsListView;

/**
 * Pages load in steps of 10. Example: with offset 0, loading starts when first visible plus
 * visible items equals 10. If offset is at most pageTotal, offset becomes 10 and that page loads.
 */
public class FeedbackScrollListener implements AbsListView.OnScrollListener {
    public final FeedbackHistoryFragment feedbackHistoryFragment;

    public FeedbackScrollListener(FeedbackHistoryFragment feedbackHistoryFragment) {
        this.feedbackHistoryFragment = feedbackHistoryFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When the last item is reached
        int lastPos = firstVisibleItem + visibleItemCount;
        feedbackHistoryFragment.scrollPosition = firstVisibleItem;

        // Are we loading?
        if (feedbackHistoryFragment.loading) {
            // Has the last item been reached?
            if (lastPos == feedbackHistoryFragment.offset + 10) {
                // Set loading to false
                feedbackHistoryFragment.loading = false;

                // Has the total of items been reached?
                if (feedbackHistoryFragment.offset <= feedbackHistoryFragment.pageTotal) {
                    // Add to the offset
                    feedbackHistoryFragment.offset += 10;

                    // Load more items
                    feedbackHistoryFragment.loadFeedbackPage(feedbackHistoryFragment.pageSize, feedbackHistoryFragment.offset);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Check if the users scrolling
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            // Only a touch scroll re-arms loading, so layout-driven scroll calls cannot chain page
            // loads.
            feedbackHistoryFragment.loading = true;
        }
    }
}
