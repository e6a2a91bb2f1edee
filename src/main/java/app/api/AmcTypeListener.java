/*
 * Parses the AMC type reply and passes its result list to a ResultCallback. onResponse decodes
 * AmcTypeResponse with Gson, reads its result list, and sends entries to onSuccess or an empty
 * list to onError as "Data not available". Errors from the transport are forwarded through
 * onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.AMCType;
import com.peldera.apicommunicator.models.AmcTypeResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class AmcTypeListener implements ResponseHandler {
  public final ResultCallback<ArrayList<AMCType>> callback;

  public AmcTypeListener(ResultCallback<ArrayList<AMCType>> callback) {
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
      AmcTypeResponse data = gson.fromJson(response, AmcTypeResponse.class);
      ArrayList<AMCType> amcTypeList = data.getResult();
      if (callback != null && amcTypeList != null && amcTypeList.size() > 0) {
        callback.onSuccess(amcTypeList);
      }
      // Can't fire after onSuccess, because that needed a non-empty list; a null list throws on
      // size() and goes to the catch.
      if (amcTypeList.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Malformed JSON, an empty body (Gson yields null) or a missing list all end here with the
      // generic message.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
