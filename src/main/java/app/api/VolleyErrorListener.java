package app.api;

import com.android.volley.VolleyError;

/**
 * Sends every request failure to ApiCall.handleError, which picks the message or starts a token
 * refresh.
 */
public class VolleyErrorListener implements c.a.a.m.a_2 {

    public final ApiCall apiCall;

    public VolleyErrorListener(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    @Override
    public void a(VolleyError errorResponse) {
        apiCall.handleError(errorResponse);
    }
}
