// Stand-in for the vendor ActivityManager extension (window mode only).
package com.huawei.android.app;

import android.app.Activity;

public class ActivityManagerEx {
    /** 100 = split-screen primary, 1 = full screen. */
    public static int getActivityWindowMode(Activity activity) {
        return activity.isInMultiWindowMode() ? 100 : 1;
    }
}
