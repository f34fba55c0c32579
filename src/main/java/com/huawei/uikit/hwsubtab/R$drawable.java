package com.huawei.uikit.hwsubtab;

/**
 * Drawable resource IDs. Each value must equal the ID in the app's compiled resource table. These
 * are static final ints, so they are inlined into calling classes at compile time. A changed value
 * only reaches callers that are recompiled.
 */
public final class R$drawable {
    /**
     * IDs follow the 0xPPTTEEEE layout. For example, 2131231087 is 0x7F08016F: package 0x7F, type
     * 0x08, entry 0x016F.
     */
    public static final int emui_horizontal_bolded_divider = 2131231087;

    public static final int emui_horizontal_bolded_divider_dark = 2131231088;

    public static final int emui_horizontal_bolded_divider_no_padding = 2131231089;

    public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131231090;

    public static final int emui_horizontal_divider = 2131231091;

    public static final int emui_horizontal_divider_dark = 2131231092;

    public static final int emui_horizontal_divider_nopadding = 2131231093;

    public static final int emui_horizontal_divider_nopadding_dark = 2131231094;

    public static final int hwedittext_default_bubble_emui = 2131231481;

    /**
     * Entries are not contiguous. Going from 2131231481 to 2131231484 skips two IDs that belong to
     * drawables not listed in this class.
     */
    public static final int hwedittext_default_bubble_emui_white = 2131231484;

    public static final int hwsearchview_shape_normal = 2131231775;

    public static final int hwsearchview_shape_normal_white = 2131231778;

    public static final int hwsubtab_imagespan = 2131231843;

    public static final int hwsubtab_item_focus = 2131231844;

    public static final int hwsubtab_item_focus_dark = 2131231845;

    public static final int hwsubtab_item_focus_translucent = 2131231846;

    public static final int hwsubtab_item_hovered_or_pressed = 2131231847;

    public static final int hwsubtab_item_hovered_or_pressed_dark = 2131231848;

    public static final int hwsubtab_item_hovered_or_pressed_translucent = 2131231849;

    public static final int hwsubtab_item_shape = 2131231850;

    public static final int hwsubtab_item_shape_dark = 2131231851;

    public static final int hwsubtab_item_shape_translucent = 2131231852;

    public static final int hwsubtab_selector_item_bg = 2131231853;

    public static final int hwsubtab_selector_item_bg_dark = 2131231854;

    public static final int hwsubtab_selector_item_bg_translucent = 2131231855;

    public static final int hwsubtab_underline = 2131231856;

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
}
