/*
 * Turns the raw reply of the EW submit call into a ResultCallback outcome. The caller passes
 * either a failure text to onError or the response body to onResponse. The body is parsed with
 * Gson into EWSubmitResponse, and its result list is sent to onSuccess when it has entries. An
 * empty list or a parse failure becomes an onError message instead. The only state is the callback
 * given at construction.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.EWSubmitResponse;
import com.peldera.apicommunicator.models.EWSubmitResult;

import java.util.ArrayList;

/**
 * Delivers the submit result list to the callback when it has at least one entry, and otherwise
 * reports an error.
 */
public final class EWDetailsHandler implements ResponseHandler {
    /**
     * The callback is a raw ResultCallback, so onSuccess takes the ArrayList with no type check.
     * It may be null, which is why both delivery paths test it first.
     */
    public final ResultCallback callback;

    public EWDetailsHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        // With a null callback, a transport error is dropped without any trace.
        if (this.callback != null) {
            this.callback.onError(error);
        }

    }

    @Override
    public void onResponse(String response) {
        try {
            // A malformed or empty body throws before the checks below run, so the callback only
            // gets the generic message.
            EWSubmitResponse ewSubmitResponse = new Gson().fromJson(response, EWSubmitResponse.class);
            ArrayList<EWSubmitResult> list = ewSubmitResponse.getResult();
            // This test needs size() > 0 and the next one needs size() == 0, so a parsed, non-null
            // list gives exactly one callback call.
            if (this.callback != null && list != null && list.size() > 0) {
                this.callback.onSuccess(list);
            }

            // An empty result list reports "Data not available". A null list throws on size() and
            // reaches the catch instead.
            if (list.size() == 0 && this.callback != null) {
                this.callback.onError("Data not available");
            }
        } catch (Exception ex) {
            Logger.debug("DashboardWebService", ex.getMessage());
            this.callback.onError("Something went wrong .....");
        }

    }
}
