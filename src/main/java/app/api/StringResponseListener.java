/*
 * Passes the text of each successful Volley reply to the ApiCall's ResponseHandler. A null reply
 * is reported as an error instead.
 */
package app.api;

import app.resources.StringIds;

public class StringResponseListener implements com.android.volley.Response.Listener<String> {

    public final ApiCall apiCall;

    public StringResponseListener(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    @Override
    public void onResponse(String response) {
        if (apiCall.listener != null) {
            // Only null counts as an error here. An empty string goes to the handler as it is.
            if (response == null) {
                apiCall.listener.onError(String.valueOf(StringIds.something_went_wrong_please_try_again));
            } else {
                apiCall.listener.onResponse(response);
            }
        }
    }
}
