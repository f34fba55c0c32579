package com.huawei.uikit.hwcommon;

public final class R {
    /**
     * styleable attribute arrays and indexes of the hwcommon resources.
     */
    public static final class styleable {
        /**
         * HwTranslateAnimation attribute set.
         */
        public static final int[] HwTranslateAnimation = {2130969256, 2130969257, 2130969408, 2130969409};

        /**
         * Each constant below is a position within its attribute array, not a resource id. Each set of
         * positions must run 0..n-1 in the same order as the array it belongs to.
         */
        public static final int HwTranslateAnimation_hwFromXDelta = 0;

        public static final int HwTranslateAnimation_hwFromYDelta = 1;

        public static final int HwTranslateAnimation_hwToXDelta = 2;

        public static final int HwTranslateAnimation_hwToYDelta = 3;

        /**
         * HwClickEffect using for declare costume params
         */
        public static final int[] HwClickEffect = {2130969147, 2130969173, 2130969174, 2130969175, 2130969176,
                2130969177, 2130969178};

        public static final int HwClickEffect_hwBlurEffectEnable = 0;

        public static final int HwClickEffect_hwClickEffectAlpha = 1;

        public static final int HwClickEffect_hwClickEffectColor = 2;

        public static final int HwClickEffect_hwClickEffectCornerRadius = 3;

        public static final int HwClickEffect_hwClickEffectForceDoScaleAnim = 4;

        public static final int HwClickEffect_hwClickEffectMaxRecScale = 5;

        public static final int HwClickEffect_hwClickEffectMinRecScale = 6;

        /**
         * HwFocusGradientLinearLayout using for declare costume params
         */
        public static final int[] HwFocusGradientLinearLayout = {2130969240, 2130969241, 2130969243, 2130969249,
                2130969250, 2130969251, 2130969252, 2130969254};

        public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedElevation = 0;

        public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedMaxScale = 1;

        public static final int HwFocusGradientLinearLayout_hwFocusGradientNormalElevation = 2;

        public static final int HwFocusGradientLinearLayout_hwFocusedElevationEnabled = 3;

        public static final int HwFocusGradientLinearLayout_hwFocusedGradientAnimEnabled = 4;

        public static final int HwFocusGradientLinearLayout_hwFocusedItemClickAnimEnabled = 5;

        public static final int HwFocusGradientLinearLayout_hwFocusedPathColor = 6;

        public static final int HwFocusGradientLinearLayout_hwFocusedScaleAnimEnabled = 7;

    }
}
