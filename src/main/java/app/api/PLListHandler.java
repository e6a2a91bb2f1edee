/*
 * Parses a JSON reply with Gson and reports its pl_data list of strings to a ResultCallback. The
 * raw reply is logged before the try block, so it is logged even when parsing then fails. A
 * non-empty list goes to onSuccess and an empty one goes to onError with "Data not available".
 * Exceptions are logged and reported as a generic error.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.PLListResponse;

import java.util.ArrayList;

public final class PLListHandler implements ResponseHandler {
    public final ResultCallback callback;

    public PLListHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }

    }

    @Override
    public void onResponse(String response) {
        Logger.debug("PLListResponse", "response:-" + response);

        try {
            PLListResponse plListResponse = new Gson().fromJson(response, PLListResponse.class);
            ArrayList<String> list = plListResponse.getPl_data();
            if (this.callback != null && list != null && list.size() > 0) {
                this.callback.onSuccess(list);
            }

            if (list.size() == 0 && this.callback != null) {
                this.callback.onError("Data not available");
            }
        } catch (Exception ex) {
            Logger.debug("DashboardWebService", ex.getMessage());
            this.callback.onError("Something went wrong .....");
        }

    }
}
