// Stand-in for the vendor haptic vibrator API: no haptic effects are supported.
package com.huawei.android.os;

public class VibratorEx {
    public boolean isSupportHwVibrator(String type) {
        return false;
    }

    public void setHwVibrator(String type) {
    }
}
