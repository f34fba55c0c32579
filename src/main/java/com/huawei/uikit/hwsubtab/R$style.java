package com.huawei.uikit.hwsubtab;

/**
 * Style IDs, type 0x14. For example, 2132017613 is 0x7F1401CD. Dots in style names become
 * underscores, so Widget_Emui_HwSubTabBar_Dark is the style Widget.Emui.HwSubTabBar.Dark.
 */
public final class R$style {
    public static final int TextAppearance_Compat_Notification = 2132017613;

    public static final int TextAppearance_Compat_Notification_Info = 2132017614;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017615;

    public static final int TextAppearance_Compat_Notification_Time = 2132017616;

    public static final int TextAppearance_Compat_Notification_Title = 2132017617;

    public static final int Theme_Emui_HwEventBadge = 2132017722;

    public static final int Theme_Emui_HwHorizontalScrollView = 2132017727;

    public static final int Theme_Emui_HwSubTabWidget = 2132017735;

    public static final int Widget_Compat_NotificationActionContainer = 2132018003;

    public static final int Widget_Compat_NotificationActionText = 2132018004;

    public static final int Widget_Emui = 2132018016;

    public static final int Widget_Emui_HwClickEffectStyle = 2132018084;

    public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132018085;

    public static final int Widget_Emui_HwClickEffectStyle_Light = 2132018086;

    public static final int Widget_Emui_HwEventBadge = 2132018114;

    public static final int Widget_Emui_HwEventBadge_Light = 2132018115;

    public static final int Widget_Emui_HwHorizontalScrollView = 2132018127;

    public static final int Widget_Emui_HwHorizontalScrollView_Dark = 2132018128;

    public static final int Widget_Emui_HwHorizontalScrollView_Light = 2132018129;

    /**
     * The HwSubTabBar variants are numbered by name, so the Headline styles sit between Dark and
     * Light. Choose a variant by field name, never by an offset from the base ID.
     */
    public static final int Widget_Emui_HwSubTabBar = 2132018195;

    public static final int Widget_Emui_HwSubTabBar_Dark = 2132018196;

    public static final int Widget_Emui_HwSubTabBar_Headline = 2132018197;

    public static final int Widget_Emui_HwSubTabBar_Headline_Dark = 2132018198;

    public static final int Widget_Emui_HwSubTabBar_Headline_Light = 2132018199;

    public static final int Widget_Emui_HwSubTabBar_Headline_Translucent = 2132018200;

    public static final int Widget_Emui_HwSubTabBar_Light = 2132018201;

    public static final int Widget_Emui_HwSubTabBar_Translucent = 2132018202;

    public static final int Widget_Emui_HwSubTabContentView = 2132018203;
}
