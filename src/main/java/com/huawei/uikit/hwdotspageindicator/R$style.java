package com.huawei.uikit.hwdotspageindicator;

/**
 * Style IDs use type byte 0x15: 2132017613 is 0x7f1501cd. Like the other IDs, these are inlined
 * into callers when compiled.
 */
public final class R$style {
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
