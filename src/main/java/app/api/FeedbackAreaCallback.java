/*
 * Turns the JSON reply for feedback areas into a list of FdbkInfo entries for a ResultCallback. A
 * null or empty body, a reply without data, an empty list, or malformed JSON each ends in onError
 * with a fixed message. Only a non-empty list reaches onSuccess.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldera.apicommunicator.models.FeedBackAreaResponse;

import java.util.List;

public final class FeedbackAreaCallback implements ResponseHandler {
    public final ResultCallback callback;

    public FeedbackAreaCallback(ResultCallback callback) {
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
        Logger.debug("response getFeedbackArea",response);
        if (response != null && !response.isEmpty()) {
            try {
                Logger.debug("ÄPiCommunicator res", response);
                FeedBackAreaResponse fbkAreaResp = new Gson().fromJson(response, FeedBackAreaResponse.class);
                // A body that Gson reads as null, such as "null", leaves fbkAreaResp null, so the
                // list is null too instead of throwing.
                List<FeedBackAreaResponse.FdbkInfo> feedbackAreaList = fbkAreaResp != null ? fbkAreaResp.getData() : null;
                if (callback != null && feedbackAreaList!=null && feedbackAreaList.size()>0) {
                    callback.onSuccess(feedbackAreaList);
                }
                // This test is the exact complement of the one above, so for a non-null callback
                // exactly one of onSuccess or onError runs. For example, an empty data array gives
                // size 0 and "Data not available".
                if(feedbackAreaList == null || feedbackAreaList.size()==0 ){
                    if( callback != null){
                        callback.onError("Data not available");
                    }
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
