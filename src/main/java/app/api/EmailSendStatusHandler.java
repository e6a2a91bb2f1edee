/*
 * Logs a JSON reply, parses it with Gson into an EmailSendResponse and hands its msg string to the
 * callback as the success result, whatever that string holds. Any exception while parsing is
 * logged and becomes a generic error message. Errors from the transport are relayed to the
 * callback unchanged whenever a callback is set.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.EmailSendResponse;

public final class EmailSendStatusHandler implements ResponseHandler {
    public final ResultCallback callback;

    public EmailSendStatusHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onError(String error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            Logger.debug("response", response);
            EmailSendResponse emailSendResponse = new Gson().fromJson(response, EmailSendResponse.class);
            String responsemsg = emailSendResponse.getMsg();
            if (callback != null) {
                callback.onSuccess(responsemsg);
            }

        } catch (Exception ex) {
            Logger.debug("DashboardWebService", ex.getMessage());
            callback.onError("Something went wrong .....");
        }
    }
}
