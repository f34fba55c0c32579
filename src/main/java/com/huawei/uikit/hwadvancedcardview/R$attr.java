package com.huawei.uikit.hwadvancedcardview;

/**
 * Each constant is a resource ID that must match the app's compiled resource table. These are
 * compile-time constants, so code referencing them has the number copied in. After any change,
 * everything that uses them must be rebuilt, or lookups hit the wrong resource. An Android
 * resource ID packs package, type and entry as 0xPPTTEEEE. For example, 2130968622 is 0x7F04002E:
 * package 0x7F, type 0x04 (attr), entry 0x002E.
 */
public final class R$attr {
    /**
     * Every attr here shares the 0x7F04 prefix, and only the low 16 bits differ. An ID outside
     * 2130968576 to 2131034111 would not be an attr of this package.
     */
    public static final int alpha = 2130968622;
    public static final int cardBackgroundColor = 2130968731;
    public static final int cardCornerRadius = 2130968732;
    /**
     * The IDs are not contiguous: 2130968733 is followed by 2130968735. The table has other
     * entries in between, so no code should step from one ID to the next.
     */
    public static final int cardElevation = 2130968733;
    public static final int cardMaxElevation = 2130968735;
    public static final int cardPreventCornerOverlap = 2130968736;
    public static final int cardUseCompatPadding = 2130968737;
    public static final int cardViewStyle = 2130968738;

    /**
     * This constant sits out of numeric order. Order in this class carries no meaning; only the
     * value matters.
     */
    public static final int hwAdvancedCardViewStyle = 2130969127;
    public static final int contentPadding = 2130968897;
    public static final int contentPaddingBottom = 2130968898;
    public static final int contentPaddingLeft = 2130968900;
    public static final int contentPaddingRight = 2130968901;
    public static final int contentPaddingTop = 2130968903;
    public static final int font = 2130969084;
    public static final int fontProviderAuthority = 2130969086;
    public static final int fontProviderCerts = 2130969087;
    public static final int fontProviderFetchStrategy = 2130969088;
    public static final int fontProviderFetchTimeout = 2130969089;
    public static final int fontProviderPackage = 2130969090;
    public static final int fontProviderQuery = 2130969091;
    public static final int fontStyle = 2130969093;
    public static final int fontVariationSettings = 2130969094;
    public static final int fontWeight = 2130969095;
    /**
     * These IDs are what a styled-attributes lookup reads. A wrong value here reads a different
     * attribute's data without any error.
     */
    public static final int hwAdvancedCardViewClickAnimationEnable = 2130969126;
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
    public static final int hwForceClipRoundCorner = 2130969255;
    public static final int hwFromXDelta = 2130969256;
    public static final int hwFromYDelta = 2130969257;
    public static final int hwHoveredDrawable = 2130969271;
    public static final int hwHoveredZoomScale = 2130969273;
    public static final int hwSensitivityMode = 2130969364;
    public static final int hwShadowEnabled = 2130969366;
    public static final int hwShadowSize = 2130969367;
    public static final int hwSizeMode = 2130969369;
    public static final int hwTextCursorColor = 2130969400;
    public static final int hwToXDelta = 2130969408;
    public static final int hwToYDelta = 2130969409;
    public static final int hwWidgetStyle = 2130969422;
    /**
     * This is the highest attr ID listed. Any new entries come from regenerating the resource
     * table, not from picking the next number by hand.
     */
    public static final int ttcIndex = 2130970114;
}
