/*
 * Stores one session string under a fixed key through PrefsHelper; a read before any write returns
 * an empty string.
 */
package app.prefs;

import android.content.Context;

public class SessionPrefs {

    public static void setSessionValue(Context context, String value) {
        PrefsHelper.putString(context, "P2/s2F18OM3AaazESPy66Q==", value);
    }

    public static String getSessionValue(Context context) {
        return PrefsHelper.getString(context, "P2/s2F18OM3AaazESPy66Q==", "");
    }
}
