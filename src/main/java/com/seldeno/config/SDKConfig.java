/*
 * Global SDK settings held in static fields: the SDK type set by init, the API host and a separate
 * KKSpec host. setHost also sets the HTTPS flag and rewrites the base prefix in the string fields
 * of ApiEndpoints and ApiUrls, so it must run before those URLs are read.
 */
package com.seldeno.config;

import com.hzy.tvmao.SeldenoSDK;
import com.seldeno.sdk.ir.ApiEndpoints;
import com.seldeno.sdk.ir.ApiUrls;
import com.seldeno.sdk.ir.DeviceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class SDKConfig {


	public static volatile int sdkType = -1;


    private static String HOST;

	public static String getHOST() {
		return HOST;
	}

	private static String KKSPEC_HOST;

	public static String getKKSpecHOST() {
		return KKSPEC_HOST;
	}

	public static void setHost(String host) {
		// HOST keeps the value as passed, before any scheme is added or whitespace is trimmed.
		SDKConfig.HOST = host;

		if(!host.startsWith("http")){
			host = "http://" +  host.trim();
		}

		SeldenoSDK.setUseHttps(host.startsWith("https"));

        alter(ApiEndpoints.class, ApiEndpoints.DEFAULT_BASE, host);
        alter(ApiUrls.class, ApiUrls.baseUrl, host);
	}

	public static void setKKSpecHost(String host) {
		SDKConfig.KKSPEC_HOST = host;
	}

    /**
     * Rewrites, through reflection, every static String field of clazz that starts with oldPrefix,
     * replacing that prefix with newPrefix. replaceFirst treats oldPrefix as a regex, and failures
     * on single fields are only printed.
     */
    private static void alter(Class clazz, String oldPrefix, String newPrefix) {
		Field[] fs = clazz.getDeclaredFields();
		for (int i = 0; i < fs.length; i++) {
			Field f = fs[i];
			f.setAccessible(true);
			Type type = f.getType();
			if (type.equals(String.class)) {
				Object val;
				try {
					// For instance fields, get(null) throws, and the generic catch prints the
					// error and moves on.
					val = f.get(null);

					if (null != val) {
						String valStr = (String) val;
						if (valStr.startsWith(oldPrefix)) {
							f.set(null, valStr.replaceFirst(oldPrefix, newPrefix));
						}
					}

				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

    public static String getClientUUID(){
        return DeviceUtils.getOrCreateUuid();
    }

	public static boolean init(int type){
		sdkType = type;
		return true;
	}
}
