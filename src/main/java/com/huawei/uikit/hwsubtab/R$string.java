package com.huawei.uikit.hwsubtab;

/**
 * String IDs, type 0x13. For example, 2131951668 is 0x7F130034.
 */
public final class R$string {
    public static final int app_name = 2131951668;

    public static final int emui_text_font_family_medium = 2131951789;

    public static final int emui_text_font_family_regular = 2131951790;

    public static final int status_bar_notification_info_overflow = 2131952164;
}
