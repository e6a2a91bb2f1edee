/*
 * Holds app-wide flags, key names and the backend address override. debugEnabled gates all Logger
 * output, and divisionIdKey names the intent and preference key that MpinSubmitClickListener uses.
 */
package app.util;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AppConfig {

	public static final Boolean debugEnabled = false;
	public static SecretKeySpec aesKey = null;
	public static SecretKey secretKey = null;
	public static String primaryEmpMobKey = "PrimaryEmpMob";
	public static String divisionIdKey = "Division_id";

	/**
	 * The system property sa.api.host (scheme, host and port, e.g. https://localhost:8443) points
	 * every backend address at another server; without it the given address is used.
	 */
	public static String apiUrl(String url) {
		String host = System.getProperty("sa.api.host");
		return host == null ? url : url.replaceFirst("^https://[^/]+", host);
	}
}
