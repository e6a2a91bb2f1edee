/*
 * Turns a JSON reply into a list of Circular models with Gson and reports it to a ResultCallback.
 * Transport failures reach onError, which passes the message on unchanged, and reply bodies reach
 * onResponse. There the body is logged and then parsed: a non-empty list goes to onSuccess, an
 * empty list goes to onError as "Data not available", and any exception goes to onError as a
 * generic message.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.Circular;
import com.peldera.apicommunicator.models.CircularResponse;

import java.util.ArrayList;

public final class CircularHandler implements ResponseHandler {
    public final ResultCallback callback;

    public CircularHandler(ResultCallback callback) {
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
        try {
            Logger.debug("Circular Response:-", response);
            CircularResponse circularResponse = new Gson().fromJson(response, CircularResponse.class);
            ArrayList<Circular> list = circularResponse.getResult();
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
