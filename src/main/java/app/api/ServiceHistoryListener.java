/*
 * Parses the service history reply into a list of ServiceHistory records for a ResultCallback.
 * onResponse decodes ServiceHistoryResponse with Gson and reads sr_records. Records go to
 * onSuccess, and an empty list goes to onError as "Data not available". Transport errors are
 * logged, then forwarded through onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.ServiceHistory;
import com.peldera.apicommunicator.models.ServiceHistoryResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class ServiceHistoryListener implements ResponseHandler {
  public final ResultCallback<ArrayList<ServiceHistory>> callback;

  public ServiceHistoryListener(ResultCallback<ArrayList<ServiceHistory>> callback) {
    this.callback = callback;
  }

  @Override
  public void onError(String error) {
    Logger.debug("response error", error);
    if (callback != null) {
      callback.onError(error);
    }
  }

  @Override
  public void onResponse(String response) {
    try {
      Logger.debug("response", response);
      Gson gson = new Gson();
      ServiceHistoryResponse data = gson.fromJson(response, ServiceHistoryResponse.class);
      ArrayList<ServiceHistory> serviceHisory = data.getSr_records();
      if (callback != null && serviceHisory != null && serviceHisory.size() > 0) {
        callback.onSuccess(serviceHisory);
      }
      // Can't follow onSuccess, because that branch needed records; a null list throws on size()
      // and is handled by the catch.
      if (serviceHisory.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Bad JSON, an empty body and a null list all end in this generic error.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }

}
