/*
 * Sends one request to the service API through Volley and turns its reply or error into a call on
 * a ResponseHandler. The constructors build the full URL. send() queues a new JsonVolleyRequest,
 * and its replies come back through StringResponseListener and VolleyErrorListener.
 * VolleyErrorListener routes errors to handleError. On an auth failure with a refresh token
 * available, the call cancels its request and gives itself to ApiManager as a RefreshListener.
 * onRefreshed() then sends it again. JsonVolleyRequest reads body, params and the auth token while
 * the request runs, not when this object is built.
 */
package app.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.peldera.apicommunicator.models.APIError;
import app.resources.StringIds;
import app.callbacks.ResponseHandler;
import app.callbacks.Startable;
import app.util.AppConfig;

import java.util.HashMap;

public class ApiCall implements Startable, ApiManager.RefreshListener {

    /**
     * Serialized JSON body. When it is non-null, JsonVolleyRequest sends its bytes.
     */
    public String body;
    /**
     * Null until the first send().
     */
    public com.android.volley.toolbox.StringRequest volleyRequest;
    /**
     * Field initializers run before the constructor bodies, so this value is already set when the
     * constructors prepend it to url.
     */
    public String baseUrl = AppConfig.apiUrl("https://api.service.example/api/sa/");
    /**
     * Full request URL: a base URL plus the relative path given to the constructor.
     */
    public String url;
    public ResponseHandler listener;
    /**
     * A Volley Request.Method value. The Api classes in this package pass POST.
     */
    public int method;
    /**
     * Neither constructor sets this field. JsonVolleyRequest.getParams() returns it, so it stays
     * null unless set from outside.
     */
    public HashMap<String,String> params;

    /**
     * Leaves body null, so JsonVolleyRequest.getBody() returns null. Every url is appended to baseUrl.
     */
    public ApiCall(String url, int method, ResponseHandler listener) {
        this.url = baseUrl + url;
        this.method = method;
        this.listener = listener;
    }

    /**
     * The body argument carries the serialized request body from the Api classes.
     */
    public ApiCall(String url, int method, String body, ResponseHandler listener) {
        // The two device-token paths are matched without regard to case and are appended to a
        // different base URL from every other path.
        if(url.equalsIgnoreCase("device/register/") || url.equalsIgnoreCase("device/unregister/")) {
            this.url = AppConfig.apiUrl("https://api.service.example/api/") + url;
        } else {
            this.url = baseUrl + url;
        }
        this.body = body;
        this.method = method;
        this.listener = listener;
    }

    @Override
    public void start() {
        send();
    }

    @Override
    public void stop() {
        volleyRequest.cancel();

    }


    public final void send() {
        // A new request object is built on every send. It replaces the one that stop() cancels.
        volleyRequest = new JsonVolleyRequest(this, method, url, new StringResponseListener(this), new VolleyErrorListener(this));

        // DefaultRetryPolicy(90000, 1, 1.0f) allows one retry. Volley grows the timeout by timeout
        // × 1.0 before that retry, so the retry waits up to 180000 ms.
        int socketTimeout  = 90000;//90 seconds
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout , 1, 1.0f);
        volleyRequest.setRetryPolicy(policy);

        // Replies are not stored in Volley's cache, so repeated calls to the same URL are not
        // answered from it.
        volleyRequest.setShouldCache(false);
        ApiManager.getInstance().addToRequestQueue(volleyRequest);
    }

    /**
     * Turns a Volley error into a message for listener. With no listener nothing happens at all,
     * not even a token refresh. The checks run in order: auth failure, no connection, timeout,
     * then status-code handling.
     */
    public final void handleError(VolleyError errorResponse) {
        if (listener != null) {
            if(errorResponse instanceof AuthFailureError) {
                // Without a refresh token the auth failure goes to handleVolleyError, so the
                // message in a 401 body still reaches the listener.
                if (ApiManager.getInstance().getRefreshToken() != null) {

                    // This call is passed as the RefreshListener. onRefreshed sends it again with a
                    // new request object.
                    stop();
                    ApiManager.getInstance().refreshToken(this);


                } else {
                    handleVolleyError(errorResponse);
                }

            } else if (errorResponse instanceof NoConnectionError) {
                listener.onError(ApiManager.getInstance().getString(StringIds.message_network_error));
            } else if (errorResponse instanceof TimeoutError) {
                listener.onError(ApiManager.getInstance().getString(StringIds.message_timeout_error));
            } else {
                handleVolleyError(errorResponse);
            }
        }
    }


    /**
     * Picks the message from the HTTP status when a reply exists. Bodies of 401 and 412 replies
     * are parsed with Gson as APIError, and its message is passed on, or the empty-error text when
     * the message is null. Any other status, such as 500, gives the generic retry text.
     */
    public final void handleVolleyError(VolleyError errorResponse) {
        com.android.volley.NetworkResponse response = errorResponse.networkResponse;
        if (response != null) {
            switch(response.statusCode) {
                case 412:
                case 401:

                    // The reply bytes are decoded with the platform default charset.
                    String data = new String(errorResponse.networkResponse.data);
                    APIError apiError;
                    try {
                        Gson gson = new Gson();
                        apiError = gson.fromJson(data, APIError.class);
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onError(ApiManager.getInstance().getString(StringIds.something_went_wrong_please_try_again));
                        }
                        // Leaves the switch so that a body which cannot be parsed reports only the
                        // generic text.
                        break;
                    }
                    if (listener != null) {
                        if(apiError != null) {
                            String message = apiError.getErrorMessage();
                            if(message == null) {
                                message = ApiManager.getInstance().getString(StringIds.message_empty_error);
                            }
                            listener.onError(message);
                        } else {
                            listener.onError(ApiManager.getInstance().getString(StringIds.something_went_wrong_please_try_again));
                        }
                    }
                    break;
                default:
                    String message = ApiManager.getInstance().getString(StringIds.something_went_wrong_please_try_again);
                    if (listener != null) {
                        listener.onError(message);
                    }
                    break;
            }
        } else {
            if (listener != null) {
                // There is no reply at all. A message containing "tls" in any case, such as "TLS
                // handshake failed", gives the generic text, and any other message gives the
                // network-error text.
                if(errorResponse.getMessage().toLowerCase().contains("tls")){
                    listener.onError(ApiManager.getInstance().getString(StringIds.something_went_wrong_please_try_again));
                }else {
                    listener.onError(ApiManager.getInstance().getString(StringIds.message_network_error));
                }
            }
        }
    }

    /**
     * send() builds a new JsonVolleyRequest, and its headers are read again when it runs, so the
     * resent request carries the token that is current then.
     */
    @Override
    public void onRefreshed() {
        //token refreshed - send the request again, with the new token
        send();
    }
}
