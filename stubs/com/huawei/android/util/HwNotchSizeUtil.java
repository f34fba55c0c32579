// Stand-in for the vendor notch query: the screen has no notch.
package com.huawei.android.util;

public class HwNotchSizeUtil {
    public static boolean hasNotchInScreen() {
        return false;
    }
}
