/*
 * Reports logout results without parsing. Any reply string, even null or empty, goes straight to
 * onSuccess, and transport errors go to onError. Both are skipped when no callback was given.
 */
package app.api;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;

public final class LogoutCallback implements ResponseHandler {
    public final ResultCallback callback;

    public LogoutCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        if(callback!=null){
            callback.onError(errorMsg);
        }
    }

    @Override
    public void onResponse(String response) {
        if(callback!= null){
            callback.onSuccess(response);
        }
    }
}
