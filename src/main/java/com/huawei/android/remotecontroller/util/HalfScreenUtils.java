/*
 * Switches an activity's window between translucent and opaque by calling non-public methods of
 * android.app.Activity through reflection. convertActivityTranslucent picks a direction from its
 * flag. The to-translucent path first reads the activity's own ActivityOptions and finds the
 * nested listener type needed to resolve the signature of convertToTranslucent, then calls it. Any
 * reflection failure is logged, and the activity is left as it was.
 */
package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.app.ActivityOptions;

import com.huawei.remotecontroller.appfeature.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * half screen adapt
 *
 */
public class HalfScreenUtils {
    public static final String TAG = "HalfScreenUtils";

    public static void convertActivityToTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        convertActivityToTranslucentAfterL(activity);
    }

    public static void convertActivityToTranslucentAfterL(Activity activity) {
        if (activity == null) {
            return;
        }
        Object options;
        try {
            // getActivityOptions is not public, so setAccessible must come before invoke.
            Method getActivityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptionsMethod.setAccessible(true);
            options = getActivityOptionsMethod.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClass = null;
            // The listener type cannot be referenced directly, so it is found by a substring of
            // its simple name, and the first match is used.
            for (Class<?> clazz : classes) {
                if (null != clazz && clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClass = clazz;
                    break;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                translucentConversionListenerClass, ActivityOptions.class);
            // Passing null as the listener means no completion callback is registered; the options
            // read above are handed back unchanged.
            convertToTranslucent.invoke(activity, null, options);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | IllegalArgumentException
            | SecurityException e) {
            LogUtils.e(TAG, "convertActivityToTranslucentAfterL error");
        }
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Unlike the to-translucent path, no setAccessible call is made before invoking this
            // method.
            Method convertFromTranslucent = Activity.class.getDeclaredMethod("convertFromTranslucent");
            convertFromTranslucent.invoke(activity);
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException
            | SecurityException e) {
            LogUtils.e(TAG, "convertActivityFromTranslucent error");
        }
    }

    /**
     * True converts to translucent and false converts back; both paths ignore a null activity.
     */
    public static void convertActivityTranslucent(Activity activity, boolean transluscent) {
        if (activity == null) {
            return;
        }
        if (transluscent) {
            convertActivityToTranslucent(activity);
        } else {
            convertActivityFromTranslucent(activity);
        }
    }
}
