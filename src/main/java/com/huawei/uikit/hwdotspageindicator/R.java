package com.huawei.uikit.hwdotspageindicator;

public final class R {
    /**
     * Each constant is an Android resource ID for a styleable attribute, in the 0xPPTTEEEE layout:
     * package byte, type byte, then entry index. The value 2130968622 is 0x7f04002e: package 0x7f,
     * type 0x04, entry 0x002e. Every attribute here shares the 0x7f04 prefix.
     */
    public static final class attr {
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
         * resolved through the theme, so it must stay in step with the theme and style IDs in R.style.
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
         * must stay distinct and match the matching dimen defaults in R.dimen.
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

    /**
     * Holds the Android color resource IDs visible to this package. Each value is a static final int,
     * so Java inlines it into any code that reads it. If IDs are reassigned without rebuilding that
     * code, it will look up the wrong color.
     */
    public static final class color {
        /**
         * An ID packs three parts, per the Android resource format. The top byte 0x7f is the
         * app's package, the next byte 0x06 is the color type, and the low 16 bits are the entry
         * index. For example, 0x7f06001b is entry 0x001b of type 0x06 in package 0x7f.
         */
        public static final int androidx_core_ripple_material_light=0x7f06001b;
        public static final int androidx_core_secondary_text_default_material_light=0x7f06001c;
        public static final int editor_cursor_dark=0x7f060069;
        public static final int editor_cursor_dark_emphasize=0x7f06006a;
        public static final int editor_cursor_light=0x7f06006b;
        /**
         * Many colors come in a base, _dark and _translucent set. Each has its own ID, so
         * choosing a variant means choosing a different field, not applying an offset. Here
         * emui_accent is 0x7f06006d and emui_accent_dark is 0x7f06006f, two apart.
         */
        public static final int emui_accent=0x7f06006d;
        public static final int emui_accent_dark=0x7f06006f;
        public static final int emui_accent_inverse=0x7f060070;
        public static final int emui_accent_inverse_dark=0x7f060071;
        public static final int emui_accent_inverse_translucent=0x7f060072;
        public static final int emui_accent_pressed=0x7f060073;
        public static final int emui_accent_pressed_dark=0x7f060074;
        public static final int emui_accent_pressed_translucent=0x7f060075;
        public static final int emui_accent_translucent=0x7f060076;
        public static final int emui_activated=0x7f060077;
        public static final int emui_activated_dark=0x7f060078;
        public static final int emui_activated_end=0x7f060079;
        public static final int emui_activated_end_dark=0x7f06007a;
        public static final int emui_activated_end_translucent=0x7f06007b;
        public static final int emui_activated_start=0x7f06007c;
        public static final int emui_activated_start_dark=0x7f06007d;
        public static final int emui_activated_start_translucent=0x7f06007e;
        public static final int emui_activated_translucent=0x7f06007f;
        public static final int emui_appbar_bg=0x7f060080;
        public static final int emui_appbar_bg_blur=0x7f060081;
        public static final int emui_appbar_bg_blur_dark=0x7f060082;
        public static final int emui_appbar_bg_blur_translucent=0x7f060083;
        public static final int emui_appbar_bg_dark=0x7f060084;
        public static final int emui_appbar_bg_translucent=0x7f060085;
        public static final int emui_appbar_icon=0x7f060086;
        public static final int emui_appbar_icon_dark=0x7f060087;
        public static final int emui_appbar_icon_pressed=0x7f060088;
        public static final int emui_appbar_icon_pressed_dark=0x7f060089;
        public static final int emui_appbar_icon_pressed_translucent=0x7f06008a;
        public static final int emui_appbar_icon_translucent=0x7f06008b;
        public static final int emui_appbar_subbg=0x7f06008c;
        public static final int emui_appbar_subbg_dark=0x7f06008d;
        public static final int emui_appbar_subbg_translucent=0x7f06008e;
        public static final int emui_appbar_subtitle=0x7f06008f;
        public static final int emui_appbar_subtitle_dark=0x7f060090;
        public static final int emui_appbar_subtitle_translucent=0x7f060091;
        public static final int emui_appbar_title=0x7f060092;
        public static final int emui_appbar_title_dark=0x7f060093;
        public static final int emui_appbar_title_off=0x7f060094;
        public static final int emui_appbar_title_off_dark=0x7f060095;
        public static final int emui_appbar_title_off_translucent=0x7f060096;
        public static final int emui_appbar_title_translucent=0x7f060097;
        public static final int emui_badge_red=0x7f060098;
        public static final int emui_badge_red_dark=0x7f060099;
        public static final int emui_badge_red_translucent=0x7f06009a;
        public static final int emui_black=0x7f06009c;
        public static final int emui_bottombar_bg=0x7f06009d;
        public static final int emui_bottombar_bg_blur=0x7f06009e;
        public static final int emui_bottombar_bg_blur_dark=0x7f06009f;
        public static final int emui_bottombar_bg_blur_translucent=0x7f0600a0;
        public static final int emui_bottombar_bg_dark=0x7f0600a1;
        public static final int emui_bottombar_bg_translucent=0x7f0600a2;
        public static final int emui_bottombar_icon_off=0x7f0600a3;
        public static final int emui_bottombar_icon_off_auxcolor_01=0x7f0600a4;
        public static final int emui_bottombar_icon_off_auxcolor_01_dark=0x7f0600a5;
        public static final int emui_bottombar_icon_off_auxcolor_01_translucent=0x7f0600a6;
        public static final int emui_bottombar_icon_off_auxcolor_02=0x7f0600a7;
        public static final int emui_bottombar_icon_off_auxcolor_02_dark=0x7f0600a8;
        public static final int emui_bottombar_icon_off_auxcolor_02_translucent=0x7f0600a9;
        public static final int emui_bottombar_icon_off_dark=0x7f0600aa;
        public static final int emui_bottombar_icon_off_translucent=0x7f0600ab;
        public static final int emui_bottombar_icon_on=0x7f0600ac;
        public static final int emui_bottombar_icon_on_auxcolor_01=0x7f0600ad;
        public static final int emui_bottombar_icon_on_auxcolor_01_dark=0x7f0600ae;
        public static final int emui_bottombar_icon_on_auxcolor_01_translucent=0x7f0600af;
        public static final int emui_bottombar_icon_on_auxcolor_02=0x7f0600b0;
        public static final int emui_bottombar_icon_on_auxcolor_02_dark=0x7f0600b1;
        public static final int emui_bottombar_icon_on_auxcolor_02_translucent=0x7f0600b2;
        public static final int emui_bottombar_icon_on_dark=0x7f0600b3;
        public static final int emui_bottombar_icon_on_translucent=0x7f0600b4;
        public static final int emui_bottombar_subbg=0x7f0600b5;
        public static final int emui_bottombar_subbg_blur=0x7f0600b6;
        public static final int emui_bottombar_subbg_blur_dark=0x7f0600b7;
        public static final int emui_bottombar_subbg_blur_translucent=0x7f0600b8;
        public static final int emui_bottombar_subbg_dark=0x7f0600b9;
        public static final int emui_bottombar_subbg_translucent=0x7f0600ba;
        public static final int emui_bottombar_text_off=0x7f0600bb;
        public static final int emui_bottombar_text_off_dark=0x7f0600bc;
        public static final int emui_bottombar_text_off_translucent=0x7f0600bd;
        public static final int emui_bottombar_text_on=0x7f0600be;
        public static final int emui_bottombar_text_on_dark=0x7f0600bf;
        public static final int emui_bottombar_text_on_translucent=0x7f0600c0;
        public static final int emui_bottomsheet_bg=0x7f0600c1;
        public static final int emui_bottomsheet_bg_dark=0x7f0600c2;
        public static final int emui_bottomsheet_bg_translucent=0x7f0600c3;
        public static final int emui_button_default=0x7f0600c4;
        public static final int emui_button_default_dark=0x7f0600c5;
        public static final int emui_button_default_disabled=0x7f0600c6;
        public static final int emui_button_default_disabled_dark=0x7f0600c7;
        public static final int emui_button_default_disabled_translucent=0x7f0600c8;
        public static final int emui_button_default_translucent=0x7f0600c9;
        public static final int emui_card_bg=0x7f0600ca;
        public static final int emui_card_bg_dark=0x7f0600cb;
        public static final int emui_card_bg_translucent=0x7f0600cc;
        public static final int emui_card_panel_bg=0x7f0600cd;
        public static final int emui_card_panel_bg_dark=0x7f0600ce;
        public static final int emui_card_panel_bg_translucent=0x7f0600cf;
        public static final int emui_center_color=0x7f0600d0;
        public static final int emui_center_color_dark=0x7f0600d1;
        public static final int emui_center_color_translucent=0x7f0600d2;
        public static final int emui_clickeffic_default_color=0x7f0600d3;
        public static final int emui_clickeffic_default_color_dark=0x7f0600d4;
        public static final int emui_clickeffic_default_color_translucent=0x7f0600d5;
        public static final int emui_color_1=0x7f0600d6;
        public static final int emui_color_10=0x7f0600d7;
        public static final int emui_color_10_dark=0x7f0600d8;
        public static final int emui_color_10_translucent=0x7f0600d9;
        public static final int emui_color_11=0x7f0600da;
        public static final int emui_color_11_dark=0x7f0600db;
        public static final int emui_color_11_translucent=0x7f0600dc;
        public static final int emui_color_1_dark=0x7f0600dd;
        public static final int emui_color_1_translucent=0x7f0600de;
        public static final int emui_color_2=0x7f0600df;
        public static final int emui_color_2_dark=0x7f0600e0;
        public static final int emui_color_2_translucent=0x7f0600e1;
        public static final int emui_color_3=0x7f0600e2;
        public static final int emui_color_3_dark=0x7f0600e3;
        public static final int emui_color_3_translucent=0x7f0600e4;
        public static final int emui_color_4=0x7f0600e5;
        public static final int emui_color_4_dark=0x7f0600e6;
        public static final int emui_color_4_translucent=0x7f0600e7;
        public static final int emui_color_5=0x7f0600e8;
        public static final int emui_color_5_dark=0x7f0600e9;
        public static final int emui_color_5_translucent=0x7f0600ea;
        public static final int emui_color_6=0x7f0600eb;
        public static final int emui_color_6_dark=0x7f0600ec;
        public static final int emui_color_6_translucent=0x7f0600ed;
        public static final int emui_color_7=0x7f0600ee;
        public static final int emui_color_7_dark=0x7f0600ef;
        public static final int emui_color_7_translucent=0x7f0600f0;
        public static final int emui_color_8=0x7f0600f1;
        public static final int emui_color_8_dark=0x7f0600f2;
        public static final int emui_color_8_translucent=0x7f0600f3;
        public static final int emui_color_9=0x7f0600f4;
        public static final int emui_color_9_dark=0x7f0600f5;
        public static final int emui_color_9_translucent=0x7f0600f6;
        public static final int emui_color_badge=0x7f0600f8;
        public static final int emui_color_badge_dark=0x7f0600f9;
        public static final int emui_color_badge_translucent=0x7f0600fa;
        public static final int emui_color_bg=0x7f0600fb;
        public static final int emui_color_bg_dark=0x7f0600fc;
        public static final int emui_color_bg_floating=0x7f0600fd;
        public static final int emui_color_bg_floating_dark=0x7f0600fe;
        public static final int emui_color_bg_floating_translucent=0x7f0600ff;
        public static final int emui_color_bg_translucent=0x7f060100;
        public static final int emui_color_connected=0x7f060101;
        public static final int emui_color_connected_dark=0x7f060102;
        public static final int emui_color_connected_translucent=0x7f060103;
        public static final int emui_color_divider_horizontal=0x7f060104;
        public static final int emui_color_divider_horizontal_dark=0x7f060105;
        public static final int emui_color_divider_horizontal_translucent=0x7f060106;
        public static final int emui_color_fg=0x7f060107;
        public static final int emui_color_fg_1=0x7f060108;
        public static final int emui_color_fg_10=0x7f060109;
        public static final int emui_color_fg_10_dark=0x7f06010a;
        public static final int emui_color_fg_10_translucent=0x7f06010b;
        public static final int emui_color_fg_11=0x7f06010c;
        public static final int emui_color_fg_11_dark=0x7f06010d;
        public static final int emui_color_fg_11_translucent=0x7f06010e;
        public static final int emui_color_fg_1_dark=0x7f06010f;
        public static final int emui_color_fg_1_translucent=0x7f060110;
        public static final int emui_color_fg_2=0x7f060111;
        public static final int emui_color_fg_2_dark=0x7f060112;
        public static final int emui_color_fg_2_translucent=0x7f060113;
        public static final int emui_color_fg_3=0x7f060114;
        public static final int emui_color_fg_3_dark=0x7f060115;
        public static final int emui_color_fg_3_translucent=0x7f060116;
        public static final int emui_color_fg_4=0x7f060117;
        public static final int emui_color_fg_4_dark=0x7f060118;
        public static final int emui_color_fg_4_translucent=0x7f060119;
        public static final int emui_color_fg_5=0x7f06011a;
        public static final int emui_color_fg_5_dark=0x7f06011b;
        public static final int emui_color_fg_5_translucent=0x7f06011c;
        public static final int emui_color_fg_6=0x7f06011d;
        public static final int emui_color_fg_6_dark=0x7f06011e;
        public static final int emui_color_fg_6_translucent=0x7f06011f;
        public static final int emui_color_fg_7=0x7f060120;
        public static final int emui_color_fg_7_dark=0x7f060121;
        public static final int emui_color_fg_7_translucent=0x7f060122;
        public static final int emui_color_fg_8=0x7f060123;
        public static final int emui_color_fg_8_dark=0x7f060124;
        public static final int emui_color_fg_8_translucent=0x7f060125;
        public static final int emui_color_fg_9=0x7f060126;
        public static final int emui_color_fg_9_dark=0x7f060127;
        public static final int emui_color_fg_9_translucent=0x7f060128;
        public static final int emui_color_fg_dark=0x7f060129;
        public static final int emui_color_fg_inverse=0x7f06012a;
        public static final int emui_color_fg_inverse_dark=0x7f06012b;
        public static final int emui_color_fg_inverse_disable=0x7f06012c;
        public static final int emui_color_fg_inverse_disable_dark=0x7f06012d;
        public static final int emui_color_fg_inverse_disable_translucent=0x7f06012e;
        public static final int emui_color_fg_inverse_translucent=0x7f06012f;
        public static final int emui_color_fg_translucent=0x7f060130;
        public static final int emui_color_fourth=0x7f060131;
        public static final int emui_color_fourth_dark=0x7f060132;
        public static final int emui_color_fourth_translucent=0x7f060133;
        public static final int emui_color_gray_1=0x7f060134;
        public static final int emui_color_gray_10=0x7f060135;
        public static final int emui_color_gray_2=0x7f060136;
        public static final int emui_color_gray_3=0x7f060137;
        public static final int emui_color_gray_4=0x7f060138;
        public static final int emui_color_gray_5=0x7f060139;
        public static final int emui_color_gray_6=0x7f06013a;
        public static final int emui_color_gray_7=0x7f06013b;
        public static final int emui_color_gray_8=0x7f06013c;
        public static final int emui_color_gray_9=0x7f06013d;
        public static final int emui_color_handup=0x7f06013e;
        public static final int emui_color_handup_dark=0x7f06013f;
        public static final int emui_color_handup_translucent=0x7f060140;
        public static final int emui_color_list_divider=0x7f060141;
        public static final int emui_color_list_divider_dark=0x7f060142;
        public static final int emui_color_list_divider_translucent=0x7f060143;
        public static final int emui_color_primary=0x7f060144;
        public static final int emui_color_primary_dark=0x7f060145;
        public static final int emui_color_primary_translucent=0x7f060146;
        public static final int emui_color_progress=0x7f060147;
        public static final int emui_color_progress_dark=0x7f060148;
        public static final int emui_color_progress_translucent=0x7f060149;
        public static final int emui_color_secondary=0x7f06014a;
        public static final int emui_color_secondary_dark=0x7f06014b;
        public static final int emui_color_secondary_translucent=0x7f06014c;
        public static final int emui_color_selected_dark=0x7f06014d;
        public static final int emui_color_shadow=0x7f06014e;
        public static final int emui_color_shadow_dark=0x7f06014f;
        public static final int emui_color_shadow_translucent=0x7f060150;
        public static final int emui_color_spinner_icon=0x7f060151;
        public static final int emui_color_spinner_icon_dark=0x7f060152;
        public static final int emui_color_spinner_icon_translucent=0x7f060153;
        public static final int emui_color_subbg=0x7f060154;
        public static final int emui_color_subbg_dark=0x7f060155;
        public static final int emui_color_subbg_translucent=0x7f060156;
        public static final int emui_color_subheader_divider=0x7f060157;
        public static final int emui_color_subheader_divider_dark=0x7f060158;
        public static final int emui_color_subheader_divider_translucent=0x7f060159;
        public static final int emui_color_tertiary=0x7f06015a;
        public static final int emui_color_tertiary_dark=0x7f06015b;
        public static final int emui_color_tertiary_translucent=0x7f06015c;
        public static final int emui_color_text_highlight=0x7f06015d;
        public static final int emui_color_text_highlight_dark=0x7f06015e;
        public static final int emui_color_text_highlight_translucent=0x7f06015f;
        public static final int emui_color_text_primary=0x7f060160;
        public static final int emui_color_text_primary_dark=0x7f060161;
        public static final int emui_color_text_primary_translucent=0x7f060162;
        public static final int emui_color_text_secondary=0x7f060163;
        public static final int emui_color_text_secondary_dark=0x7f060164;
        public static final int emui_color_text_secondary_translucent=0x7f060165;
        public static final int emui_color_text_tertiary=0x7f060166;
        public static final int emui_color_text_tertiary_dark=0x7f060167;
        public static final int emui_color_text_tertiary_translucent=0x7f060168;
        public static final int emui_color_tips_bg=0x7f060169;
        public static final int emui_color_tips_bg_dark=0x7f06016a;
        public static final int emui_color_tips_bg_translucent=0x7f06016b;
        public static final int emui_color_tooltips_bg=0x7f06016c;
        public static final int emui_color_tooltips_bg_dark=0x7f06016d;
        public static final int emui_color_tooltips_bg_translucent=0x7f06016e;
        public static final int emui_color_warning=0x7f06016f;
        public static final int emui_color_warning_dark=0x7f060170;
        public static final int emui_color_warning_translucent=0x7f060171;
        public static final int emui_control_focused=0x7f060172;
        public static final int emui_control_focused_dark=0x7f060173;
        public static final int emui_control_focused_outline=0x7f060174;
        public static final int emui_control_focused_outline_dark=0x7f060175;
        public static final int emui_control_focused_outline_translucent=0x7f060176;
        public static final int emui_control_focused_translucent=0x7f060177;
        public static final int emui_control_highlight=0x7f060178;
        public static final int emui_control_highlight_dark=0x7f060179;
        public static final int emui_control_highlight_translucent=0x7f06017a;
        public static final int emui_control_hover=0x7f06017b;
        public static final int emui_control_hover_dark=0x7f06017c;
        public static final int emui_control_hover_translucent=0x7f06017d;
        public static final int emui_control_normal=0x7f06017e;
        public static final int emui_control_normal_dark=0x7f06017f;
        public static final int emui_control_normal_disabled=0x7f060180;
        public static final int emui_control_normal_disabled_dark=0x7f060181;
        public static final int emui_control_normal_disabled_translucent=0x7f060182;
        public static final int emui_control_normal_translucent=0x7f060183;
        public static final int emui_dialog_bg=0x7f060184;
        public static final int emui_dialog_bg_dark=0x7f060185;
        public static final int emui_dialog_bg_translucent=0x7f060186;
        public static final int emui_end_color=0x7f060187;
        public static final int emui_end_color_dark=0x7f060188;
        public static final int emui_end_color_translucent=0x7f060189;
        public static final int emui_fab_bg_normal=0x7f06018a;
        public static final int emui_fab_bg_normal_dark=0x7f06018b;
        public static final int emui_fab_bg_normal_translucent=0x7f06018c;
        public static final int emui_fab_bg_pressed=0x7f06018d;
        public static final int emui_fab_bg_pressed_dark=0x7f06018e;
        public static final int emui_fab_bg_pressed_translucent=0x7f06018f;
        public static final int emui_fab_icon=0x7f060190;
        public static final int emui_fab_icon_dark=0x7f060191;
        public static final int emui_fab_icon_end=0x7f060192;
        public static final int emui_fab_icon_end_dark=0x7f060193;
        public static final int emui_fab_icon_end_translucent=0x7f060194;
        public static final int emui_fab_icon_start=0x7f060195;
        public static final int emui_fab_icon_start_dark=0x7f060196;
        public static final int emui_fab_icon_start_translucent=0x7f060197;
        public static final int emui_fab_icon_translucent=0x7f060198;
        public static final int emui_fab_shadow_end=0x7f060199;
        public static final int emui_fab_shadow_end_dark=0x7f06019a;
        public static final int emui_fab_shadow_end_translucent=0x7f06019b;
        public static final int emui_fab_shadow_start=0x7f06019c;
        public static final int emui_fab_shadow_start_dark=0x7f06019d;
        public static final int emui_fab_shadow_start_translucent=0x7f06019e;
        public static final int emui_focused_color_1=0x7f06019f;
        public static final int emui_focused_color_1_dark=0x7f0601a0;
        public static final int emui_focused_color_1_translucent=0x7f0601a1;
        public static final int emui_focused_color_2=0x7f0601a2;
        public static final int emui_focused_color_2_dark=0x7f0601a3;
        public static final int emui_focused_color_2_translucent=0x7f0601a4;
        public static final int emui_focused_color_3=0x7f0601a5;
        public static final int emui_focused_color_3_dark=0x7f0601a6;
        public static final int emui_focused_color_3_translucent=0x7f0601a7;
        public static final int emui_functional_blue=0x7f0601a8;
        public static final int emui_functional_blue_dark=0x7f0601a9;
        public static final int emui_functional_blue_inverse=0x7f0601aa;
        public static final int emui_functional_blue_inverse_dark=0x7f0601ab;
        public static final int emui_functional_blue_inverse_translucent=0x7f0601ac;
        public static final int emui_functional_blue_translucent=0x7f0601ad;
        public static final int emui_functional_green=0x7f0601ae;
        public static final int emui_functional_red=0x7f0601af;
        public static final int emui_functional_red_dark=0x7f0601b0;
        public static final int emui_functional_red_translucent=0x7f0601b1;
        public static final int emui_inputbox_bg=0x7f0601b3;
        public static final int emui_inputbox_bg_dark=0x7f0601b4;
        public static final int emui_inputbox_bg_translucent=0x7f0601b5;
        public static final int emui_inputbox_subbg=0x7f0601b6;
        public static final int emui_inputbox_subbg_dark=0x7f0601b7;
        public static final int emui_inputbox_subbg_translucent=0x7f0601b8;
        public static final int emui_list_separator_text=0x7f0601b9;
        public static final int emui_list_separator_text_dark=0x7f0601ba;
        public static final int emui_list_separator_text_translucent=0x7f0601bb;
        public static final int emui_mask_light=0x7f0601bc;
        public static final int emui_mask_light_dark=0x7f0601bd;
        public static final int emui_mask_light_translucent=0x7f0601be;
        public static final int emui_mask_regular=0x7f0601bf;
        public static final int emui_mask_regular_dark=0x7f0601c0;
        public static final int emui_mask_regular_translucent=0x7f0601c1;
        public static final int emui_mask_thick=0x7f0601c2;
        public static final int emui_mask_thick_dark=0x7f0601c3;
        public static final int emui_mask_thick_translucent=0x7f0601c4;
        public static final int emui_mask_thin=0x7f0601c5;
        public static final int emui_mask_thin_dark=0x7f0601c6;
        public static final int emui_mask_thin_translucent=0x7f0601c7;
        public static final int emui_navigationbar_bg=0x7f0601c8;
        public static final int emui_navigationbar_bg_blur=0x7f0601c9;
        public static final int emui_navigationbar_bg_blur_dark=0x7f0601ca;
        public static final int emui_navigationbar_bg_blur_translucent=0x7f0601cb;
        public static final int emui_navigationbar_bg_dark=0x7f0601cc;
        public static final int emui_navigationbar_bg_translucent=0x7f0601cd;
        /**
         * Neighbouring names do not imply neighbouring IDs. emui_primary is 0x7f0601ce, but
         * emui_primary_dark jumps to 0x7f0601d4.
         */
        public static final int emui_primary=0x7f0601ce;
        public static final int emui_primary_dark=0x7f0601d4;
        public static final int emui_primary_inverse=0x7f0601d5;
        public static final int emui_primary_inverse_dark=0x7f0601d6;
        public static final int emui_primary_inverse_translucent=0x7f0601d7;
        public static final int emui_primary_translucent=0x7f0601d8;
        public static final int emui_selector_button_default=0x7f0601d9;
        public static final int emui_selector_button_default_dark=0x7f0601da;
        public static final int emui_selector_button_default_translucent=0x7f0601db;
        public static final int emui_selector_color_fourth=0x7f0601dc;
        public static final int emui_selector_color_fourth_dark=0x7f0601dd;
        public static final int emui_selector_color_fourth_translucent=0x7f0601de;
        public static final int emui_selector_color_primary=0x7f0601df;
        public static final int emui_selector_color_primary_dark=0x7f0601e0;
        public static final int emui_selector_color_primary_translucent=0x7f0601e1;
        public static final int emui_selector_color_secondary=0x7f0601e2;
        public static final int emui_selector_color_secondary_dark=0x7f0601e3;
        public static final int emui_selector_color_secondary_translucent=0x7f0601e4;
        public static final int emui_selector_color_tertiary=0x7f0601e5;
        public static final int emui_selector_color_tertiary_dark=0x7f0601e6;
        public static final int emui_selector_color_tertiary_translucent=0x7f0601e7;
        public static final int emui_selector_control_normal=0x7f0601e8;
        public static final int emui_selector_control_normal_dark=0x7f0601e9;
        public static final int emui_selector_control_normal_translucent=0x7f0601ea;
        public static final int emui_selector_text_color_highlight=0x7f0601eb;
        public static final int emui_selector_text_color_highlight_dark=0x7f0601ec;
        public static final int emui_selector_text_color_highlight_translucent=0x7f0601ed;
        public static final int emui_selector_text_primary=0x7f0601ee;
        public static final int emui_selector_text_primary_dark=0x7f0601ef;
        public static final int emui_selector_text_primary_disable_only=0x7f0601f0;
        public static final int emui_selector_text_primary_disable_only_dark=0x7f0601f1;
        public static final int emui_selector_text_primary_disable_only_translucent=0x7f0601f2;
        public static final int emui_selector_text_primary_inverse_disable_only=0x7f0601f3;
        public static final int emui_selector_text_primary_inverse_disable_only_dark=0x7f0601f4;
        public static final int emui_selector_text_primary_inverse_disable_only_translucent=0x7f0601f5;
        public static final int emui_selector_text_primary_nodisable=0x7f0601f6;
        public static final int emui_selector_text_primary_nodisable_dark=0x7f0601f7;
        public static final int emui_selector_text_primary_nodisable_translucent=0x7f0601f8;
        public static final int emui_selector_text_primary_translucent=0x7f0601f9;
        public static final int emui_selector_text_secondary=0x7f0601fa;
        public static final int emui_selector_text_secondary_dark=0x7f0601fb;
        public static final int emui_selector_text_secondary_nodisable=0x7f0601fc;
        public static final int emui_selector_text_secondary_nodisable_dark=0x7f0601fd;
        public static final int emui_selector_text_secondary_nodisable_translucent=0x7f0601fe;
        public static final int emui_selector_text_secondary_translucent=0x7f0601ff;
        public static final int emui_selector_text_tertiary=0x7f060200;
        public static final int emui_selector_text_tertiary_dark=0x7f060201;
        public static final int emui_selector_text_tertiary_translucent=0x7f060202;
        public static final int emui_special_color_1=0x7f060203;
        public static final int emui_special_color_11=0x7f060204;
        public static final int emui_special_color_11_dark=0x7f060205;
        public static final int emui_special_color_11_translucent=0x7f060206;
        public static final int emui_special_color_1_dark=0x7f060207;
        public static final int emui_special_color_1_translucent=0x7f060208;
        public static final int emui_special_color_2=0x7f060209;
        public static final int emui_special_color_2_dark=0x7f06020a;
        public static final int emui_special_color_2_translucent=0x7f06020b;
        public static final int emui_special_color_4=0x7f06020c;
        public static final int emui_special_color_4_dark=0x7f06020d;
        public static final int emui_special_color_4_translucent=0x7f06020e;
        public static final int emui_special_color_7=0x7f06020f;
        public static final int emui_special_color_7_dark=0x7f060210;
        public static final int emui_special_color_7_translucent=0x7f060211;
        public static final int emui_special_color_9=0x7f060212;
        public static final int emui_special_color_9_dark=0x7f060213;
        public static final int emui_special_color_9_translucent=0x7f060214;
        public static final int emui_start_color=0x7f060215;
        public static final int emui_start_color_dark=0x7f060216;
        public static final int emui_start_color_translucent=0x7f060217;
        public static final int emui_stroke_color=0x7f060218;
        public static final int emui_subtab_bg=0x7f060219;
        public static final int emui_subtab_bg_blur=0x7f06021a;
        public static final int emui_subtab_bg_blur_dark=0x7f06021b;
        public static final int emui_subtab_bg_blur_translucent=0x7f06021c;
        public static final int emui_subtab_bg_dark=0x7f06021d;
        public static final int emui_subtab_bg_translucent=0x7f06021e;
        public static final int emui_subtab_line_on=0x7f06021f;
        public static final int emui_subtab_line_on_dark=0x7f060220;
        public static final int emui_subtab_line_on_translucent=0x7f060221;
        public static final int emui_subtab_text_off=0x7f060222;
        public static final int emui_subtab_text_off_dark=0x7f060223;
        public static final int emui_subtab_text_off_translucent=0x7f060224;
        public static final int emui_subtab_text_on=0x7f060225;
        public static final int emui_subtab_text_on_dark=0x7f060226;
        public static final int emui_subtab_text_on_translucent=0x7f060227;
        public static final int emui_switch_bg_off=0x7f060228;
        public static final int emui_switch_bg_off_dark=0x7f060229;
        public static final int emui_switch_bg_off_translucent=0x7f06022a;
        public static final int emui_switch_outline_off=0x7f06022b;
        public static final int emui_switch_outline_off_dark=0x7f06022c;
        public static final int emui_switch_outline_off_translucent=0x7f06022d;
        public static final int emui_text_alert_dialog_list_item_dark=0x7f06022e;
        public static final int emui_text_disabled=0x7f06022f;
        public static final int emui_text_disabled_dark=0x7f060230;
        public static final int emui_text_disabled_translucent=0x7f060231;
        public static final int emui_text_highlight_inverse=0x7f060232;
        public static final int emui_text_highlight_inverse_dark=0x7f060233;
        public static final int emui_text_highlight_inverse_translucent=0x7f060234;
        public static final int emui_text_hint=0x7f060235;
        public static final int emui_text_hint_dark=0x7f060236;
        public static final int emui_text_hint_inverse=0x7f060237;
        public static final int emui_text_hint_inverse_dark=0x7f060238;
        public static final int emui_text_hint_inverse_translucent=0x7f060239;
        public static final int emui_text_hint_translucent=0x7f06023a;
        public static final int emui_text_inverse_disable=0x7f06023b;
        public static final int emui_text_inverse_disable_dark=0x7f06023c;
        public static final int emui_text_inverse_disable_translucent=0x7f06023d;
        public static final int emui_text_primary=0x7f06023e;
        public static final int emui_text_primary_dark=0x7f060240;
        public static final int emui_text_primary_inverse=0x7f060241;
        public static final int emui_text_primary_inverse_dark=0x7f060242;
        public static final int emui_text_primary_inverse_translucent=0x7f060243;
        public static final int emui_text_primary_translucent=0x7f060244;
        public static final int emui_text_secondary_inverse=0x7f060245;
        public static final int emui_text_secondary_inverse_dark=0x7f060246;
        public static final int emui_text_secondary_inverse_translucent=0x7f060247;
        public static final int emui_text_tertiary_inverse=0x7f060248;
        public static final int emui_text_tertiary_inverse_dark=0x7f060249;
        public static final int emui_text_tertiary_inverse_translucent=0x7f06024a;
        public static final int emui_toast_bg=0x7f06024b;
        public static final int emui_toast_bg_dark=0x7f06024c;
        public static final int emui_toast_bg_translucent=0x7f06024d;
        public static final int emui_toggle_bg=0x7f06024e;
        public static final int emui_toggle_bg_dark=0x7f06024f;
        public static final int emui_toggle_bg_translucent=0x7f060250;
        public static final int emui_toolbar_bg=0x7f060251;
        public static final int emui_toolbar_bg_blur=0x7f060252;
        public static final int emui_toolbar_bg_blur_dark=0x7f060253;
        public static final int emui_toolbar_bg_blur_translucent=0x7f060254;
        public static final int emui_toolbar_bg_dark=0x7f060255;
        public static final int emui_toolbar_bg_translucent=0x7f060256;
        public static final int emui_toolbar_icon=0x7f060257;
        public static final int emui_toolbar_icon_actived=0x7f060258;
        public static final int emui_toolbar_icon_actived_dark=0x7f060259;
        public static final int emui_toolbar_icon_actived_translucent=0x7f06025a;
        public static final int emui_toolbar_icon_dark=0x7f06025b;
        public static final int emui_toolbar_icon_pressed=0x7f06025c;
        public static final int emui_toolbar_icon_pressed_dark=0x7f06025d;
        public static final int emui_toolbar_icon_pressed_translucent=0x7f06025e;
        public static final int emui_toolbar_icon_translucent=0x7f06025f;
        public static final int emui_toolbar_subbg=0x7f060260;
        public static final int emui_toolbar_subbg_dark=0x7f060261;
        public static final int emui_toolbar_subbg_translucent=0x7f060262;
        public static final int emui_toolbar_text=0x7f060263;
        public static final int emui_toolbar_text_actived=0x7f060264;
        public static final int emui_toolbar_text_actived_dark=0x7f060265;
        public static final int emui_toolbar_text_actived_translucent=0x7f060266;
        public static final int emui_toolbar_text_dark=0x7f060267;
        public static final int emui_toolbar_text_pressed=0x7f060268;
        public static final int emui_toolbar_text_pressed_dark=0x7f060269;
        public static final int emui_toolbar_text_pressed_translucent=0x7f06026a;
        public static final int emui_toolbar_text_translucent=0x7f06026b;
        public static final int emui_white=0x7f06026c;
        public static final int hw_navigation_focus_color=0x7f06027c;
        public static final int hw_watch_navigation_bg_end_color=0x7f06027d;
        public static final int hw_watch_navigation_bg_start_color=0x7f06027e;
        public static final int hw_watch_navigation_point_color=0x7f06027f;
        public static final int hwadvancedcardview_background_color=0x7f060283;
        public static final int hwclickeffic_default_color_emui=0x7f0602da;
        public static final int hwclickeffic_default_color_emui_dark=0x7f0602db;
        /**
         * These two colors belong to this indicator's own namespace. The other entries use the
         * shared emui_, hw, id_fa_ and androidx naming, and may be referenced by more than one
         * component.
         */
        public static final int hwdotspageindicator_default_bg_start_color=0x7f0602dc;
        public static final int hwdotspageindicator_unselected_focus_color=0x7f0602dd;
        public static final int hwedittext_color_cursor=0x7f0602e3;
        public static final int hwviewpager_shadow_color=0x7f060357;
        public static final int id_fa_color_activated=0x7f060358;
        public static final int id_fa_color_activated_dark=0x7f060359;
        public static final int id_fa_color_alert=0x7f06035a;
        public static final int id_fa_color_alert_dark=0x7f06035b;
        public static final int id_fa_color_background=0x7f06035c;
        public static final int id_fa_color_background_blur=0x7f06035d;
        public static final int id_fa_color_background_blur_dark=0x7f06035e;
        public static final int id_fa_color_background_dark=0x7f06035f;
        public static final int id_fa_color_click_effect=0x7f060360;
        public static final int id_fa_color_click_effect_dark=0x7f060361;
        public static final int id_fa_color_component_normal=0x7f060362;
        public static final int id_fa_color_component_normal_dark=0x7f060363;
        public static final int id_fa_color_connected=0x7f060364;
        public static final int id_fa_color_connected_dark=0x7f060365;
        public static final int id_fa_color_emphasize=0x7f060366;
        public static final int id_fa_color_emphasize_dark=0x7f060367;
        public static final int id_fa_color_emphasize_outline=0x7f060368;
        public static final int id_fa_color_emphasize_outline_dark=0x7f060369;
        public static final int id_fa_color_foreground=0x7f06036a;
        public static final int id_fa_color_foreground_contrary=0x7f06036b;
        public static final int id_fa_color_foreground_contrary_dark=0x7f06036c;
        public static final int id_fa_color_foreground_dark=0x7f06036d;
        public static final int id_fa_color_handup=0x7f06036e;
        public static final int id_fa_color_handup_dark=0x7f06036f;
        public static final int id_fa_color_icon=0x7f060370;
        public static final int id_fa_color_icon_dark=0x7f060371;
        public static final int id_fa_color_icon_fourth=0x7f060372;
        public static final int id_fa_color_icon_fourth_dark=0x7f060373;
        public static final int id_fa_color_icon_primary=0x7f060374;
        public static final int id_fa_color_icon_primary_contrary=0x7f060375;
        public static final int id_fa_color_icon_primary_contrary_dark=0x7f060376;
        public static final int id_fa_color_icon_primary_dark=0x7f060377;
        public static final int id_fa_color_icon_secondary=0x7f060378;
        public static final int id_fa_color_icon_secondary_dark=0x7f060379;
        public static final int id_fa_color_icon_tertiary=0x7f06037a;
        public static final int id_fa_color_icon_tertiary_dark=0x7f06037b;
        public static final int id_fa_color_list_card_bg=0x7f06037c;
        public static final int id_fa_color_list_card_bg_blur=0x7f06037d;
        public static final int id_fa_color_list_card_bg_blur_dark=0x7f06037e;
        public static final int id_fa_color_list_card_bg_dark=0x7f06037f;
        public static final int id_fa_color_list_separator=0x7f060380;
        public static final int id_fa_color_list_separator_dark=0x7f060381;
        public static final int id_fa_color_palette1=0x7f060382;
        public static final int id_fa_color_palette10=0x7f060383;
        public static final int id_fa_color_palette10_dark=0x7f060384;
        public static final int id_fa_color_palette11=0x7f060385;
        public static final int id_fa_color_palette11_dark=0x7f060386;
        public static final int id_fa_color_palette12=0x7f060387;
        public static final int id_fa_color_palette12_dark=0x7f060388;
        public static final int id_fa_color_palette1_dark=0x7f060389;
        public static final int id_fa_color_palette2=0x7f06038a;
        public static final int id_fa_color_palette2_dark=0x7f06038b;
        public static final int id_fa_color_palette3=0x7f06038c;
        public static final int id_fa_color_palette3_dark=0x7f06038d;
        public static final int id_fa_color_palette4=0x7f06038e;
        public static final int id_fa_color_palette4_dark=0x7f06038f;
        public static final int id_fa_color_palette5=0x7f060390;
        public static final int id_fa_color_palette5_dark=0x7f060391;
        public static final int id_fa_color_palette6=0x7f060392;
        public static final int id_fa_color_palette6_dark=0x7f060393;
        public static final int id_fa_color_palette7=0x7f060394;
        public static final int id_fa_color_palette7_dark=0x7f060395;
        public static final int id_fa_color_palette8=0x7f060396;
        public static final int id_fa_color_palette8_dark=0x7f060397;
        public static final int id_fa_color_palette9=0x7f060398;
        public static final int id_fa_color_palette9_dark=0x7f060399;
        public static final int id_fa_color_sub_background=0x7f06039a;
        public static final int id_fa_color_sub_background_dark=0x7f06039b;
        public static final int id_fa_color_text=0x7f06039c;
        public static final int id_fa_color_text_activated=0x7f06039d;
        public static final int id_fa_color_text_activated_dark=0x7f06039e;
        public static final int id_fa_color_text_dark=0x7f06039f;
        public static final int id_fa_color_text_fourth=0x7f0603a0;
        public static final int id_fa_color_text_fourth_dark=0x7f0603a1;
        public static final int id_fa_color_text_primary=0x7f0603a2;
        public static final int id_fa_color_text_primary_contrary=0x7f0603a3;
        public static final int id_fa_color_text_primary_contrary_dark=0x7f0603a4;
        public static final int id_fa_color_text_primary_dark=0x7f0603a5;
        public static final int id_fa_color_text_secondary=0x7f0603a6;
        public static final int id_fa_color_text_secondary_dark=0x7f0603a7;
        public static final int id_fa_color_text_tertiary=0x7f0603a8;
        public static final int id_fa_color_text_tertiary_dark=0x7f0603a9;
        public static final int id_fa_color_warning=0x7f0603aa;
        public static final int id_fa_color_warning_dark=0x7f0603ab;
        /**
         * The final entries sit far past the rest of the range, at 0x7f06063c and above. IDs are
         * positions in the full resource table, not within this list, so the count of fields here
         * says nothing about the largest ID.
         */
        public static final int notification_action_color_filter=0x7f06063c;
        public static final int notification_icon_bg_color=0x7f06063d;
        public static final int ripple_material_light=0x7f06064a;
        public static final int secondary_text_default_material_light=0x7f06064c;
    }

    /**
     * Dimension resource IDs use type byte 0x07 under package 0x7f. The value 2131165308 is
     * 0x7f07007c, which is entry 0x007c of the dimen table.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165308;
        public static final int compat_button_inset_vertical_material = 2131165309;
        public static final int compat_button_padding_horizontal_material = 2131165310;
        public static final int compat_button_padding_vertical_material = 2131165311;
        public static final int compat_control_corner_material = 2131165312;
        public static final int compat_notification_large_icon_max_height = 2131165313;
        public static final int compat_notification_large_icon_max_width = 2131165314;
        /**
         * Entries are sorted by name, and each number is the entry's slot in the shared dimen table.
         * The jump from 2131165314 to 2131165375 means other dimensions sit between these names in
         * that table.
         */
        public static final int download_bar_height = 2131165375;
        public static final int download_bar_item_icon_size = 2131165376;
        public static final int download_bar_item_min_text = 2131165377;
        public static final int download_bar_item_text = 2131165378;
        public static final int emui_background_type_stroke_width = 2131165380;
        public static final int emui_corner_radius_badge = 2131165381;
        public static final int emui_corner_radius_banner = 2131165382;
        public static final int emui_corner_radius_bottomsheet = 2131165383;
        public static final int emui_corner_radius_button = 2131165384;
        public static final int emui_corner_radius_button_small = 2131165385;
        public static final int emui_corner_radius_card = 2131165386;
        public static final int emui_corner_radius_checkbox = 2131165387;
        public static final int emui_corner_radius_chips = 2131165388;
        public static final int emui_corner_radius_clicked = 2131165389;
        public static final int emui_corner_radius_dialog = 2131165390;
        public static final int emui_corner_radius_grid = 2131165391;
        public static final int emui_corner_radius_icon = 2131165392;
        public static final int emui_corner_radius_inputbox = 2131165393;
        public static final int emui_corner_radius_large = 2131165394;
        public static final int emui_corner_radius_mark = 2131165395;
        public static final int emui_corner_radius_mediums = 2131165396;
        public static final int emui_corner_radius_notification = 2131165397;
        public static final int emui_corner_radius_popwindow = 2131165398;
        public static final int emui_corner_radius_progressbar = 2131165399;
        public static final int emui_corner_radius_small = 2131165400;
        public static final int emui_corner_radius_subtab = 2131165401;
        public static final int emui_corner_radius_switchbar = 2131165402;
        public static final int emui_corner_radius_toast = 2131165403;
        public static final int emui_corner_radius_toggle = 2131165404;
        public static final int emui_corner_radius_tooltips = 2131165405;
        public static final int emui_corner_radius_xlarge = 2131165406;
        public static final int emui_corner_radius_xsmal = 2131165407;
        public static final int emui_dimens_card_end = 2131165408;
        public static final int emui_dimens_card_middle = 2131165409;
        public static final int emui_dimens_card_start = 2131165410;
        public static final int emui_dimens_default_bottom_fixed = 2131165411;
        public static final int emui_dimens_default_bottom_flexible = 2131165412;
        public static final int emui_dimens_default_end = 2131165413;
        public static final int emui_dimens_default_start = 2131165414;
        public static final int emui_dimens_default_top = 2131165415;
        public static final int emui_dimens_dialog_bottom = 2131165416;
        public static final int emui_dimens_dialog_end = 2131165417;
        public static final int emui_dimens_dialog_start = 2131165418;
        public static final int emui_dimens_element_horizontal_large = 2131165419;
        public static final int emui_dimens_element_horizontal_middle = 2131165420;
        public static final int emui_dimens_element_vertical_large = 2131165421;
        public static final int emui_dimens_element_vertical_middle = 2131165422;
        public static final int emui_dimens_max_end = 2131165423;
        public static final int emui_dimens_max_start = 2131165424;
        public static final int emui_dimens_notification_end = 2131165425;
        public static final int emui_dimens_notification_start = 2131165426;
        public static final int emui_dimens_text_horizontal = 2131165427;
        public static final int emui_dimens_text_margin_fifth = 2131165428;
        public static final int emui_dimens_text_margin_fourth = 2131165429;
        public static final int emui_dimens_text_margin_primary = 2131165430;
        public static final int emui_dimens_text_margin_secondary = 2131165431;
        public static final int emui_dimens_text_margin_tertiary = 2131165432;
        public static final int emui_dimens_text_vertical = 2131165433;
        /**
         * Alpha values such as these are stored as dimension resources. Callers have to read them with
         * the dimension lookup even though they hold a ratio rather than a length.
         */
        public static final int emui_disabled_alpha = 2131165434;
        public static final int emui_disabled_alpha_dark = 2131165435;
        public static final int emui_disabled_alpha_translucent = 2131165436;
        public static final int emui_divider_alpha = 2131165437;
        public static final int emui_divider_alpha_dark = 2131165438;
        public static final int emui_divider_alpha_translucent = 2131165439;
        public static final int emui_fourth_content_alpha = 2131165443;
        public static final int emui_fourth_content_alpha_dark = 2131165444;
        public static final int emui_fourth_content_alpha_translucent = 2131165445;
        public static final int emui_highlight_bg_alpha = 2131165446;
        public static final int emui_highlight_bg_alpha_dark = 2131165447;
        public static final int emui_highlight_bg_alpha_translucent = 2131165448;
        public static final int emui_horizontal_bolded_divider_height = 2131165449;
        public static final int emui_horizontal_divider_height = 2131165450;
        public static final int emui_master_body_1 = 2131165451;
        public static final int emui_master_body_2 = 2131165452;
        public static final int emui_master_caption_1 = 2131165453;
        public static final int emui_master_caption_2 = 2131165454;
        public static final int emui_master_display_1 = 2131165455;
        public static final int emui_master_display_2 = 2131165456;
        public static final int emui_master_display_3 = 2131165457;
        public static final int emui_master_display_4 = 2131165458;
        public static final int emui_master_display_5 = 2131165459;
        public static final int emui_master_subtitle = 2131165460;
        public static final int emui_master_title_1 = 2131165461;
        public static final int emui_master_title_2 = 2131165462;
        public static final int emui_normal_bg_alpha = 2131165463;
        public static final int emui_normal_bg_alpha_dark = 2131165464;
        public static final int emui_normal_bg_alpha_translucent = 2131165465;
        public static final int emui_popup_type_stroke_width = 2131165466;
        public static final int emui_primary_body_1 = 2131165467;
        public static final int emui_primary_body_2 = 2131165468;
        public static final int emui_primary_caption_1 = 2131165469;
        public static final int emui_primary_caption_2 = 2131165470;
        public static final int emui_primary_content_alpha = 2131165471;
        public static final int emui_primary_content_alpha_dark = 2131165472;
        public static final int emui_primary_content_alpha_translucent = 2131165473;
        public static final int emui_primary_display_1 = 2131165474;
        public static final int emui_primary_display_2 = 2131165475;
        public static final int emui_primary_display_3 = 2131165476;
        public static final int emui_primary_display_4 = 2131165477;
        public static final int emui_primary_display_5 = 2131165478;
        public static final int emui_primary_subtitle = 2131165479;
        public static final int emui_primary_title_1 = 2131165480;
        public static final int emui_primary_title_2 = 2131165481;
        public static final int emui_scale_enlarge_large = 2131165482;
        public static final int emui_scale_enlarge_medium = 2131165483;
        public static final int emui_scale_enlarge_small = 2131165484;
        public static final int emui_secondary_content_alpha = 2131165485;
        public static final int emui_secondary_content_alpha_dark = 2131165486;
        public static final int emui_secondary_content_alpha_translucent = 2131165487;
        public static final int emui_tertiary_content_alpha = 2131165488;
        public static final int emui_tertiary_content_alpha_dark = 2131165489;
        public static final int emui_tertiary_content_alpha_translucent = 2131165490;
        public static final int emui_text_size_body1 = 2131165491;
        public static final int emui_text_size_body2 = 2131165492;
        public static final int emui_text_size_body3 = 2131165493;
        public static final int emui_text_size_button1 = 2131165494;
        public static final int emui_text_size_button2 = 2131165495;
        public static final int emui_text_size_button3 = 2131165496;
        public static final int emui_text_size_caption = 2131165497;
        public static final int emui_text_size_caption1 = 2131165498;
        public static final int emui_text_size_caption_large_model = 2131165499;
        public static final int emui_text_size_chart1 = 2131165500;
        public static final int emui_text_size_dialog_title = 2131165501;
        public static final int emui_text_size_headline1 = 2131165502;
        public static final int emui_text_size_headline2 = 2131165503;
        public static final int emui_text_size_headline3 = 2131165504;
        public static final int emui_text_size_headline4 = 2131165505;
        public static final int emui_text_size_headline5 = 2131165506;
        public static final int emui_text_size_headline6 = 2131165507;
        public static final int emui_text_size_headline6_medium = 2131165508;
        public static final int emui_text_size_headline7 = 2131165509;
        public static final int emui_text_size_headline7_medium = 2131165510;
        public static final int emui_text_size_headline8 = 2131165511;
        public static final int emui_text_size_headline9 = 2131165512;
        public static final int emui_text_size_overline = 2131165513;
        public static final int emui_text_size_space_large = 2131165514;
        public static final int emui_text_size_space_short = 2131165515;
        public static final int emui_text_size_subtitle1 = 2131165516;
        public static final int emui_text_size_subtitle2 = 2131165517;
        public static final int emui_text_size_subtitle3 = 2131165518;
        public static final int emui_text_size_toggle = 2131165519;
        public static final int emui_tips_bg_alpha = 2131165520;
        public static final int emui_tips_bg_alpha_dark = 2131165521;
        public static final int emui_tips_bg_alpha_translucent = 2131165522;
        /**
         * The name is kept exactly as it is spelled, because it must match the resource name that
         * produced this ID.
         */
        public static final int hw_dotspageindicator_nomer_radius = 2131165550;
        public static final int hwclickeffic_default_alpha_emui = 2131165646;
        public static final int hwclickeffic_default_corner_radius_emui = 2131165647;
        public static final int hwclickeffic_default_max_rec_scale_emui = 2131165648;
        public static final int hwclickeffic_default_min_rec_scale_emui = 2131165649;
        public static final int hwclickeffic_other_alpha_emui = 2131165650;
        public static final int hwcommon_focused_path_padding = 2131165651;
        /**
         * Many indicator sizes come in pairs: a plain entry and a _spacious entry with the next ID.
         * Code that picks between them must take both from this class, since the two are separate
         * resources and not a scaled copy of each other.
         */
        public static final int hwdotspageindicator_default_gap = 2131165652;
        public static final int hwdotspageindicator_default_gap_spacious = 2131165653;
        public static final int hwdotspageindicator_default_zone_height = 2131165654;
        public static final int hwdotspageindicator_default_zone_height_spacious = 2131165655;
        public static final int hwdotspageindicator_focus_box_width = 2131165656;
        public static final int hwdotspageindicator_focus_box_width_spacious = 2131165657;
        public static final int hwdotspageindicator_hot_zone_margin_start_end = 2131165658;
        public static final int hwdotspageindicator_hot_zone_margin_start_end_spacious = 2131165659;
        public static final int hwdotspageindicator_margin_l = 2131165660;
        public static final int hwdotspageindicator_margin_start_end = 2131165661;
        public static final int hwdotspageindicator_margin_start_end_spacious = 2131165662;
        /**
         * The odd spelling in this name is part of the resource name and has to stay as it is to keep
         * the lookup matching.
         */
        public static final int hwdotspageindicator_num_text_hont = 2131165663;
        public static final int hwdotspageindicator_number_margin = 2131165664;
        public static final int hwdotspageindicator_selected_width = 2131165665;
        public static final int hwdotspageindicator_selected_width_spacious = 2131165666;
        public static final int hwdotspageindicator_selected_zoom_in_length = 2131165667;
        public static final int hwdotspageindicator_selected_zoom_in_length_spacious = 2131165668;
        public static final int hwdotspageindicator_total_height = 2131165669;
        public static final int hwdotspageindicator_total_height_spacious = 2131165670;
        /**
         * These three touch lengths are read as separate dimensions. Each ID is one apart and refers
         * to its own entry.
         */
        public static final int hwdotspageindicator_touch_bottom_max_scale_distance = 2131165671;
        public static final int hwdotspageindicator_touch_move_response_length = 2131165672;
        public static final int hwdotspageindicator_touch_move_valid_length = 2131165673;
        public static final int hwdotspageindicator_unselected_diameter = 2131165674;
        public static final int hwdotspageindicator_unselected_diameter_spacious = 2131165675;
        public static final int hwdotspageindicator_unselected_zoom_in_diameter = 2131165676;
        public static final int hwdotspageindicator_unselected_zoom_in_diameter_spacious = 2131165677;
        /**
         * Unlike the other zoom-in diameters, this entry has no _spacious partner listed, so code
         * using it has no second variant to choose from.
         */
        public static final int hwdotspageindicator_unselected_zoom_in_second_diameter = 2131165678;
        public static final int hwdotspageindicator_zoom_in_gap = 2131165679;
        public static final int hwdotspageindicator_zoom_in_gap_spacious = 2131165680;
        public static final int hwdotspageindicator_zoomin_radius = 2131165681;
        /**
         * The "indocator" spelling differs from the neighbouring "indicator" names. References must
         * use this exact field name.
         */
        public static final int hwdotspageindocator_hot_zone_num_margin = 2131165682;
        public static final int hwdotspageindocator_hot_zone_num_margin_spacious = 2131165683;
        public static final int hweventbadge_height_large_model = 2131165713;
        public static final int hwviewpager_shadow_width = 2131165865;
        public static final int id_fa_alpha_content_fourth = 2131165867;
        public static final int id_fa_alpha_content_fourth_dark = 2131165868;
        public static final int id_fa_alpha_content_primary = 2131165869;
        public static final int id_fa_alpha_content_primary_dark = 2131165870;
        public static final int id_fa_alpha_content_secondary = 2131165871;
        public static final int id_fa_alpha_content_secondary_dark = 2131165872;
        public static final int id_fa_alpha_content_tertiary = 2131165873;
        public static final int id_fa_alpha_content_tertiary_dark = 2131165874;
        public static final int id_fa_alpha_disabled = 2131165875;
        public static final int id_fa_alpha_disabled_dark = 2131165876;
        public static final int id_fa_alpha_highlight_bg = 2131165877;
        public static final int id_fa_alpha_highlight_bg_dark = 2131165878;
        public static final int id_fa_corner_radius_card = 2131165879;
        public static final int id_fa_corner_radius_default_s = 2131165880;
        public static final int id_fa_corner_radius_default_xs = 2131165881;
        public static final int id_fa_corner_radius_list_card_bg = 2131165882;
        public static final int linespacing_l = 2131165918;
        public static final int linespacing_m = 2131165919;
        public static final int linespacing_s = 2131165920;
        /**
         * The gap from 2131165918 to 2131166317 shows about four hundred other dimension entries in
         * the table that are not listed here.
         */
        public static final int margin_l = 2131166317;
        public static final int margin_m = 2131166318;
        public static final int margin_s = 2131166319;
        public static final int margin_xl = 2131166320;
        public static final int margin_xs = 2131166321;
        public static final int notification_action_icon_size = 2131166559;
        public static final int notification_action_text_size = 2131166560;
        public static final int notification_big_circle_margin = 2131166561;
        public static final int notification_content_margin_start = 2131166562;
        public static final int notification_large_icon_height = 2131166563;
        public static final int notification_large_icon_width = 2131166564;
        public static final int notification_main_column_padding_top = 2131166565;
        public static final int notification_media_narrow_margin = 2131166566;
        public static final int notification_right_icon_size = 2131166567;
        public static final int notification_right_side_padding_top = 2131166568;
        public static final int notification_small_icon_background_padding = 2131166569;
        public static final int notification_small_icon_size_as_large = 2131166570;
        public static final int notification_subtext_size = 2131166571;
        public static final int notification_top_pad = 2131166572;
        public static final int notification_top_pad_large_text = 2131166573;
        public static final int padding_l = 2131166575;
        public static final int padding_m = 2131166576;
        public static final int padding_s = 2131166577;
        public static final int padding_xl = 2131166578;
        public static final int padding_xs = 2131166579;
        public static final int radius_l = 2131166595;
        public static final int radius_m = 2131166596;
        public static final int radius_s = 2131166597;
    }

    /**
     * Plural IDs use type byte 0x12: 2131820545 is 0x7f120001. Each ID names a set of quantity strings
     * that the Resources quantity lookup selects from by count.
     */
    public static final class plurals {
        public static final int page_progress = 2131820545;
        public static final int total_page = 2131820546;
    }

    /**
     * String resource IDs use type byte 0x13: 2131951668 is 0x7f130034. The text comes from Resources
     * at run time and follows the current locale.
     */
    public static final class string {
        public static final int app_name = 2131951668;
        public static final int emui_text_font_family_medium = 2131951789;
        public static final int emui_text_font_family_regular = 2131951790;
        public static final int page = 2131952024;
        public static final int status_bar_notification_info_overflow = 2131952164;
    }

    /**
     * Style IDs use type byte 0x15: 2132017613 is 0x7f1501cd. Like the other IDs, these are inlined
     * into callers when compiled.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017613;
        public static final int TextAppearance_Compat_Notification_Info = 2132017614;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017615;
        public static final int TextAppearance_Compat_Notification_Time = 2132017616;
        public static final int TextAppearance_Compat_Notification_Title = 2132017617;
        /**
         * The theme ID and the widget style IDs are separate resources. Applying a theme is not the
         * same as applying a widget style, so callers must pass the kind of ID the API expects.
         */
        public static final int Theme_Emui_HwDotsPageIndicator = 2132017720;
        public static final int Theme_Emui_HwViewPager = 2132017738;
        public static final int Widget_Compat_NotificationActionContainer = 2132018003;
        public static final int Widget_Compat_NotificationActionText = 2132018004;
        public static final int Widget_Emui = 2132018016;
        public static final int Widget_Emui_HwClickEffectStyle = 2132018084;
        public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132018085;
        public static final int Widget_Emui_HwClickEffectStyle_Light = 2132018086;
        /**
         * The base indicator style is followed by Dark, Light and Translucent variants at the next
         * three IDs. Each variant is its own resource, and callers choose one by its ID.
         */
        public static final int Widget_Emui_HwDotsPageIndicator = 2132018091;
        public static final int Widget_Emui_HwDotsPageIndicator_Dark = 2132018092;
        public static final int Widget_Emui_HwDotsPageIndicator_Light = 2132018093;
        public static final int Widget_Emui_HwDotsPageIndicator_Translucent = 2132018094;
        /**
         * The view pager styles repeat the same base-plus-Dark/Light pattern, with consecutive IDs
         * starting at 2132018215.
         */
        public static final int Widget_Emui_HwViewPager = 2132018215;
        public static final int Widget_Emui_HwViewPager_Dark = 2132018216;
        public static final int Widget_Emui_HwViewPager_Light = 2132018217;
    }
}
