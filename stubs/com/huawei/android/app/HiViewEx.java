// Stand-in for the vendor telemetry reporter: logs the event.
package com.huawei.android.app;

import android.util.Log;

public class HiViewEx {
    public static void report(HiEventEx event) {
        Log.i("HiViewEx", "report " + event);
    }
}
