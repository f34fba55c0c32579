package com.hzy.tvmao;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.hzy.tvmao.common.ManufInfo;
import com.hzy.tvmao.utils.SystemUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class TmAppInfo {
	/**
	 * current version code
	 */
	public static int APP_VERCODE;
	/**
	 * current version name
	 */
	public static String APP_VERSION;
	/**
	 * current package name
	 */
	public static String APP_PACKAGE;
	
	/**
	 * android version
	 */
	public static String PHONE_ANDROID_VERSION;
	/**
	 * phone model
	 */
	public static String PHONE_MODEL;
	/**
	 * phone manufacturer
	 */
	public static String PHONE_MANUFACTURER;
	/**
	 * phone imei number if there is one 
	 */
	public static String PHONE_IMEI;
	/**
	 * deviceid 
	 */
	public static String PHONE_DEVICEID;
	
	/***
	 * api of phone
	 */
	public static int PHONE_ANDROID_SDK_INT;
	
	/**
	 * apk flavors 
	 */
	public static String APP_CHANNEL;
	
	public static int SDK_VERCODE = ManufInfo.SDK_VERCODE;
	
	/**
	 * debug mode. in this mode all components will not be initialized automatically
	 */
	public static boolean APP_DEBUGMODE;
	/**
	 * dev mod. in this mode all developers can issue their instructions
	 */
	public static boolean APP_DEVMODE;
	
	/**
	 * This must run before the static fields are read; until then they hold null or zero, apart
	 * from SDK_VERCODE.
	 */
	public static void init(Context context) {
		// Appending an empty string turns a null version name into the text "null" instead of
		// leaving the field null.
		APP_VERSION = SystemUtil.getVersionName(context)+"";
		APP_PACKAGE = SystemUtil.getPackageName(context);
		APP_VERCODE = SystemUtil.getVersionCode(context);
		PHONE_ANDROID_VERSION = android.os.Build.VERSION.RELEASE;
		PHONE_MODEL = android.os.Build.MODEL;
		PHONE_MANUFACTURER = android.os.Build.MANUFACTURER;
		PHONE_ANDROID_SDK_INT = android.os.Build.VERSION.SDK_INT;
		PHONE_DEVICEID = SystemUtil.getDeviceId(context);
	}
	
	/**
	 * read environment from assets/seldeno_hosts 
	 * @param context
	 */
	public static String getHost(final Context context){
		AssetManager assetManager = context.getAssets();
		InputStream inputStream;
		try {
			// The host is read from a properties file in the assets; a missing file or unreadable
			// stream logs the error and returns null.
			inputStream = assetManager.open("seldeno_hosts");
			Properties properties = new Properties();
			properties.load(inputStream);
			// The result is null when the key is absent, even if the file loads.
			String host = properties.getProperty("URL_WEB_SITE_WITH_SCHEMA_RELEASE");
			// The stream is closed only on success; if load throws, it is left open.
			inputStream.close();
			return host;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
