/*
 * Parses an NSD calculation reply into a single NSDCalculation for a ResultCallback. onResponse
 * decodes NSDCalculationResponse with Gson and takes nsd_data. A result carrying a non-empty msg
 * is treated as a server-side error, and one without msg counts as success. Transport errors are
 * logged and forwarded through onError.
 */
package app.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.NSDCalculation;
import com.peldera.apicommunicator.models.NSDCalculationResponse;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class NsdListener implements ResponseHandler {
  public final ResultCallback<NSDCalculation> callback;

  public NsdListener(ResultCallback<NSDCalculation> callback) {
    this.callback = callback;
  }

  @Override
  public void onError(String error) {
    Logger.debug("NSDResponse", error);
    if (callback != null) {
      callback.onError(error);
    }
  }

  @Override
  public void onResponse(String response) {
    try {
      Gson gson = new Gson();
      NSDCalculationResponse data = gson.fromJson(response, NSDCalculationResponse.class);
      NSDCalculation nsdResponse = data.getNsd_data();
      if (callback != null && nsdResponse != null) {
        // A filled msg field replaces success; for example, any non-empty msg goes to onError word
        // for word and the result is dropped.
        if (!TextUtils.isEmpty(nsdResponse.getMsg())) {
          callback.onError(nsdResponse.getMsg());
        } else {
          callback.onSuccess(nsdResponse);
        }
      }
      // Exclusive with the branch above, which needed a non-null result, so one callback fires per
      // reply.
      if (nsdResponse == null && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
