package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Screen size and fold state helpers. This host has no foldable screen, so the GXX checks are
 * false and the orientation is never changed here.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * True only on a fully unfolded foldable screen; never on this host.
     */
    public static boolean isGxxFullSpread() {
        return false;
    }

    /**
     * True only on a foldable screen that may rotate; never on this host.
     */
    public static boolean isSupportRotate() {
        return false;
    }

    /**
     * Called on every pause: turns the sensor off only on a rotatable screen, so a phone keeps
     * its portrait orientation.
     */
    public static void setGxxOrientationNoSensor(Activity activity) {
        if (activity == null || !isSupportRotate()) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True while the screen is in landscape.
     */
    public static boolean isGreenLand() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getStatusBarHeight(Context context) {
        return UiUtil.getStatusBarHeight(context);
    }

    /**
     * Height of the system navigation bar, 0 when the platform has no such dimension.
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
