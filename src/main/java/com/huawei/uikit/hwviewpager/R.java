package com.huawei.uikit.hwviewpager;

public final class R {
    /**
     * This class defines the resource id of color.
     *
     */
    public static final class color {
        /**
         * Androidx core ripple material light color value.
         */
        public static final int androidx_core_ripple_material_light = 0x7f06001b;

        /**
         * Androidx core secondary text default material light color value.
         */
        public static final int androidx_core_secondary_text_default_material_light = 0x7f06001c;

        /**
         * Editor cursor dark color value.
         */
        public static final int editor_cursor_dark = 0x7f060069;

        /**
         * Editor cursor dark emphasize color value.
         */
        public static final int editor_cursor_dark_emphasize = 0x7f06006a;

        /**
         * Editor cursor light color value.
         */
        public static final int editor_cursor_light = 0x7f06006b;

        /**
         * Emui accent color value.
         */
        public static final int emui_accent = 0x7f06006d;

        /**
         * Emui accent dark color value.
         */
        public static final int emui_accent_dark = 0x7f06006f;

        /**
         * Emui accent inverse color value.
         */
        public static final int emui_accent_inverse = 0x7f060070;

        /**
         * Emui accent inverse dark color value.
         */
        public static final int emui_accent_inverse_dark = 0x7f060071;

        /**
         * Emui accent inverse translucent color value.
         */
        public static final int emui_accent_inverse_translucent = 0x7f060072;

        /**
         * Emui accent pressed color value.
         */
        public static final int emui_accent_pressed = 0x7f060073;

        /**
         * Emui accent pressed dark color value.
         */
        public static final int emui_accent_pressed_dark = 0x7f060074;

        /**
         * Emui accent pressed translucent color value.
         */
        public static final int emui_accent_pressed_translucent = 0x7f060075;

        /**
         * Emui accent translucent color value.
         */
        public static final int emui_accent_translucent = 0x7f060076;

        /**
         * Emui activated color value.
         */
        public static final int emui_activated = 0x7f060077;

        /**
         * Emui activated dark color value.
         */
        public static final int emui_activated_dark = 0x7f060078;

        /**
         * Emui activated end color value.
         */
        public static final int emui_activated_end = 0x7f060079;

        /**
         * Emui activated end dark color value.
         */
        public static final int emui_activated_end_dark = 0x7f06007a;

        /**
         * Emui activated end translucent color value.
         */
        public static final int emui_activated_end_translucent = 0x7f06007b;

        /**
         * Emui activated start color value.
         */
        public static final int emui_activated_start = 0x7f06007c;

        /**
         * Emui activated start dark color value.
         */
        public static final int emui_activated_start_dark = 0x7f06007d;

        /**
         * Emui activated start translucent color value.
         */
        public static final int emui_activated_start_translucent = 0x7f06007e;

        /**
         * Emui activated translucent color value.
         */
        public static final int emui_activated_translucent = 0x7f06007f;

        /**
         * Emui appbar background color value.
         */
        public static final int emui_appbar_bg = 0x7f060080;

        /**
         * Emui appbar background blur color value.
         */
        public static final int emui_appbar_bg_blur = 0x7f060081;

        /**
         * Emui appbar background blur dark color value.
         */
        public static final int emui_appbar_bg_blur_dark = 0x7f060082;

        /**
         * Emui appbar background blur translucent color value.
         */
        public static final int emui_appbar_bg_blur_translucent = 0x7f060083;

        /**
         * Emui appbar background dark color value.
         */
        public static final int emui_appbar_bg_dark = 0x7f060084;

        /**
         * Emui appbar background translucent color value.
         */
        public static final int emui_appbar_bg_translucent = 0x7f060085;

        /**
         * Emui appbar icon color value.
         */
        public static final int emui_appbar_icon = 0x7f060086;

        /**
         * Emui appbar icon dark color value.
         */
        public static final int emui_appbar_icon_dark = 0x7f060087;

        /**
         * Emui appbar icon pressed color value.
         */
        public static final int emui_appbar_icon_pressed = 0x7f060088;

        /**
         * Emui appbar icon pressed dark color value.
         */
        public static final int emui_appbar_icon_pressed_dark = 0x7f060089;

        /**
         * Emui appbar icon pressed translucent color value.
         */
        public static final int emui_appbar_icon_pressed_translucent = 0x7f06008a;

        /**
         * Emui appbar icon translucent color value.
         */
        public static final int emui_appbar_icon_translucent = 0x7f06008b;

        /**
         * Emui appbar subbg color value.
         */
        public static final int emui_appbar_subbg = 0x7f06008c;

        /**
         * Emui appbar subbg dark color value.
         */
        public static final int emui_appbar_subbg_dark = 0x7f06008d;

        /**
         * Emui appbar subbg translucent color value.
         */
        public static final int emui_appbar_subbg_translucent = 0x7f06008e;

        /**
         * Emui appbar subtitle color value.
         */
        public static final int emui_appbar_subtitle = 0x7f06008f;

        /**
         * Emui appbar subtitle dark color value.
         */
        public static final int emui_appbar_subtitle_dark = 0x7f060090;

        /**
         * Emui appbar subtitle translucent color value.
         */
        public static final int emui_appbar_subtitle_translucent = 0x7f060091;

        /**
         * Emui appbar title color value.
         */
        public static final int emui_appbar_title = 0x7f060092;

        /**
         * Emui appbar title dark color value.
         */
        public static final int emui_appbar_title_dark = 0x7f060093;

        /**
         * Emui appbar title off color value.
         */
        public static final int emui_appbar_title_off = 0x7f060094;

        /**
         * Emui appbar title off dark color value.
         */
        public static final int emui_appbar_title_off_dark = 0x7f060095;

        /**
         * Emui appbar title off translucent color value.
         */
        public static final int emui_appbar_title_off_translucent = 0x7f060096;

        /**
         * Emui appbar title translucent color value.
         */
        public static final int emui_appbar_title_translucent = 0x7f060097;

        /**
         * Emui badge red color value.
         */
        public static final int emui_badge_red = 0x7f060098;

        /**
         * Emui badge red dark color value.
         */
        public static final int emui_badge_red_dark = 0x7f060099;

        /**
         * Emui badge red translucent color value.
         */
        public static final int emui_badge_red_translucent = 0x7f06009a;

        /**
         * Emui black color value.
         */
        public static final int emui_black = 0x7f06009c;

        /**
         * Emui bottombar background color value.
         */
        public static final int emui_bottombar_bg = 0x7f06009d;

        /**
         * Emui bottombar background blur color value.
         */
        public static final int emui_bottombar_bg_blur = 0x7f06009e;

        /**
         * Emui bottombar background blur dark color value.
         */
        public static final int emui_bottombar_bg_blur_dark = 0x7f06009f;

        /**
         * Emui bottombar background blur translucent color value.
         */
        public static final int emui_bottombar_bg_blur_translucent = 0x7f0600a0;

        /**
         * Emui bottombar background dark color value.
         */
        public static final int emui_bottombar_bg_dark = 0x7f0600a1;

        /**
         * Emui bottombar background translucent color value.
         */
        public static final int emui_bottombar_bg_translucent = 0x7f0600a2;

        /**
         * Emui bottombar icon off color value.
         */
        public static final int emui_bottombar_icon_off = 0x7f0600a3;

        /**
         * Emui bottombar icon off auxcolor 01 color value.
         */
        public static final int emui_bottombar_icon_off_auxcolor_01 = 0x7f0600a4;

        /**
         * Emui bottombar icon off auxcolor 01 dark color value.
         */
        public static final int emui_bottombar_icon_off_auxcolor_01_dark = 0x7f0600a5;

        /**
         * Emui bottombar icon off auxcolor 01 translucent color value.
         */
        public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 0x7f0600a6;

        /**
         * Emui bottombar icon off auxcolor 02 color value.
         */
        public static final int emui_bottombar_icon_off_auxcolor_02 = 0x7f0600a7;

        /**
         * Emui bottombar icon off auxcolor 02 dark color value.
         */
        public static final int emui_bottombar_icon_off_auxcolor_02_dark = 0x7f0600a8;

        /**
         * Emui bottombar icon off auxcolor 02 translucent color value.
         */
        public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 0x7f0600a9;

        /**
         * Emui bottombar icon off dark color value.
         */
        public static final int emui_bottombar_icon_off_dark = 0x7f0600aa;

        /**
         * Emui bottombar icon off translucent color value.
         */
        public static final int emui_bottombar_icon_off_translucent = 0x7f0600ab;

        /**
         * Emui bottombar icon on color value.
         */
        public static final int emui_bottombar_icon_on = 0x7f0600ac;

        /**
         * Emui bottombar icon on auxcolor 01 color value.
         */
        public static final int emui_bottombar_icon_on_auxcolor_01 = 0x7f0600ad;

        /**
         * Emui bottombar icon on auxcolor 01 dark color value.
         */
        public static final int emui_bottombar_icon_on_auxcolor_01_dark = 0x7f0600ae;

        /**
         * Emui bottombar icon on auxcolor 01 translucent color value.
         */
        public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 0x7f0600af;

        /**
         * Emui bottombar icon on auxcolor 02 color value.
         */
        public static final int emui_bottombar_icon_on_auxcolor_02 = 0x7f0600b0;

        /**
         * Emui bottombar icon on auxcolor 02 dark color value.
         */
        public static final int emui_bottombar_icon_on_auxcolor_02_dark = 0x7f0600b1;

        /**
         * Emui bottombar icon on auxcolor 02 translucent color value.
         */
        public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 0x7f0600b2;

        /**
         * Emui bottombar icon on dark color value.
         */
        public static final int emui_bottombar_icon_on_dark = 0x7f0600b3;

        /**
         * Emui bottombar icon on translucent color value.
         */
        public static final int emui_bottombar_icon_on_translucent = 0x7f0600b4;

        /**
         * Emui bottombar subbg color value.
         */
        public static final int emui_bottombar_subbg = 0x7f0600b5;

        /**
         * Emui bottombar subbg blur color value.
         */
        public static final int emui_bottombar_subbg_blur = 0x7f0600b6;

        /**
         * Emui bottombar subbg blur dark color value.
         */
        public static final int emui_bottombar_subbg_blur_dark = 0x7f0600b7;

        /**
         * Emui bottombar subbg blur translucent color value.
         */
        public static final int emui_bottombar_subbg_blur_translucent = 0x7f0600b8;

        /**
         * Emui bottombar subbg dark color value.
         */
        public static final int emui_bottombar_subbg_dark = 0x7f0600b9;

        /**
         * Emui bottombar subbg translucent color value.
         */
        public static final int emui_bottombar_subbg_translucent = 0x7f0600ba;

        /**
         * Emui bottombar text off color value.
         */
        public static final int emui_bottombar_text_off = 0x7f0600bb;

        /**
         * Emui bottombar text off dark color value.
         */
        public static final int emui_bottombar_text_off_dark = 0x7f0600bc;

        /**
         * Emui bottombar text off translucent color value.
         */
        public static final int emui_bottombar_text_off_translucent = 0x7f0600bd;

        /**
         * Emui bottombar text on color value.
         */
        public static final int emui_bottombar_text_on = 0x7f0600be;

        /**
         * Emui bottombar text on dark color value.
         */
        public static final int emui_bottombar_text_on_dark = 0x7f0600bf;

        /**
         * Emui bottombar text on translucent color value.
         */
        public static final int emui_bottombar_text_on_translucent = 0x7f0600c0;

        /**
         * Emui bottomsheet background color value.
         */
        public static final int emui_bottomsheet_bg = 0x7f0600c1;

        /**
         * Emui bottomsheet background dark color value.
         */
        public static final int emui_bottomsheet_bg_dark = 0x7f0600c2;

        /**
         * Emui bottomsheet background translucent color value.
         */
        public static final int emui_bottomsheet_bg_translucent = 0x7f0600c3;

        /**
         * Emui button default color value.
         */
        public static final int emui_button_default = 0x7f0600c4;

        /**
         * Emui button default dark color value.
         */
        public static final int emui_button_default_dark = 0x7f0600c5;

        /**
         * Emui button default disabled color value.
         */
        public static final int emui_button_default_disabled = 0x7f0600c6;

        /**
         * Emui button default disabled dark color value.
         */
        public static final int emui_button_default_disabled_dark = 0x7f0600c7;

        /**
         * Emui button default disabled translucent color value.
         */
        public static final int emui_button_default_disabled_translucent = 0x7f0600c8;

        /**
         * Emui button default translucent color value.
         */
        public static final int emui_button_default_translucent = 0x7f0600c9;

        /**
         * Emui card background color value.
         */
        public static final int emui_card_bg = 0x7f0600ca;

        /**
         * Emui card background dark color value.
         */
        public static final int emui_card_bg_dark = 0x7f0600cb;

        /**
         * Emui card background translucent color value.
         */
        public static final int emui_card_bg_translucent = 0x7f0600cc;

        /**
         * Emui card panel background color value.
         */
        public static final int emui_card_panel_bg = 0x7f0600cd;

        /**
         * Emui card panel background dark color value.
         */
        public static final int emui_card_panel_bg_dark = 0x7f0600ce;

        /**
         * Emui card panel background translucent color value.
         */
        public static final int emui_card_panel_bg_translucent = 0x7f0600cf;

        /**
         * Emui center color value.
         */
        public static final int emui_center_color = 0x7f0600d0;

        /**
         * Emui center color dark color value.
         */
        public static final int emui_center_color_dark = 0x7f0600d1;

        /**
         * Emui center color translucent color value.
         */
        public static final int emui_center_color_translucent = 0x7f0600d2;

        /**
         * Emui clickeffic default color color value.
         */
        public static final int emui_clickeffic_default_color = 0x7f0600d3;

        /**
         * Emui clickeffic default color dark color value.
         */
        public static final int emui_clickeffic_default_color_dark = 0x7f0600d4;

        /**
         * Emui clickeffic default color translucent color value.
         */
        public static final int emui_clickeffic_default_color_translucent = 0x7f0600d5;

        /**
         * Emui color 1 color value.
         */
        public static final int emui_color_1 = 0x7f0600d6;

        /**
         * Emui color 10 color value.
         */
        public static final int emui_color_10 = 0x7f0600d7;

        /**
         * Emui color 10 dark color value.
         */
        public static final int emui_color_10_dark = 0x7f0600d8;

        /**
         * Emui color 10 translucent color value.
         */
        public static final int emui_color_10_translucent = 0x7f0600d9;

        /**
         * Emui color 11 color value.
         */
        public static final int emui_color_11 = 0x7f0600da;

        /**
         * Emui color 11 dark color value.
         */
        public static final int emui_color_11_dark = 0x7f0600db;

        /**
         * Emui color 11 translucent color value.
         */
        public static final int emui_color_11_translucent = 0x7f0600dc;

        /**
         * Emui color 1 dark color value.
         */
        public static final int emui_color_1_dark = 0x7f0600dd;

        /**
         * Emui color 1 translucent color value.
         */
        public static final int emui_color_1_translucent = 0x7f0600de;

        /**
         * Emui color 2 color value.
         */
        public static final int emui_color_2 = 0x7f0600df;

        /**
         * Emui color 2 dark color value.
         */
        public static final int emui_color_2_dark = 0x7f0600e0;

        /**
         * Emui color 2 translucent color value.
         */
        public static final int emui_color_2_translucent = 0x7f0600e1;

        /**
         * Emui color 3 color value.
         */
        public static final int emui_color_3 = 0x7f0600e2;

        /**
         * Emui color 3 dark color value.
         */
        public static final int emui_color_3_dark = 0x7f0600e3;

        /**
         * Emui color 3 translucent color value.
         */
        public static final int emui_color_3_translucent = 0x7f0600e4;

        /**
         * Emui color 4 color value.
         */
        public static final int emui_color_4 = 0x7f0600e5;

        /**
         * Emui color 4 dark color value.
         */
        public static final int emui_color_4_dark = 0x7f0600e6;

        /**
         * Emui color 4 translucent color value.
         */
        public static final int emui_color_4_translucent = 0x7f0600e7;

        /**
         * Emui color 5 color value.
         */
        public static final int emui_color_5 = 0x7f0600e8;

        /**
         * Emui color 5 dark color value.
         */
        public static final int emui_color_5_dark = 0x7f0600e9;

        /**
         * Emui color 5 translucent color value.
         */
        public static final int emui_color_5_translucent = 0x7f0600ea;

        /**
         * Emui color 6 color value.
         */
        public static final int emui_color_6 = 0x7f0600eb;

        /**
         * Emui color 6 dark color value.
         */
        public static final int emui_color_6_dark = 0x7f0600ec;

        /**
         * Emui color 6 translucent color value.
         */
        public static final int emui_color_6_translucent = 0x7f0600ed;

        /**
         * Emui color 7 color value.
         */
        public static final int emui_color_7 = 0x7f0600ee;

        /**
         * Emui color 7 dark color value.
         */
        public static final int emui_color_7_dark = 0x7f0600ef;

        /**
         * Emui color 7 translucent color value.
         */
        public static final int emui_color_7_translucent = 0x7f0600f0;

        /**
         * Emui color 8 color value.
         */
        public static final int emui_color_8 = 0x7f0600f1;

        /**
         * Emui color 8 dark color value.
         */
        public static final int emui_color_8_dark = 0x7f0600f2;

        /**
         * Emui color 8 translucent color value.
         */
        public static final int emui_color_8_translucent = 0x7f0600f3;

        /**
         * Emui color 9 color value.
         */
        public static final int emui_color_9 = 0x7f0600f4;

        /**
         * Emui color 9 dark color value.
         */
        public static final int emui_color_9_dark = 0x7f0600f5;

        /**
         * Emui color 9 translucent color value.
         */
        public static final int emui_color_9_translucent = 0x7f0600f6;

        /**
         * Emui color badge color value.
         */
        public static final int emui_color_badge = 0x7f0600f8;

        /**
         * Emui color badge dark color value.
         */
        public static final int emui_color_badge_dark = 0x7f0600f9;

        /**
         * Emui color badge translucent color value.
         */
        public static final int emui_color_badge_translucent = 0x7f0600fa;

        /**
         * Emui color bg color value.
         */
        public static final int emui_color_bg = 0x7f0600fb;

        /**
         * Emui color bg dark color value.
         */
        public static final int emui_color_bg_dark = 0x7f0600fc;

        /**
         * Emui color bg floating color value.
         */
        public static final int emui_color_bg_floating = 0x7f0600fd;

        /**
         * Emui color bg floating dark color value.
         */
        public static final int emui_color_bg_floating_dark = 0x7f0600fe;

        /**
         * Emui color bg floating translucent color value.
         */
        public static final int emui_color_bg_floating_translucent = 0x7f0600ff;

        /**
         * Emui color bg translucent color value.
         */
        public static final int emui_color_bg_translucent = 0x7f060100;

        /**
         * Emui color connected color value.
         */
        public static final int emui_color_connected = 0x7f060101;

        /**
         * Emui color connected dark color value.
         */
        public static final int emui_color_connected_dark = 0x7f060102;

        /**
         * Emui color connected translucent color value.
         */
        public static final int emui_color_connected_translucent = 0x7f060103;

        /**
         * Emui color divider horizontal color value.
         */
        public static final int emui_color_divider_horizontal = 0x7f060104;

        /**
         * Emui color divider horizontal dark color value.
         */
        public static final int emui_color_divider_horizontal_dark = 0x7f060105;

        /**
         * Emui color divider horizontal translucent color value.
         */
        public static final int emui_color_divider_horizontal_translucent = 0x7f060106;

        /**
         * Emui color fg color value.
         */
        public static final int emui_color_fg = 0x7f060107;

        /**
         * Emui color fg 1 color value.
         */
        public static final int emui_color_fg_1 = 0x7f060108;

        /**
         * Emui color fg 10 color value.
         */
        public static final int emui_color_fg_10 = 0x7f060109;

        /**
         * Emui color fg 10 dark color value.
         */
        public static final int emui_color_fg_10_dark = 0x7f06010a;

        /**
         * Emui color fg 10 translucent color value.
         */
        public static final int emui_color_fg_10_translucent = 0x7f06010b;

        /**
         * Emui color fg 11 color value.
         */
        public static final int emui_color_fg_11 = 0x7f06010c;

        /**
         * Emui color fg 11 dark color value.
         */
        public static final int emui_color_fg_11_dark = 0x7f06010d;

        /**
         * Emui color fg 11 translucent color value.
         */
        public static final int emui_color_fg_11_translucent = 0x7f06010e;

        /**
         * Emui color fg 1 dark color value.
         */
        public static final int emui_color_fg_1_dark = 0x7f06010f;

        /**
         * Emui color fg 1 translucent color value.
         */
        public static final int emui_color_fg_1_translucent = 0x7f060110;

        /**
         * Emui color fg 2 color value.
         */
        public static final int emui_color_fg_2 = 0x7f060111;

        /**
         * Emui color fg 2 dark color value.
         */
        public static final int emui_color_fg_2_dark = 0x7f060112;

        /**
         * Emui color fg 2 translucent color value.
         */
        public static final int emui_color_fg_2_translucent = 0x7f060113;

        /**
         * Emui color fg 3 color value.
         */
        public static final int emui_color_fg_3 = 0x7f060114;

        /**
         * Emui color fg 3 dark color value.
         */
        public static final int emui_color_fg_3_dark = 0x7f060115;

        /**
         * Emui color fg 3 translucent color value.
         */
        public static final int emui_color_fg_3_translucent = 0x7f060116;

        /**
         * Emui color fg 4 color value.
         */
        public static final int emui_color_fg_4 = 0x7f060117;

        /**
         * Emui color fg 4 dark color value.
         */
        public static final int emui_color_fg_4_dark = 0x7f060118;

        /**
         * Emui color fg 4 translucent color value.
         */
        public static final int emui_color_fg_4_translucent = 0x7f060119;

        /**
         * Emui color fg 5 color value.
         */
        public static final int emui_color_fg_5 = 0x7f06011a;

        /**
         * Emui color fg 5 dark color value.
         */
        public static final int emui_color_fg_5_dark = 0x7f06011b;

        /**
         * Emui color fg 5 translucent color value.
         */
        public static final int emui_color_fg_5_translucent = 0x7f06011c;

        /**
         * Emui color fg 6 color value.
         */
        public static final int emui_color_fg_6 = 0x7f06011d;

        /**
         * Emui color fg 6 dark color value.
         */
        public static final int emui_color_fg_6_dark = 0x7f06011e;

        /**
         * Emui color fg 6 translucent color value.
         */
        public static final int emui_color_fg_6_translucent = 0x7f06011f;

        /**
         * Emui color fg 7 color value.
         */
        public static final int emui_color_fg_7 = 0x7f060120;

        /**
         * Emui color fg 7 dark color value.
         */
        public static final int emui_color_fg_7_dark = 0x7f060121;

        /**
         * Emui color fg 7 translucent color value.
         */
        public static final int emui_color_fg_7_translucent = 0x7f060122;

        /**
         * Emui color fg 8 color value.
         */
        public static final int emui_color_fg_8 = 0x7f060123;

        /**
         * Emui color fg 8 dark color value.
         */
        public static final int emui_color_fg_8_dark = 0x7f060124;

        /**
         * Emui color fg 8 translucent color value.
         */
        public static final int emui_color_fg_8_translucent = 0x7f060125;

        /**
         * Emui color fg 9 color value.
         */
        public static final int emui_color_fg_9 = 0x7f060126;

        /**
         * Emui color fg 9 dark color value.
         */
        public static final int emui_color_fg_9_dark = 0x7f060127;

        /**
         * Emui color fg 9 translucent color value.
         */
        public static final int emui_color_fg_9_translucent = 0x7f060128;

        /**
         * Emui color fg dark color value.
         */
        public static final int emui_color_fg_dark = 0x7f060129;

        /**
         * Emui color fg inverse color value.
         */
        public static final int emui_color_fg_inverse = 0x7f06012a;

        /**
         * Emui color fg inverse dark color value.
         */
        public static final int emui_color_fg_inverse_dark = 0x7f06012b;

        /**
         * Emui color fg inverse disable color value.
         */
        public static final int emui_color_fg_inverse_disable = 0x7f06012c;

        /**
         * Emui color fg inverse disable dark color value.
         */
        public static final int emui_color_fg_inverse_disable_dark = 0x7f06012d;

        /**
         * Emui color fg inverse disable translucent color value.
         */
        public static final int emui_color_fg_inverse_disable_translucent = 0x7f06012e;

        /**
         * Emui color fg inverse translucent color value.
         */
        public static final int emui_color_fg_inverse_translucent = 0x7f06012f;

        /**
         * Emui color fg translucent color value.
         */
        public static final int emui_color_fg_translucent = 0x7f060130;

        /**
         * Emui color fourth color value.
         */
        public static final int emui_color_fourth = 0x7f060131;

        /**
         * Emui color fourth dark color value.
         */
        public static final int emui_color_fourth_dark = 0x7f060132;

        /**
         * Emui color fourth translucent color value.
         */
        public static final int emui_color_fourth_translucent = 0x7f060133;

        /**
         * Emui color gray 1 color value.
         */
        public static final int emui_color_gray_1 = 0x7f060134;

        /**
         * Emui color gray 10 color value.
         */
        public static final int emui_color_gray_10 = 0x7f060135;

        /**
         * Emui color gray 2 color value.
         */
        public static final int emui_color_gray_2 = 0x7f060136;

        /**
         * Emui color gray 3 color value.
         */
        public static final int emui_color_gray_3 = 0x7f060137;

        /**
         * Emui color gray 4 color value.
         */
        public static final int emui_color_gray_4 = 0x7f060138;

        /**
         * Emui color gray 5 color value.
         */
        public static final int emui_color_gray_5 = 0x7f060139;

        /**
         * Emui color gray 6 color value.
         */
        public static final int emui_color_gray_6 = 0x7f06013a;

        /**
         * Emui color gray 7 color value.
         */
        public static final int emui_color_gray_7 = 0x7f06013b;

        /**
         * Emui color gray 8 color value.
         */
        public static final int emui_color_gray_8 = 0x7f06013c;

        /**
         * Emui color gray 9 color value.
         */
        public static final int emui_color_gray_9 = 0x7f06013d;

        /**
         * Emui color handup color value.
         */
        public static final int emui_color_handup = 0x7f06013e;

        /**
         * Emui color handup dark color value.
         */
        public static final int emui_color_handup_dark = 0x7f06013f;

        /**
         * Emui color handup translucent color value.
         */
        public static final int emui_color_handup_translucent = 0x7f060140;

        /**
         * Emui color list divider color value.
         */
        public static final int emui_color_list_divider = 0x7f060141;

        /**
         * Emui color list divider dark color value.
         */
        public static final int emui_color_list_divider_dark = 0x7f060142;

        /**
         * Emui color list divider translucent color value.
         */
        public static final int emui_color_list_divider_translucent = 0x7f060143;

        /**
         * Emui color primary color value.
         */
        public static final int emui_color_primary = 0x7f060144;

        /**
         * Emui color primary dark color value.
         */
        public static final int emui_color_primary_dark = 0x7f060145;

        /**
         * Emui color primary translucent color value.
         */
        public static final int emui_color_primary_translucent = 0x7f060146;

        /**
         * Emui color progress color value.
         */
        public static final int emui_color_progress = 0x7f060147;

        /**
         * Emui color progress dark color value.
         */
        public static final int emui_color_progress_dark = 0x7f060148;

        /**
         * Emui color progress translucent color value.
         */
        public static final int emui_color_progress_translucent = 0x7f060149;

        /**
         * Emui color secondary color value.
         */
        public static final int emui_color_secondary = 0x7f06014a;

        /**
         * Emui color secondary dark color value.
         */
        public static final int emui_color_secondary_dark = 0x7f06014b;

        /**
         * Emui color secondary translucent color value.
         */
        public static final int emui_color_secondary_translucent = 0x7f06014c;

        /**
         * Emui color selected dark color value.
         */
        public static final int emui_color_selected_dark = 0x7f06014d;

        /**
         * Emui color shadow color value.
         */
        public static final int emui_color_shadow = 0x7f06014e;

        /**
         * Emui color shadow dark color value.
         */
        public static final int emui_color_shadow_dark = 0x7f06014f;

        /**
         * Emui color shadow translucent color value.
         */
        public static final int emui_color_shadow_translucent = 0x7f060150;

        /**
         * Emui color spinner icon color value.
         */
        public static final int emui_color_spinner_icon = 0x7f060151;

        /**
         * Emui color spinner icon dark color value.
         */
        public static final int emui_color_spinner_icon_dark = 0x7f060152;

        /**
         * Emui color spinner icon translucent color value.
         */
        public static final int emui_color_spinner_icon_translucent = 0x7f060153;

        /**
         * Emui color subbg color value.
         */
        public static final int emui_color_subbg = 0x7f060154;

        /**
         * Emui color subbg dark color value.
         */
        public static final int emui_color_subbg_dark = 0x7f060155;

        /**
         * Emui color subbg translucent color value.
         */
        public static final int emui_color_subbg_translucent = 0x7f060156;

        /**
         * Emui color subheader divider color value.
         */
        public static final int emui_color_subheader_divider = 0x7f060157;

        /**
         * Emui color subheader divider dark color value.
         */
        public static final int emui_color_subheader_divider_dark = 0x7f060158;

        /**
         * Emui color subheader divider translucent color value.
         */
        public static final int emui_color_subheader_divider_translucent = 0x7f060159;

        /**
         * Emui color tertiary color value.
         */
        public static final int emui_color_tertiary = 0x7f06015a;

        /**
         * Emui color tertiary dark color value.
         */
        public static final int emui_color_tertiary_dark = 0x7f06015b;

        /**
         * Emui color tertiary translucent color value.
         */
        public static final int emui_color_tertiary_translucent = 0x7f06015c;

        /**
         * Emui color text highlight color value.
         */
        public static final int emui_color_text_highlight = 0x7f06015d;

        /**
         * Emui color text highlight dark color value.
         */
        public static final int emui_color_text_highlight_dark = 0x7f06015e;

        /**
         * Emui color text highlight translucent color value.
         */
        public static final int emui_color_text_highlight_translucent = 0x7f06015f;

        /**
         * Emui color text primary color value.
         */
        public static final int emui_color_text_primary = 0x7f060160;

        /**
         * Emui color text primary dark color value.
         */
        public static final int emui_color_text_primary_dark = 0x7f060161;

        /**
         * Emui color text primary translucent color value.
         */
        public static final int emui_color_text_primary_translucent = 0x7f060162;

        /**
         * Emui color text secondary color value.
         */
        public static final int emui_color_text_secondary = 0x7f060163;

        /**
         * Emui color text secondary dark color value.
         */
        public static final int emui_color_text_secondary_dark = 0x7f060164;

        /**
         * Emui color text secondary translucent color value.
         */
        public static final int emui_color_text_secondary_translucent = 0x7f060165;

        /**
         * Emui color text tertiary color value.
         */
        public static final int emui_color_text_tertiary = 0x7f060166;

        /**
         * Emui color text tertiary dark color value.
         */
        public static final int emui_color_text_tertiary_dark = 0x7f060167;

        /**
         * Emui color text tertiary translucent color value.
         */
        public static final int emui_color_text_tertiary_translucent = 0x7f060168;

        /**
         * Emui color tips bg color value.
         */
        public static final int emui_color_tips_bg = 0x7f060169;

        /**
         * Emui color tips bg dark color value.
         */
        public static final int emui_color_tips_bg_dark = 0x7f06016a;

        /**
         * Emui color tips bg translucent color value.
         */
        public static final int emui_color_tips_bg_translucent = 0x7f06016b;

        /**
         * Emui color tooltips bg color value.
         */
        public static final int emui_color_tooltips_bg = 0x7f06016c;

        /**
         * Emui color tooltips bg dark color value.
         */
        public static final int emui_color_tooltips_bg_dark = 0x7f06016d;

        /**
         * Emui color tooltips bg translucent color value.
         */
        public static final int emui_color_tooltips_bg_translucent = 0x7f06016e;

        /**
         * Emui color warning color value.
         */
        public static final int emui_color_warning = 0x7f06016f;

        /**
         * Emui color warning dark color value.
         */
        public static final int emui_color_warning_dark = 0x7f060170;

        /**
         * Emui color warning translucent color value.
         */
        public static final int emui_color_warning_translucent = 0x7f060171;

        /**
         * Emui control focused color value.
         */
        public static final int emui_control_focused = 0x7f060172;

        /**
         * Emui control focused dark color value.
         */
        public static final int emui_control_focused_dark = 0x7f060173;

        /**
         * Emui control focused outline color value.
         */
        public static final int emui_control_focused_outline = 0x7f060174;

        /**
         * Emui control focused outline dark color value.
         */
        public static final int emui_control_focused_outline_dark = 0x7f060175;

        /**
         * Emui control focused outline translucent color value.
         */
        public static final int emui_control_focused_outline_translucent = 0x7f060176;

        /**
         * Emui control focused translucent color value.
         */
        public static final int emui_control_focused_translucent = 0x7f060177;

        /**
         * Emui control highlight color value.
         */
        public static final int emui_control_highlight = 0x7f060178;

        /**
         * Emui control highlight dark color value.
         */
        public static final int emui_control_highlight_dark = 0x7f060179;

        /**
         * Emui control highlight translucent color value.
         */
        public static final int emui_control_highlight_translucent = 0x7f06017a;

        /**
         * Emui control hover color value.
         */
        public static final int emui_control_hover = 0x7f06017b;

        /**
         * Emui control hover dark color value.
         */
        public static final int emui_control_hover_dark = 0x7f06017c;

        /**
         * Emui control hover translucent color value.
         */
        public static final int emui_control_hover_translucent = 0x7f06017d;

        /**
         * Emui control normal color value.
         */
        public static final int emui_control_normal = 0x7f06017e;

        /**
         * Emui control normal dark color value.
         */
        public static final int emui_control_normal_dark = 0x7f06017f;

        /**
         * Emui control normal disabled color value.
         */
        public static final int emui_control_normal_disabled = 0x7f060180;

        /**
         * Emui control normal disabled dark color value.
         */
        public static final int emui_control_normal_disabled_dark = 0x7f060181;

        /**
         * Emui control normal disabled translucent color value.
         */
        public static final int emui_control_normal_disabled_translucent = 0x7f060182;

        /**
         * Emui control normal translucent color value.
         */
        public static final int emui_control_normal_translucent = 0x7f060183;

        /**
         * Emui dialog background color value.
         */
        public static final int emui_dialog_bg = 0x7f060184;

        /**
         * Emui dialog background dark color value.
         */
        public static final int emui_dialog_bg_dark = 0x7f060185;

        /**
         * Emui dialog background translucent color value.
         */
        public static final int emui_dialog_bg_translucent = 0x7f060186;

        /**
         * Emui end color value.
         */
        public static final int emui_end_color = 0x7f060187;

        /**
         * Emui end color dark color value.
         */
        public static final int emui_end_color_dark = 0x7f060188;

        /**
         * Emui end color translucent color value.
         */
        public static final int emui_end_color_translucent = 0x7f060189;

        /**
         * Emui fab background normal color value.
         */
        public static final int emui_fab_bg_normal = 0x7f06018a;

        /**
         * Emui fab background normal dark color value.
         */
        public static final int emui_fab_bg_normal_dark = 0x7f06018b;

        /**
         * Emui fab background normal translucent color value.
         */
        public static final int emui_fab_bg_normal_translucent = 0x7f06018c;

        /**
         * Emui fab background pressed color value.
         */
        public static final int emui_fab_bg_pressed = 0x7f06018d;

        /**
         * Emui fab background pressed dark color value.
         */
        public static final int emui_fab_bg_pressed_dark = 0x7f06018e;

        /**
         * Emui fab background pressed translucent color value.
         */
        public static final int emui_fab_bg_pressed_translucent = 0x7f06018f;

        /**
         * Emui fab icon color value.
         */
        public static final int emui_fab_icon = 0x7f060190;

        /**
         * Emui fab icon dark color value.
         */
        public static final int emui_fab_icon_dark = 0x7f060191;

        /**
         * Emui fab icon end color value.
         */
        public static final int emui_fab_icon_end = 0x7f060192;

        /**
         * Emui fab icon end dark color value.
         */
        public static final int emui_fab_icon_end_dark = 0x7f060193;

        /**
         * Emui fab icon end translucent color value.
         */
        public static final int emui_fab_icon_end_translucent = 0x7f060194;

        /**
         * Emui fab icon start color value.
         */
        public static final int emui_fab_icon_start = 0x7f060195;

        /**
         * Emui fab icon start dark color value.
         */
        public static final int emui_fab_icon_start_dark = 0x7f060196;

        /**
         * Emui fab icon start translucent color value.
         */
        public static final int emui_fab_icon_start_translucent = 0x7f060197;

        /**
         * Emui fab icon translucent color value.
         */
        public static final int emui_fab_icon_translucent = 0x7f060198;

        /**
         * Emui fab shadow end color value.
         */
        public static final int emui_fab_shadow_end = 0x7f060199;

        /**
         * Emui fab shadow end dark color value.
         */
        public static final int emui_fab_shadow_end_dark = 0x7f06019a;

        /**
         * Emui fab shadow end translucent color value.
         */
        public static final int emui_fab_shadow_end_translucent = 0x7f06019b;

        /**
         * Emui fab shadow start color value.
         */
        public static final int emui_fab_shadow_start = 0x7f06019c;

        /**
         * Emui fab shadow start dark color value.
         */
        public static final int emui_fab_shadow_start_dark = 0x7f06019d;

        /**
         * Emui fab shadow start translucent color value.
         */
        public static final int emui_fab_shadow_start_translucent = 0x7f06019e;

        /**
         * Emui focused color 1 color value.
         */
        public static final int emui_focused_color_1 = 0x7f06019f;

        /**
         * Emui focused color 1 dark color value.
         */
        public static final int emui_focused_color_1_dark = 0x7f0601a0;

        /**
         * Emui focused color 1 translucent color value.
         */
        public static final int emui_focused_color_1_translucent = 0x7f0601a1;

        /**
         * Emui focused color 2 color value.
         */
        public static final int emui_focused_color_2 = 0x7f0601a2;

        /**
         * Emui focused color 2 dark color value.
         */
        public static final int emui_focused_color_2_dark = 0x7f0601a3;

        /**
         * Emui focused color 2 translucent color value.
         */
        public static final int emui_focused_color_2_translucent = 0x7f0601a4;

        /**
         * Emui focused color 3 color value.
         */
        public static final int emui_focused_color_3 = 0x7f0601a5;

        /**
         * Emui focused color 3 dark color value.
         */
        public static final int emui_focused_color_3_dark = 0x7f0601a6;

        /**
         * Emui focused color 3 translucent color value.
         */
        public static final int emui_focused_color_3_translucent = 0x7f0601a7;

        /**
         * Emui functional blue color value.
         */
        public static final int emui_functional_blue = 0x7f0601a8;

        /**
         * Emui functional blue dark color value.
         */
        public static final int emui_functional_blue_dark = 0x7f0601a9;

        /**
         * Emui functional blue inverse color value.
         */
        public static final int emui_functional_blue_inverse = 0x7f0601aa;

        /**
         * Emui functional blue inverse dark color value.
         */
        public static final int emui_functional_blue_inverse_dark = 0x7f0601ab;

        /**
         * Emui functional blue inverse translucent color value.
         */
        public static final int emui_functional_blue_inverse_translucent = 0x7f0601ac;

        /**
         * Emui functional blue translucent color value.
         */
        public static final int emui_functional_blue_translucent = 0x7f0601ad;

        /**
         * Emui functional green color value.
         */
        public static final int emui_functional_green = 0x7f0601ae;

        /**
         * Emui functional red color value.
         */
        public static final int emui_functional_red = 0x7f0601af;

        /**
         * Emui functional red dark color value.
         */
        public static final int emui_functional_red_dark = 0x7f0601b0;

        /**
         * Emui functional red translucent color value.
         */
        public static final int emui_functional_red_translucent = 0x7f0601b1;

        /**
         * Emui inputbox background color value.
         */
        public static final int emui_inputbox_bg = 0x7f0601b3;

        /**
         * Emui inputbox background dark color value.
         */
        public static final int emui_inputbox_bg_dark = 0x7f0601b4;

        /**
         * Emui inputbox background translucent color value.
         */
        public static final int emui_inputbox_bg_translucent = 0x7f0601b5;

        /**
         * Emui inputbox subbg color value.
         */
        public static final int emui_inputbox_subbg = 0x7f0601b6;

        /**
         * Emui inputbox subbg dark color value.
         */
        public static final int emui_inputbox_subbg_dark = 0x7f0601b7;

        /**
         * Emui inputbox subbg translucent color value.
         */
        public static final int emui_inputbox_subbg_translucent = 0x7f0601b8;

        /**
         * Emui list separator text color value.
         */
        public static final int emui_list_separator_text = 0x7f0601b9;

        /**
         * Emui list separator text dark color value.
         */
        public static final int emui_list_separator_text_dark = 0x7f0601ba;

        /**
         * Emui list separator text translucent color value.
         */
        public static final int emui_list_separator_text_translucent = 0x7f0601bb;

        /**
         * Emui mask light color value.
         */
        public static final int emui_mask_light = 0x7f0601bc;

        /**
         * Emui mask light dark color value.
         */
        public static final int emui_mask_light_dark = 0x7f0601bd;

        /**
         * Emui mask light translucent color value.
         */
        public static final int emui_mask_light_translucent = 0x7f0601be;

        /**
         * Emui mask regular color value.
         */
        public static final int emui_mask_regular = 0x7f0601bf;

        /**
         * Emui mask regular dark color value.
         */
        public static final int emui_mask_regular_dark = 0x7f0601c0;

        /**
         * Emui mask regular translucent color value.
         */
        public static final int emui_mask_regular_translucent = 0x7f0601c1;

        /**
         * Emui mask thick color value.
         */
        public static final int emui_mask_thick = 0x7f0601c2;

        /**
         * Emui mask thick dark color value.
         */
        public static final int emui_mask_thick_dark = 0x7f0601c3;

        /**
         * Emui mask thick translucent color value.
         */
        public static final int emui_mask_thick_translucent = 0x7f0601c4;

        /**
         * Emui mask thin color value.
         */
        public static final int emui_mask_thin = 0x7f0601c5;

        /**
         * Emui mask thin dark color value.
         */
        public static final int emui_mask_thin_dark = 0x7f0601c6;

        /**
         * Emui mask thin translucent color value.
         */
        public static final int emui_mask_thin_translucent = 0x7f0601c7;

        /**
         * Emui navigationbar background color value.
         */
        public static final int emui_navigationbar_bg = 0x7f0601c8;

        /**
         * Emui navigationbar background blur color value.
         */
        public static final int emui_navigationbar_bg_blur = 0x7f0601c9;

        /**
         * Emui navigationbar background blur dark color value.
         */
        public static final int emui_navigationbar_bg_blur_dark = 0x7f0601ca;

        /**
         * Emui navigationbar background blur translucent color value.
         */
        public static final int emui_navigationbar_bg_blur_translucent = 0x7f0601cb;

        /**
         * Emui navigationbar background dark color value.
         */
        public static final int emui_navigationbar_bg_dark = 0x7f0601cc;

        /**
         * Emui navigationbar background translucent color value.
         */
        public static final int emui_navigationbar_bg_translucent = 0x7f0601cd;

        /**
         * Emui primary color value.
         */
        public static final int emui_primary = 0x7f0601ce;

        /**
         * Emui primary dark color value.
         */
        public static final int emui_primary_dark = 0x7f0601d4;

        /**
         * Emui primary inverse color value.
         */
        public static final int emui_primary_inverse = 0x7f0601d5;

        /**
         * Emui primary inverse dark color value.
         */
        public static final int emui_primary_inverse_dark = 0x7f0601d6;

        /**
         * Emui primary inverse translucent color value.
         */
        public static final int emui_primary_inverse_translucent = 0x7f0601d7;

        /**
         * Emui primary translucent color value.
         */
        public static final int emui_primary_translucent = 0x7f0601d8;

        /**
         * Emui selector button default color value.
         */
        public static final int emui_selector_button_default = 0x7f0601d9;

        /**
         * Emui selector button default dark color value.
         */
        public static final int emui_selector_button_default_dark = 0x7f0601da;

        /**
         * Emui selector button default translucent color value.
         */
        public static final int emui_selector_button_default_translucent = 0x7f0601db;

        /**
         * Emui selector color fourth color value.
         */
        public static final int emui_selector_color_fourth = 0x7f0601dc;

        /**
         * Emui selector color fourth dark color value.
         */
        public static final int emui_selector_color_fourth_dark = 0x7f0601dd;

        /**
         * Emui selector color fourth translucent color value.
         */
        public static final int emui_selector_color_fourth_translucent = 0x7f0601de;

        /**
         * Emui selector color primary color value.
         */
        public static final int emui_selector_color_primary = 0x7f0601df;

        /**
         * Emui selector color primary dark color value.
         */
        public static final int emui_selector_color_primary_dark = 0x7f0601e0;

        /**
         * Emui selector color primary translucent color value.
         */
        public static final int emui_selector_color_primary_translucent = 0x7f0601e1;

        /**
         * Emui selector color secondary color value.
         */
        public static final int emui_selector_color_secondary = 0x7f0601e2;

        /**
         * Emui selector color secondary dark color value.
         */
        public static final int emui_selector_color_secondary_dark = 0x7f0601e3;

        /**
         * Emui selector color secondary translucent color value.
         */
        public static final int emui_selector_color_secondary_translucent = 0x7f0601e4;

        /**
         * Emui selector color tertiary color value.
         */
        public static final int emui_selector_color_tertiary = 0x7f0601e5;

        /**
         * Emui selector color tertiary dark color value.
         */
        public static final int emui_selector_color_tertiary_dark = 0x7f0601e6;

        /**
         * Emui selector color tertiary translucent color value.
         */
        public static final int emui_selector_color_tertiary_translucent = 0x7f0601e7;

        /**
         * Emui selector control normal color value.
         */
        public static final int emui_selector_control_normal = 0x7f0601e8;

        /**
         * Emui selector control normal dark color value.
         */
        public static final int emui_selector_control_normal_dark = 0x7f0601e9;

        /**
         * Emui selector control normal translucent color value.
         */
        public static final int emui_selector_control_normal_translucent = 0x7f0601ea;

        /**
         * Emui selector text color highlight color value.
         */
        public static final int emui_selector_text_color_highlight = 0x7f0601eb;

        /**
         * Emui selector text color highlight dark color value.
         */
        public static final int emui_selector_text_color_highlight_dark = 0x7f0601ec;

        /**
         * Emui selector text color highlight translucent color value.
         */
        public static final int emui_selector_text_color_highlight_translucent = 0x7f0601ed;

        /**
         * Emui selector text primary color value.
         */
        public static final int emui_selector_text_primary = 0x7f0601ee;

        /**
         * Emui selector text primary dark color value.
         */
        public static final int emui_selector_text_primary_dark = 0x7f0601ef;

        /**
         * Emui selector text primary disable only color value.
         */
        public static final int emui_selector_text_primary_disable_only = 0x7f0601f0;

        /**
         * Emui selector text primary disable only dark color value.
         */
        public static final int emui_selector_text_primary_disable_only_dark = 0x7f0601f1;

        /**
         * Emui selector text primary disable only translucent color value.
         */
        public static final int emui_selector_text_primary_disable_only_translucent = 0x7f0601f2;

        /**
         * Emui selector text primary inverse disable only color value.
         */
        public static final int emui_selector_text_primary_inverse_disable_only = 0x7f0601f3;

        /**
         * Emui selector text primary inverse disable only dark color value.
         */
        public static final int emui_selector_text_primary_inverse_disable_only_dark = 0x7f0601f4;

        /**
         * Emui selector text primary inverse disable only translucent color value.
         */
        public static final int emui_selector_text_primary_inverse_disable_only_translucent = 0x7f0601f5;

        /**
         * Emui selector text primary nodisable color value.
         */
        public static final int emui_selector_text_primary_nodisable = 0x7f0601f6;

        /**
         * Emui selector text primary nodisable dark color value.
         */
        public static final int emui_selector_text_primary_nodisable_dark = 0x7f0601f7;

        /**
         * Emui selector text primary nodisable translucent color value.
         */
        public static final int emui_selector_text_primary_nodisable_translucent = 0x7f0601f8;

        /**
         * Emui selector text primary translucent color value.
         */
        public static final int emui_selector_text_primary_translucent = 0x7f0601f9;

        /**
         * Emui selector text secondary color value.
         */
        public static final int emui_selector_text_secondary = 0x7f0601fa;

        /**
         * Emui selector text secondary dark color value.
         */
        public static final int emui_selector_text_secondary_dark = 0x7f0601fb;

        /**
         * Emui selector text secondary nodisable color value.
         */
        public static final int emui_selector_text_secondary_nodisable = 0x7f0601fc;

        /**
         * Emui selector text secondary nodisable dark color value.
         */
        public static final int emui_selector_text_secondary_nodisable_dark = 0x7f0601fd;

        /**
         * Emui selector text secondary nodisable translucent color value.
         */
        public static final int emui_selector_text_secondary_nodisable_translucent = 0x7f0601fe;

        /**
         * Emui selector text secondary translucent color value.
         */
        public static final int emui_selector_text_secondary_translucent = 0x7f0601ff;

        /**
         * Emui selector text tertiary color value.
         */
        public static final int emui_selector_text_tertiary = 0x7f060200;

        /**
         * Emui selector text tertiary dark color value.
         */
        public static final int emui_selector_text_tertiary_dark = 0x7f060201;

        /**
         * Emui selector text tertiary translucent color value.
         */
        public static final int emui_selector_text_tertiary_translucent = 0x7f060202;

        /**
         * Emui special color 1 color value.
         */
        public static final int emui_special_color_1 = 0x7f060203;

        /**
         * Emui special color 11 color value.
         */
        public static final int emui_special_color_11 = 0x7f060204;

        /**
         * Emui special color 11 dark color value.
         */
        public static final int emui_special_color_11_dark = 0x7f060205;

        /**
         * Emui special color 11 translucent color value.
         */
        public static final int emui_special_color_11_translucent = 0x7f060206;

        /**
         * Emui special color 1 dark color value.
         */
        public static final int emui_special_color_1_dark = 0x7f060207;

        /**
         * Emui special color 1 translucent color value.
         */
        public static final int emui_special_color_1_translucent = 0x7f060208;

        /**
         * Emui special color 2 color value.
         */
        public static final int emui_special_color_2 = 0x7f060209;

        /**
         * Emui special color 2 dark color value.
         */
        public static final int emui_special_color_2_dark = 0x7f06020a;

        /**
         * Emui special color 2 translucent color value.
         */
        public static final int emui_special_color_2_translucent = 0x7f06020b;

        /**
         * Emui special color 4 color value.
         */
        public static final int emui_special_color_4 = 0x7f06020c;

        /**
         * Emui special color 4 dark color value.
         */
        public static final int emui_special_color_4_dark = 0x7f06020d;

        /**
         * Emui special color 4 translucent color value.
         */
        public static final int emui_special_color_4_translucent = 0x7f06020e;

        /**
         * Emui special color 7 color value.
         */
        public static final int emui_special_color_7 = 0x7f06020f;

        /**
         * Emui special color 7 dark color value.
         */
        public static final int emui_special_color_7_dark = 0x7f060210;

        /**
         * Emui special color 7 translucent color value.
         */
        public static final int emui_special_color_7_translucent = 0x7f060211;

        /**
         * Emui special color 9 color value.
         */
        public static final int emui_special_color_9 = 0x7f060212;

        /**
         * Emui special color 9 dark color value.
         */
        public static final int emui_special_color_9_dark = 0x7f060213;

        /**
         * Emui special color 9 translucent color value.
         */
        public static final int emui_special_color_9_translucent = 0x7f060214;

        /**
         * Emui start color value.
         */
        public static final int emui_start_color = 0x7f060215;

        /**
         * Emui start color dark color value.
         */
        public static final int emui_start_color_dark = 0x7f060216;

        /**
         * Emui start color translucent color value.
         */
        public static final int emui_start_color_translucent = 0x7f060217;

        /**
         * Emui stroke color color value.
         */
        public static final int emui_stroke_color = 0x7f060218;

        /**
         * Emui subtab bg color value.
         */
        public static final int emui_subtab_bg = 0x7f060219;

        /**
         * Emui subtab bg blur color value.
         */
        public static final int emui_subtab_bg_blur = 0x7f06021a;

        /**
         * Emui subtab bg blur dark color value.
         */
        public static final int emui_subtab_bg_blur_dark = 0x7f06021b;

        /**
         * Emui subtab bg blur translucent color value.
         */
        public static final int emui_subtab_bg_blur_translucent = 0x7f06021c;

        /**
         * Emui subtab bg dark color value.
         */
        public static final int emui_subtab_bg_dark = 0x7f06021d;

        /**
         * Emui subtab bg translucent color value.
         */
        public static final int emui_subtab_bg_translucent = 0x7f06021e;

        /**
         * Emui subtab line on color value.
         */
        public static final int emui_subtab_line_on = 0x7f06021f;

        /**
         * Emui subtab line on dark color value.
         */
        public static final int emui_subtab_line_on_dark = 0x7f060220;

        /**
         * Emui subtab line on translucent color value.
         */
        public static final int emui_subtab_line_on_translucent = 0x7f060221;

        /**
         * Emui subtab text off color value.
         */
        public static final int emui_subtab_text_off = 0x7f060222;

        /**
         * Emui subtab text off dark color value.
         */
        public static final int emui_subtab_text_off_dark = 0x7f060223;

        /**
         * Emui subtab text off translucent color value.
         */
        public static final int emui_subtab_text_off_translucent = 0x7f060224;

        /**
         * Emui subtab text on color value.
         */
        public static final int emui_subtab_text_on = 0x7f060225;

        /**
         * Emui subtab text on dark color value.
         */
        public static final int emui_subtab_text_on_dark = 0x7f060226;

        /**
         * Emui subtab text on translucent color value.
         */
        public static final int emui_subtab_text_on_translucent = 0x7f060227;

        /**
         * Emui switch bg off color value.
         */
        public static final int emui_switch_bg_off = 0x7f060228;

        /**
         * Emui switch bg off dark color value.
         */
        public static final int emui_switch_bg_off_dark = 0x7f060229;

        /**
         * Emui switch bg off translucent color value.
         */
        public static final int emui_switch_bg_off_translucent = 0x7f06022a;

        /**
         * Emui switch outline off color value.
         */
        public static final int emui_switch_outline_off = 0x7f06022b;

        /**
         * Emui switch outline off dark color value.
         */
        public static final int emui_switch_outline_off_dark = 0x7f06022c;

        /**
         * Emui switch outline off translucent color value.
         */
        public static final int emui_switch_outline_off_translucent = 0x7f06022d;

        /**
         * Emui text alert dialog list item dark color value.
         */
        public static final int emui_text_alert_dialog_list_item_dark = 0x7f06022e;

        /**
         * Emui text disabled color value.
         */
        public static final int emui_text_disabled = 0x7f06022f;

        /**
         * Emui text disabled dark color value.
         */
        public static final int emui_text_disabled_dark = 0x7f060230;

        /**
         * Emui text disabled translucent color value.
         */
        public static final int emui_text_disabled_translucent = 0x7f060231;

        /**
         * Emui text highlight inverse color value.
         */
        public static final int emui_text_highlight_inverse = 0x7f060232;

        /**
         * Emui text highlight inverse dark color value.
         */
        public static final int emui_text_highlight_inverse_dark = 0x7f060233;

        /**
         * Emui text highlight inverse translucent color value.
         */
        public static final int emui_text_highlight_inverse_translucent = 0x7f060234;

        /**
         * Emui text hint color value.
         */
        public static final int emui_text_hint = 0x7f060235;

        /**
         * Emui text hint dark color value.
         */
        public static final int emui_text_hint_dark = 0x7f060236;

        /**
         * Emui text hint inverse color value.
         */
        public static final int emui_text_hint_inverse = 0x7f060237;

        /**
         * Emui text hint inverse dark color value.
         */
        public static final int emui_text_hint_inverse_dark = 0x7f060238;

        /**
         * Emui text hint inverse translucent color value.
         */
        public static final int emui_text_hint_inverse_translucent = 0x7f060239;

        /**
         * Emui text hint translucent color value.
         */
        public static final int emui_text_hint_translucent = 0x7f06023a;

        /**
         * Emui text inverse disable color value.
         */
        public static final int emui_text_inverse_disable = 0x7f06023b;

        /**
         * Emui text inverse disable dark color value.
         */
        public static final int emui_text_inverse_disable_dark = 0x7f06023c;

        /**
         * Emui text inverse disable translucent color value.
         */
        public static final int emui_text_inverse_disable_translucent = 0x7f06023d;

        /**
         * Emui text primary color value.
         */
        public static final int emui_text_primary = 0x7f06023e;

        /**
         * Emui text primary dark color value.
         */
        public static final int emui_text_primary_dark = 0x7f060240;

        /**
         * Emui text primary inverse color value.
         */
        public static final int emui_text_primary_inverse = 0x7f060241;

        /**
         * Emui text primary inverse dark color value.
         */
        public static final int emui_text_primary_inverse_dark = 0x7f060242;

        /**
         * Emui text primary inverse translucent color value.
         */
        public static final int emui_text_primary_inverse_translucent = 0x7f060243;

        /**
         * Emui text primary translucent color value.
         */
        public static final int emui_text_primary_translucent = 0x7f060244;

        /**
         * Emui text secondary inverse color value.
         */
        public static final int emui_text_secondary_inverse = 0x7f060245;

        /**
         * Emui text secondary inverse dark color value.
         */
        public static final int emui_text_secondary_inverse_dark = 0x7f060246;

        /**
         * Emui text secondary inverse translucent color value.
         */
        public static final int emui_text_secondary_inverse_translucent = 0x7f060247;

        /**
         * Emui text tertiary inverse color value.
         */
        public static final int emui_text_tertiary_inverse = 0x7f060248;

        /**
         * Emui text tertiary inverse dark color value.
         */
        public static final int emui_text_tertiary_inverse_dark = 0x7f060249;

        /**
         * Emui text tertiary inverse translucent color value.
         */
        public static final int emui_text_tertiary_inverse_translucent = 0x7f06024a;

        /**
         * Emui toast background color value.
         */
        public static final int emui_toast_bg = 0x7f06024b;

        /**
         * Emui toast background dark color value.
         */
        public static final int emui_toast_bg_dark = 0x7f06024c;

        /**
         * Emui toast background translucent color value.
         */
        public static final int emui_toast_bg_translucent = 0x7f06024d;

        /**
         * Emui toggle background color value.
         */
        public static final int emui_toggle_bg = 0x7f06024e;

        /**
         * Emui toggle background dark color value.
         */
        public static final int emui_toggle_bg_dark = 0x7f06024f;

        /**
         * Emui toggle background translucent color value.
         */
        public static final int emui_toggle_bg_translucent = 0x7f060250;

        /**
         * Emui toolbar background color value.
         */
        public static final int emui_toolbar_bg = 0x7f060251;

        /**
         * Emui toolbar background blur color value.
         */
        public static final int emui_toolbar_bg_blur = 0x7f060252;

        /**
         * Emui toolbar background blur dark color value.
         */
        public static final int emui_toolbar_bg_blur_dark = 0x7f060253;

        /**
         * Emui toolbar background blur translucent color value.
         */
        public static final int emui_toolbar_bg_blur_translucent = 0x7f060254;

        /**
         * Emui toolbar background dark color value.
         */
        public static final int emui_toolbar_bg_dark = 0x7f060255;

        /**
         * Emui toolbar background translucent color value.
         */
        public static final int emui_toolbar_bg_translucent = 0x7f060256;

        /**
         * Emui toolbar icon color value.
         */
        public static final int emui_toolbar_icon = 0x7f060257;

        /**
         * Emui toolbar icon actived color value.
         */
        public static final int emui_toolbar_icon_actived = 0x7f060258;

        /**
         * Emui toolbar icon actived dark color value.
         */
        public static final int emui_toolbar_icon_actived_dark = 0x7f060259;

        /**
         * Emui toolbar icon actived translucent color value.
         */
        public static final int emui_toolbar_icon_actived_translucent = 0x7f06025a;

        /**
         * Emui toolbar icon dark color value.
         */
        public static final int emui_toolbar_icon_dark = 0x7f06025b;

        /**
         * Emui toolbar icon pressed color value.
         */
        public static final int emui_toolbar_icon_pressed = 0x7f06025c;

        /**
         * Emui toolbar icon pressed dark color value.
         */
        public static final int emui_toolbar_icon_pressed_dark = 0x7f06025d;

        /**
         * Emui toolbar icon pressed translucent color value.
         */
        public static final int emui_toolbar_icon_pressed_translucent = 0x7f06025e;

        /**
         * Emui toolbar icon translucent color value.
         */
        public static final int emui_toolbar_icon_translucent = 0x7f06025f;

        /**
         * Emui toolbar subbg color value.
         */
        public static final int emui_toolbar_subbg = 0x7f060260;

        /**
         * Emui toolbar subbg dark color value.
         */
        public static final int emui_toolbar_subbg_dark = 0x7f060261;

        /**
         * Emui toolbar subbg translucent color value.
         */
        public static final int emui_toolbar_subbg_translucent = 0x7f060262;

        /**
         * Emui toolbar text color value.
         */
        public static final int emui_toolbar_text = 0x7f060263;

        /**
         * Emui toolbar text actived color value.
         */
        public static final int emui_toolbar_text_actived = 0x7f060264;

        /**
         * Emui toolbar text actived dark color value.
         */
        public static final int emui_toolbar_text_actived_dark = 0x7f060265;

        /**
         * Emui toolbar text actived translucent color value.
         */
        public static final int emui_toolbar_text_actived_translucent = 0x7f060266;

        /**
         * Emui toolbar text dark color value.
         */
        public static final int emui_toolbar_text_dark = 0x7f060267;

        /**
         * Emui toolbar text pressed color value.
         */
        public static final int emui_toolbar_text_pressed = 0x7f060268;

        /**
         * Emui toolbar text pressed dark color value.
         */
        public static final int emui_toolbar_text_pressed_dark = 0x7f060269;

        /**
         * Emui toolbar text pressed translucent color value.
         */
        public static final int emui_toolbar_text_pressed_translucent = 0x7f06026a;

        /**
         * Emui toolbar text translucent color value.
         */
        public static final int emui_toolbar_text_translucent = 0x7f06026b;

        /**
         * Emui white color value.
         */
        public static final int emui_white = 0x7f06026c;

        /**
         * Hw advanced card view background color value.
         */
        public static final int hwadvancedcardview_background_color = 0x7f060283;

        /**
         * Hw click effic default color emui color value.
         */
        public static final int hwclickeffic_default_color_emui = 0x7f0602da;

        /**
         * Hw click effic default color emui dark color value.
         */
        public static final int hwclickeffic_default_color_emui_dark = 0x7f0602db;

        /**
         * Hw edittext color cursor color value.
         */
        public static final int hwedittext_color_cursor = 0x7f0602e3;

        /**
         * Hwviewpager shadow color color value.
         */
        public static final int hwviewpager_shadow_color;

        /**
         * Id fa color activated color value.
         */
        public static final int id_fa_color_activated = 0x7f060358;

        /**
         * Id fa color activated dark color value.
         */
        public static final int id_fa_color_activated_dark = 0x7f060359;

        /**
         * Id fa color alert color value.
         */
        public static final int id_fa_color_alert = 0x7f06035a;

        /**
         * Id fa color alert dark color value.
         */
        public static final int id_fa_color_alert_dark = 0x7f06035b;

        /**
         * Id fa color background color value.
         */
        public static final int id_fa_color_background = 0x7f06035c;

        /**
         * Id fa color background blur color value.
         */
        public static final int id_fa_color_background_blur = 0x7f06035d;

        /**
         * Id fa color background blur dark color value.
         */
        public static final int id_fa_color_background_blur_dark = 0x7f06035e;

        /**
         * Id fa color background dark color value.
         */
        public static final int id_fa_color_background_dark = 0x7f06035f;

        /**
         * Id fa color click effect color value.
         */
        public static final int id_fa_color_click_effect = 0x7f060360;

        /**
         * Id fa color click effect dark color value.
         */
        public static final int id_fa_color_click_effect_dark = 0x7f060361;

        /**
         * Id fa color component normal color value.
         */
        public static final int id_fa_color_component_normal = 0x7f060362;

        /**
         * Id fa color component normal dark color value.
         */
        public static final int id_fa_color_component_normal_dark = 0x7f060363;

        /**
         * Id fa color connected color value.
         */
        public static final int id_fa_color_connected = 0x7f060364;

        /**
         * Id fa color connected dark color value.
         */
        public static final int id_fa_color_connected_dark = 0x7f060365;

        /**
         * Id fa color emphasize color value.
         */
        public static final int id_fa_color_emphasize = 0x7f060366;

        /**
         * Id fa color emphasize dark color value.
         */
        public static final int id_fa_color_emphasize_dark = 0x7f060367;

        /**
         * Id fa color emphasize outline color value.
         */
        public static final int id_fa_color_emphasize_outline = 0x7f060368;

        /**
         * Id fa color emphasize outline dark color value.
         */
        public static final int id_fa_color_emphasize_outline_dark = 0x7f060369;

        /**
         * Id fa color foreground color value.
         */
        public static final int id_fa_color_foreground = 0x7f06036a;

        /**
         * Id fa color foreground contrary color value.
         */
        public static final int id_fa_color_foreground_contrary = 0x7f06036b;

        /**
         * Id fa color foreground contrary dark color value.
         */
        public static final int id_fa_color_foreground_contrary_dark = 0x7f06036c;

        /**
         * Id fa color foreground dark color value.
         */
        public static final int id_fa_color_foreground_dark = 0x7f06036d;

        /**
         * Id fa color handup color value.
         */
        public static final int id_fa_color_handup = 0x7f06036e;

        /**
         * Id fa color handup dark color value.
         */
        public static final int id_fa_color_handup_dark = 0x7f06036f;

        /**
         * Id fa color icon color value.
         */
        public static final int id_fa_color_icon = 0x7f060370;

        /**
         * Id fa color icon dark color value.
         */
        public static final int id_fa_color_icon_dark = 0x7f060371;

        /**
         * Id fa color icon fourth color value.
         */
        public static final int id_fa_color_icon_fourth = 0x7f060372;

        /**
         * Id fa color icon fourth dark color value.
         */
        public static final int id_fa_color_icon_fourth_dark = 0x7f060373;

        /**
         * Id fa color icon primary color value.
         */
        public static final int id_fa_color_icon_primary = 0x7f060374;

        /**
         * Id fa color icon primary contrary color value.
         */
        public static final int id_fa_color_icon_primary_contrary = 0x7f060375;

        /**
         * Id fa color icon primary contrary dark color value.
         */
        public static final int id_fa_color_icon_primary_contrary_dark = 0x7f060376;

        /**
         * Id fa color icon primary dark color value.
         */
        public static final int id_fa_color_icon_primary_dark = 0x7f060377;

        /**
         * Id fa color icon secondary color value.
         */
        public static final int id_fa_color_icon_secondary = 0x7f060378;

        /**
         * Id fa color icon secondary dark color value.
         */
        public static final int id_fa_color_icon_secondary_dark = 0x7f060379;

        /**
         * Id fa color icon tertiary color value.
         */
        public static final int id_fa_color_icon_tertiary = 0x7f06037a;

        /**
         * Id fa color icon tertiary dark color value.
         */
        public static final int id_fa_color_icon_tertiary_dark = 0x7f06037b;

        /**
         * Id fa color list card bg color value.
         */
        public static final int id_fa_color_list_card_bg = 0x7f06037c;

        /**
         * Id fa color list card bg blur color value.
         */
        public static final int id_fa_color_list_card_bg_blur = 0x7f06037d;

        /**
         * Id fa color list card bg blur dark color value.
         */
        public static final int id_fa_color_list_card_bg_blur_dark = 0x7f06037e;

        /**
         * Id fa color list card bg dark color value.
         */
        public static final int id_fa_color_list_card_bg_dark = 0x7f06037f;

        /**
         * Id fa color list separator color value.
         */
        public static final int id_fa_color_list_separator = 0x7f060380;

        /**
         * Id fa color list separator dark color value.
         */
        public static final int id_fa_color_list_separator_dark = 0x7f060381;

        /**
         * Id fa color palette 1 color value.
         */
        public static final int id_fa_color_palette1 = 0x7f060382;

        /**
         * Id fa color palette 10 color value.
         */
        public static final int id_fa_color_palette10 = 0x7f060383;

        /**
         * Id fa color palette 10 dark color value.
         */
        public static final int id_fa_color_palette10_dark = 0x7f060384;

        /**
         * Id fa color palette 11 color value.
         */
        public static final int id_fa_color_palette11 = 0x7f060385;

        /**
         * Id fa color palette 11 dark color value.
         */
        public static final int id_fa_color_palette11_dark = 0x7f060386;

        /**
         * Id fa color palette 12 color value.
         */
        public static final int id_fa_color_palette12 = 0x7f060387;

        /**
         * Id fa color palette 12 dark color value.
         */
        public static final int id_fa_color_palette12_dark = 0x7f060388;

        /**
         * Id fa color palette 1 dark color value.
         */
        public static final int id_fa_color_palette1_dark = 0x7f060389;

        /**
         * Id fa color palette 2 color value.
         */
        public static final int id_fa_color_palette2 = 0x7f06038a;

        /**
         * Id fa color palette 2 dark color value.
         */
        public static final int id_fa_color_palette2_dark = 0x7f06038b;

        /**
         * Id fa color palette 3 color value.
         */
        public static final int id_fa_color_palette3 = 0x7f06038c;

        /**
         * Id fa color palette 3 dark color value.
         */
        public static final int id_fa_color_palette3_dark = 0x7f06038d;

        /**
         * Id fa color palette 4 color value.
         */
        public static final int id_fa_color_palette4 = 0x7f06038e;

        /**
         * Id fa color palette 4 dark color value.
         */
        public static final int id_fa_color_palette4_dark = 0x7f06038f;

        /**
         * Id fa color palette 5 color value.
         */
        public static final int id_fa_color_palette5 = 0x7f060390;

        /**
         * Id fa color palette 5 dark color value.
         */
        public static final int id_fa_color_palette5_dark = 0x7f060391;

        /**
         * Id fa color palette 6 color value.
         */
        public static final int id_fa_color_palette6 = 0x7f060392;

        /**
         * Id fa color palette 6 dark color value.
         */
        public static final int id_fa_color_palette6_dark = 0x7f060393;

        /**
         * Id fa color palette 7 color value.
         */
        public static final int id_fa_color_palette7 = 0x7f060394;

        /**
         * Id fa color palette 7 dark color value.
         */
        public static final int id_fa_color_palette7_dark = 0x7f060395;

        /**
         * Id fa color palette 8 color value.
         */
        public static final int id_fa_color_palette8 = 0x7f060396;

        /**
         * Id fa color palette 8 dark color value.
         */
        public static final int id_fa_color_palette8_dark = 0x7f060397;

        /**
         * Id fa color palette 9 color value.
         */
        public static final int id_fa_color_palette9 = 0x7f060398;

        /**
         * Id fa color palette 9 dark color value.
         */
        public static final int id_fa_color_palette9_dark = 0x7f060399;

        /**
         * Id fa color sub background color value.
         */
        public static final int id_fa_color_sub_background = 0x7f06039a;

        /**
         * Id fa color sub background dark color value.
         */
        public static final int id_fa_color_sub_background_dark = 0x7f06039b;

        /**
         * Id fa color text color value.
         */
        public static final int id_fa_color_text = 0x7f06039c;

        /**
         * Id fa color text activated color value.
         */
        public static final int id_fa_color_text_activated = 0x7f06039d;

        /**
         * Id fa color text activated dark color value.
         */
        public static final int id_fa_color_text_activated_dark = 0x7f06039e;

        /**
         * Id fa color text dark color value.
         */
        public static final int id_fa_color_text_dark = 0x7f06039f;

        /**
         * Id fa color text fourth color value.
         */
        public static final int id_fa_color_text_fourth = 0x7f0603a0;

        /**
         * Id fa color text fourth dark color value.
         */
        public static final int id_fa_color_text_fourth_dark = 0x7f0603a1;

        /**
         * Id fa color text primary color value.
         */
        public static final int id_fa_color_text_primary = 0x7f0603a2;

        /**
         * Id fa color text primary contrary color value.
         */
        public static final int id_fa_color_text_primary_contrary = 0x7f0603a3;

        /**
         * Id fa color text primary contrary dark color value.
         */
        public static final int id_fa_color_text_primary_contrary_dark = 0x7f0603a4;

        /**
         * Id fa color text primary dark color value.
         */
        public static final int id_fa_color_text_primary_dark = 0x7f0603a5;

        /**
         * Id fa color text secondary color value.
         */
        public static final int id_fa_color_text_secondary = 0x7f0603a6;

        /**
         * Id fa color text secondary dark color value.
         */
        public static final int id_fa_color_text_secondary_dark = 0x7f0603a7;

        /**
         * Id fa color text tertiary color value.
         */
        public static final int id_fa_color_text_tertiary = 0x7f0603a8;

        /**
         * Id fa color text tertiary dark color value.
         */
        public static final int id_fa_color_text_tertiary_dark = 0x7f0603a9;

        /**
         * Id fa color warning color value.
         */
        public static final int id_fa_color_warning = 0x7f0603aa;

        /**
         * Id fa color warning dark color value.
         */
        public static final int id_fa_color_warning_dark = 0x7f0603ab;

        /**
         * Notification action color filter color value.
         */
        public static final int notification_action_color_filter = 0x7f06063c;

        /**
         * Notification icon bg color color value.
         */
        public static final int notification_icon_bg_color = 0x7f06063d;

        /**
         * Ripple material light color value.
         */
        public static final int ripple_material_light = 0x7f06064a;

        /**
         * Secondary text default material light color value.
         */
        public static final int secondary_text_default_material_light = 0x7f06064c;

        // Set at class initialization, so the value is not a compile-time constant.
        static {
            // The blank final field must be assigned exactly once, here, or the class will not
            // compile. Because the value is not inlined into callers, they read it when this class
            // loads, and it cannot appear as a case label in a switch statement.
            hwviewpager_shadow_color = 0x7f060357;
        }
    }
}
