/*
 * Starts the login and logout requests. Each method wraps the caller's callback in a handler that
 * parses the reply, builds an ApiCall for a fixed path with POST, starts it, and returns that
 * running call to the caller.
 */
package app.api;

import app.callbacks.ResultCallback;
import app.callbacks.Startable;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.peldera.apicommunicator.models.LoginRequest;
import com.peldera.apicommunicator.models.LoginResponse;

public class AuthApi {
    public static Startable login(LoginRequest loginRequest, ResultCallback<LoginResponse> resultCallback) {
        String jsonString = new Gson().toJson(loginRequest);
        ApiCall apiCall = new ApiCall("app/login/", Request.Method.POST,jsonString,new LoginCallback(resultCallback));
        apiCall.start();
        return apiCall;
    }

    public static Startable logout(ResultCallback<String> resultCallback) {
        // Logout sends no body, so it uses the ApiCall constructor without a JSON string, and the
        // raw reply goes to LogoutCallback.
        ApiCall apiCall = new ApiCall("portal/logout/", Request.Method.POST,new LogoutCallback(resultCallback));
        apiCall.start();
        return apiCall;
    }
}
