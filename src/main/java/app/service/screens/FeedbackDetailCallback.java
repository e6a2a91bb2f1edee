/*
 * Receives one page of feedback details for FeedbackHistoryFragment. On success it appends the
 * page's results to the fragment's list, records the total count, refreshes the adapter and
 * scrolls back near the saved position. On failure it hides the progress indicator and shows the
 * message as a toast.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.apicommunicator.models.FeedBackDetailResponse;

import app.callbacks.ResultCallback;

public class FeedbackDetailCallback implements ResultCallback<FeedBackDetailResponse> {
		public final FeedbackHistoryFragment fragment;

		public FeedbackDetailCallback(FeedbackHistoryFragment fragmentService) {
			this.fragment = fragmentService;
		}

		@Override
		public void onSuccess(FeedBackDetailResponse response) {
			fragment.loading = false;
			fragment.feedbackList.setAdapter(fragment.adapter);
			fragment.feedbackList.setVisibility(View.VISIBLE);
			// Results are appended, not replaced, so pages accumulate; resetList on the fragment
			// empties the list before it reloads page one.
			fragment.feedbackItems.addAll(response.getData().getResult());
			fragment.pageTotal = response.getData().getTotalResults();
			fragment.complaintsByKey.clear();
			fragment.adapter.notifyDataSetChanged();
			fragment.feedbackList.setSelection(fragment.scrollPosition);
			// Posted so that the smooth scroll runs after the list has laid out the new rows.
			fragment.feedbackList.post(new ScrollToNextPageRunnable(this));
			fragment.activity.showProgress(false);
		}

		@Override
		public void onError(String message) {
			fragment.activity.showProgress(false);
			Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
		}
	}
