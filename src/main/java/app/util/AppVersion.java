/*
 * Returns this package's versionCode from the PackageManager; if the lookup throws, callers get 0
 * instead of an exception.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersion {

	 public static int getVersionCode(Context context) {

		int versionCode = 0;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pInfo.versionCode;
		} catch (Exception ex) {
		}
		return versionCode;
	}

}
