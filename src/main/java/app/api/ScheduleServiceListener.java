/*
 * Parses the schedule service reply into a list of ScheduleService entries for a ResultCallback.
 * onResponse decodes ScheduleServiceDetailsResponse with Gson and reads its result list. It calls
 * onSuccess when the list has entries, or onError with "Data not available" when it is empty.
 * Transport errors are passed straight to onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.ScheduleService;
import com.peldera.apicommunicator.models.ScheduleServiceDetailsResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class ScheduleServiceListener implements ResponseHandler {
  public final ResultCallback<ArrayList<ScheduleService>> callback;

  public ScheduleServiceListener(ResultCallback<ArrayList<ScheduleService>> callback) {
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
      ScheduleServiceDetailsResponse data = gson.fromJson(response, ScheduleServiceDetailsResponse.class);
      ArrayList<ScheduleService> scheduleServiceResponse = data.getResult();
      if (callback != null && scheduleServiceResponse != null && scheduleServiceResponse.size() > 0) {
        callback.onSuccess(scheduleServiceResponse);
      }
      // Exclusive with the success branch, which needed at least one entry; a null list throws on
      // size() and the catch reports it.
      if (scheduleServiceResponse.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Malformed JSON, an empty body (Gson yields null) and a null list all arrive here and share
      // one generic message.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
