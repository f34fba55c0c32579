package com.huawei.uikit.hwbottomnavigationview;

/**
 * Integer resource IDs use the 0x7F0B prefix. For example, 2131427337 is 0x7F0B0009. These are
 * keys for looking up integer values, not the values themselves.
 */
public final class R$integer {
    public static final int emui_device_type;

    public static final int hwanimations_hover_animation_duration = 2131427339;

    public static final int hwbottomnavigationview_blur_type_with_dark_mask = 2131427340;

    public static final int hwbottomnavigationview_blur_type_with_gray_mask = 2131427341;

    /**
     * This field is blank final and set in the static block, so its value is read at runtime
     * rather than inlined at compile time.
     */
    public static final int hwbottomnavigationview_icon_anim_duration;

    public static final int hwbottomnavigationview_item_land_textsize;

    public static final int hwbottomnavigationview_item_min_textsize;

    public static final int hwbottomnavigationview_space_thread;

    public static final int hwbottomnavigationview_text_stepgranularity;

    public static final int status_bar_notification_info_maxnum = 2131427420;

    static {
        emui_device_type = 2131427337;
        hwbottomnavigationview_icon_anim_duration = 2131427342;
        hwbottomnavigationview_item_land_textsize = 2131427343;
        hwbottomnavigationview_item_min_textsize = 2131427344;
        hwbottomnavigationview_space_thread = 2131427345;
        hwbottomnavigationview_text_stepgranularity = 2131427346;
    }
}
