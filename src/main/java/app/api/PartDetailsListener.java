/*
 * Parses the part details reply into a list for a ResultCallback. onResponse decodes
 * PartDetailsResponse with Gson, reads its result list, and calls onSuccess when it has entries or
 * onError with "Data not available" when it is empty. Errors from the transport pass straight
 * through onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.PartDetails;
import com.peldera.apicommunicator.models.PartDetailsResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class PartDetailsListener implements ResponseHandler {
  public final ResultCallback<ArrayList<PartDetails>> callback;

  public PartDetailsListener(ResultCallback<ArrayList<PartDetails>> callback) {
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
      PartDetailsResponse data = gson.fromJson(response, PartDetailsResponse.class);
      ArrayList<PartDetails> partDetailsResponse = data.getResult();
      if (callback != null && partDetailsResponse != null && partDetailsResponse.size() > 0) {
        callback.onSuccess(partDetailsResponse);
      }
      // Exclusive with the success branch; a null list throws on size() here and is reported by
      // the catch.
      if (partDetailsResponse.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Malformed JSON, an empty body and a null list all become this generic message.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
