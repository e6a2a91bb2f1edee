/*
 * Parses the AMC estimate reply and hands its result to a ResultCallback. onResponse reads the
 * body with Gson into AMCProductEstimateResponse and takes its amc_data list. A list with entries
 * goes to onSuccess, and an empty list goes to onError as "Data not available". Errors from the
 * transport arrive through onError and are passed straight on.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.AMCProductEstimate;
import com.peldera.apicommunicator.models.AMCProductEstimateResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class AmcProductEstimateListener implements ResponseHandler {
  public final ResultCallback<ArrayList<AMCProductEstimate>> callback;

  public AmcProductEstimateListener(ResultCallback<ArrayList<AMCProductEstimate>> callback) {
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
      AMCProductEstimateResponse data = gson.fromJson(response, AMCProductEstimateResponse.class);
      ArrayList<AMCProductEstimate> amcProductEstimateList = data.getAmc_data();
      if (callback != null && amcProductEstimateList != null && amcProductEstimateList.size() > 0) {
        callback.onSuccess(amcProductEstimateList);
      }
      // A list that passed to onSuccess fails this test, so each reply fires one callback; a null
      // list throws here and ends in the catch below.
      if (amcProductEstimateList.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Any exception reaches this point, including Gson returning null for an empty body, which
      // makes data.getAmc_data() throw; all of them are reported with one generic message.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
