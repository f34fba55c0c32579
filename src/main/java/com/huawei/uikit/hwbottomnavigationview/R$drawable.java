package com.huawei.uikit.hwbottomnavigationview;

/**
 * Each field is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then entry
 * index. For example, 2131231087 is 0x7F08016F, which means package 0x7F, type 0x08 and entry
 * 0x016F. Every drawable here shares the 0x7F08 prefix, so a value with a different prefix would
 * point into another resource type.
 */
public final class R$drawable {
    public static final int emui_horizontal_bolded_divider = 2131231087;

    public static final int emui_horizontal_bolded_divider_dark = 2131231088;

    public static final int emui_horizontal_bolded_divider_no_padding = 2131231089;

    public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131231090;

    public static final int emui_horizontal_divider = 2131231091;

    public static final int emui_horizontal_divider_dark = 2131231092;

    public static final int emui_horizontal_divider_nopadding = 2131231093;

    public static final int emui_horizontal_divider_nopadding_dark = 2131231094;

    public static final int hwbottomnavigationview_divider_horizontal = 2131231175;

    public static final int hwbottomnavigationview_divider_horizontal_dark = 2131231176;

    public static final int hwbottomnavigationview_divider_vertical = 2131231177;

    public static final int hwbottomnavigationview_divider_vertical_dark = 2131231178;

    public static final int hwbottomnavigationview_item_background_focus = 2131231179;

    public static final int hwbottomnavigationview_item_background_focus_dark = 2131231180;

    public static final int hwbottomnavigationview_item_background_hovered_or_pressed = 2131231181;

    public static final int hwbottomnavigationview_item_background_hovered_or_pressed_dark = 2131231182;

    public static final int hwbottomnavigationview_item_background_press = 2131231183;

    public static final int hwbottomnavigationview_item_background_press_dark = 2131231184;

    /**
     * This field has no initializer. It is assigned in the static block, so it is not a
     * compile-time constant. Callers therefore read it at runtime and do not inline the number.
     */
    public static final int hwbottomnavigationview_item_background_selector;

    public static final int hwbottomnavigationview_item_background_selector_dark = 2131231186;

    public static final int hwedittext_default_bubble_emui = 2131231481;

    public static final int hwedittext_default_bubble_emui_white = 2131231484;

    public static final int hwsearchview_shape_normal = 2131231775;

    public static final int hwsearchview_shape_normal_white = 2131231778;

    public static final int notification_action_background = 2131232364;

    public static final int notification_bg = 2131232365;

    public static final int notification_bg_low = 2131232366;

    public static final int notification_bg_low_normal = 2131232367;

    public static final int notification_bg_low_pressed = 2131232368;

    public static final int notification_bg_normal = 2131232369;

    public static final int notification_bg_normal_pressed = 2131232370;

    public static final int notification_icon_background = 2131232371;

    public static final int notification_template_icon_bg = 2131232373;

    public static final int notification_template_icon_low_bg = 2131232374;

    public static final int notification_tile_bg = 2131232375;

    public static final int notify_panel_notification_icon_bg = 2131232376;

    static {
        // 2131231185 sits between the press_dark and selector_dark entries (…184 and …186), which
        // keeps the type's entry indices contiguous.
        hwbottomnavigationview_item_background_selector = 2131231185;
    }
}
