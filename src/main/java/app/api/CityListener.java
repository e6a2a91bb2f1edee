/*
 * Parses the city reply and passes its result list to a ResultCallback. onResponse logs the raw
 * body, decodes CityResponse with Gson and sends a list with entries to onSuccess, or an empty one
 * to onError as "Data not available". Transport errors pass straight through onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.City;
import com.peldera.apicommunicator.models.CityResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class CityListener implements ResponseHandler {
  public final ResultCallback<ArrayList<City>> callback;

  public CityListener(ResultCallback<ArrayList<City>> callback) {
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
    // Logged before the try, so the raw body is recorded even when parsing fails.
    Logger.debug("response", response);
    try {
      Gson gson = new Gson();
      CityResponse data = gson.fromJson(response, CityResponse.class);
      ArrayList<City> cityList = data.getResult();
      if (callback != null && cityList != null && cityList.size() > 0) {
        callback.onSuccess(cityList);
      }
      // A null list throws on size() here, so it reaches the catch rather than this message.
      if (cityList.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
