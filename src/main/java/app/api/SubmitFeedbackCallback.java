/*
 * Handles the reply to a feedback submission by passing only the message string from
 * SubmitFeedBackResponse to the caller, so callers see text rather than the parsed object. Null or
 * empty bodies and malformed JSON end in onError with "Something went wrong!!!".
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldera.apicommunicator.models.SubmitFeedBackResponse;

public final class SubmitFeedbackCallback implements ResponseHandler {
    public final ResultCallback callback;

    public SubmitFeedbackCallback(ResultCallback callback) {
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
        // Emptiness is tested before parsing, so a body of only spaces is not empty and reaches
        // Gson.
        if (response != null && !response.isEmpty()) {
            try {
                Logger.debug("ÄPiCommunicator res", response);
                SubmitFeedBackResponse submitFeedBackResponse = new Gson().fromJson(response, SubmitFeedBackResponse.class);
               // Any body that parses to an object counts as success, whatever message it holds. A
               // null, empty, blank or "null" body goes to onError.
               if (submitFeedBackResponse != null) {
                   // getMsg may itself be null when the JSON lacks that field, so onSuccess can
                   // receive null.
                   callback.onSuccess(submitFeedBackResponse.getMsg());
               } else {
                   callback.onError("Something went wrong!!!");
               }
            } catch (JsonSyntaxException ex) {
                callback.onError("Something went wrong!!!");
            }
        } else {
            if(callback != null){
                callback.onError("Something went wrong!!!");
            }
        }
    }
}
