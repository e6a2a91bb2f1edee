package app.api;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class JsonVolleyRequest extends com.android.volley.toolbox.StringRequest {

    public final ApiCall apiCall;

    public JsonVolleyRequest(ApiCall apiCall, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.apiCall = apiCall;
    }

    @Override
    public byte[] getBody() {
        // Bytes of the call's body field, which the Api classes fill with the JSON body. Null
        // when no body was given.
        return apiCall.body == null ? null : apiCall.body.getBytes(Charset.defaultCharset());
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerParams = new HashMap<>();
        // Looked up from ApiManager each time getHeaders() runs. It is sent as is, and the header is left
        // out when the token is null.
        String token = ApiManager.getInstance().getAuthToken();
        if (token != null) {
            headerParams.put("Authorization", token);
        }
        return headerParams;
    }

    @Override
    public Map<String, String> getParams() {
        // Returned as is. It is null when the call's params were never set.
        return apiCall.params;
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
