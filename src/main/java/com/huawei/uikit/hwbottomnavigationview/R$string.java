package com.huawei.uikit.hwbottomnavigationview;

/**
 * String IDs use the 0x7F13 prefix. For example, 2131951789 is 0x7F1300AD.
 */
public final class R$string {
    public static final int emui_text_font_family_medium = 2131951789;

    public static final int emui_text_font_family_regular = 2131951790;

    public static final int hwbottomnavigationview_access_ability_message_text;

    public static final int status_bar_notification_info_overflow = 2131952164;

    static {
        hwbottomnavigationview_access_ability_message_text = 2131951842;
    }
}
