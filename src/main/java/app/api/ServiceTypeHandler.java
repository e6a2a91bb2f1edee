/*
 * Parses a JSON reply with Gson and reports its service_types list of strings to a ResultCallback.
 * A non-empty list goes to onSuccess and an empty list goes to onError as "Data not available".
 * Any exception in parsing or reporting is logged by its message and reported as a generic error.
 * Transport errors go to onError as they are, and the body itself is not logged.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.ServiceTypeResponse;

import java.util.ArrayList;

public final class ServiceTypeHandler implements ResponseHandler {
    public final ResultCallback callback;

    public ServiceTypeHandler(ResultCallback callback) {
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
            ServiceTypeResponse serviceTypeResponse = new Gson().fromJson(response, ServiceTypeResponse.class);
            ArrayList<String> list = serviceTypeResponse.getService_types();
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
