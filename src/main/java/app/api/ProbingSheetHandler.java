/*
 * Logs a JSON reply, parses it with Gson into a list of Complaint models and hands the list to a
 * ResultCallback. Parsing happens inside the try block, but the success call happens after it.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.Complaint;
import com.peldera.apicommunicator.models.ProbingSheetResponse;

import java.util.ArrayList;

public final class ProbingSheetHandler implements ResponseHandler {
    public final ResultCallback callback;

    public ProbingSheetHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }

    }

    /**
     * The list is declared outside the try block so that the success step below can run after
     * parsing. It stays null whenever parsing throws.
     */
    @Override
    public void onResponse(String response) {
        ArrayList<Complaint> list = null;

        try {
            Logger.debug("ProbingSheetResponse", "response:-" + response);
            ProbingSheetResponse probingSheetResponse = new Gson().fromJson(response, ProbingSheetResponse.class);
            list = probingSheetResponse.getResult();
        } catch (Exception ex) {
            Logger.debug("DashboardWebService", ex.getMessage());
            this.callback.onError("Something went wrong .....");
        }

        // Unlike the list handlers, this sends an empty list to onSuccess because there is no size
        // check. For example, a reply whose result is [] yields onSuccess with zero items, while a
        // parse exception leaves the list null, so only the generic error is sent.
        if (this.callback != null && list != null) {
            this.callback.onSuccess(list);
        }

    }
}
