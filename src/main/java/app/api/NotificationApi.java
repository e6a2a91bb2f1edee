/*
 * Static entry points for the notification and device-token endpoints. Each method builds its
 * ResponseHandler and wraps it, with a relative path and, where there is one, the Gson-serialized
 * request, in an ApiCall. It starts the call at once and returns it as a Startable so the caller
 * can stop it. Every method sends POST.
 */
package app.api;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.peldera.apicommunicator.models.notification.NotificationResponse;
import com.peldera.apicommunicator.models.notification.ReadNotificationRequest;
import com.peldera.apicommunicator.models.notification.ReadNotificationResponse;
import com.peldera.apicommunicator.models.notification.RegisterTokenRequest;
import com.peldera.apicommunicator.models.notification.RegisterTokenResponse;
import com.peldera.apicommunicator.models.notification.UnRegisterTokenRequest;
import com.peldera.apicommunicator.models.notification.UnRegisterTokenResponse;
import com.peldera.apicommunicator.models.notification.UnreadNotificationResponse;
import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.callbacks.Startable;

public class NotificationApi {
    /**
     * Log tag that RegisterTokenHandler and UnregisterTokenHandler read through getTag().
     */
    public  static final String TAG = "Y";
    /**
     * Every endpoint here is called with POST, including the two reads that send no body.
     */
    private  static final int METHOD = Request.Method.POST;

    public static String getTag() {
        return TAG;
    }

    /**
     * Get unread notifications
     * @param listener - returns UnreadNotificationResponse
     */
    public static Startable getUnreadNotifications(ResultCallback<UnreadNotificationResponse> listener) {
        ResponseHandler handler = new UnreadNotificationCallback(listener);
        // Relative path. ApiCall prepends its base URL.
        String url = "notifications/latest_notifications/";

        // No body is passed here, so JsonVolleyRequest.getBody() returns null for this call.
        ApiCall apiCall = new ApiCall(url, METHOD, null, handler);
        // start() queues the request immediately. The returned call is the object whose stop()
        // cancels it.
        apiCall.start();

        return apiCall;
    }

    /**
     * Get notifications
     * @param listener - returns NotificationResponse
     */
    public static Startable getNotifications(ResultCallback<NotificationResponse> listener) {
        ResponseHandler handler = new NotificationCallback(listener);
        String url = "notifications/app/details/";

        ApiCall apiCall = new ApiCall(url, METHOD, null, handler);
        apiCall.start();

        return apiCall;
    }

    /**
     * Send the read flag for notifications
     * @param listener - returns ReadNotificationResponse
     */
    public static Startable markAsRead(ReadNotificationRequest request, ResultCallback<ReadNotificationResponse> listener) {
        Gson gson = new Gson();
        // The serialized request travels in ApiCall's body slot and becomes the bytes that
        // JsonVolleyRequest.getBody() returns.
        String bodyParams = gson.toJson(request);
        ResponseHandler handler = new ReadNotificationCallback(listener);
        String url = "notifications/send_read_flag/";

        ApiCall apiCall = new ApiCall(url, METHOD,bodyParams, handler);
        apiCall.start();

        return apiCall;
    }

    /**
     * Sends a device-token registration. The request is serialized with Gson into the body, and
     * RegisterTokenHandler reports the parsed reply.
     */
    public static Startable registerToken(RegisterTokenRequest request, ResultCallback<RegisterTokenResponse> listener) {
        Gson gson = new Gson();
        String bodyParams = gson.toJson(request);
        ResponseHandler handler = new RegisterTokenHandler(listener);
        // Matches one of the two paths that ApiCall's constructor sends to a different base URL
        // from baseUrl.
        String url = "device/register/";

        ApiCall apiCall = new ApiCall(url, METHOD ,bodyParams, handler);
        apiCall.start();

        return apiCall;
    }

    /**
     * Sends a device-token removal. The request is serialized with Gson into the body, and
     * UnregisterTokenHandler reports the parsed reply.
     */
    public static Startable unregisterToken(UnRegisterTokenRequest request, ResultCallback<UnRegisterTokenResponse> listener) {
        Gson gson = new Gson();
        String bodyParams = gson.toJson(request);
        ResponseHandler handler = new UnregisterTokenHandler(listener);
        // The second special path in ApiCall's constructor, so this call also skips baseUrl.
        String url = "device/unregister/";

        ApiCall apiCall = new ApiCall(url, METHOD , bodyParams, handler);
        apiCall.start();

        return apiCall;
    }
}
