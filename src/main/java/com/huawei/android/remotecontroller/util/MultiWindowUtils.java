/*
 * Decides whether an Activity is in split-screen mode and uses that answer to set a top padding on
 * screens with a notch. isInSplitScreenMode first asks the platform about multi-window mode and
 * only then queries the window mode through getActivityWindowMode. setRootViewTopPadding combines
 * that result with the notch check.
 */
package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import com.huawei.android.app.ActivityManagerEx;
import com.huawei.android.util.HwNotchSizeUtil;
import com.huawei.android.util.NoExtAPIException;
import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * MultiWindowUtils
 *
 */
public class MultiWindowUtils {
    private static final String TAG = "MultiWindowUtils";

    /**
     * 判断是否处于分屏模式
     *
     * @param activity activity
     * @return 处于分屏返回true，否则false
     */
    public static boolean isInSplitScreenMode(Activity activity) {
        if (activity == null) {
            LogUtils.e(TAG, "isInHwSplitScreenMode, activity is null.");
            return false;
        }

        boolean isInMultiWindowMode = activity.isInMultiWindowMode();
        LogUtils.i(TAG, "isInSplitScreenMode, isInMultiWindowMode = ", isInMultiWindowMode);
        // Multi-window mode alone is not enough; the window mode value below narrows it further.
        if (!isInMultiWindowMode) {
            return false;
        }

        int windowMode = getActivityWindowMode(activity);
        LogUtils.i(TAG, "isInSplitScreenMode, windowMode = ", windowMode);
        // 100/101: 分屏主窗口/副窗口
        return windowMode == 100
            || windowMode == 101;
    }

    /**
     * 获取当前的分屏模式
     *
     * @param activity activity
     * @return 返回分屏模式
     */
    public static int getActivityWindowMode(Activity activity) {
        // If the extension API is missing on the device, the call throws NoExtAPIException or
        // NoSuchMethodError, and both become -1, which fails the split-screen test.
        try {
            return ActivityManagerEx.getActivityWindowMode(activity);
        } catch (NoExtAPIException e) {
            LogUtils.e(TAG, "getActivityWindowMode NoExtAPI error");
        } catch (NoSuchMethodError e) {
            LogUtils.e(TAG, "getActivityWindowMode NoSuchMethod Error");
        }
        return -1;
    }

    /**
     * 根据是否挖空设备处于分屏状态做padding调整
     *
     * @param activity activity
     * @param rootView rootView
     */
    public static void setRootViewTopPadding(Activity activity, View rootView) {
        if (activity == null || rootView == null) {
            LogUtils.i(TAG, "setRootViewTopPadding,activity or rootView is null");
            return;
        }
        // Any existing top padding is overwritten with 0 when the condition is false, while the
        // left, right and bottom padding are kept.
        int rootPaddingTop = 0;
        if (HwNotchSizeUtil.hasNotchInScreen() && isInSplitScreenMode(activity)) {
            // 24 dp is converted to pixels with the display density, e.g. 72 px at density 3.0,
            // and the cast drops any fraction.
            rootPaddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                activity.getResources().getDisplayMetrics());
            LogUtils.i(TAG, "rootPaddingTop = ", rootPaddingTop);
        }
        rootView.setPadding(rootView.getPaddingLeft(), rootPaddingTop, rootView.getPaddingRight(),
            rootView.getPaddingBottom());
    }
}
