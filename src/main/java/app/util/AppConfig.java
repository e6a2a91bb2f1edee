package app.util;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AppConfig {

	public static final Boolean debugEnabled = false;
	public static SecretKeySpec aesKey = null;
	public static SecretKey secretKey = null;
	public static String primaryEmpMobKey = "PrimaryEmpMob";
	public static String divisionIdKey = "Division_id";
}
