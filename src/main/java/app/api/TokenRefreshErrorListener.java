/*
 * Ends a failed token refresh: it resets ApiManager's refreshing flag, drops every call waiting on
 * the refresh, and clears the session when a data source exists.
 */
package app.api;

import com.android.volley.VolleyError;

public class TokenRefreshErrorListener implements com.android.volley.Response.ErrorListener {

    public final ApiManager tokenManager;

    public TokenRefreshErrorListener(ApiManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        ApiManager.getRefreshing(tokenManager).set(false);
        // Waiting calls are dropped without being notified, so the refresh does not send any of
        // them again.
        ApiManager.getListeners(tokenManager).clear();
        // The session is cleared only when ApiManager has a data source.
        if (ApiManager.getDataSource(tokenManager) != null) {
            ApiManager.getDataSource(tokenManager).clearSession();
        }
    }
}
