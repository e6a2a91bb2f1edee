package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersion {

	 public static int getVersionCode(Context context) {

		String appVersion = "";
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersion = pInfo.versionName;
			final int versionCode = pInfo.versionCode;
		} catch (Exception ex) {
		}
		return Integer.parseInt(appVersion);
	}

}
