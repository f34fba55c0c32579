package com.huawei.uikit.hwsubtab;

/**
 * Layout IDs for inflation. For example, 2131558459 is 0x7F0D003B, type 0x0D. Values must match
 * the compiled resource table.
 */
public final class R$layout {
    public static final int custom_dialog = 2131558459;

    public static final int hwsubtab_content = 2131558614;

    public static final int hwsubtab_content_headline = 2131558615;

    public static final int notification_action = 2131558678;

    public static final int notification_action_tombstone = 2131558679;

    public static final int notification_template_custom_big = 2131558681;

    public static final int notification_template_icon_group = 2131558682;

    public static final int notification_template_part_chronometer = 2131558683;

    public static final int notification_template_part_time = 2131558684;
}
