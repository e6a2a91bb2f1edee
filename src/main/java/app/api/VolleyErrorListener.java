/*
 * Forwards every Volley error for an ApiCall to its handleError. That method either resends the
 * call after a token refresh or reports a message.
 */
package app.api;

import com.android.volley.VolleyError;

public class VolleyErrorListener implements com.android.volley.Response.ErrorListener {

    public final ApiCall apiCall;

    public VolleyErrorListener(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        apiCall.handleError(errorResponse);
    }
}
