package com.huawei.uikit.hwradiobutton;

public final class R {
    /**
     * Resource identifiers for the attributes this widget library reads. Each value must match the id
     * the app's resource table assigns to the same name, or theme and XML attribute lookups resolve to
     * the wrong entry.
     */
    public static final class attr {
        /**
         * The value sits in the same numeric block as every other attribute id here. If one is changed
         * by hand while the rest are left, it may collide with or miss a real attribute.
         */
        public static final int alpha = 2130968622;
        public static final int font = 2130969084;
        public static final int fontProviderAuthority = 2130969086;
        public static final int fontProviderCerts = 2130969087;
        public static final int fontProviderFetchStrategy = 2130969088;
        public static final int fontProviderFetchTimeout = 2130969089;
        public static final int fontProviderPackage = 2130969090;
        public static final int fontProviderQuery = 2130969091;
        public static final int fontProviderSystemFontFamily = 2130969092;
        public static final int fontStyle = 2130969093;
        public static final int fontVariationSettings = 2130969094;
        public static final int fontWeight = 2130969095;
        /**
         * The hw-prefixed ids name custom attributes of this widget family; styles and layouts refer
         * to them by name, and this class maps each name to its number.
         */
        public static final int hwAutoSizeMinTextSize = 2130969129;
        public static final int hwAutoSizeStepGranularity = 2130969130;
        public static final int hwBarAutoWidth = 2130969137;
        public static final int hwBarWidth = 2130969138;
        public static final int hwBgColor = 2130969140;
        public static final int hwBgEndColor = 2130969141;
        public static final int hwBgStartColor = 2130969145;
        public static final int hwBlurAlpha = 2130969146;
        public static final int hwBlurEffectEnable = 2130969147;
        public static final int hwBlurEnable = 2130969148;
        public static final int hwBlurOffsetX = 2130969149;
        public static final int hwBlurOffsetY = 2130969150;
        public static final int hwBlurRadius = 2130969151;
        public static final int hwBlurWidth = 2130969152;
        public static final int hwClickAnimationEnabled = 2130969172;
        public static final int hwClickEffectAlpha = 2130969173;
        public static final int hwClickEffectColor = 2130969174;
        public static final int hwClickEffectCornerRadius = 2130969175;
        public static final int hwClickEffectForceDoScaleAnim = 2130969176;
        public static final int hwClickEffectMaxRecScale = 2130969177;
        public static final int hwClickEffectMinRecScale = 2130969178;
        public static final int hwClickEffectStyle = 2130969179;
        public static final int hwColumnEnabled = 2130969180;
        public static final int hwDrawableBitmapSize = 2130969190;
        public static final int hwFlickerColor = 2130969234;
        public static final int hwFlickerEnable = 2130969235;
        public static final int hwFocusGradientFocusedElevation = 2130969240;
        public static final int hwFocusGradientFocusedMaxScale = 2130969241;
        public static final int hwFocusGradientLinearLayoutStyle = 2130969242;
        public static final int hwFocusGradientNormalElevation = 2130969243;
        public static final int hwFocusedDrawable = 2130969248;
        public static final int hwFocusedElevationEnabled = 2130969249;
        public static final int hwFocusedGradientAnimEnabled = 2130969250;
        public static final int hwFocusedItemClickAnimEnabled = 2130969251;
        public static final int hwFocusedPathColor = 2130969252;
        public static final int hwFocusedPathPadding = 2130969253;
        public static final int hwFocusedScaleAnimEnabled = 2130969254;
        public static final int hwFromXDelta = 2130969256;
        public static final int hwFromYDelta = 2130969257;
        public static final int hwHoveredColor = 2130969270;
        public static final int hwHoveredDrawable = 2130969271;
        public static final int hwHoveredZoomScale = 2130969273;
        public static final int hwLowFrameLoadingDuration = 2130969300;
        public static final int hwPressedColor = 2130969318;
        public static final int hwProgressBarBackgroundRingAlpha = 2130969319;
        public static final int hwProgressBarBackgroundRingBlurRadius = 2130969320;
        public static final int hwProgressBarBackgroundRingStrokeWidth = 2130969321;
        public static final int hwProgressBarCometRadius = 2130969322;
        public static final int hwProgressBarCometTailAlphaTransferFactor = 2130969323;
        public static final int hwProgressBarCometTailCount = 2130969324;
        public static final int hwProgressBarCometTailRangeDegrees = 2130969325;
        public static final int hwProgressBarDimensionScaleBaseline = 2130969326;
        public static final int hwProgressBarDuration = 2130969327;
        public static final int hwProgressBarGlowingEnabled = 2130969328;
        public static final int hwProgressBarOrbitRadius = 2130969329;
        public static final int hwProgressBarRingAlpha = 2130969330;
        public static final int hwProgressBarRingBlurRadius = 2130969331;
        public static final int hwProgressBarRingRadius = 2130969332;
        public static final int hwProgressBarRingStrokeWidth = 2130969333;
        /**
         * Left blank here and set in the static block, so other classes read the field at run time
         * instead of copying the number into their own code when they are compiled.
         */
        public static final int hwRadioButtonStyle;
        public static final int hwSensitivityMode = 2130969364;
        public static final int hwShadowEnabled = 2130969366;
        public static final int hwShadowSize = 2130969367;
        public static final int hwSizeMode = 2130969369;
        public static final int hwTextCursorColor = 2130969400;
        public static final int hwToXDelta = 2130969408;
        public static final int hwToYDelta = 2130969409;
        public static final int hwWidgetStyle = 2130969422;
        public static final int lStar = 2130969486;
        public static final int nestedScrollViewStyle = 2130969745;
        public static final int queryPatterns = 2130969805;
        public static final int shortcutMatchRequired = 2130969852;
        public static final int ttcIndex = 2130970114;

        // Assigned at class initialization so the value is not inlined as a compile-time constant
        static {
            // The radio button constructors pass this as the default style attribute, so the active
            // theme decides which style a button gets when no style is given in its layout XML.
            hwRadioButtonStyle = 2130969340;
        }
    }

    /**
     * Style resource ids used by this library. Like the attribute ids, each has to agree with the
     * app's generated resource table.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017613;
        public static final int TextAppearance_Compat_Notification_Info = 2132017614;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017615;
        public static final int TextAppearance_Compat_Notification_Time = 2132017616;
        public static final int TextAppearance_Compat_Notification_Title = 2132017617;
        /**
         * Set at class initialization, so callers read the current value at run time and never hold a
         * stale copy.
         */
        public static final int Theme_Emui_HwRadioButton;
        public static final int Widget_Compat_NotificationActionContainer = 2132018003;
        public static final int Widget_Compat_NotificationActionText = 2132018004;
        public static final int Widget_Emui = 2132018016;
        public static final int Widget_Emui_HwClickEffectStyle = 2132018084;
        public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132018085;
        public static final int Widget_Emui_HwClickEffectStyle_Light = 2132018086;
        public static final int Widget_Emui_HwRadioButton = 2132018160;
        public static final int Widget_Emui_HwRadioButton_Dark = 2132018161;
        public static final int Widget_Emui_HwRadioButton_Light = 2132018162;
        public static final int Widget_Emui_HwRadioButton_Translucent = 2132018163;

        // Assigned at class initialization so the value is not inlined as a compile-time constant
        static {
            // The theme overlay that wrapRadioButtonContext applies around the caller's context.
            Theme_Emui_HwRadioButton = 2132017729;
        }
    }
}
