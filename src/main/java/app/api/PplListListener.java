/*
 * Parses the PPL reply into a list of strings for a ResultCallback. Decoding runs inside the try.
 * The success call comes after it, so only parsing is guarded. Transport errors pass straight
 * through onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.PPLListResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class PplListListener implements ResponseHandler {
  public final ResultCallback<ArrayList<String>> callback;

  public PplListListener(ResultCallback<ArrayList<String>> callback) {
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
    // Starts as null so a failed parse leaves nothing to deliver after the catch.
    ArrayList<String> pplList = null;
    try {
      Logger.debug("PPLLIST", "response:-" + response);
      Gson gson = new Gson();
      PPLListResponse data = gson.fromJson(response, PPLListResponse.class);
      pplList = data.getPpl_data();
    } catch (Exception e) {
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
    // No size check: an empty list still goes to onSuccess, while an absent list leads to neither
    // callback.
    if (callback != null && pplList != null)  {
      callback.onSuccess(pplList);
    }
  }
}
