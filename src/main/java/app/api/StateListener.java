/*
 * Parses the state reply into a list of State entries for a ResultCallback. onResponse decodes
 * StateResponse with Gson, reads its states list, and calls onSuccess when it has entries or
 * onError with "Data not available" when it is empty. Transport errors pass through onError
 * unchanged.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.State;
import com.peldera.apicommunicator.models.StateResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class StateListener implements ResponseHandler {
  public final ResultCallback<ArrayList<State>> callback;

  public StateListener(ResultCallback<ArrayList<State>> callback) {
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
      StateResponse data = gson.fromJson(response, StateResponse.class);
      ArrayList<State> stateResponse = data.getStates();
      if (callback != null && stateResponse != null && stateResponse.size() > 0) {
        callback.onSuccess(stateResponse);
      }
      // Exclusive with the success branch above; a null states list throws on size() and is
      // reported through the catch.
      if (stateResponse.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Any failure in parsing or reading the list maps to this one generic message.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
