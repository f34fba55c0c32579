package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * <p>
 * Start Activity in the safe mode. It can avoid occurring unhandled exceptions when startActivity for
 * ActivityNotFoundException.
 *
 */
public class SafeActivityUtils {
    /**
     * in the safe mode to startActivity, so it can avoid occurring unhandled exceptions when
     * startActivity
     *
     * @param activity Activity of the current
     * @param intent current intent
     */
    public static void startActivitySafe(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            return;
        }

        try {
            // Only the two caught exceptions are absorbed; any other RuntimeException still
            // reaches the caller.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("SafeActivityUtils", activity.getClass().getName(),
                "startActivitySafe, Activity can not be found to execute.");
        } catch (SecurityException e) {
            LogUtils.e("SafeActivityUtils", activity.getClass().getName(),
                "startActivitySafe, Occur a security violation.");
        }
    }

    /**
     * in the safe mode to startActivity, so it can avoid occurring unhandled exceptions when
     * startActivity
     *
     * @param activity the caller of the Activity
     * @param intent the value passed to the new Activity
     * @param requestCode RequestCode of the new Activity
     */
    public static void startActivityForResultSafe(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            return;
        }

        try {
            // requestCode is passed through unchanged; the platform treats a negative code as an
            // ordinary start with no result.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("SafeActivityUtils", activity.getClass().getName(),
                "startActivityForResultSafe, Activity can not be found to execute.");
        } catch (SecurityException e) {
            LogUtils.e("SafeActivityUtils", activity.getClass().getName(),
                "startActivityForResultSafe, Occur a security violation.");
        }
    }

    /**
     * in the safe mode to finish Activity
     *
     * @param activity Activity of the current
     */
    public static void finishActivitySafe(Activity activity) {
        if (activity == null) {
            return;
        }
        // All exceptions are swallowed here, so a failed finish is visible only in the log.
        try {
            activity.finish();
        } catch (ActivityNotFoundException e) {
            LogUtils.e("SafeActivityUtils", "finishActivitySafe fail");
        } catch (SecurityException e) {
            LogUtils.e("SafeActivityUtils", "finishActivitySafe fail");
        } catch (Exception e) {
            LogUtils.e("SafeActivityUtils", "finishActivitySafe error");
        }
    }
}
