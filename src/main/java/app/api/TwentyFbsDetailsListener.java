/*
 * Turns the raw reply of the 24x7 membership call into a typed ResultCallback of TwentyFBS rows.
 * onError passes a failure text through unchanged when a callback is set. onResponse logs the
 * body, parses it with Gson into TwentyFBSResponse and picks one outcome from its result list.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.TwentyFBS;
import com.peldera.apicommunicator.models.TwentyFBSResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class TwentyFbsDetailsListener implements ResponseHandler {
  public final ResultCallback<ArrayList<TwentyFBS>> callback;

  public TwentyFbsDetailsListener(ResultCallback<ArrayList<TwentyFBS>> callback) {
    this.callback = callback;
  }

  @Override
  public void onError(String error) {
    if (callback != null) {
      callback.onError(error);
    }
  }

  /**
   * Reads result as the list of 24x7 membership rows. A non-empty list reaches onSuccess, and an
   * empty one reports "Data not available". Exceptions during parsing are logged and reported with
   * the generic message.
   */
  @Override
  public void onResponse(String response) {
    try {
      // The body is logged before parsing, so it shows up in the log even when Gson fails on it.
      Logger.debug("response", response);
      Gson gson = new Gson();
      TwentyFBSResponse data = gson.fromJson(response, TwentyFBSResponse.class);
      ArrayList<TwentyFBS> twentyFbsList = data.getResult();
      if (callback != null && twentyFbsList != null && twentyFbsList.size() > 0) {
        callback.onSuccess(twentyFbsList);
      }
      // This check and the one above can't both hold, so a non-null list gives one callback call.
      // A null list throws here and ends in the catch.
      if (twentyFbsList.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
