/*
 * Reads and writes single string values in the app's private Tool_Tracker SharedPreferences file,
 * the store that SessionPrefs builds on.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences("Tool_Tracker", Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Tool_Tracker", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit() writes synchronously and reports whether the write reached storage, and
        // putString passes that result back to the caller.
        return editor.commit();
    }
}
