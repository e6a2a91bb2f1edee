/*
 * Static entry points for the job card endpoints. Each method turns its request object into JSON
 * with Gson and logs the body. It wraps the relative path, POST and the body in an ApiCall,
 * together with a handler that owns the callback. The call is started at once and returned as a
 * Startable. The sub status request alone sends no body.
 */
package app.api;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.peldera.apicommunicator.models.JobCardDetailsRequest;
import com.peldera.apicommunicator.models.JobCardDetailsResponse;
import com.peldera.apicommunicator.models.JobCardDetailsUpdateRequest;
import com.peldera.apicommunicator.models.JobCardDetailsUpdateResponse;
import com.peldera.apicommunicator.models.JobCardListRequest;
import com.peldera.apicommunicator.models.JobCardListResponse;
import com.peldera.apicommunicator.models.JobCardSubStatusResponse;

import java.util.List;

import app.callbacks.ResultCallback;
import app.callbacks.Startable;
import app.util.Logger;

public class JobCardApi {

  public static Startable fetchJobCardList(
      JobCardListRequest jobCardListRequest, ResultCallback<List<JobCardListResponse.JobNumber>> callback) {

    Gson gson = new Gson();
    String json = gson.toJson(jobCardListRequest);
    Logger.debug("bodyParams", json);
    // The handler gets the reply and reports to callback; this method itself returns before any
    // result arrives.
    Startable apiCall = new ApiCall("jobcard_list/", Request.Method.POST, json, new JobCardListHandler(callback));
    // Started here, so the Startable handed back is already running.
    apiCall.start();
    return apiCall;
  }

  public static Startable fetchJobCardDetails(
      JobCardDetailsRequest jobCardDetailsRequest, ResultCallback<JobCardDetailsResponse> callback) {

    Gson gson = new Gson();
    String json = gson.toJson(jobCardDetailsRequest);
    Logger.debug("bodyParams", json);
    Startable apiCall = new ApiCall("jobcard_details/", Request.Method.POST, json, new JobCardDetailsHandler(callback));
    apiCall.start();
    return apiCall;
  }

  public static Startable updateJobCardDetails(
      JobCardDetailsUpdateRequest jobCardDetailsUpdateRequest,
      ResultCallback<JobCardDetailsUpdateResponse> callback) {

    Gson gson = new Gson();
    String json = gson.toJson(jobCardDetailsUpdateRequest);
    Logger.debug("bodyParams", json);
    // Same flow as the two fetches, aimed at the update endpoint with its own response handler.
    Startable apiCall =
        new ApiCall("jobcard_details_update/", Request.Method.POST, json, new JobCardDetailsUpdateHandler(callback));
    apiCall.start();
    return apiCall;
  }

  public static Startable fetchJobCardSubStatus(ResultCallback<List<JobCardSubStatusResponse.Data>> callback) {

    // Uses the ApiCall constructor without a body; only the path, method and handler are given.
    Startable apiCall = new ApiCall("jobcard_sub_status/", Request.Method.POST, new JobCardSubStatusListener(callback));

    apiCall.start();
    return apiCall;
  }
}
