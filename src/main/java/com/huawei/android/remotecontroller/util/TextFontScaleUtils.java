/*
 * Limits how large text grows under the system font scale. getFontScale reads the scale from the
 * configuration, and the set...Scale helpers rescale a view's current pixel text size so it
 * renders as if the scale were a fixed cap: 2.0 for TextViews and HwButtons, and 1.0 or 1.15 for
 * Buttons. Each view is marked with a tag once rescaled, so later calls leave it alone, which
 * matters for views bound again such as grid items.
 */
package com.huawei.android.remotecontroller.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

/**
 * scale the font
 *
 */
public final class TextFontScaleUtils {
    /**
     * Determine the minimum font size
     *
     * @param facter Scale minimum display size
     * @return true greater than or equal to this value, false less than this value
     */
    public static boolean isGreaterWithCurrentScale(Context context, float facter) {
        // A null context counts as below the factor.
        if (context == null) {
            LogUtils.e("TextFontScaleUtils", "isGreaterWithCurrentScale, context is null");
            return false;
        }
        float fontScale = getFontScale(context);
        // Example: a scale of 1.15 against a factor of 1.15 returns true.
        return fontScale >= facter;
    }

    /**
     * get the standard scale
     *
     * @return fontScale
     */
    public static float getFontScale(Context context) {
        if (context == null) {
            LogUtils.e("TextFontScaleUtils", "context is null");
            return 1.00f;
        }
        final float standardFontScale = 1.00f;
        Resources currentResource = context.getResources();
        Configuration currentConfiguration = currentResource.getConfiguration();
        float fontScale = currentConfiguration.fontScale;
        // A zero or negative scale is treated as the standard 1.0, so callers never divide by zero
        // or scale text by a negative ratio.
        return (Float.compare(fontScale, 0.00f) <= 0) ? standardFontScale : fontScale;
    }

    /**
     * Resetting TextView Fontsize Scale
     *
     * @param textView TextView to reset
     * @param newNotZoomFacter predefined resizing ratio
     *
     */
    public static void setTextViewFontScale(TextView textView, Context context, float newNotZoomFacter) {
        if (context == null || textView == null) {
            LogUtils.e("TextFontScaleUtils", "context or textView is null");
            return;
        }
        // The tag under key Integer.MAX_VALUE marks a view already rescaled; without it each call
        // would divide the size by the scale again.
        Object isFontScale = textView.getTag(Integer.MAX_VALUE);
        if (isFontScale instanceof Boolean && ((Boolean) isFontScale).booleanValue()) {
            return;
        }
        textView.setTag(Integer.MAX_VALUE, true);
        // Auto-sizing is turned off first so it does not replace the fixed size set below.
        textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
        float curFontScale = getFontScale(context);
        float textSize = textView.getTextSize();
        // Example: 60 px text at scale 3.0 with factor 2.0 becomes 60 * 2.0 / 3.0 = 40 px, the
        // size it would have at scale 2.0.
        float newTextSize = textSize * (newNotZoomFacter / curFontScale);
        // Pixel units are used because textSize is already in pixels; a scaled unit would apply
        // the font scale a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
    }

    /**
     * Resetting HwButton FontSize Scale
     *
     * @param hwButton HwButton to reset
     * @param newNotZoomFacter predefined resizing ratio
     *
     */
    public static void setHwButtonFontScale(HwButton hwButton, Context context, float newNotZoomFacter) {
        if (context == null || hwButton == null) {
            LogUtils.e("TextFontScaleUtils", "context or hwButton is null");
            return;
        }
        // Same once-only marker as for TextViews, under the same tag key.
        Object isFontScale = hwButton.getTag(Integer.MAX_VALUE);
        if (isFontScale instanceof Boolean && ((Boolean) isFontScale).booleanValue()) {
            return;
        }
        hwButton.setTag(Integer.MAX_VALUE, true);
        hwButton.setAutoTextInfo(0, 0, 0);
        float curFontScale = getFontScale(context);
        float textSize = hwButton.getTextSize();
        // Same formula as for TextViews; the result goes through HwButton's own auto-size setter.
        float newTextSize = textSize * (newNotZoomFacter / curFontScale);
        hwButton.setAutoTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
    }

    /**
     * Resetting Button FontSize Scale
     *
     * @param button Button to reset
     * @param newNotZoomFacter predefined resizing ratio
     *
     */
    public static void setButtonFontScale(Button button, Context context, float newNotZoomFacter) {
        if (context == null || button == null) {
            LogUtils.e("TextFontScaleUtils", "context or button is null");
            return;
        }
        Object isFontScale = button.getTag(Integer.MAX_VALUE);
        if (isFontScale instanceof Boolean && ((Boolean) isFontScale).booleanValue()) {
            return;
        }
        // Unlike the TextView path, auto-sizing is not changed here.
        button.setTag(Integer.MAX_VALUE, true);
        float curFontScale = getFontScale(context);
        float textSize = button.getTextSize();
        // Example: at scale 1.3 with factor 1.15, 52 px becomes 52 * 1.15 / 1.3 = 46 px.
        float newTextSize = textSize * (newNotZoomFacter / curFontScale);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
    }

    /**
     * Adjust font size to maximum based on screen size
     *
     * @param listTextView TextViews to reset
     *
     */
    public static void setTextViewsSecondScale(Context context, TextView... listTextView) {
        if (context == null || listTextView == null) {
            LogUtils.e("TextFontScaleUtils", "Second,context or textViews is null");
            return;
        }
        float fontScale = getFontScale(context);
        // At or below 2.0 the text keeps the system scaling; above it every view is capped at the
        // 2.0 size.
        if (fontScale <= 2.0f) {
            return;
        }
        for (TextView textView : listTextView) {
            // A null element is logged and skipped by setTextViewFontScale, and the rest are still
            // processed.
            setTextViewFontScale(textView, context, 2.0f);
        }
    }

    /**
     * Adjust font size to maximum based on screen size
     *
     * @param listHwButton HwButtons to reset
     *
     */
    public static void setHwButtonsSecondScale(Context context, HwButton... listHwButton) {
        if (context == null || listHwButton == null) {
            LogUtils.e("TextFontScaleUtils", "Second,context or hwButtons is null");
            return;
        }
        float fontScale = getFontScale(context);
        if (fontScale <= 2.0f) {
            return;
        }
        for (HwButton hwButton : listHwButton) {
            setHwButtonFontScale(hwButton, context, 2.0f);
        }
    }

    /**
     * Keep the minimum font size
     *
     * @param listButton Buttons to reset
     *
     */
    public static void setButtonsStandardScale(Context context, Button... listButton) {
        if (context == null || listButton == null) {
            LogUtils.e("TextFontScaleUtils", "Standard,context or buttons is null");
            return;
        }
        float fontScale = getFontScale(context);
        // Any scale above 1.0 brings buttons back to their unscaled size.
        if (fontScale <= 1.0f) {
            return;
        }
        for (Button button : listButton) {
            setButtonFontScale(button, context, 1.0f);
        }
    }

    /**
     * Keep larger font size
     *
     * @param listButton Buttons to reset
     *
     */
    public static void setButtonsBigScale(Context context, Button... listButton) {
        if (context == null || listButton == null) {
            LogUtils.e("TextFontScaleUtils", "Big,context or buttons is null");
            return;
        }
        float fontScale = getFontScale(context);
        // Buttons may grow up to 1.15 times; above that they are held at the 1.15 size.
        if (fontScale <= 1.15f) {
            return;
        }
        for (Button button : listButton) {
            setButtonFontScale(button, context, 1.15f);
        }
    }
}
