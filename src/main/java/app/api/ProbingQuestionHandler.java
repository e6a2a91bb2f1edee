/*
 * Parses a JSON reply with Gson into a list of ProbingQuestion models and reports it to a
 * ResultCallback. The body is not logged. Only a list with one or more entries reaches onSuccess.
 * An empty list is reported through onError as "Data not available". Any exception during parsing
 * or reporting is logged by its message and reported as a generic error. Transport errors pass
 * straight to onError.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.ProbingQuestion;
import com.peldera.apicommunicator.models.ProbingQuestionResponse;

import java.util.ArrayList;

public final class ProbingQuestionHandler implements ResponseHandler {
    public final ResultCallback callback;

    public ProbingQuestionHandler(ResultCallback callback) {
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
            ProbingQuestionResponse probingQuestionResponse = new Gson().fromJson(response, ProbingQuestionResponse.class);
            ArrayList<ProbingQuestion> list = probingQuestionResponse.getResult();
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
