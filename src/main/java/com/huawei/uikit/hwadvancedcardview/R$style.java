package com.huawei.uikit.hwadvancedcardview;

/**
 * Style resource IDs use type byte 0x13. For example, 2132017170 is 0x7F130012. A theme or style
 * is applied by passing one of these IDs.
 */
public final class R$style {
    public static final int Base_CardView = 2132017170;
    public static final int CardView = 2132017441;
    public static final int CardView_Dark = 2132017442;
    public static final int CardView_Light = 2132017443;

    /**
     * This constant is listed out of numeric order: 2132017714 comes before 2132017613. Order here
     * carries no meaning.
     */
    public static final int Theme_Emui_HwAdvancedCardView = 2132017714;
    public static final int TextAppearance_Compat_Notification = 2132017613;
    public static final int TextAppearance_Compat_Notification_Info = 2132017614;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017615;
    public static final int TextAppearance_Compat_Notification_Time = 2132017616;
    public static final int TextAppearance_Compat_Notification_Title = 2132017617;
    public static final int Widget_Compat_NotificationActionContainer = 2132018003;
    public static final int Widget_Compat_NotificationActionText = 2132018004;
    public static final int Widget_Emui = 2132018016;

    /**
     * Dark, Light and Translucent are distinct style IDs. Code that switches variants must pick
     * among these constants, not add an offset to the base.
     */
    public static final int Widget_Emui_HwAdvancedCardView = 2132018017;

    public static final int Widget_Emui_HwAdvancedCardView_Dark = 2132018018;

    public static final int Widget_Emui_HwAdvancedCardView_Light = 2132018019;

    public static final int Widget_Emui_HwAdvancedCardView_Translucent = 2132018020;

    /**
     * The click-effect styles are the last IDs in this class. Their Dark and Light variants happen
     * to follow in sequence, but nothing depends on that.
     */
    public static final int Widget_Emui_HwClickEffectStyle = 2132018084;

    public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132018085;
    public static final int Widget_Emui_HwClickEffectStyle_Light = 2132018086;
}
