package app.api;

import com.android.volley.VolleyError;

public class TokenRefreshErrorListener implements c.a.a.m.a_2 {

    public final ApiManager tokenManager;

    public TokenRefreshErrorListener(ApiManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public void a(VolleyError errorResponse) {
        // Pending listeners are dropped without any callback, so calls waiting for the refresh are
        // not requeued. The data source is told instead.
        ApiManager.getRefreshing(tokenManager).set(false);
        ApiManager.getListeners(tokenManager).clear();
        if (ApiManager.getDataSource(tokenManager) != null) {
            ApiManager.getDataSource(tokenManager).onRefreshFailed();
        }
    }
}
