// Stand-in for the vendor SystemProperties wrapper.
package com.huawei.android.os;

import android.os.SystemProperties;

public class SystemPropertiesEx {
    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }
}
