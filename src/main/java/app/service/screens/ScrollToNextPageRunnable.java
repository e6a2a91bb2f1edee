/*
 * Smooth-scrolls the feedback list two rows past scrollPosition, read when it runs; with
 * scrollPosition 8 it scrolls to row 10.
 */
package app.service.screens;

public class ScrollToNextPageRunnable implements Runnable {
			public final FeedbackDetailCallback callback;

			public ScrollToNextPageRunnable(FeedbackDetailCallback callback) {
				this.callback = callback;
			}

			@Override
			public void run() {
				callback.fragment.feedbackList.smoothScrollToPosition(callback.fragment.scrollPosition+2);
			}
		}
