/*
 * Parses the validity reply into a list of strings for a ResultCallback. onResponse decodes
 * ValidityResponse with Gson and reads validity_24by7. A list with entries goes to onSuccess and
 * an empty one to onError as "Data not available". Errors from the transport are forwarded through
 * onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.ValidityResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class ValidityListener implements ResponseHandler {
  public final ResultCallback<ArrayList<String>> callback;

  public ValidityListener(ResultCallback<ArrayList<String>> callback) {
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
      ValidityResponse data = gson.fromJson(response, ValidityResponse.class);
      ArrayList<String> validityList = data.getValidity_24by7();
      if (callback != null && validityList != null && validityList.size() > 0) {
        callback.onSuccess(validityList);
      }
      // Reached only by an existing but empty list; a null one throws on size() and goes to the
      // catch.
      if (validityList.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Malformed JSON, an empty body and a missing list all end with this generic text.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
