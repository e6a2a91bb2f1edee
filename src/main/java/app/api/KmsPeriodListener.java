/*
 * Parses the KMS period reply into a list of strings for a ResultCallback. onResponse decodes
 * KMSPeriodResponse with Gson and takes kms_period; a list with entries goes to onSuccess and an
 * empty one to onError as "Data not available". Errors from the transport are passed straight to
 * onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.KMSPeriodResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class KmsPeriodListener implements ResponseHandler {
  public final ResultCallback<ArrayList<String>> callback;

  public KmsPeriodListener(ResultCallback<ArrayList<String>> callback) {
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
    // Logged before the try, so the raw body is recorded even when decoding fails.
    Logger.debug("ScheduleServiceKMSPerio", " response" + response);
    try {
      Gson gson = new Gson();
      KMSPeriodResponse data = gson.fromJson(response, KMSPeriodResponse.class);
      ArrayList<String> kmsPeriodList = data.getKms_period();
      if (callback != null && kmsPeriodList != null && kmsPeriodList.size() > 0) {
        callback.onSuccess(kmsPeriodList);
      }
      // Can't follow onSuccess, which needs a non-empty list; a null list throws here and lands in
      // the catch.
      if (kmsPeriodList.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
