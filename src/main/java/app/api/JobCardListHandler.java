/*
 * Parses the job-card list reply and passes its data list to a ResultCallback when the list has
 * entries. Otherwise it reports "Data not available", or "Something went wrong!!!" for a null or
 * empty reply string or malformed JSON.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldera.apicommunicator.models.JobCardListResponse;
import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import java.util.List;

public final class JobCardListHandler implements ResponseHandler {

    public final ResultCallback listener;

    public JobCardListHandler(ResultCallback<List<JobCardListResponse.JobNumber>> listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String description) {
        if (listener != null) listener.onError(description);
    }

    @Override
    public void onResponse(String jsonString) {

        Logger.debug("response getJobCardList", jsonString);
        try {

            // Null or empty text is reported before Gson runs.
            if(jsonString != null && !jsonString.isEmpty()) {
                Logger.debug("ÄPiCommunicator res", jsonString);
                Gson gson = new Gson();
                JobCardListResponse response = gson.fromJson(jsonString, JobCardListResponse.class);

                // Gson yields a null response for the JSON null literal. This guard turns that
                // into a null list, which ends as "Data not available".
                List<JobCardListResponse.JobNumber> result = response != null ? response.getData() : null;
                if (listener != null && result != null && result.size() > 0) {
                    listener.onSuccess(result);
                }

                // An empty or missing data list is reported as "Data not available" instead of
                // success.
                if (result == null || result.size() == 0) {
                    if (listener != null) {
                        listener.onError("Data not available");
                    }
                }


            } else {
                if (listener != null) {
                    listener.onError("Something went wrong!!!");
                }
            }
        } catch (JsonSyntaxException ex) {

            // Only Gson syntax errors are caught here. Other runtime exceptions propagate out of
            // onResponse.
            listener.onError("Something went wrong!!!");
        }
    }
}
