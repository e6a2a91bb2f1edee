/*
 * Builds the HTTPS plumbing for network requests. create returns a new SslHurlStack over the
 * ApiManager instance and ignores its context. On its first call, getSslSocketFactory reads one
 * certificate from the ApiManager stream, puts it in an empty key store and builds a TLS socket
 * factory whose trust managers rest on that store. It keeps the factory in a static field and
 * returns the same object on later calls.
 */
package app.util;

import android.content.Context;

import com.android.volley.toolbox.BaseHttpStack;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import app.api.ApiManager;
import app.api.SslHurlStack;

/**
 * The HTTPS stack of every request: connections trust only the certificate that the data source
 * pins (ApiManager.getStream), built once.
 */
public class HttpStackProvider {

	/**
	 * Null until getSslSocketFactory succeeds; an exception there leaves it null, so the next call
	 * starts over.
	 */
	public static SSLSocketFactory sslSocketFactory;

	public static BaseHttpStack create(Context context) {
		return new SslHurlStack(ApiManager.getInstance());
	}

	public static synchronized SSLSocketFactory getSslSocketFactory() throws GeneralSecurityException, IOException {
		if (sslSocketFactory == null) {
			InputStream pinned = ApiManager.getInstance().getStream();
			// generateCertificate reads one X.509 certificate, DER or PEM, from the start of the
			// stream.
			Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(pinned);
			pinned.close();
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null, null) creates an empty store; a key store must be loaded before an entry
			// can be set.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("pinned", certificate);
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// Passing no key managers means no client certificate is offered; the null random
			// source selects the default one.
			sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
			sslSocketFactory = sslContext.getSocketFactory();
		}
		return sslSocketFactory;
	}

	public static HostnameVerifier getHostnameVerifier() {
		// Host names are checked by the platform's default verifier.
		return HttpsURLConnection.getDefaultHostnameVerifier();
	}
}
