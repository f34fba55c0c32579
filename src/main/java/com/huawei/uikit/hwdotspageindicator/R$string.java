package com.huawei.uikit.hwdotspageindicator;

/**
 * String resource IDs use type byte 0x13: 2131951668 is 0x7f130034. The text comes from Resources
 * at run time and follows the current locale.
 */
public final class R$string {
    public static final int app_name = 2131951668;
    public static final int emui_text_font_family_medium = 2131951789;
    public static final int emui_text_font_family_regular = 2131951790;
    public static final int page = 2131952024;
    public static final int status_bar_notification_info_overflow = 2131952164;
}
