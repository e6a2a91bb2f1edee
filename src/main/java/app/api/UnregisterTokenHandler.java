/*
 * Parses the device-unregistration reply with Gson and passes the whole response to a
 * ResultCallback. A null result is reported as "Data not available".
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.notification.UnRegisterTokenResponse;
import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class UnregisterTokenHandler implements ResponseHandler {

    public final ResultCallback listener;

    public UnregisterTokenHandler(ResultCallback<UnRegisterTokenResponse> listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String description) {
        if (listener != null) listener.onError(description);
    }

    @Override
    public void onResponse(String jsonString) {
        try {
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, and the second check turns that into
            // "Data not available". Malformed JSON throws into the catch.
            UnRegisterTokenResponse response = gson.fromJson(jsonString, UnRegisterTokenResponse.class);

            if (listener != null && response != null) {
                listener.onSuccess(response);
            }

            if (response == null) {
                if (listener != null) {
                    listener.onError("Data not available");
                }
            }


        } catch (Exception e) {
            // Logged under the notification tag from NotificationApi. The listener is checked
            // before reporting.
            Logger.debug(NotificationApi.getTag(), e.getMessage());
            if (listener != null) listener.onError("Something went wrong .....");
        }
    }
}
