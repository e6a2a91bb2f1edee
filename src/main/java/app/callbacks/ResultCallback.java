/*
 * Generic result sink: onSuccess gets a typed value and onError gets a message string.
 */
package app.callbacks;

public interface ResultCallback<T> {

    void onSuccess(T result);
    void onError(String errorMessage);
}
