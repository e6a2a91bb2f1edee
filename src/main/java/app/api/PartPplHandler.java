/*
 * Parses the PPL reply for a part into a list of strings for a ResultCallback. An empty list is
 * reported as "Data not available" instead.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.PartPPLResponse;
import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import java.util.ArrayList;

public final class PartPplHandler implements ResponseHandler {

    public final  ResultCallback listener;

    public PartPplHandler(ResultCallback<ArrayList<String>> listener) {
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
            PartPPLResponse response = gson.fromJson(jsonString, PartPPLResponse.class);

            ArrayList<String> result = response.getPPL_LIST();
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
            // Any exception raised while parsing or checking, such as malformed JSON, ends here
            // and gives one generic error.
            Logger.debug("DashboardWebService", e.getMessage());
            listener.onError("Something went wrong .....");
        }
    }
}
