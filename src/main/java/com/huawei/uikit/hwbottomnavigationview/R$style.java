package com.huawei.uikit.hwbottomnavigationview;

/**
 * Style IDs use the 0x7F14 prefix. For example, 2132017613 is 0x7F1401CD. Names with underscores
 * stand for dotted style names, so Widget_Emui_HwBottomNavigationView_Dark is the style
 * Widget.Emui.HwBottomNavigationView.Dark.
 */
public final class R$style {
    public static final int TextAppearance_Compat_Notification = 2132017613;

    public static final int TextAppearance_Compat_Notification_Info = 2132017614;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017615;

    public static final int TextAppearance_Compat_Notification_Time = 2132017616;

    public static final int TextAppearance_Compat_Notification_Title = 2132017617;

    /**
     * This field is blank final and assigned in the static block, so readers fetch it at runtime
     * and it is not treated as a constant expression. It cannot be used as a switch case label.
     */
    public static final int Theme_Emui_HwBottomNavigationView;

    public static final int Theme_Emui_HwTextView = 2132017737;

    public static final int Widget_Compat_NotificationActionContainer = 2132018003;

    public static final int Widget_Compat_NotificationActionText = 2132018004;

    public static final int Widget_Emui = 2132018016;

    /**
     * This is the parent name of the Light and Dark variants below. It is assigned in the static
     * block, like the theme above it.
     */
    public static final int Widget_Emui_HwBottomNavigationView;

    public static final int Widget_Emui_HwBottomNavigationView_Dark = 2132018026;

    public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub = 2132018027;

    public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub_Vertical = 2132018028;

    public static final int Widget_Emui_HwBottomNavigationView_Dark_Vertical = 2132018029;

    public static final int Widget_Emui_HwBottomNavigationView_Light = 2132018030;

    public static final int Widget_Emui_HwBottomNavigationView_Light_Sub = 2132018031;

    public static final int Widget_Emui_HwBottomNavigationView_Light_Sub_Vertical = 2132018032;

    public static final int Widget_Emui_HwBottomNavigationView_Light_Vertical = 2132018033;

    public static final int Widget_Emui_HwClickEffectStyle = 2132018084;

    public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132018085;

    public static final int Widget_Emui_HwClickEffectStyle_Light = 2132018086;

    public static final int Widget_Emui_HwTextView = 2132018208;

    public static final int Widget_Emui_HwTextView_Dark = 2132018209;

    public static final int Widget_Emui_HwTextView_Light = 2132018210;

    public static final int Widget_Emui_HwTextView_TextAppearance = 2132018211;

    public static final int Widget_Emui_HwTextView_TextAppearance_Dark = 2132018212;

    public static final int Widget_Emui_HwTextView_TextAppearance_Translucent = 2132018213;

    public static final int Widget_Emui_HwTextView_Translucent = 2132018214;

    static {
        Theme_Emui_HwBottomNavigationView = 2132017716;
        Widget_Emui_HwBottomNavigationView = 2132018025;
    }
}
