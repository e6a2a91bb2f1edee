package app.service.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.peldera.apicommunicator.models.FeedBackAreaResponse;
import com.peldera.sa.R;

import java.util.List;

import app.callbacks.ResultCallback;
import app.util.Logger;

/**
 * Receives the feedback-area list for FeedbackFragment and copies each entry's type name into the
 * fragment's list. It then rebinds the autocomplete to a new adapter over that list and hides the
 * progress indicator. On error it hides progress and shows the message as a toast.
 */
public class FeedbackTypeCallback implements ResultCallback<List<FeedBackAreaResponse.FdbkInfo>> {
    public final FeedbackFragment host;

    public FeedbackTypeCallback(FeedbackFragment host) {
        this.host=host;
    }

    @Override
    public void onSuccess(List<FeedBackAreaResponse.FdbkInfo> result) {
        FeedbackFragment.getFeedbackTypes(host).clear();
        for (FeedBackAreaResponse.FdbkInfo f : result) {
            Logger.debug("SaFeedbacktype","data:-"+f);
            FeedbackFragment.getFeedbackTypes(host).add(f.getSaFeedbackType());
        }
        // A fresh adapter is built over the refilled list and set on the field, replacing the one
        // made in onCreateView.
        FeedbackFragment.setFeedbackAdapter(host,new ArrayAdapter<>(host.getActivity(),
                R.layout.item_list, R.id.text1, FeedbackFragment.getFeedbackTypes(host)));
        FeedbackFragment.getFeedbackArea(host).setAdapter(FeedbackFragment.getFeedbackAdapter(host));
        FeedbackFragment.getDashboard(host).showProgress(false);
    }

    @Override
    public void onError(String message) {
        FeedbackFragment.getDashboard(host).showProgress(false);
        Toast.makeText(FeedbackFragment.getDashboard(host),message,Toast.LENGTH_SHORT).show();
    }
}
