/*
 * The contract the api handlers implement: they receive a raw response body or an error message.
 */
package app.callbacks;

public interface ResponseHandler {

    void onResponse(String response);
    void onError(String error);
}
