/*
 * Parses the job-card update reply and passes the whole response to a ResultCallback. Unlike the
 * list handlers it checks no fields, so any non-null parse counts as success. A null or empty
 * reply string, and malformed JSON, both give "Something went wrong!!!".
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldera.apicommunicator.models.JobCardDetailsUpdateResponse;
import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class JobCardDetailsUpdateHandler implements ResponseHandler {

    public final ResultCallback listener;

    public JobCardDetailsUpdateHandler(ResultCallback<JobCardDetailsUpdateResponse> listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String description) {
        if (listener != null) listener.onError(description);
    }

    @Override
    public void onResponse(String jsonString) {

        Logger.debug("response getJobCardDetailsUpdate", jsonString);
        try {

            if(jsonString != null && !jsonString.isEmpty()) {
                Logger.debug("ÄPiCommunicator res", jsonString);
                Gson gson = new Gson();
                // The response is passed on exactly as parsed. None of its contents are checked.
                JobCardDetailsUpdateResponse response = gson.fromJson(jsonString, JobCardDetailsUpdateResponse.class);

                if (listener != null && response != null) {
                    listener.onSuccess(response);
                }
            } else {
                if (listener != null) {
                    listener.onError("Something went wrong!!!");
                }
            }
        } catch (JsonSyntaxException ex) {

            // Only JsonSyntaxException is caught here. Other exceptions propagate out of
            // onResponse.
            listener.onError("Something went wrong!!!");
        }
    }
}
