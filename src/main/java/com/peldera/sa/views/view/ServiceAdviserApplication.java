/*
 * On startup this sets up crash reporting and both analytics services, and registers itself as the
 * API layer's session data source. As that source it supplies a certificate stream, an
 * authorization value built from the stored token, the refresh token as the session id, and a
 * local logout broadcast when the session expires. appContext and analytics are static and filled
 * in onCreate, so getContext and getAnalytics return null before it runs.
 */
package com.peldera.sa.views.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.ApiManager;
import app.util.AppConfig;
import app.util.GoogleAnalyticsManager;
import app.util.SessionManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldera.apicommunicator.models.Token;
import com.peldera.sa.R;
import com.peldera.sa.util.LogoutMode;

import io.fabric.sdk.android.Fabric;

import java.io.InputStream;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;

public class ServiceAdviserApplication extends Application implements app.callbacks.SessionManager {

    public static Context appContext;
    public static FirebaseAnalytics analytics;



    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        ApiManager.getInstance().setDataSource(this);
        appContext = getApplicationContext();
        // A builder with no detections or penalties added yields a VM policy that checks nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        GoogleAnalyticsManager.getInstance().init(this);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
        // Both values are milliseconds: a session counts after 10 seconds and ends after half a
        // second of inactivity.
        analytics.setMinimumSessionDuration(10000);
        analytics.setSessionTimeoutDuration(500);
    }

    public static FirebaseAnalytics getAnalytics() {
        return analytics;
    }


    @Override
    public InputStream getStream() {
        try {

            // Compares the server's first certificate with the bundled one. On a match it returns
            // a new stream of that file, otherwise one of the intermediate root file. A new stream
            // is needed because generateCertificate consumed caInput, and any exception, including
            // an empty certificate array, returns null.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = this.getResources().openRawResource(R.raw.eguruskin_api_peldera);

            if (cf != null) {
                Certificate ca = cf.generateCertificate(caInput);

                String urlString = AppConfig.apiUrl("https://backend.example/api/sa/");
                URL url = new URL(urlString);
                HttpsURLConnection urlConnection = (HttpsURLConnection)url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                Certificate[] certs = urlConnection.getServerCertificates();
                if (certs != null && certs[0].equals(ca)) {
                    return this.getResources().openRawResource(R.raw.eguruskin_api_peldera);
                } else {
                    return this.getResources().openRawResource(R.raw.prod_eguru_intermediate_root);
                }
            }else return null;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String getToken() {
        Token token = SessionManager.getInstance().getToken();
        if (token != null && token.getAccessToken() != null) {
            // Joins type and token with a space: type Bearer with token abc gives Bearer abc.
            return token.getTokenType() + " "+token.getAccessToken();
        }
        return null;
    }

    @Override
    public String getSessionId() {
        Token token = SessionManager.getInstance().getToken();
        if (token != null) {
            return token.getRefreshToken();
        }
        return null;
    }

    @Override
    public void setToken(Token token) {
        // A null token is ignored, so the stored one is kept.
        if (token != null) {
            SessionManager.getInstance().setToken(token);
        }
    }

    @Override
    public void logout() {
        Token token = SessionManager.getInstance().getToken();
        if (token != null) {
            // Only the access token is cleared, so getToken then returns null while getSessionId
            // still returns the refresh token.
            token.setAccessToken(null);
        }
    }

    @Override
    public void clearSession() {
        Intent intent = new Intent("LOGOUT_INTENT");
        // Only receivers registered for LOGOUT_INTENT inside this app get the broadcast, with mode
        // SESSION_TIMEOUT.
        intent.putExtra("logout_mode", LogoutMode.SESSION_TIMEOUT);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public Context getContext() {
        return appContext;
    }
}
