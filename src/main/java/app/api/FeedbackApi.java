/*
 * Sends the three feedback requests. The two methods that take a request object serialize it with
 * Gson and log the JSON under "bodyParams" before sending. The area list needs no input, so it
 * uses the constructor without a body. Each call is started here and returned already running. Its
 * reply goes through the matching callback class, which turns the JSON into the typed result.
 */
package app.api;

import app.callbacks.ResultCallback;
import app.callbacks.Startable;
import app.util.Logger;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.peldera.apicommunicator.models.FeedBackAreaResponse;
import com.peldera.apicommunicator.models.FeedBackDetailResponse;
import com.peldera.apicommunicator.models.FeedbackDetailRequest;
import com.peldera.apicommunicator.models.SubmitFeedbackRequest;

import java.util.List;

public class FeedbackApi {
    public static Startable fetchFeedbackAreas(ResultCallback<List<FeedBackAreaResponse.FdbkInfo>> resultCallback) {
        ApiCall apiCall = new ApiCall("get/feedback_area/", Request.Method.POST,new FeedbackAreaCallback(resultCallback));
        apiCall.start();
        return apiCall;
    }

    public static Startable submitFeedback(SubmitFeedbackRequest submitFeedbackRequest, ResultCallback<String> resultCallback) {
        String jsonString = new Gson().toJson(submitFeedbackRequest);
        // The body is logged before the call is built, so it shows in the log even when the
        // request later fails.
        Logger.debug("bodyParams",jsonString);
        ApiCall apiCall = new ApiCall("submit_feedback/", Request.Method.POST,jsonString,new SubmitFeedbackCallback(resultCallback));
        apiCall.start();
        return apiCall;
    }

    public static Startable fetchFeedbackDetail(FeedbackDetailRequest feedbackDetailRequest, ResultCallback<FeedBackDetailResponse> resultCallback) {
        String jsonString = new Gson().toJson(feedbackDetailRequest);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiCall = new ApiCall("get_feedback/", Request.Method.POST,jsonString,new FeedbackDetailCallback(resultCallback));
        apiCall.start();
        return apiCall;
    }
}
