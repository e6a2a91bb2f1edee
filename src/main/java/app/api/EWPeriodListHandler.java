/*
 * Parses a JSON reply with Gson and reports its ew_period list of strings to a ResultCallback. A
 * list with at least one entry goes to onSuccess, and an empty list goes to onError with "Data not
 * available". Any exception raised while parsing or reporting is logged by its message and
 * reported as a generic error. Transport errors go straight through onError, and the raw body is
 * not logged.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.EWPeriodListResponse;

import java.util.ArrayList;

public final class EWPeriodListHandler implements ResponseHandler {
    public final ResultCallback callback;

    public EWPeriodListHandler(ResultCallback callback) {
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
            EWPeriodListResponse ewPeriodListResponse = new Gson().fromJson(response, EWPeriodListResponse.class);
            ArrayList<String> list = ewPeriodListResponse.getEw_period();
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
