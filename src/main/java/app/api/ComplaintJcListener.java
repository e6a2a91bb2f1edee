/*
 * Parses the complaint job card reply into a list of ComplaintJC records for a ResultCallback.
 * onResponse decodes ComplaintJCResponse with Gson, reads sr_detail_records, and calls onSuccess
 * when there are records or onError with "Data not available" when the list is empty. Transport
 * errors go straight on through onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.ComplaintJC;
import com.peldera.apicommunicator.models.ComplaintJCResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class ComplaintJcListener implements ResponseHandler {
  public final ResultCallback<ArrayList<ComplaintJC>> callback;

  public ComplaintJcListener(ResultCallback<ArrayList<ComplaintJC>> callback) {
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
      ComplaintJCResponse data = gson.fromJson(response, ComplaintJCResponse.class);
      ArrayList<ComplaintJC> complaintJCResponse = data.getSr_detail_records();
      if (callback != null && complaintJCResponse != null && complaintJCResponse.size() > 0) {
        callback.onSuccess(complaintJCResponse);
      }
      // Exclusive with the success branch above; a null record list throws on size() and is
      // handled by the catch.
      if (complaintJCResponse.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Malformed JSON, an empty body and a null record list all map to this generic text.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
