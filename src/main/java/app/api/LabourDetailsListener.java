/*
 * Parses the labour details reply into a list for a ResultCallback. onResponse decodes
 * LabourDetailsResponse with Gson, reads its result list, and calls onSuccess when it has entries
 * or onError with "Data not available" when it is empty. Transport errors go through onError
 * unchanged.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.LabourDetails;
import com.peldera.apicommunicator.models.LabourDetailsResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class LabourDetailsListener implements ResponseHandler {
  public final ResultCallback<ArrayList<LabourDetails>> callback;

  public LabourDetailsListener(ResultCallback<ArrayList<LabourDetails>> callback) {
    this.callback = callback;
  }

  @Override
  public void onError(String error) {
    if (callback != null) {
      callback.onError(error);
    }
  }

  @Override
  public void onResponse(String response) {
    try {
      Logger.debug("response", response);
      Gson gson = new Gson();
      LabourDetailsResponse data = gson.fromJson(response, LabourDetailsResponse.class);
      ArrayList<LabourDetails> labourDetailsResponse = data.getResult();
      if (callback != null && labourDetailsResponse != null && labourDetailsResponse.size() > 0) {
        callback.onSuccess(labourDetailsResponse);
      }
      // Never true after onSuccess, whose test required entries; a null list throws on size() and
      // ends in the catch.
      if (labourDetailsResponse.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Bad JSON, an empty body (Gson gives null) and a null list share this one generic message.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
