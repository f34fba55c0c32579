package com.huawei.uikit.hwsubtab;

public final class R {
    /**
     * Holds the integer IDs of color resources, one public static final int per name. Each ID packs
     * three parts into 32 bits. The top byte is the package (0x7f), the next byte is the resource type
     * (0x06 for every field here), and the low 16 bits are the entry index. For example, emui_accent =
     * 0x7f06006d has package 0x7f, type 0x06 and entry 0x006d, which is 109. Every field except
     * hwsubtab_accent is a compile-time constant, so code that references one has the number copied
     * into it. If a value here changes, that code keeps the old number until it is recompiled, and it
     * will then resolve to whatever resource now sits at that index.
     */
    public static final class color {
        /**
         * The fields are in alphabetical order by name, and their entry indexes rise in the same order.
         * A new name placed out of order, or an edited value, breaks that pairing. Every ID lies between
         * 0x7f060000 and 0x7f06ffff, so one is a color resource ID exactly when bits 16 to 23 equal
         * 0x06.
         */
        public static final int androidx_core_ripple_material_light = 0x7f06001b;

        public static final int androidx_core_secondary_text_default_material_light = 0x7f06001c;

        public static final int editor_cursor_dark = 0x7f060069;

        public static final int editor_cursor_dark_emphasize = 0x7f06006a;

        public static final int editor_cursor_light = 0x7f06006b;

        public static final int emui_accent = 0x7f06006d;

        public static final int emui_accent_dark = 0x7f06006f;

        public static final int emui_accent_inverse = 0x7f060070;

        public static final int emui_accent_inverse_dark = 0x7f060071;

        public static final int emui_accent_inverse_translucent = 0x7f060072;

        public static final int emui_accent_pressed = 0x7f060073;

        public static final int emui_accent_pressed_dark = 0x7f060074;

        public static final int emui_accent_pressed_translucent = 0x7f060075;

        public static final int emui_accent_translucent = 0x7f060076;

        public static final int emui_activated = 0x7f060077;

        public static final int emui_activated_dark = 0x7f060078;

        public static final int emui_activated_end = 0x7f060079;

        public static final int emui_activated_end_dark = 0x7f06007a;

        public static final int emui_activated_end_translucent = 0x7f06007b;

        public static final int emui_activated_start = 0x7f06007c;

        public static final int emui_activated_start_dark = 0x7f06007d;

        public static final int emui_activated_start_translucent = 0x7f06007e;

        public static final int emui_activated_translucent = 0x7f06007f;

        public static final int emui_appbar_bg = 0x7f060080;

        public static final int emui_appbar_bg_blur = 0x7f060081;

        public static final int emui_appbar_bg_blur_dark = 0x7f060082;

        public static final int emui_appbar_bg_blur_translucent = 0x7f060083;

        public static final int emui_appbar_bg_dark = 0x7f060084;

        public static final int emui_appbar_bg_translucent = 0x7f060085;

        public static final int emui_appbar_icon = 0x7f060086;

        public static final int emui_appbar_icon_dark = 0x7f060087;

        public static final int emui_appbar_icon_pressed = 0x7f060088;

        public static final int emui_appbar_icon_pressed_dark = 0x7f060089;

        public static final int emui_appbar_icon_pressed_translucent = 0x7f06008a;

        public static final int emui_appbar_icon_translucent = 0x7f06008b;

        public static final int emui_appbar_subbg = 0x7f06008c;

        public static final int emui_appbar_subbg_dark = 0x7f06008d;

        public static final int emui_appbar_subbg_translucent = 0x7f06008e;

        public static final int emui_appbar_subtitle = 0x7f06008f;

        public static final int emui_appbar_subtitle_dark = 0x7f060090;

        public static final int emui_appbar_subtitle_translucent = 0x7f060091;

        public static final int emui_appbar_title = 0x7f060092;

        public static final int emui_appbar_title_dark = 0x7f060093;

        public static final int emui_appbar_title_off = 0x7f060094;

        public static final int emui_appbar_title_off_dark = 0x7f060095;

        public static final int emui_appbar_title_off_translucent = 0x7f060096;

        public static final int emui_appbar_title_translucent = 0x7f060097;

        public static final int emui_badge_red = 0x7f060098;

        public static final int emui_badge_red_dark = 0x7f060099;

        public static final int emui_badge_red_translucent = 0x7f06009a;

        /**
         * These IDs are not consecutive. For example, emui_badge_red_translucent is 0x7f06009a and
         * emui_black is 0x7f06009c. So no code should compute one ID from its neighbour by adding 1;
         * look each name up directly.
         */
        public static final int emui_black = 0x7f06009c;

        public static final int emui_bottombar_bg = 0x7f06009d;

        public static final int emui_bottombar_bg_blur = 0x7f06009e;

        public static final int emui_bottombar_bg_blur_dark = 0x7f06009f;

        public static final int emui_bottombar_bg_blur_translucent = 0x7f0600a0;

        public static final int emui_bottombar_bg_dark = 0x7f0600a1;

        public static final int emui_bottombar_bg_translucent = 0x7f0600a2;

        public static final int emui_bottombar_icon_off = 0x7f0600a3;

        public static final int emui_bottombar_icon_off_auxcolor_01 = 0x7f0600a4;

        public static final int emui_bottombar_icon_off_auxcolor_01_dark = 0x7f0600a5;

        public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 0x7f0600a6;

        public static final int emui_bottombar_icon_off_auxcolor_02 = 0x7f0600a7;

        public static final int emui_bottombar_icon_off_auxcolor_02_dark = 0x7f0600a8;

        public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 0x7f0600a9;

        public static final int emui_bottombar_icon_off_dark = 0x7f0600aa;

        public static final int emui_bottombar_icon_off_translucent = 0x7f0600ab;

        public static final int emui_bottombar_icon_on = 0x7f0600ac;

        public static final int emui_bottombar_icon_on_auxcolor_01 = 0x7f0600ad;

        public static final int emui_bottombar_icon_on_auxcolor_01_dark = 0x7f0600ae;

        public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 0x7f0600af;

        public static final int emui_bottombar_icon_on_auxcolor_02 = 0x7f0600b0;

        public static final int emui_bottombar_icon_on_auxcolor_02_dark = 0x7f0600b1;

        public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 0x7f0600b2;

        public static final int emui_bottombar_icon_on_dark = 0x7f0600b3;

        public static final int emui_bottombar_icon_on_translucent = 0x7f0600b4;

        public static final int emui_bottombar_subbg = 0x7f0600b5;

        public static final int emui_bottombar_subbg_blur = 0x7f0600b6;

        public static final int emui_bottombar_subbg_blur_dark = 0x7f0600b7;

        public static final int emui_bottombar_subbg_blur_translucent = 0x7f0600b8;

        public static final int emui_bottombar_subbg_dark = 0x7f0600b9;

        public static final int emui_bottombar_subbg_translucent = 0x7f0600ba;

        public static final int emui_bottombar_text_off = 0x7f0600bb;

        public static final int emui_bottombar_text_off_dark = 0x7f0600bc;

        public static final int emui_bottombar_text_off_translucent = 0x7f0600bd;

        public static final int emui_bottombar_text_on = 0x7f0600be;

        public static final int emui_bottombar_text_on_dark = 0x7f0600bf;

        public static final int emui_bottombar_text_on_translucent = 0x7f0600c0;

        public static final int emui_bottomsheet_bg = 0x7f0600c1;

        public static final int emui_bottomsheet_bg_dark = 0x7f0600c2;

        public static final int emui_bottomsheet_bg_translucent = 0x7f0600c3;

        public static final int emui_button_default = 0x7f0600c4;

        public static final int emui_button_default_dark = 0x7f0600c5;

        public static final int emui_button_default_disabled = 0x7f0600c6;

        public static final int emui_button_default_disabled_dark = 0x7f0600c7;

        public static final int emui_button_default_disabled_translucent = 0x7f0600c8;

        public static final int emui_button_default_translucent = 0x7f0600c9;

        public static final int emui_card_bg = 0x7f0600ca;

        public static final int emui_card_bg_dark = 0x7f0600cb;

        public static final int emui_card_bg_translucent = 0x7f0600cc;

        public static final int emui_card_panel_bg = 0x7f0600cd;

        public static final int emui_card_panel_bg_dark = 0x7f0600ce;

        public static final int emui_card_panel_bg_translucent = 0x7f0600cf;

        public static final int emui_center_color = 0x7f0600d0;

        public static final int emui_center_color_dark = 0x7f0600d1;

        public static final int emui_center_color_translucent = 0x7f0600d2;

        public static final int emui_clickeffic_default_color = 0x7f0600d3;

        public static final int emui_clickeffic_default_color_dark = 0x7f0600d4;

        public static final int emui_clickeffic_default_color_translucent = 0x7f0600d5;

        /**
         * Sorting is by string, not by number. That is why emui_color_10 and emui_color_11 come before
         * emui_color_1_dark, and the index order follows that same string order.
         */
        public static final int emui_color_1 = 0x7f0600d6;

        public static final int emui_color_10 = 0x7f0600d7;

        public static final int emui_color_10_dark = 0x7f0600d8;

        public static final int emui_color_10_translucent = 0x7f0600d9;

        public static final int emui_color_11 = 0x7f0600da;

        public static final int emui_color_11_dark = 0x7f0600db;

        public static final int emui_color_11_translucent = 0x7f0600dc;

        public static final int emui_color_1_dark = 0x7f0600dd;

        public static final int emui_color_1_translucent = 0x7f0600de;

        public static final int emui_color_2 = 0x7f0600df;

        public static final int emui_color_2_dark = 0x7f0600e0;

        public static final int emui_color_2_translucent = 0x7f0600e1;

        public static final int emui_color_3 = 0x7f0600e2;

        public static final int emui_color_3_dark = 0x7f0600e3;

        public static final int emui_color_3_translucent = 0x7f0600e4;

        public static final int emui_color_4 = 0x7f0600e5;

        public static final int emui_color_4_dark = 0x7f0600e6;

        public static final int emui_color_4_translucent = 0x7f0600e7;

        public static final int emui_color_5 = 0x7f0600e8;

        public static final int emui_color_5_dark = 0x7f0600e9;

        public static final int emui_color_5_translucent = 0x7f0600ea;

        public static final int emui_color_6 = 0x7f0600eb;

        public static final int emui_color_6_dark = 0x7f0600ec;

        public static final int emui_color_6_translucent = 0x7f0600ed;

        public static final int emui_color_7 = 0x7f0600ee;

        public static final int emui_color_7_dark = 0x7f0600ef;

        public static final int emui_color_7_translucent = 0x7f0600f0;

        public static final int emui_color_8 = 0x7f0600f1;

        public static final int emui_color_8_dark = 0x7f0600f2;

        public static final int emui_color_8_translucent = 0x7f0600f3;

        public static final int emui_color_9 = 0x7f0600f4;

        public static final int emui_color_9_dark = 0x7f0600f5;

        public static final int emui_color_9_translucent = 0x7f0600f6;

        public static final int emui_color_badge = 0x7f0600f8;

        public static final int emui_color_badge_dark = 0x7f0600f9;

        public static final int emui_color_badge_translucent = 0x7f0600fa;

        public static final int emui_color_bg = 0x7f0600fb;

        public static final int emui_color_bg_dark = 0x7f0600fc;

        public static final int emui_color_bg_floating = 0x7f0600fd;

        public static final int emui_color_bg_floating_dark = 0x7f0600fe;

        public static final int emui_color_bg_floating_translucent = 0x7f0600ff;

        public static final int emui_color_bg_translucent = 0x7f060100;

        public static final int emui_color_connected = 0x7f060101;

        public static final int emui_color_connected_dark = 0x7f060102;

        public static final int emui_color_connected_translucent = 0x7f060103;

        public static final int emui_color_divider_horizontal = 0x7f060104;

        public static final int emui_color_divider_horizontal_dark = 0x7f060105;

        public static final int emui_color_divider_horizontal_translucent = 0x7f060106;

        public static final int emui_color_fg = 0x7f060107;

        public static final int emui_color_fg_1 = 0x7f060108;

        public static final int emui_color_fg_10 = 0x7f060109;

        public static final int emui_color_fg_10_dark = 0x7f06010a;

        public static final int emui_color_fg_10_translucent = 0x7f06010b;

        public static final int emui_color_fg_11 = 0x7f06010c;

        public static final int emui_color_fg_11_dark = 0x7f06010d;

        public static final int emui_color_fg_11_translucent = 0x7f06010e;

        public static final int emui_color_fg_1_dark = 0x7f06010f;

        public static final int emui_color_fg_1_translucent = 0x7f060110;

        public static final int emui_color_fg_2 = 0x7f060111;

        public static final int emui_color_fg_2_dark = 0x7f060112;

        public static final int emui_color_fg_2_translucent = 0x7f060113;

        public static final int emui_color_fg_3 = 0x7f060114;

        public static final int emui_color_fg_3_dark = 0x7f060115;

        public static final int emui_color_fg_3_translucent = 0x7f060116;

        public static final int emui_color_fg_4 = 0x7f060117;

        public static final int emui_color_fg_4_dark = 0x7f060118;

        public static final int emui_color_fg_4_translucent = 0x7f060119;

        public static final int emui_color_fg_5 = 0x7f06011a;

        public static final int emui_color_fg_5_dark = 0x7f06011b;

        public static final int emui_color_fg_5_translucent = 0x7f06011c;

        public static final int emui_color_fg_6 = 0x7f06011d;

        public static final int emui_color_fg_6_dark = 0x7f06011e;

        public static final int emui_color_fg_6_translucent = 0x7f06011f;

        public static final int emui_color_fg_7 = 0x7f060120;

        public static final int emui_color_fg_7_dark = 0x7f060121;

        public static final int emui_color_fg_7_translucent = 0x7f060122;

        public static final int emui_color_fg_8 = 0x7f060123;

        public static final int emui_color_fg_8_dark = 0x7f060124;

        public static final int emui_color_fg_8_translucent = 0x7f060125;

        public static final int emui_color_fg_9 = 0x7f060126;

        public static final int emui_color_fg_9_dark = 0x7f060127;

        public static final int emui_color_fg_9_translucent = 0x7f060128;

        public static final int emui_color_fg_dark = 0x7f060129;

        public static final int emui_color_fg_inverse = 0x7f06012a;

        public static final int emui_color_fg_inverse_dark = 0x7f06012b;

        public static final int emui_color_fg_inverse_disable = 0x7f06012c;

        public static final int emui_color_fg_inverse_disable_dark = 0x7f06012d;

        public static final int emui_color_fg_inverse_disable_translucent = 0x7f06012e;

        public static final int emui_color_fg_inverse_translucent = 0x7f06012f;

        public static final int emui_color_fg_translucent = 0x7f060130;

        public static final int emui_color_fourth = 0x7f060131;

        public static final int emui_color_fourth_dark = 0x7f060132;

        public static final int emui_color_fourth_translucent = 0x7f060133;

        public static final int emui_color_gray_1 = 0x7f060134;

        public static final int emui_color_gray_10 = 0x7f060135;

        public static final int emui_color_gray_2 = 0x7f060136;

        public static final int emui_color_gray_3 = 0x7f060137;

        public static final int emui_color_gray_4 = 0x7f060138;

        public static final int emui_color_gray_5 = 0x7f060139;

        public static final int emui_color_gray_6 = 0x7f06013a;

        public static final int emui_color_gray_7 = 0x7f06013b;

        public static final int emui_color_gray_8 = 0x7f06013c;

        public static final int emui_color_gray_9 = 0x7f06013d;

        public static final int emui_color_handup = 0x7f06013e;

        public static final int emui_color_handup_dark = 0x7f06013f;

        public static final int emui_color_handup_translucent = 0x7f060140;

        public static final int emui_color_list_divider = 0x7f060141;

        public static final int emui_color_list_divider_dark = 0x7f060142;

        public static final int emui_color_list_divider_translucent = 0x7f060143;

        public static final int emui_color_primary = 0x7f060144;

        public static final int emui_color_primary_dark = 0x7f060145;

        public static final int emui_color_primary_translucent = 0x7f060146;

        public static final int emui_color_progress = 0x7f060147;

        public static final int emui_color_progress_dark = 0x7f060148;

        public static final int emui_color_progress_translucent = 0x7f060149;

        public static final int emui_color_secondary = 0x7f06014a;

        public static final int emui_color_secondary_dark = 0x7f06014b;

        public static final int emui_color_secondary_translucent = 0x7f06014c;

        public static final int emui_color_selected_dark = 0x7f06014d;

        public static final int emui_color_shadow = 0x7f06014e;

        public static final int emui_color_shadow_dark = 0x7f06014f;

        public static final int emui_color_shadow_translucent = 0x7f060150;

        public static final int emui_color_spinner_icon = 0x7f060151;

        public static final int emui_color_spinner_icon_dark = 0x7f060152;

        public static final int emui_color_spinner_icon_translucent = 0x7f060153;

        public static final int emui_color_subbg = 0x7f060154;

        public static final int emui_color_subbg_dark = 0x7f060155;

        public static final int emui_color_subbg_translucent = 0x7f060156;

        public static final int emui_color_subheader_divider = 0x7f060157;

        public static final int emui_color_subheader_divider_dark = 0x7f060158;

        public static final int emui_color_subheader_divider_translucent = 0x7f060159;

        public static final int emui_color_tertiary = 0x7f06015a;

        public static final int emui_color_tertiary_dark = 0x7f06015b;

        public static final int emui_color_tertiary_translucent = 0x7f06015c;

        public static final int emui_color_text_highlight = 0x7f06015d;

        public static final int emui_color_text_highlight_dark = 0x7f06015e;

        public static final int emui_color_text_highlight_translucent = 0x7f06015f;

        public static final int emui_color_text_primary = 0x7f060160;

        public static final int emui_color_text_primary_dark = 0x7f060161;

        public static final int emui_color_text_primary_translucent = 0x7f060162;

        public static final int emui_color_text_secondary = 0x7f060163;

        public static final int emui_color_text_secondary_dark = 0x7f060164;

        public static final int emui_color_text_secondary_translucent = 0x7f060165;

        public static final int emui_color_text_tertiary = 0x7f060166;

        public static final int emui_color_text_tertiary_dark = 0x7f060167;

        public static final int emui_color_text_tertiary_translucent = 0x7f060168;

        public static final int emui_color_tips_bg = 0x7f060169;

        public static final int emui_color_tips_bg_dark = 0x7f06016a;

        public static final int emui_color_tips_bg_translucent = 0x7f06016b;

        public static final int emui_color_tooltips_bg = 0x7f06016c;

        public static final int emui_color_tooltips_bg_dark = 0x7f06016d;

        public static final int emui_color_tooltips_bg_translucent = 0x7f06016e;

        public static final int emui_color_warning = 0x7f06016f;

        public static final int emui_color_warning_dark = 0x7f060170;

        public static final int emui_color_warning_translucent = 0x7f060171;

        public static final int emui_control_focused = 0x7f060172;

        public static final int emui_control_focused_dark = 0x7f060173;

        public static final int emui_control_focused_outline = 0x7f060174;

        public static final int emui_control_focused_outline_dark = 0x7f060175;

        public static final int emui_control_focused_outline_translucent = 0x7f060176;

        public static final int emui_control_focused_translucent = 0x7f060177;

        public static final int emui_control_highlight = 0x7f060178;

        public static final int emui_control_highlight_dark = 0x7f060179;

        public static final int emui_control_highlight_translucent = 0x7f06017a;

        public static final int emui_control_hover = 0x7f06017b;

        public static final int emui_control_hover_dark = 0x7f06017c;

        public static final int emui_control_hover_translucent = 0x7f06017d;

        public static final int emui_control_normal = 0x7f06017e;

        public static final int emui_control_normal_dark = 0x7f06017f;

        public static final int emui_control_normal_disabled = 0x7f060180;

        public static final int emui_control_normal_disabled_dark = 0x7f060181;

        public static final int emui_control_normal_disabled_translucent = 0x7f060182;

        public static final int emui_control_normal_translucent = 0x7f060183;

        public static final int emui_dialog_bg = 0x7f060184;

        public static final int emui_dialog_bg_dark = 0x7f060185;

        public static final int emui_dialog_bg_translucent = 0x7f060186;

        public static final int emui_end_color = 0x7f060187;

        public static final int emui_end_color_dark = 0x7f060188;

        public static final int emui_end_color_translucent = 0x7f060189;

        public static final int emui_fab_bg_normal = 0x7f06018a;

        public static final int emui_fab_bg_normal_dark = 0x7f06018b;

        public static final int emui_fab_bg_normal_translucent = 0x7f06018c;

        public static final int emui_fab_bg_pressed = 0x7f06018d;

        public static final int emui_fab_bg_pressed_dark = 0x7f06018e;

        public static final int emui_fab_bg_pressed_translucent = 0x7f06018f;

        public static final int emui_fab_icon = 0x7f060190;

        public static final int emui_fab_icon_dark = 0x7f060191;

        public static final int emui_fab_icon_end = 0x7f060192;

        public static final int emui_fab_icon_end_dark = 0x7f060193;

        public static final int emui_fab_icon_end_translucent = 0x7f060194;

        public static final int emui_fab_icon_start = 0x7f060195;

        public static final int emui_fab_icon_start_dark = 0x7f060196;

        public static final int emui_fab_icon_start_translucent = 0x7f060197;

        public static final int emui_fab_icon_translucent = 0x7f060198;

        public static final int emui_fab_shadow_end = 0x7f060199;

        public static final int emui_fab_shadow_end_dark = 0x7f06019a;

        public static final int emui_fab_shadow_end_translucent = 0x7f06019b;

        public static final int emui_fab_shadow_start = 0x7f06019c;

        public static final int emui_fab_shadow_start_dark = 0x7f06019d;

        public static final int emui_fab_shadow_start_translucent = 0x7f06019e;

        public static final int emui_focused_color_1 = 0x7f06019f;

        public static final int emui_focused_color_1_dark = 0x7f0601a0;

        public static final int emui_focused_color_1_translucent = 0x7f0601a1;

        public static final int emui_focused_color_2 = 0x7f0601a2;

        public static final int emui_focused_color_2_dark = 0x7f0601a3;

        public static final int emui_focused_color_2_translucent = 0x7f0601a4;

        public static final int emui_focused_color_3 = 0x7f0601a5;

        public static final int emui_focused_color_3_dark = 0x7f0601a6;

        public static final int emui_focused_color_3_translucent = 0x7f0601a7;

        public static final int emui_functional_blue = 0x7f0601a8;

        public static final int emui_functional_blue_dark = 0x7f0601a9;

        public static final int emui_functional_blue_inverse = 0x7f0601aa;

        public static final int emui_functional_blue_inverse_dark = 0x7f0601ab;

        public static final int emui_functional_blue_inverse_translucent = 0x7f0601ac;

        public static final int emui_functional_blue_translucent = 0x7f0601ad;

        public static final int emui_functional_green = 0x7f0601ae;

        public static final int emui_functional_red = 0x7f0601af;

        public static final int emui_functional_red_dark = 0x7f0601b0;

        public static final int emui_functional_red_translucent = 0x7f0601b1;

        public static final int emui_inputbox_bg = 0x7f0601b3;

        public static final int emui_inputbox_bg_dark = 0x7f0601b4;

        public static final int emui_inputbox_bg_translucent = 0x7f0601b5;

        public static final int emui_inputbox_subbg = 0x7f0601b6;

        public static final int emui_inputbox_subbg_dark = 0x7f0601b7;

        public static final int emui_inputbox_subbg_translucent = 0x7f0601b8;

        public static final int emui_list_separator_text = 0x7f0601b9;

        public static final int emui_list_separator_text_dark = 0x7f0601ba;

        public static final int emui_list_separator_text_translucent = 0x7f0601bb;

        public static final int emui_mask_light = 0x7f0601bc;

        public static final int emui_mask_light_dark = 0x7f0601bd;

        public static final int emui_mask_light_translucent = 0x7f0601be;

        public static final int emui_mask_regular = 0x7f0601bf;

        public static final int emui_mask_regular_dark = 0x7f0601c0;

        public static final int emui_mask_regular_translucent = 0x7f0601c1;

        public static final int emui_mask_thick = 0x7f0601c2;

        public static final int emui_mask_thick_dark = 0x7f0601c3;

        public static final int emui_mask_thick_translucent = 0x7f0601c4;

        public static final int emui_mask_thin = 0x7f0601c5;

        public static final int emui_mask_thin_dark = 0x7f0601c6;

        public static final int emui_mask_thin_translucent = 0x7f0601c7;

        public static final int emui_navigationbar_bg = 0x7f0601c8;

        public static final int emui_navigationbar_bg_blur = 0x7f0601c9;

        public static final int emui_navigationbar_bg_blur_dark = 0x7f0601ca;

        public static final int emui_navigationbar_bg_blur_translucent = 0x7f0601cb;

        public static final int emui_navigationbar_bg_dark = 0x7f0601cc;

        public static final int emui_navigationbar_bg_translucent = 0x7f0601cd;

        public static final int emui_primary = 0x7f0601ce;

        /**
         * The jump from 0x7f0601ce to 0x7f0601d4 between emui_primary and emui_primary_dark is another
         * case where neighbouring names do not have neighbouring IDs.
         */
        public static final int emui_primary_dark = 0x7f0601d4;

        public static final int emui_primary_inverse = 0x7f0601d5;

        public static final int emui_primary_inverse_dark = 0x7f0601d6;

        public static final int emui_primary_inverse_translucent = 0x7f0601d7;

        public static final int emui_primary_translucent = 0x7f0601d8;

        public static final int emui_selector_button_default = 0x7f0601d9;

        public static final int emui_selector_button_default_dark = 0x7f0601da;

        public static final int emui_selector_button_default_translucent = 0x7f0601db;

        public static final int emui_selector_color_fourth = 0x7f0601dc;

        public static final int emui_selector_color_fourth_dark = 0x7f0601dd;

        public static final int emui_selector_color_fourth_translucent = 0x7f0601de;

        public static final int emui_selector_color_primary = 0x7f0601df;

        public static final int emui_selector_color_primary_dark = 0x7f0601e0;

        public static final int emui_selector_color_primary_translucent = 0x7f0601e1;

        public static final int emui_selector_color_secondary = 0x7f0601e2;

        public static final int emui_selector_color_secondary_dark = 0x7f0601e3;

        public static final int emui_selector_color_secondary_translucent = 0x7f0601e4;

        public static final int emui_selector_color_tertiary = 0x7f0601e5;

        public static final int emui_selector_color_tertiary_dark = 0x7f0601e6;

        public static final int emui_selector_color_tertiary_translucent = 0x7f0601e7;

        public static final int emui_selector_control_normal = 0x7f0601e8;

        public static final int emui_selector_control_normal_dark = 0x7f0601e9;

        public static final int emui_selector_control_normal_translucent = 0x7f0601ea;

        public static final int emui_selector_text_color_highlight = 0x7f0601eb;

        public static final int emui_selector_text_color_highlight_dark = 0x7f0601ec;

        public static final int emui_selector_text_color_highlight_translucent = 0x7f0601ed;

        public static final int emui_selector_text_primary = 0x7f0601ee;

        public static final int emui_selector_text_primary_dark = 0x7f0601ef;

        public static final int emui_selector_text_primary_disable_only = 0x7f0601f0;

        public static final int emui_selector_text_primary_disable_only_dark = 0x7f0601f1;

        public static final int emui_selector_text_primary_disable_only_translucent = 0x7f0601f2;

        public static final int emui_selector_text_primary_inverse_disable_only = 0x7f0601f3;

        public static final int emui_selector_text_primary_inverse_disable_only_dark = 0x7f0601f4;

        public static final int emui_selector_text_primary_inverse_disable_only_translucent = 0x7f0601f5;

        public static final int emui_selector_text_primary_nodisable = 0x7f0601f6;

        public static final int emui_selector_text_primary_nodisable_dark = 0x7f0601f7;

        public static final int emui_selector_text_primary_nodisable_translucent = 0x7f0601f8;

        public static final int emui_selector_text_primary_translucent = 0x7f0601f9;

        public static final int emui_selector_text_secondary = 0x7f0601fa;

        public static final int emui_selector_text_secondary_dark = 0x7f0601fb;

        public static final int emui_selector_text_secondary_nodisable = 0x7f0601fc;

        public static final int emui_selector_text_secondary_nodisable_dark = 0x7f0601fd;

        public static final int emui_selector_text_secondary_nodisable_translucent = 0x7f0601fe;

        public static final int emui_selector_text_secondary_translucent = 0x7f0601ff;

        public static final int emui_selector_text_tertiary = 0x7f060200;

        public static final int emui_selector_text_tertiary_dark = 0x7f060201;

        public static final int emui_selector_text_tertiary_translucent = 0x7f060202;

        public static final int emui_special_color_1 = 0x7f060203;

        public static final int emui_special_color_11 = 0x7f060204;

        public static final int emui_special_color_11_dark = 0x7f060205;

        public static final int emui_special_color_11_translucent = 0x7f060206;

        public static final int emui_special_color_1_dark = 0x7f060207;

        public static final int emui_special_color_1_translucent = 0x7f060208;

        public static final int emui_special_color_2 = 0x7f060209;

        public static final int emui_special_color_2_dark = 0x7f06020a;

        public static final int emui_special_color_2_translucent = 0x7f06020b;

        public static final int emui_special_color_4 = 0x7f06020c;

        public static final int emui_special_color_4_dark = 0x7f06020d;

        public static final int emui_special_color_4_translucent = 0x7f06020e;

        public static final int emui_special_color_7 = 0x7f06020f;

        public static final int emui_special_color_7_dark = 0x7f060210;

        public static final int emui_special_color_7_translucent = 0x7f060211;

        public static final int emui_special_color_9 = 0x7f060212;

        public static final int emui_special_color_9_dark = 0x7f060213;

        public static final int emui_special_color_9_translucent = 0x7f060214;

        public static final int emui_start_color = 0x7f060215;

        public static final int emui_start_color_dark = 0x7f060216;

        public static final int emui_start_color_translucent = 0x7f060217;

        public static final int emui_stroke_color = 0x7f060218;

        public static final int emui_subtab_bg = 0x7f060219;

        public static final int emui_subtab_bg_blur = 0x7f06021a;

        public static final int emui_subtab_bg_blur_dark = 0x7f06021b;

        public static final int emui_subtab_bg_blur_translucent = 0x7f06021c;

        public static final int emui_subtab_bg_dark = 0x7f06021d;

        public static final int emui_subtab_bg_translucent = 0x7f06021e;

        public static final int emui_subtab_line_on = 0x7f06021f;

        public static final int emui_subtab_line_on_dark = 0x7f060220;

        public static final int emui_subtab_line_on_translucent = 0x7f060221;

        public static final int emui_subtab_text_off = 0x7f060222;

        public static final int emui_subtab_text_off_dark = 0x7f060223;

        public static final int emui_subtab_text_off_translucent = 0x7f060224;

        public static final int emui_subtab_text_on = 0x7f060225;

        public static final int emui_subtab_text_on_dark = 0x7f060226;

        public static final int emui_subtab_text_on_translucent = 0x7f060227;

        public static final int emui_switch_bg_off = 0x7f060228;

        public static final int emui_switch_bg_off_dark = 0x7f060229;

        public static final int emui_switch_bg_off_translucent = 0x7f06022a;

        public static final int emui_switch_outline_off = 0x7f06022b;

        public static final int emui_switch_outline_off_dark = 0x7f06022c;

        public static final int emui_switch_outline_off_translucent = 0x7f06022d;

        public static final int emui_text_alert_dialog_list_item_dark = 0x7f06022e;

        public static final int emui_text_disabled = 0x7f06022f;

        public static final int emui_text_disabled_dark = 0x7f060230;

        public static final int emui_text_disabled_translucent = 0x7f060231;

        public static final int emui_text_highlight_inverse = 0x7f060232;

        public static final int emui_text_highlight_inverse_dark = 0x7f060233;

        public static final int emui_text_highlight_inverse_translucent = 0x7f060234;

        public static final int emui_text_hint = 0x7f060235;

        public static final int emui_text_hint_dark = 0x7f060236;

        public static final int emui_text_hint_inverse = 0x7f060237;

        public static final int emui_text_hint_inverse_dark = 0x7f060238;

        public static final int emui_text_hint_inverse_translucent = 0x7f060239;

        public static final int emui_text_hint_translucent = 0x7f06023a;

        public static final int emui_text_inverse_disable = 0x7f06023b;

        public static final int emui_text_inverse_disable_dark = 0x7f06023c;

        public static final int emui_text_inverse_disable_translucent = 0x7f06023d;

        public static final int emui_text_primary = 0x7f06023e;

        /**
         * emui_text_primary is 0x7f06023e and emui_text_primary_dark is 0x7f060240, two entries apart.
         * The name suffix alone does not tell you the offset between the two.
         */
        public static final int emui_text_primary_dark = 0x7f060240;

        public static final int emui_text_primary_inverse = 0x7f060241;

        public static final int emui_text_primary_inverse_dark = 0x7f060242;

        public static final int emui_text_primary_inverse_translucent = 0x7f060243;

        public static final int emui_text_primary_translucent = 0x7f060244;

        public static final int emui_text_secondary_inverse = 0x7f060245;

        public static final int emui_text_secondary_inverse_dark = 0x7f060246;

        public static final int emui_text_secondary_inverse_translucent = 0x7f060247;

        public static final int emui_text_tertiary_inverse = 0x7f060248;

        public static final int emui_text_tertiary_inverse_dark = 0x7f060249;

        public static final int emui_text_tertiary_inverse_translucent = 0x7f06024a;

        public static final int emui_toast_bg = 0x7f06024b;

        public static final int emui_toast_bg_dark = 0x7f06024c;

        public static final int emui_toast_bg_translucent = 0x7f06024d;

        public static final int emui_toggle_bg = 0x7f06024e;

        public static final int emui_toggle_bg_dark = 0x7f06024f;

        public static final int emui_toggle_bg_translucent = 0x7f060250;

        public static final int emui_toolbar_bg = 0x7f060251;

        public static final int emui_toolbar_bg_blur = 0x7f060252;

        public static final int emui_toolbar_bg_blur_dark = 0x7f060253;

        public static final int emui_toolbar_bg_blur_translucent = 0x7f060254;

        public static final int emui_toolbar_bg_dark = 0x7f060255;

        public static final int emui_toolbar_bg_translucent = 0x7f060256;

        public static final int emui_toolbar_icon = 0x7f060257;

        public static final int emui_toolbar_icon_actived = 0x7f060258;

        public static final int emui_toolbar_icon_actived_dark = 0x7f060259;

        public static final int emui_toolbar_icon_actived_translucent = 0x7f06025a;

        public static final int emui_toolbar_icon_dark = 0x7f06025b;

        public static final int emui_toolbar_icon_pressed = 0x7f06025c;

        public static final int emui_toolbar_icon_pressed_dark = 0x7f06025d;

        public static final int emui_toolbar_icon_pressed_translucent = 0x7f06025e;

        public static final int emui_toolbar_icon_translucent = 0x7f06025f;

        public static final int emui_toolbar_subbg = 0x7f060260;

        public static final int emui_toolbar_subbg_dark = 0x7f060261;

        public static final int emui_toolbar_subbg_translucent = 0x7f060262;

        public static final int emui_toolbar_text = 0x7f060263;

        public static final int emui_toolbar_text_actived = 0x7f060264;

        public static final int emui_toolbar_text_actived_dark = 0x7f060265;

        public static final int emui_toolbar_text_actived_translucent = 0x7f060266;

        public static final int emui_toolbar_text_dark = 0x7f060267;

        public static final int emui_toolbar_text_pressed = 0x7f060268;

        public static final int emui_toolbar_text_pressed_dark = 0x7f060269;

        public static final int emui_toolbar_text_pressed_translucent = 0x7f06026a;

        public static final int emui_toolbar_text_translucent = 0x7f06026b;

        public static final int emui_white = 0x7f06026c;

        public static final int hwadvancedcardview_background_color = 0x7f060283;

        public static final int hwclickeffic_default_color_emui = 0x7f0602da;

        public static final int hwclickeffic_default_color_emui_dark = 0x7f0602db;

        public static final int hwedittext_color_cursor = 0x7f0602e3;

        /**
         * This field is blank final and gets its value only in the static initializer at the end of the
         * class. Adding an initializer here as well would not compile, because a final field may be
         * assigned only once.
         */
        public static final int hwsubtab_accent;

        public static final int hwsubtab_bg_blur = 0x7f060330;

        public static final int hwsubtab_click_effect_color = 0x7f060331;

        public static final int hwsubtab_click_effect_color_dark = 0x7f060332;

        public static final int hwsubtab_click_effect_color_translucent = 0x7f060333;

        public static final int hwsubtab_color_bg = 0x7f060334;

        public static final int hwsubtab_color_bg_dark = 0x7f060335;

        public static final int hwsubtab_color_bg_translucent = 0x7f060336;

        public static final int hwsubtab_color_pressed_dark = 0x7f060337;

        public static final int hwsubtab_focused_path_color = 0x7f060338;

        public static final int hwsubtab_focused_path_color_dark = 0x7f060339;

        public static final int hwsubtab_focused_path_color_translucent = 0x7f06033a;

        public static final int hwsubtab_indicator_color = 0x7f06033b;

        public static final int hwsubtab_indicator_color_dark = 0x7f06033c;

        public static final int hwsubtab_indicator_color_translucent = 0x7f06033d;

        public static final int hwsubtab_selector_title_emui = 0x7f06033e;

        public static final int hwsubtab_selector_title_emui_dark = 0x7f06033f;

        public static final int hwsubtab_selector_title_emui_headline = 0x7f060340;

        public static final int hwsubtab_selector_title_emui_headline_dark = 0x7f060341;

        public static final int hwsubtab_selector_title_emui_headline_translucent = 0x7f060342;

        public static final int hwsubtab_selector_title_emui_translucent = 0x7f060343;

        public static final int hwsubtab_subtab_text_off = 0x7f060344;

        public static final int hwsubtab_subtab_text_off_dark = 0x7f060345;

        public static final int hwsubtab_subtab_text_off_translucent = 0x7f060346;

        public static final int hwsubtab_subtab_text_on = 0x7f060347;

        public static final int hwsubtab_subtab_text_on_dark = 0x7f060348;

        public static final int hwsubtab_subtab_text_on_translucent = 0x7f060349;

        /**
         * The id_fa_color_ group keeps the same rules: type 0x06, alphabetical by name, and palette10 to
         * palette12 sort before palette1_dark.
         */
        public static final int id_fa_color_activated = 0x7f060358;

        public static final int id_fa_color_activated_dark = 0x7f060359;

        public static final int id_fa_color_alert = 0x7f06035a;

        public static final int id_fa_color_alert_dark = 0x7f06035b;

        public static final int id_fa_color_background = 0x7f06035c;

        public static final int id_fa_color_background_blur = 0x7f06035d;

        public static final int id_fa_color_background_blur_dark = 0x7f06035e;

        public static final int id_fa_color_background_dark = 0x7f06035f;

        public static final int id_fa_color_click_effect = 0x7f060360;

        public static final int id_fa_color_click_effect_dark = 0x7f060361;

        public static final int id_fa_color_component_normal = 0x7f060362;

        public static final int id_fa_color_component_normal_dark = 0x7f060363;

        public static final int id_fa_color_connected = 0x7f060364;

        public static final int id_fa_color_connected_dark = 0x7f060365;

        public static final int id_fa_color_emphasize = 0x7f060366;

        public static final int id_fa_color_emphasize_dark = 0x7f060367;

        public static final int id_fa_color_emphasize_outline = 0x7f060368;

        public static final int id_fa_color_emphasize_outline_dark = 0x7f060369;

        public static final int id_fa_color_foreground = 0x7f06036a;

        public static final int id_fa_color_foreground_contrary = 0x7f06036b;

        public static final int id_fa_color_foreground_contrary_dark = 0x7f06036c;

        public static final int id_fa_color_foreground_dark = 0x7f06036d;

        public static final int id_fa_color_handup = 0x7f06036e;

        public static final int id_fa_color_handup_dark = 0x7f06036f;

        public static final int id_fa_color_icon = 0x7f060370;

        public static final int id_fa_color_icon_dark = 0x7f060371;

        public static final int id_fa_color_icon_fourth = 0x7f060372;

        public static final int id_fa_color_icon_fourth_dark = 0x7f060373;

        public static final int id_fa_color_icon_primary = 0x7f060374;

        public static final int id_fa_color_icon_primary_contrary = 0x7f060375;

        public static final int id_fa_color_icon_primary_contrary_dark = 0x7f060376;

        public static final int id_fa_color_icon_primary_dark = 0x7f060377;

        public static final int id_fa_color_icon_secondary = 0x7f060378;

        public static final int id_fa_color_icon_secondary_dark = 0x7f060379;

        public static final int id_fa_color_icon_tertiary = 0x7f06037a;

        public static final int id_fa_color_icon_tertiary_dark = 0x7f06037b;

        public static final int id_fa_color_list_card_bg = 0x7f06037c;

        public static final int id_fa_color_list_card_bg_blur = 0x7f06037d;

        public static final int id_fa_color_list_card_bg_blur_dark = 0x7f06037e;

        public static final int id_fa_color_list_card_bg_dark = 0x7f06037f;

        public static final int id_fa_color_list_separator = 0x7f060380;

        public static final int id_fa_color_list_separator_dark = 0x7f060381;

        public static final int id_fa_color_palette1 = 0x7f060382;

        public static final int id_fa_color_palette10 = 0x7f060383;

        public static final int id_fa_color_palette10_dark = 0x7f060384;

        public static final int id_fa_color_palette11 = 0x7f060385;

        public static final int id_fa_color_palette11_dark = 0x7f060386;

        public static final int id_fa_color_palette12 = 0x7f060387;

        public static final int id_fa_color_palette12_dark = 0x7f060388;

        public static final int id_fa_color_palette1_dark = 0x7f060389;

        public static final int id_fa_color_palette2 = 0x7f06038a;

        public static final int id_fa_color_palette2_dark = 0x7f06038b;

        public static final int id_fa_color_palette3 = 0x7f06038c;

        public static final int id_fa_color_palette3_dark = 0x7f06038d;

        public static final int id_fa_color_palette4 = 0x7f06038e;

        public static final int id_fa_color_palette4_dark = 0x7f06038f;

        public static final int id_fa_color_palette5 = 0x7f060390;

        public static final int id_fa_color_palette5_dark = 0x7f060391;

        public static final int id_fa_color_palette6 = 0x7f060392;

        public static final int id_fa_color_palette6_dark = 0x7f060393;

        public static final int id_fa_color_palette7 = 0x7f060394;

        public static final int id_fa_color_palette7_dark = 0x7f060395;

        public static final int id_fa_color_palette8 = 0x7f060396;

        public static final int id_fa_color_palette8_dark = 0x7f060397;

        public static final int id_fa_color_palette9 = 0x7f060398;

        public static final int id_fa_color_palette9_dark = 0x7f060399;

        public static final int id_fa_color_sub_background = 0x7f06039a;

        public static final int id_fa_color_sub_background_dark = 0x7f06039b;

        public static final int id_fa_color_text = 0x7f06039c;

        public static final int id_fa_color_text_activated = 0x7f06039d;

        public static final int id_fa_color_text_activated_dark = 0x7f06039e;

        public static final int id_fa_color_text_dark = 0x7f06039f;

        public static final int id_fa_color_text_fourth = 0x7f0603a0;

        public static final int id_fa_color_text_fourth_dark = 0x7f0603a1;

        public static final int id_fa_color_text_primary = 0x7f0603a2;

        public static final int id_fa_color_text_primary_contrary = 0x7f0603a3;

        public static final int id_fa_color_text_primary_contrary_dark = 0x7f0603a4;

        public static final int id_fa_color_text_primary_dark = 0x7f0603a5;

        public static final int id_fa_color_text_secondary = 0x7f0603a6;

        public static final int id_fa_color_text_secondary_dark = 0x7f0603a7;

        public static final int id_fa_color_text_tertiary = 0x7f0603a8;

        public static final int id_fa_color_text_tertiary_dark = 0x7f0603a9;

        public static final int id_fa_color_warning = 0x7f0603aa;

        public static final int id_fa_color_warning_dark = 0x7f0603ab;

        /**
         * The last IDs jump to entry 0x063c, which is 1596. The largest entry index here is 0x064c,
         * which is 1612, well below the 16-bit limit of 65535 entries for one type.
         */
        public static final int notification_action_color_filter = 0x7f06063c;

        public static final int notification_icon_bg_color = 0x7f06063d;

        public static final int ripple_material_light = 0x7f06064a;

        public static final int secondary_text_default_material_light = 0x7f06064c;

        static {
          // Assigning the value here rather than in the declaration makes hwsubtab_accent a runtime
          // constant, unlike every other field in this class. Callers read it from this class when it
          // loads instead of copying the number into their own code. It therefore cannot appear in a
          // switch case label or an annotation argument, since both need a compile-time constant. The
          // value 0x7f06032f still follows the same layout: package 0x7f, type 0x06, entry 0x032f, which
          // is 815.
          hwsubtab_accent = 0x7f06032f;
        }
    }

    /**
     * Drawable resource IDs. Each value must equal the ID in the app's compiled resource table. These
     * are static final ints, so they are inlined into calling classes at compile time. A changed value
     * only reaches callers that are recompiled.
     */
    public static final class drawable {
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

    /**
     * View and tag IDs for lookups. Like the other classes here, the values are compile-time constants
     * inlined into callers and must match the resource table. They are only compared for equality and
     * carry no meaningful order.
     */
    public static final class id {
        /**
         * Type byte 0x0A: 2131361810 is 0x7F0A0012, entry 0x12. Every ID in this class shares the
         * 0x7F0A prefix, so no value outside 2131361792 to 2131427327 can belong here.
         */
        public static final int accessibility_action_clickable_span = 2131361810;

        public static final int accessibility_custom_action_0 = 2131361811;

        public static final int accessibility_custom_action_1 = 2131361812;

        public static final int accessibility_custom_action_10 = 2131361813;

        public static final int accessibility_custom_action_11 = 2131361814;

        public static final int accessibility_custom_action_12 = 2131361815;

        public static final int accessibility_custom_action_13 = 2131361816;

        public static final int accessibility_custom_action_14 = 2131361817;

        public static final int accessibility_custom_action_15 = 2131361818;

        public static final int accessibility_custom_action_16 = 2131361819;

        public static final int accessibility_custom_action_17 = 2131361820;

        public static final int accessibility_custom_action_18 = 2131361821;

        public static final int accessibility_custom_action_19 = 2131361822;

        /**
         * Entries are numbered in name sort order, so accessibility_custom_action_2 (2131361823) comes
         * after _19, not after _1. To get the Nth custom action, map the index to a field explicitly
         * instead of adding N to action_0's value.
         */
        public static final int accessibility_custom_action_2 = 2131361823;

        public static final int accessibility_custom_action_20 = 2131361824;

        public static final int accessibility_custom_action_21 = 2131361825;

        public static final int accessibility_custom_action_22 = 2131361826;

        public static final int accessibility_custom_action_23 = 2131361827;

        public static final int accessibility_custom_action_24 = 2131361828;

        public static final int accessibility_custom_action_25 = 2131361829;

        public static final int accessibility_custom_action_26 = 2131361830;

        public static final int accessibility_custom_action_27 = 2131361831;

        public static final int accessibility_custom_action_28 = 2131361832;

        public static final int accessibility_custom_action_29 = 2131361833;

        public static final int accessibility_custom_action_3 = 2131361834;

        public static final int accessibility_custom_action_30 = 2131361835;

        public static final int accessibility_custom_action_31 = 2131361836;

        public static final int accessibility_custom_action_4 = 2131361837;

        public static final int accessibility_custom_action_5 = 2131361838;

        public static final int accessibility_custom_action_6 = 2131361839;

        public static final int accessibility_custom_action_7 = 2131361840;

        public static final int accessibility_custom_action_8 = 2131361841;

        public static final int accessibility_custom_action_9 = 2131361842;

        /**
         * Values jump from 2131361842 to 2131361855, because IDs used elsewhere fill the gaps.
         * Neighbouring fields here are not guaranteed adjacent values.
         */
        public static final int action_container = 2131361855;

        public static final int action_divider = 2131361857;

        public static final int action_image = 2131361860;

        public static final int action_text = 2131361870;

        public static final int actions = 2131361872;

        public static final int always = 2131361890;

        public static final int async = 2131361900;

        public static final int blocking = 2131361911;

        public static final int chronometer = 2131362039;

        public static final int classic = 2131362042;

        public static final int dark = 2131362077;

        public static final int dialog_button = 2131362096;

        public static final int dot = 2131362130;

        public static final int fast = 2131362189;

        public static final int floating_large = 2131362203;

        public static final int floating_medium = 2131362204;

        public static final int floating_small = 2131362205;

        public static final int forever = 2131362208;

        public static final int fragment_container_view_tag = 2131362209;

        public static final int headline = 2131362230;

        public static final int hwsubtab_function_icon = 2131362305;

        public static final int hwsubtab_view_container = 2131362306;

        public static final int icon = 2131362309;

        public static final int icon_group = 2131362310;

        public static final int info = 2131362323;

        public static final int italic = 2131362327;

        public static final int large = 2131362344;

        public static final int light = 2131362357;

        public static final int line1 = 2131362359;

        public static final int line3 = 2131362360;

        public static final int medium = 2131362397;

        public static final int middle = 2131362401;

        public static final int never = 2131362445;

        public static final int none = 2131362454;

        public static final int normal = 2131362455;

        public static final int notification_background = 2131362457;

        public static final int notification_main_column = 2131362458;

        public static final int notification_main_column_container = 2131362459;

        public static final int right_icon = 2131362550;

        public static final int right_side = 2131362551;

        public static final int slow = 2131362601;

        public static final int small = 2131362602;

        public static final int smallest = 2131362603;

        public static final int special_effects_controller_view_tag = 2131362613;

        /**
         * When these are used as keys for View.setTag(int, Object), they meet that method's rule that
         * the key be a resource ID. Two users of one key overwrite each other's object.
         */
        public static final int tag_accessibility_actions = 2131362661;

        public static final int tag_accessibility_clickable_spans = 2131362662;

        public static final int tag_accessibility_heading = 2131362663;

        public static final int tag_accessibility_pane_title = 2131362664;

        public static final int tag_on_apply_window_listener = 2131362665;

        public static final int tag_on_receive_content_listener = 2131362666;

        public static final int tag_on_receive_content_mime_types = 2131362667;

        public static final int tag_screen_reader_focusable = 2131362668;

        public static final int tag_state_description = 2131362669;

        public static final int tag_transition_group = 2131362670;

        public static final int tag_unhandled_key_event_manager = 2131362671;

        public static final int tag_unhandled_key_listeners = 2131362672;

        public static final int tag_window_insets_animation_callback = 2131362673;

        public static final int text = 2131362682;

        public static final int text2 = 2131362683;

        public static final int time = 2131362715;

        public static final int title = 2131362717;

        public static final int translucent = 2131362739;

        public static final int view_tree_lifecycle_owner = 2131362765;

        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362766;

        public static final int view_tree_saved_state_registry_owner = 2131362767;

        public static final int view_tree_view_model_store_owner = 2131362768;

        public static final int visible_removing_fragment_view_tag = 2131362770;
    }

    /**
     * Interpolator IDs, type byte 0x0C. For example, 2131492870 is 0x7F0C0006, entry 6.
     */
    public static final class interpolator {
        public static final int cubic_bezier_interpolator_type_20_80 = 2131492870;

        public static final int cubic_bezier_interpolator_type_20_90 = 2131492871;

        public static final int cubic_bezier_interpolator_type_33_33 = 2131492872;

        public static final int cubic_bezier_interpolator_type_80_05 = 2131492873;

        public static final int cubic_bezier_interpolator_type_onshot_bounce = 2131492874;
    }

    /**
     * Layout IDs for inflation. For example, 2131558459 is 0x7F0D003B, type 0x0D. Values must match
     * the compiled resource table.
     */
    public static final class layout {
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

    /**
     * String IDs, type 0x13. For example, 2131951668 is 0x7F130034.
     */
    public static final class string {
        public static final int app_name = 2131951668;

        public static final int emui_text_font_family_medium = 2131951789;

        public static final int emui_text_font_family_regular = 2131951790;

        public static final int status_bar_notification_info_overflow = 2131952164;
    }

    /**
     * Style IDs, type 0x14. For example, 2132017613 is 0x7F1401CD. Dots in style names become
     * underscores, so Widget_Emui_HwSubTabBar_Dark is the style Widget.Emui.HwSubTabBar.Dark.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017613;

        public static final int TextAppearance_Compat_Notification_Info = 2132017614;

        public static final int TextAppearance_Compat_Notification_Line2 = 2132017615;

        public static final int TextAppearance_Compat_Notification_Time = 2132017616;

        public static final int TextAppearance_Compat_Notification_Title = 2132017617;

        public static final int Theme_Emui_HwEventBadge = 2132017722;

        public static final int Theme_Emui_HwHorizontalScrollView = 2132017727;

        public static final int Theme_Emui_HwSubTabWidget = 2132017735;

        public static final int Widget_Compat_NotificationActionContainer = 2132018003;

        public static final int Widget_Compat_NotificationActionText = 2132018004;

        public static final int Widget_Emui = 2132018016;

        public static final int Widget_Emui_HwClickEffectStyle = 2132018084;

        public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132018085;

        public static final int Widget_Emui_HwClickEffectStyle_Light = 2132018086;

        public static final int Widget_Emui_HwEventBadge = 2132018114;

        public static final int Widget_Emui_HwEventBadge_Light = 2132018115;

        public static final int Widget_Emui_HwHorizontalScrollView = 2132018127;

        public static final int Widget_Emui_HwHorizontalScrollView_Dark = 2132018128;

        public static final int Widget_Emui_HwHorizontalScrollView_Light = 2132018129;

        /**
         * The HwSubTabBar variants are numbered by name, so the Headline styles sit between Dark and
         * Light. Choose a variant by field name, never by an offset from the base ID.
         */
        public static final int Widget_Emui_HwSubTabBar = 2132018195;

        public static final int Widget_Emui_HwSubTabBar_Dark = 2132018196;

        public static final int Widget_Emui_HwSubTabBar_Headline = 2132018197;

        public static final int Widget_Emui_HwSubTabBar_Headline_Dark = 2132018198;

        public static final int Widget_Emui_HwSubTabBar_Headline_Light = 2132018199;

        public static final int Widget_Emui_HwSubTabBar_Headline_Translucent = 2132018200;

        public static final int Widget_Emui_HwSubTabBar_Light = 2132018201;

        public static final int Widget_Emui_HwSubTabBar_Translucent = 2132018202;

        public static final int Widget_Emui_HwSubTabContentView = 2132018203;
    }
}
