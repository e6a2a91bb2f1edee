/*
 * Logs a JSON reply, parses it with Gson into a list of WarrantyService models and reports it to a
 * ResultCallback. Parsing sits in a try block, and success is reported after that block whenever a
 * list was obtained, so an empty list still counts as success. A failed parse leaves the list
 * null: the exception is logged, a generic error is sent, and onSuccess is skipped.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.WarrantyService;
import com.peldera.apicommunicator.models.WarrantyServiceResponse;

import java.util.ArrayList;

public final class WarrantyServiceHandler implements ResponseHandler {
    public final ResultCallback callback;

    public WarrantyServiceHandler(ResultCallback callback) {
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
        // Starts as null so that the check below can tell a failed parse from a parsed result.
        ArrayList<WarrantyService> list = null;

        try {
            Logger.debug("WarrantyServiceResponse", "response:-" + response);
            WarrantyServiceResponse warrantyServiceResponse = new Gson().fromJson(response, WarrantyServiceResponse.class);
            list = warrantyServiceResponse.getResult();
        } catch (Exception ex) {
            Logger.debug("DashboardWebService", ex.getMessage());
            this.callback.onError("Something went wrong .....");
        }

        if (this.callback != null && list != null) {
            this.callback.onSuccess(list);
        }

    }
}
