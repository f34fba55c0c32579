// Stand-in for a vendor IR blaster SDK: the SDK is not supported here.
package com.lge.hardware.IRBlaster;

import android.content.Context;

public class IRBlaster {
    public static boolean isSdkSupported(Context context) {
        return false;
    }

    public static IRBlaster getIRBlaster(Context context, IRBlasterCallback callback) {
        return null;
    }

    public int sendIRPattern(int freq, int[] pattern) {
        return -1;
    }

    public void close() {
    }
}
