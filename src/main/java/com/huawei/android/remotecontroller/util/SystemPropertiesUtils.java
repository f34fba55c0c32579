package com.huawei.android.remotecontroller.util;

import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * <p> the util class mainly use for get System Properties information
 *
 */
public class SystemPropertiesUtils {
    private static final String CLASSNAME_KEY_SYSTEMPROPERTIES = "android.os.SystemProperties";

    private static final String METHOD_KEY_GETBOOLEAN = "getBoolean";

    /**
     * Stays null when the class cannot be found, and getBoolean then always returns the default.
     */
    public static InnerReflect systemProperties;

    static {
        try {
            systemProperties = InnerReflect.on(CLASSNAME_KEY_SYSTEMPROPERTIES);
        } catch (RemoteReflectException e) {
            LogUtils.e("SystemProperties", "cannot find the class of SystemProperties");
        }
    }

    /**
     * get the boolean-value in SystemProperties
     *
     * @param key property key
     * @param defaultValue the default param
     *
     * @return boolean
     */
    @SuppressWarnings("RedundantCast")
    public static boolean getBoolean(String key, boolean defaultValue) {
        if (systemProperties == null) {
            return defaultValue;
        }

        try {
            // The key and default are passed as primitives so the reflected getBoolean(String,
            // boolean) overload matches.
            return (Boolean) systemProperties.callPrimitive(METHOD_KEY_GETBOOLEAN, key, defaultValue).get();
        } catch (RemoteReflectException e) {
            LogUtils.e("SystemProperties", "cannot find the method of getBoolean(String key, boolean isDefaultValue)");
        }
        return defaultValue;
    }
}
