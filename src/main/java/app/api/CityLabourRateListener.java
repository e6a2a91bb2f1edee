/*
 * Parses the city labour rate reply into a list for a ResultCallback. onResponse decodes
 * CityLabourRateResponse with Gson, takes labour_rates, and calls onSuccess when it has entries or
 * onError with "Data not available" when it is empty. Errors from the transport are forwarded
 * through onError unchanged.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.CityLabourRate;
import com.peldera.apicommunicator.models.CityLabourRateResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class CityLabourRateListener implements ResponseHandler {
  public final ResultCallback<ArrayList<CityLabourRate>> callback;

  public CityLabourRateListener(ResultCallback<ArrayList<CityLabourRate>> callback) {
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
      CityLabourRateResponse data = gson.fromJson(response, CityLabourRateResponse.class);
      ArrayList<CityLabourRate> cityLabourRateResponse = data.getLabour_rates();
      if (callback != null && cityLabourRateResponse != null && cityLabourRateResponse.size() > 0) {
        callback.onSuccess(cityLabourRateResponse);
      }
      // Mutually exclusive with the success branch, which needed at least one entry; a null list
      // throws on size() here and is reported by the catch.
      if (cityLabourRateResponse.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Bad JSON, an empty body (Gson returns null) and a null list all end in this one generic
      // message.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
