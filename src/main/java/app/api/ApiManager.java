/*
 * Shared holder for the app's network setup. One lazily created instance keeps the SessionManager,
 * the Volley request queue and the state of a token refresh. Context, auth token and session id
 * are all read through the source given to setDataSource, so it must be set before any request is
 * queued. refreshToken gathers waiting RefreshListeners, logs the session out and posts one
 * refresh request at a time, guarded by the refreshing flag. Static accessors give other classes a
 * manager's fields and device id.
 */
package app.api;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.Request;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.SessionManager;
import app.util.AppConfig;
import app.util.HttpStackProvider;
import app.util.HttpStackWrapper;

public class ApiManager {

  public interface RefreshListener {
    void onRefreshed();
  }

  /**
   * Callers waiting for a token refresh; being a HashSet, it keeps one entry per listener, so
   * registering the same one twice adds nothing.
   */
  public Set<RefreshListener> listeners = new HashSet<>();

  /**
   * Set when a refresh request is sent; while it is true, later refreshToken calls only register
   * their listener.
   */
  public AtomicBoolean refreshing = new AtomicBoolean(false);
  public com.android.volley.toolbox.StringRequest refreshRequest;

  public static ApiManager instance;

  /**
   * Synchronized, so two threads arriving first at the same moment cannot each build their own
   * manager.
   */
  public static synchronized ApiManager getInstance() {
    if (instance == null) {
      instance = new ApiManager();
    }
    return instance;
  }

  public void setDataSource(SessionManager dataSource) {
    this.dataSource = dataSource;
  }

  public SessionManager dataSource;

  public com.android.volley.RequestQueue requestQueue;

  // Builds the request queue on the first call; every later request goes to the same one.
  public final com.android.volley.RequestQueue getRequestQueue() {
    if (requestQueue == null) {
      new SslHurlStack(this);
      requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getAppContext(), new HttpStackWrapper(HttpStackProvider.create(getAppContext())));
    }
    return requestQueue;
  }

  public InputStream getStream()
  {
    if(dataSource!=null)
    {
      return dataSource.getStream();
    }
    return null;
  }

  /**
   * Every method that needs the context throws until setDataSource has supplied a source. That
   * includes getRequestQueue, getAndroidId and getString.
   */
  public final Context getAppContext() {
    if (dataSource == null) {
      throw new RuntimeException("API Data Source not implemented");
    }

    return dataSource.getContext();
  }

  public final String getAndroidId() {
    // Reads the device's ANDROID_ID through the app context's content resolver, so it throws like
    // getAppContext when no source is set.
    return Settings.Secure.getString(
            getAppContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);
  }

  public String getString(int resId) {
    return getAppContext().getString(resId);
  }

  public synchronized String getRefreshToken() {

    if (dataSource != null) {
      // The refresh token is the source's session id; null until a source is set.
      return dataSource.getSessionId();
    }

    return null;
  }

  /**
   * Returns the data source's getToken() value, the Authorization header, and null while no source is set.
   */
  public synchronized String getAuthToken() {
    if (dataSource != null) {
      return dataSource.getToken();
    }
    return null;
  }

  public synchronized void closeDataSource() {
    if (dataSource != null) {
      dataSource.logout();
    }
  }

  /**
   * Synchronized around the flag check and set, so two callers cannot both start a refresh; a
   * caller that arrives during one only joins listeners and waits on the request already sent.
   */
  public synchronized void refreshToken(RefreshListener listener) {
    if (listeners != null) {
      listeners.add(listener);
    }
    if (refreshing.get() == false) {
      refreshing.set(true);

      // The current session is logged out before the new token is requested.
      closeDataSource();

      if (refreshRequest != null) {
        // cancels the pending refresh request
        refreshRequest.cancel();
        refreshRequest = null;
      }
      final String endPoint = AppConfig.apiUrl("https://backend.example/api/refresh-token/");

      refreshRequest =
          new RefreshTokenRequest(
              this, Request.Method.POST, endPoint, new TokenRefreshListener(this), new TokenRefreshErrorListener(this));

      addToRequestQueue(refreshRequest);
    }
  }

  public static SessionManager getDataSource(ApiManager manager) {
    return manager.dataSource;
  }

  public static Set<RefreshListener> getListeners(ApiManager manager) {
    return manager.listeners;
  }

  public static AtomicBoolean getRefreshing(ApiManager manager) {
    return manager.refreshing;
  }

  public static Context getContext(ApiManager manager) {
    return manager.getAppContext();
  }

  public static String getDeviceId(ApiManager manager) {
    return manager.getAndroidId();
  }

  public <T> void addToRequestQueue(Request<T> req) {
    // One shared tag on every request lets the queue's cancelAll with that tag drop them all
    // together.
    req.setTag("SA");

    getRequestQueue().add(req);
  }
}
