/*
 * Decides whether the navigation bar is hidden, first from a system setting and, when that setting
 * is absent, from the screen size. The settings key is chosen from Build.MANUFACTURER and looked
 * up in Settings.Global, then in Settings.Secure. Integer.MIN_VALUE marks that neither table holds
 * it.
 */
package com.huawei.android.remotecontroller.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * 导航栏相关类型确认
 *
 */
public class NavigationUtils {
    public static final String TAG = "NavigationUtils";

    /**
     * 导航是否隐藏
     *
     * @param context context
     * @return isNavigationHide
     */
    public static boolean isNavigationHide(Context context) {
        if (context == null) {
            return false;
        }
        int navigationBarShowFlag = getNavigationBarSettingsValue(context);
        boolean hasSetting = navigationBarShowFlag != Integer.MIN_VALUE;
        // Any stored value other than 0 counts as hidden, so 1 gives true.
        boolean isDisableNavigationBar = navigationBarShowFlag != 0;

        if (!hasSetting) {
            // MIN_VALUE means no setting exists, so the flag derived from it is discarded and the
            // display heights decide.
            isDisableNavigationBar = getNavigationHideStateByWinSize(context);
        }
        LogUtils.i(TAG, "navigation bar hide = ", isDisableNavigationBar);
        return isDisableNavigationBar;
    }

    /**
     * Compares the full display height with the height available to apps; equal heights mean no
     * space is held back for a navigation bar, so true is returned. For example, 2340 real and
     * 2340 app gives true, while 2340 and 2210 gives false.
     */
    public static boolean getNavigationHideStateByWinSize(Context context) {
        Object windowServiceObj = context.getSystemService(Context.WINDOW_SERVICE);
        // A missing or unexpected window service is treated as a visible bar.
        if (!(windowServiceObj instanceof WindowManager)) {
            return false;
        }

        WindowManager windowManager = (WindowManager) windowServiceObj;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        display.getMetrics(displayMetrics);

        Point defaultDisplayPoint = new Point();
        Point fullDisplayPoint = new Point();
        display.getCurrentSizeRange(defaultDisplayPoint, fullDisplayPoint);
        LogUtils.i(TAG, "realDisplayMetrics = ", realDisplayMetrics.heightPixels,
            "displayMetrics = ", displayMetrics.heightPixels);
        return realDisplayMetrics.heightPixels == displayMetrics.heightPixels;
    }

    /**
     * 获取系统设定中的导航键开关信息
     *
     * @param context context
     * @return 0:开启导航键；1-关闭导航键；MIN_VALUE:不支持
     */
    public static int getNavigationBarSettingsValue(Context context) {
        // 0:开启导航键；1-关闭导航键；MIN_VALUE:不支持
        int navigationBarShowFlag;
        String navigationBarVisibility = getPhoneNavigationBarSetting();
        ContentResolver contentResolver = context.getContentResolver();
        navigationBarShowFlag = Settings.Global.getInt(contentResolver,
                navigationBarVisibility, Integer.MIN_VALUE);
        // The Secure table is consulted only when the Global lookup found nothing, so a Global
        // value wins when both exist.
        if (navigationBarShowFlag == Integer.MIN_VALUE) {
            navigationBarShowFlag = Settings.Secure.getInt(contentResolver,
                    navigationBarVisibility, Integer.MIN_VALUE);
        }
        return navigationBarShowFlag;
    }

    public static String getPhoneNavigationBarSetting() {
        String navigationBarSetting;
        // The manufacturer string is compared case-sensitively. Any value that doesn't match
        // exactly falls to the last branch, which uses the same key as the first.
        if (isHuawei()) {
            navigationBarSetting = "navigationbar_is_min";
        } else if (isXiaomi()) {
            navigationBarSetting = "force_fsg_nav_bar";
        } else if (isOppo() || isVivo()) {
            navigationBarSetting = "navigation_gesture_on";
        } else {
            navigationBarSetting = "navigationbar_is_min";
        }
        return navigationBarSetting;
    }

    /**
     * 判断是否是小米手机
     *
     * @return boolean
     */
    public static boolean isXiaomi() {
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * 判断是否是华为手机
     *
     * @return boolean
     */
    public static boolean isHuawei() {
        return "Huawei".equals(Build.MANUFACTURER);
    }

    /**
     * 判断是否是Oppo手机
     *
     * @return boolean
     */
    public static boolean isOppo() {
        return "Oppo".equals(Build.MANUFACTURER);
    }

    /**
     * 判断是否是Vivo手机
     *
     * @return boolean
     */
    public static boolean isVivo() {
        return "Vivo".equals(Build.MANUFACTURER);
    }
}
