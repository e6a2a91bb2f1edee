package app.api;

import com.google.gson.JsonObject;

import java.nio.charset.Charset;

/**
 * Refresh-token request sent by ApiManager.
 */
public class RefreshTokenRequest extends com.android.volley.toolbox.StringRequest {

    public final ApiManager tokenManager;

    public RefreshTokenRequest(ApiManager tokenManager, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.tokenManager = tokenManager;
    }

    @Override
    public byte[] getBody() {
            // The body is rebuilt on each getBody() call from the current refresh token, the device id
            // and the package name, and is encoded with the default charset.
            String refresh_token = tokenManager.getRefreshToken();

            JsonObject main = new JsonObject();
            main.addProperty("refresh_token", refresh_token);
            main.addProperty("device_id", ApiManager.getDeviceId(tokenManager));
            main.addProperty("app_name", ApiManager.getContext(tokenManager).getPackageName());

            return main.toString().getBytes(Charset.defaultCharset());
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
