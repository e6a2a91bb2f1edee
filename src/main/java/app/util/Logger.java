/*
 * Forwards debug and error messages to Android's Log only when AppConfig.debugEnabled is true, and
 * otherwise discards every call.
 */
package app.util;

import android.util.Log;

public class Logger {

	public static void debug(final String tag, final String msg) {
		if (AppConfig.debugEnabled) {
			Log.d(tag, msg);
		}
	}

	public static void error(final String tag, final String errorMsg) {
		if (AppConfig.debugEnabled) {
			Log.e(tag, errorMsg);
		}
	}
}
