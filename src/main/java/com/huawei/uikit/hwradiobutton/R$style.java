package com.huawei.uikit.hwradiobutton;

/**
 * Style resource ids used by this library. Like the attribute ids, each has to agree with the
 * app's generated resource table.
 */
public final class R$style {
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
