package com.huawei.android.remotecontroller.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * resource info tool
 *
 */
public class ResourceHelper {
    public static final String TAG = "ResourceHelper";

    /**
     * get string resource by id.
     *
     * @param context Context
     * @param stringId id
     *
     * @return string
     */
    public static String getStringById(Context context, int stringId) {
        String stringName = "";
        // Negative ids are rejected up front; 0 or another unknown positive id reaches the lookup
        // and only fails there.
        if (context == null || stringId < 0) {
            LogUtils.e(TAG, "getStringById, context is null or invalid resId");
            return stringName;
        }
        try {
            // When the id is missing the method returns "", never null.
            stringName = context.getResources().getString(stringId);
        } catch (Resources.NotFoundException e) {
            LogUtils.e(TAG, "Don't find string id = ", stringId);
        }
        return stringName;
    }

    /**
     * get drawable by resid.
     *
     * @param context Context
     * @param drawableId resid
     *
     * @return drawable
     */
    public static Drawable getDrawableById(Context context, int drawableId) {
        Drawable drawable = null;
        if (context == null || drawableId < 0) {
            LogUtils.e(TAG, "getDrawableById, context is null or invalid resId");
            return null;
        }
        try {
            // get drawable
            drawable = context.getResources().getDrawable(drawableId);
        } catch (Resources.NotFoundException e) {
            LogUtils.e(TAG, "Don't find drawable id = ", drawableId);
        }
        return drawable;
    }

    /**
     * get color by resid.
     *
     * @param context Context
     * @param colorId resid
     *
     * @return int
     */
    public static int getColorById(Context context, int colorId) {
        int color = 0;
        if (context == null || colorId < 0) {
            LogUtils.e(TAG, "getColorById, context is null or invalid resId");
            return 0;
        }
        try {
            // get color
            color = context.getResources().getColor(colorId, context.getTheme());
        } catch (Resources.NotFoundException e) {
            LogUtils.e(TAG, "Don't find color id = ", colorId);
        }
        return color;
    }

    /**
     * get dimension Pixel Size
     *
     * @param context Context
     * @param resId Resource ID
     *
     * @return dimension Pixel Size
     */
    public static int getDimensionPixelSizeById(Context context, int resId) {
        int dimension = 0;
        if (context == null || resId < 0) {
            LogUtils.e(TAG, "getDimensionPixelSizeById, context is null or invalid resId");
            return 0;
        }
        try {
            // get dimension pixel size
            dimension = context.getResources().getDimensionPixelSize(resId);
        } catch (Resources.NotFoundException e) {
            LogUtils.e(TAG, "Don't find PixelSize id = ", resId);
        }
        return dimension;
    }
}
