/*
 * Parses the job-card details reply and passes the whole response to a ResultCallback, but only
 * when its custDetails list has entries. A null or empty reply string, and malformed JSON, both
 * give "Something went wrong!!!".
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldera.apicommunicator.models.JobCardDetailsResponse;
import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import java.util.List;

public final class JobCardDetailsHandler implements ResponseHandler {

    public final ResultCallback listener;

    public JobCardDetailsHandler(ResultCallback<JobCardDetailsResponse> listener) {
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

            // A null or empty string is rejected before Gson runs. Text that Gson maps to null,
            // such as the JSON null literal, still reaches the checks below.
            if(jsonString != null && !jsonString.isEmpty()) {
                Logger.debug("ÄPiCommunicator res", jsonString);
                Gson gson = new Gson();
                JobCardDetailsResponse response = gson.fromJson(jsonString, JobCardDetailsResponse.class);
                // The null check keeps a null parse result on the "Data not available" path.
                List<JobCardDetailsResponse.CustDetail> custDetails = response != null ? response.getCustDetails() : null;

                if (listener != null && custDetails != null && custDetails.size() > 0) {
                    listener.onSuccess(response);
                }

                // A reply with an empty or missing custDetails list is reported as "Data not
                // available" instead of success.
                if (custDetails == null || custDetails.size() == 0) {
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
