/*
 * A Volley HurlStack that gives each connection it opens the socket factory and hostname verifier
 * from HttpStackProvider before Volley uses the connection.
 */
package app.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import app.util.HttpStackProvider;

public class SslHurlStack extends com.android.volley.toolbox.HurlStack {
    public final ApiManager tokenManager;

    public SslHurlStack(ApiManager tokenManager) {
        super();
        this.tokenManager = tokenManager;
    }

    @Override
    public HttpURLConnection createConnection(URL url) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);

        // If either provider call throws, the exception is dropped and the connection is returned
        // with whatever was not set left at its default.
        try {
            connection.setSSLSocketFactory(HttpStackProvider.getSslSocketFactory());
            connection.setHostnameVerifier(HttpStackProvider.getHostnameVerifier());
        } catch (Exception e) {
            //do nothing
        }


        return connection;
    }
}
