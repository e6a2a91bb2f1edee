/*
 * Parses the feedback detail reply and hands the whole FeedBackDetailResponse, not just its result
 * list, to the ResultCallback. Empty or null bodies and malformed JSON give "Something went
 * wrong!!!". A parsed reply with no result rows gives "Data not available". Errors from the
 * request layer pass through onError unchanged.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldera.apicommunicator.models.FeedBackDetailResponse;

public final class FeedbackDetailCallback implements ResponseHandler {
    public final ResultCallback callback;

    public FeedbackDetailCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        if(callback!=null){
            callback.onError(errorMsg);
        }
    }

    @Override
    public void onResponse(String response) {
        Logger.debug("response",response);
        if (response != null && !response.isEmpty()) {
            try {
                // JsonSyntaxException covers malformed text. A body of "null" parses to null and
                // falls to the else branch instead.
                FeedBackDetailResponse feedbackDetailResponse = new Gson().fromJson(response, FeedBackDetailResponse.class);
                // A missing data object or a null or empty result list is reported as "Data not
                // available", not as a success with no rows.
                if (feedbackDetailResponse != null && feedbackDetailResponse.getData() != null && feedbackDetailResponse.getData().getResult() != null && feedbackDetailResponse.getData().getResult().size() > 0) {
                    if (callback != null) {
                        callback.onSuccess(feedbackDetailResponse);
                    }
                }
                else if( callback != null){
                    callback.onError("Data not available");
                }
            } catch (JsonSyntaxException ex) {
                callback.onError("Something went wrong!!!");
            }
        } else {
            if( callback != null){
                callback.onError("Something went wrong!!!");
            }
        }
    }
}
