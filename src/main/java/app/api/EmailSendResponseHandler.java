/*
 * Parses a JSON reply with Gson into an EmailSendResponse and passes its msg string to the
 * callback's onSuccess. The string is not checked for emptiness or status, so a missing msg
 * arrives as null. The raw reply is logged before parsing. A parse exception is logged and
 * reported as a generic error, and transport errors are forwarded unchanged.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.EmailSendResponse;

public final class EmailSendResponseHandler implements ResponseHandler {
    public final ResultCallback callback;

    public EmailSendResponseHandler(ResultCallback resultCallback) {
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
