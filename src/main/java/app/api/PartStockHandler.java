/*
 * Parses the parts-stock reply, records its total_results in PartsStockApi's shared count, and
 * passes the result list to a ResultCallback. An empty list is reported as "Data not available"
 * instead.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.PartStock;
import com.peldera.apicommunicator.models.PartStockResponse;
import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import java.util.ArrayList;

public final class PartStockHandler implements ResponseHandler {

    public final  ResultCallback listener;

    public PartStockHandler(ResultCallback<ArrayList<PartStock>> listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String description) {
        if (listener != null) listener.onError(description);
    }

    @Override
    public void onResponse(String jsonString) {
        try {
            Logger.debug("response", jsonString);
            Gson gson = new Gson();
            PartStockResponse response = gson.fromJson(jsonString, PartStockResponse.class);
            // total_results must be an integer string. For example, "042" stores 42 and is written
            // back as "42". A null or non-numeric value throws before any list handling, so the
            // catch reports the generic error.
            PartsStockApi.setCount(Integer.parseInt(response.getTotal_results()));
            response.setTotal_results(String.valueOf(PartsStockApi.getCount()));
            ArrayList<PartStock> result = response.getResult();
            // For a parsed, non-empty list only onSuccess runs. For an empty list only the onError
            // below runs.
            if (listener != null && result != null &&  result.size()>0) {
                listener.onSuccess(result);
            }


            if (result.size() == 0) {
                if (listener != null) {
                    listener.onError("Data not available");
                }
            }


        } catch (Exception e) {
            // Any exception raised while parsing, converting the count or checking ends here and
            // gives one generic error.
            Logger.debug("DashboardWebService", e.getMessage());
            listener.onError("Something went wrong .....");
        }
    }
}
