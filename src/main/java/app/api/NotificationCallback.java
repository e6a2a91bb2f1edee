/*
 * Parses a notification reply into a NotificationResponse. Unlike the feedback handlers, it does
 * not test the body first: a null or empty string parses to null and yields "Data not available".
 * Any exception during parsing, or thrown from the caller's onSuccess, is logged under
 * NotificationApi's tag and reported as "Something went wrong .....".
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;
import com.google.gson.Gson;
import com.peldera.apicommunicator.models.notification.NotificationResponse;

public final class NotificationCallback implements ResponseHandler {
    public final ResultCallback callback;

    public NotificationCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        if(callback!=null){
            callback.onError(errorMsg);
        }
    }

    @Override
    public void onResponse(String jsonString) {
        try {
            NotificationResponse notificationResponse = new Gson().fromJson(jsonString,NotificationResponse.class);
            if (callback != null && notificationResponse != null) {
                callback.onSuccess(notificationResponse);
            }
            if(notificationResponse == null){
                if( callback != null){
                    callback.onError("Data not available");
                }
            }
        } catch (Exception ex) {
            Logger.debug(NotificationApi.getTag(),ex.getMessage());
            callback.onError("Something went wrong .....");
        }
    }
}
