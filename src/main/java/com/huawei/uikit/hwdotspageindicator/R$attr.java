package com.huawei.uikit.hwdotspageindicator;

/**
 * Each constant is an Android resource ID for a styleable attribute, in the 0xPPTTEEEE layout:
 * package byte, type byte, then entry index. The value 2130968622 is 0x7f04002e: package 0x7f,
 * type 0x04, entry 0x002e. Every attribute here shares the 0x7f04 prefix.
 */
public final class R$attr {
    /**
     * The numbers climb with the names in alphabetical order but skip values, as between alpha and
     * font. The skipped IDs belong to other attributes in the same resource table that are not
     * listed in this class.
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
    public static final int hwAutoSizeMinTextSize = 2130969129;
    public static final int hwAutoSizeStepGranularity = 2130969130;
    public static final int hwBarAutoWidth = 2130969137;
    public static final int hwBarWidth = 2130969138;
    public static final int hwBgColor = 2130969140;
    public static final int hwBgEndColor = 2130969141;
    public static final int hwBgFocusEnable = 2130969142;
    public static final int hwBgFocusSelectedDotColor = 2130969143;
    public static final int hwBgFocusUnSelectedDotColor = 2130969144;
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
    public static final int hwDotGap = 2130969187;
    public static final int hwDotScaleGap = 2130969188;
    /**
     * This attribute names the default style used by the dots indicator. Values from it are
     * resolved through the theme, so it must stay in step with the theme and style IDs in R$style.
     */
    public static final int hwDotsPageIndicatorStyle = 2130969189;
    public static final int hwFlickerColor = 2130969234;
    public static final int hwFlickerEnable = 2130969235;
    public static final int hwFocusBoxColor = 2130969238;
    public static final int hwFocusBoxWidth = 2130969239;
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
    public static final int hwHasAnimation = 2130969258;
    public static final int hwHotZoneHeight = 2130969266;
    public static final int hwHotZoneMarginStartAndEnd = 2130969267;
    public static final int hwHotZoneNumMargin = 2130969268;
    public static final int hwHoveredDrawable = 2130969271;
    public static final int hwHoveredZoomScale = 2130969273;
    public static final int hwIsAutoPlay = 2130969283;
    public static final int hwIsOperable = 2130969285;
    public static final int hwIsShowAsDot = 2130969287;
    public static final int hwMarginStartAndEnd = 2130969301;
    public static final int hwNumFocusTextColor = 2130969306;
    public static final int hwNumTextColor = 2130969307;
    public static final int hwSelectedDotColor = 2130969356;
    public static final int hwSelectedLength = 2130969358;
    public static final int hwSelectedScaleLength = 2130969359;
    public static final int hwSensitivityMode = 2130969364;
    public static final int hwShadowColor = 2130969365;
    public static final int hwShadowEnabled = 2130969366;
    public static final int hwShadowSize = 2130969367;
    public static final int hwSizeMode = 2130969369;
    public static final int hwTextCursorColor = 2130969400;
    public static final int hwTextFont = 2130969401;
    public static final int hwTextMargin = 2130969402;
    public static final int hwToXDelta = 2130969408;
    public static final int hwToYDelta = 2130969409;
    public static final int hwTotalHeight = 2130969410;
    /**
     * Three diameters (normal, scaled, second scaled) are read as separate attributes. Their IDs
     * must stay distinct and match the matching dimen defaults in R$dimen.
     */
    public static final int hwUnSelectedDiameter = 2130969411;
    public static final int hwUnSelectedScaleDiameter = 2130969412;
    public static final int hwUnSelectedSecondScaleDiameter = 2130969413;
    public static final int hwUnselectedDotColor = 2130969414;
    public static final int hwViewPagerPageTurningEnabled = 2130969417;
    public static final int hwViewPagerPageTurningThresholdRatioHorizontal = 2130969418;
    public static final int hwViewPagerPageTurningThresholdRatioVertical = 2130969419;
    public static final int hwViewPagerStyle = 2130969420;
    public static final int hwViewPagerSupportLoop = 2130969421;
    public static final int hwWidgetStyle = 2130969422;
    /**
     * Library attributes that are not prefixed with hw share the same 0x7f04 type, so all
     * attributes live in one ID space.
     */
    public static final int lStar = 2130969486;
    public static final int nestedScrollViewStyle = 2130969745;
    public static final int queryPatterns = 2130969805;
    public static final int shortcutMatchRequired = 2130969852;
    public static final int ttcIndex = 2130970114;
}
