package com.huawei.uikit.hwbottomnavigationview;

/**
 * Layout IDs use the 0x7F0D prefix. For example, 2131558459 is 0x7F0D003B.
 */
public final class R$layout {
    public static final int custom_dialog = 2131558459;

    public static final int hwbottomnavigationview_item_layout;

    public static final int notification_action = 2131558678;

    public static final int notification_action_tombstone = 2131558679;

    public static final int notification_template_custom_big = 2131558681;

    public static final int notification_template_icon_group = 2131558682;

    public static final int notification_template_part_chronometer = 2131558683;

    public static final int notification_template_part_time = 2131558684;

    static {
        // Set here instead of inline, so referencing code reads the field value at class load
        // rather than embedding the number.
        hwbottomnavigationview_item_layout = 2131558519;
    }
}
