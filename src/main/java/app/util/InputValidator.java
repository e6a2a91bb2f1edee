/*
 * Static checks with no state: whether the device shows signs of root, whether a network is
 * connected or connecting, and whether a mobile number has the expected shape.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Checks on the device and on what the user types.
 */
public class InputValidator {

	/** Places where a su binary is found on a rooted device. */
	public static final String[] suPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
			"/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"};

	/** A build signed with test keys, or a su binary, marks a rooted device. */
	public static boolean isDeviceRooted() {
		String tags = Build.TAGS;
		// Build.TAGS can be null, hence the null check before contains.
		if (tags != null && tags.contains("test-keys")) {
			return true;
		}
		for (String path : suPaths) {
			// The scan stops at the first path found; a file the app may not see counts as absent,
			// since exists returns false then.
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNetworkAvailable(FragmentActivity activity) {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null and so false; a network still connecting already counts as
		// available.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	/** Ten digits, as the dealer's SMS gateway takes them. */
	public static boolean isValidMobileNumber(String number) {
		// matches needs the whole string to fit, so "98765 43210" or "+919876543210" fails; null
		// gives false.
		return number != null && number.matches("[0-9]{10}");
	}
}
