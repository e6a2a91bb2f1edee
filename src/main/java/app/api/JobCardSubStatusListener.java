/*
 * Parses the job card sub status reply and hands its data list to a ResultCallback. A null or
 * empty body fails at once. Otherwise Gson decodes JobCardSubStatusResponse, and a non-null list
 * goes to onSuccess even when it has no entries, while a missing one goes to onError. Transport
 * errors are forwarded through onError.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldera.apicommunicator.models.JobCardSubStatusResponse;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

import java.util.List;

public final class JobCardSubStatusListener implements ResponseHandler {
  public final ResultCallback<List<JobCardSubStatusResponse.Data>> callback;

  public JobCardSubStatusListener(
      ResultCallback<List<JobCardSubStatusResponse.Data>> callback) {
    this.callback = callback;
  }

  @Override
  public void onError(String error) {
    if (callback != null) {
      callback.onError(error);
    }
  }

  /**
   * A null or empty response fails with the generic message before any parsing. Only a parsed body
   * that is null (blank or "null") or whose data list is null reports "Data not available".
   */
  @Override
  public void onResponse(String response) {
    Logger.debug("response getJobCardList", response);
    if (response != null && !response.isEmpty()) {
      try {
        Logger.debug("\u00c4PiCommunicator res", response);
        Gson gson = new Gson();
        JobCardSubStatusResponse data = gson.fromJson(response, JobCardSubStatusResponse.class);
        // Gson yields null for a blank or "null" body, so data is checked before getData is
        // called.
        List<JobCardSubStatusResponse.Data> jobCardListResponse = data != null ? data.getData() : null;

        // These two tests are opposites, so at most one callback fires per reply; an empty but
        // present list counts as success.
        if (callback != null && jobCardListResponse != null) {
          callback.onSuccess(jobCardListResponse);
        }

        if (callback != null && jobCardListResponse == null) {
          callback.onError("Data not available");
        }
      } catch (JsonSyntaxException ex) {
        callback.onError("Something went wrong!!!");
      }
    } else {
      if (callback != null) {
        callback.onError("Something went wrong!!!");
      }
    }
  }
}
