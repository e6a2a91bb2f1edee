/*
 * Handles a token-refresh reply. It stores the new token, tells each waiting call to send again,
 * then resets the refresh state. A null or empty reply is handled as a failed refresh.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.Token;

public class TokenRefreshListener implements com.android.volley.Response.Listener<String> {

    public final ApiManager tokenManager;

    public TokenRefreshListener(ApiManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public void onResponse(String response) {
        // A null or empty reply carries no token: it ends the refresh as a failed one does.
        if (response != null && !response.isEmpty()) {
            Gson gson = new Gson();
            Token token = gson.fromJson(response, Token.class);
            // The token is stored before any waiting call is notified, so their new requests are
            // built after it is saved.
            if (ApiManager.getDataSource(tokenManager) != null)
                ApiManager.getDataSource(tokenManager).setToken(token);

            // Each waiting call's onRefreshed runs. For ApiCall that sends the request again.
            for(ApiManager.RefreshListener tokenListener: ApiManager.getListeners(tokenManager)) {
                tokenListener.onRefreshed();
            }

            // The list is cleared only after the loop, so each listener present at the start is
            // notified once. Then the refreshing flag is reset.
            ApiManager.getListeners(tokenManager).clear();
            ApiManager.getRefreshing(tokenManager).set(false);
        } else {
            // Reuses the failure path, which resets the refresh state and clears the session.
            new TokenRefreshErrorListener(tokenManager).onErrorResponse(new com.android.volley.VolleyError("Empty token reply"));
        }
    }
}
