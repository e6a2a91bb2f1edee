/*
 * Converts the login reply into a LoginResponse for the caller. The reply must carry at least one
 * UserInfo in its array. Before reporting success, the handler copies an entry into the single
 * userInfo field of that same object, so callers read the chosen user from LoginResponse. Bodies
 * that are null or empty, or that fail to parse, yield "Something went wrong!!!".
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldera.apicommunicator.models.LoginResponse;
import com.peldera.apicommunicator.models.UserInfo;

public final class LoginCallback implements ResponseHandler {
    public final ResultCallback callback;

    public LoginCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        if(callback!=null){
            callback.onError(errorMsg);
        }
    }

    @Override
    public void onResponse(String response) {
        Logger.debug("response",response);
        if (response != null && !response.isEmpty()) {
            try {
                Logger.debug("ÄPiCommunicator res", response);
                // A new Gson is made for each reply, so handlers share no parser state.
                // JsonSyntaxException is the only parse failure caught here.
                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);

                // A blank or "null" body, or an absent or empty array, goes to onError with "Cannot
                // find the user!!!", never to onSuccess.
                if (loginResponse != null && loginResponse.getUserInfos() != null && loginResponse.getUserInfos().length > 0) {
                    // the last entry of the list ends up as the user info
                    for (UserInfo userInfo : loginResponse.getUserInfos()) {
                        loginResponse.setUserInfo(userInfo);
                    }
                    if (callback != null) {
                        // The object passed on is the parsed reply itself, now holding both the
                        // full array and the chosen entry.
                        callback.onSuccess(loginResponse);
                    }
                } else if( callback != null){
                    callback.onError("Cannot find the user!!!");
                }
            } catch (JsonSyntaxException ex) {
                callback.onError("Something went wrong!!!");
            }
        } else {
            if(callback != null){
                callback.onError("Something went wrong!!!");
            }
        }
    }
}
