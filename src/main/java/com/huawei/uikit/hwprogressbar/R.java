package com.huawei.uikit.hwprogressbar;

public final class R {
    /**
     * Each field holds an Android resource ID for a color, not an ARGB color value. Resolve it through
     * Resources.getColor or ContextCompat.getColor, or use getColorStateList for the selector entries.
     * Passing a field straight to Paint.setColor or View.setBackgroundColor paints whatever color the
     * bits of the ID happen to encode. Every field is a public static final int literal, so javac
     * copies the number into each class that reads it. Changing a value here has no effect on classes
     * already compiled against the old value until they are rebuilt too. The numbers can also shift
     * whenever the resource set changes. Never store them in preferences, saved instance state,
     * databases or network messages. Persist the resource name instead and look it up with
     * Resources.getIdentifier.
     */
    public static final class color {
        /**
         * Android resource IDs follow the 0xPPTTEEEE layout: package byte, type byte, then a
         * 16-bit entry index. Worked example: 2131099675 is 0x7F06001B, so package 0x7F, type
         * 0x06, entry 0x1B (27). The last field here, 2131101245, is 0x7F06063D, which is the same
         * package and type with entry 0x63D (1597). Every field in this class shares the 0x7F06
         * high half. A value outside that prefix did not come from this table.
         */
        public static final int androidx_core_ripple_material_light = 2131099675;
        public static final int androidx_core_secondary_text_default_material_light = 2131099676;
        public static final int editor_cursor_dark = 2131099753;
        public static final int editor_cursor_dark_emphasize = 2131099754;
        public static final int editor_cursor_light = 2131099755;
        /**
         * The values are not consecutive. emui_accent_dark below is 2131099759, two above
         * emui_accent rather than one. Never derive one ID from a neighbour by adding an offset,
         * and never treat a numeric range as "all colors of a family". Refer to each field by
         * name.
         */
        public static final int emui_accent = 2131099757;
        public static final int emui_accent_dark = 2131099759;
        public static final int emui_accent_inverse = 2131099760;
        public static final int emui_accent_inverse_dark = 2131099761;
        public static final int emui_accent_inverse_translucent = 2131099762;
        public static final int emui_accent_pressed = 2131099763;
        public static final int emui_accent_pressed_dark = 2131099764;
        public static final int emui_accent_pressed_translucent = 2131099765;
        public static final int emui_accent_translucent = 2131099766;
        public static final int emui_activated = 2131099767;
        public static final int emui_activated_dark = 2131099768;
        public static final int emui_activated_end = 2131099769;
        public static final int emui_activated_end_dark = 2131099770;
        public static final int emui_activated_end_translucent = 2131099771;
        public static final int emui_activated_start = 2131099772;
        public static final int emui_activated_start_dark = 2131099773;
        public static final int emui_activated_start_translucent = 2131099774;
        public static final int emui_activated_translucent = 2131099775;
        public static final int emui_appbar_bg = 2131099776;
        public static final int emui_appbar_bg_blur = 2131099777;
        public static final int emui_appbar_bg_blur_dark = 2131099778;
        public static final int emui_appbar_bg_blur_translucent = 2131099779;
        public static final int emui_appbar_bg_dark = 2131099780;
        public static final int emui_appbar_bg_translucent = 2131099781;
        public static final int emui_appbar_icon = 2131099782;
        public static final int emui_appbar_icon_dark = 2131099783;
        public static final int emui_appbar_icon_pressed = 2131099784;
        public static final int emui_appbar_icon_pressed_dark = 2131099785;
        public static final int emui_appbar_icon_pressed_translucent = 2131099786;
        public static final int emui_appbar_icon_translucent = 2131099787;
        public static final int emui_appbar_subbg = 2131099788;
        public static final int emui_appbar_subbg_dark = 2131099789;
        public static final int emui_appbar_subbg_translucent = 2131099790;
        public static final int emui_appbar_subtitle = 2131099791;
        public static final int emui_appbar_subtitle_dark = 2131099792;
        public static final int emui_appbar_subtitle_translucent = 2131099793;
        public static final int emui_appbar_title = 2131099794;
        public static final int emui_appbar_title_dark = 2131099795;
        public static final int emui_appbar_title_off = 2131099796;
        public static final int emui_appbar_title_off_dark = 2131099797;
        public static final int emui_appbar_title_off_translucent = 2131099798;
        public static final int emui_appbar_title_translucent = 2131099799;
        public static final int emui_badge_red = 2131099800;
        public static final int emui_badge_red_dark = 2131099801;
        public static final int emui_badge_red_translucent = 2131099802;
        public static final int emui_black = 2131099804;
        public static final int emui_bottombar_bg = 2131099805;
        public static final int emui_bottombar_bg_blur = 2131099806;
        public static final int emui_bottombar_bg_blur_dark = 2131099807;
        public static final int emui_bottombar_bg_blur_translucent = 2131099808;
        public static final int emui_bottombar_bg_dark = 2131099809;
        public static final int emui_bottombar_bg_translucent = 2131099810;
        public static final int emui_bottombar_icon_off = 2131099811;
        public static final int emui_bottombar_icon_off_auxcolor_01 = 2131099812;
        public static final int emui_bottombar_icon_off_auxcolor_01_dark = 2131099813;
        public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 2131099814;
        public static final int emui_bottombar_icon_off_auxcolor_02 = 2131099815;
        public static final int emui_bottombar_icon_off_auxcolor_02_dark = 2131099816;
        public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 2131099817;
        public static final int emui_bottombar_icon_off_dark = 2131099818;
        public static final int emui_bottombar_icon_off_translucent = 2131099819;
        public static final int emui_bottombar_icon_on = 2131099820;
        public static final int emui_bottombar_icon_on_auxcolor_01 = 2131099821;
        public static final int emui_bottombar_icon_on_auxcolor_01_dark = 2131099822;
        public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 2131099823;
        public static final int emui_bottombar_icon_on_auxcolor_02 = 2131099824;
        public static final int emui_bottombar_icon_on_auxcolor_02_dark = 2131099825;
        public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 2131099826;
        public static final int emui_bottombar_icon_on_dark = 2131099827;
        public static final int emui_bottombar_icon_on_translucent = 2131099828;
        public static final int emui_bottombar_subbg = 2131099829;
        public static final int emui_bottombar_subbg_blur = 2131099830;
        public static final int emui_bottombar_subbg_blur_dark = 2131099831;
        public static final int emui_bottombar_subbg_blur_translucent = 2131099832;
        public static final int emui_bottombar_subbg_dark = 2131099833;
        public static final int emui_bottombar_subbg_translucent = 2131099834;
        public static final int emui_bottombar_text_off = 2131099835;
        public static final int emui_bottombar_text_off_dark = 2131099836;
        public static final int emui_bottombar_text_off_translucent = 2131099837;
        public static final int emui_bottombar_text_on = 2131099838;
        public static final int emui_bottombar_text_on_dark = 2131099839;
        public static final int emui_bottombar_text_on_translucent = 2131099840;
        public static final int emui_bottomsheet_bg = 2131099841;
        public static final int emui_bottomsheet_bg_dark = 2131099842;
        public static final int emui_bottomsheet_bg_translucent = 2131099843;
        public static final int emui_button_default = 2131099844;
        public static final int emui_button_default_dark = 2131099845;
        public static final int emui_button_default_disabled = 2131099846;
        public static final int emui_button_default_disabled_dark = 2131099847;
        public static final int emui_button_default_disabled_translucent = 2131099848;
        public static final int emui_button_default_translucent = 2131099849;
        public static final int emui_card_bg = 2131099850;
        public static final int emui_card_bg_dark = 2131099851;
        public static final int emui_card_bg_translucent = 2131099852;
        public static final int emui_card_panel_bg = 2131099853;
        public static final int emui_card_panel_bg_dark = 2131099854;
        public static final int emui_card_panel_bg_translucent = 2131099855;
        public static final int emui_center_color = 2131099856;
        public static final int emui_center_color_dark = 2131099857;
        public static final int emui_center_color_translucent = 2131099858;
        public static final int emui_clickeffic_default_color = 2131099859;
        public static final int emui_clickeffic_default_color_dark = 2131099860;
        public static final int emui_clickeffic_default_color_translucent = 2131099861;
        public static final int emui_color_1 = 2131099862;
        /**
         * In this listing, values rise with the plain character order of the names. '0' sorts
         * before '_', so emui_color_10 (2131099863) falls between emui_color_1 (2131099862) and
         * emui_color_1_dark (2131099869). Code that loops over a numbered family by ID order gets
         * 1, 10, 11, then 1_dark, not 1 through 11.
         */
        public static final int emui_color_10 = 2131099863;
        public static final int emui_color_10_dark = 2131099864;
        public static final int emui_color_10_translucent = 2131099865;
        public static final int emui_color_11 = 2131099866;
        public static final int emui_color_11_dark = 2131099867;
        public static final int emui_color_11_translucent = 2131099868;
        public static final int emui_color_1_dark = 2131099869;
        public static final int emui_color_1_translucent = 2131099870;
        public static final int emui_color_2 = 2131099871;
        public static final int emui_color_2_dark = 2131099872;
        public static final int emui_color_2_translucent = 2131099873;
        public static final int emui_color_3 = 2131099874;
        public static final int emui_color_3_dark = 2131099875;
        public static final int emui_color_3_translucent = 2131099876;
        public static final int emui_color_4 = 2131099877;
        public static final int emui_color_4_dark = 2131099878;
        public static final int emui_color_4_translucent = 2131099879;
        public static final int emui_color_5 = 2131099880;
        public static final int emui_color_5_dark = 2131099881;
        public static final int emui_color_5_translucent = 2131099882;
        public static final int emui_color_6 = 2131099883;
        public static final int emui_color_6_dark = 2131099884;
        public static final int emui_color_6_translucent = 2131099885;
        public static final int emui_color_7 = 2131099886;
        public static final int emui_color_7_dark = 2131099887;
        public static final int emui_color_7_translucent = 2131099888;
        public static final int emui_color_8 = 2131099889;
        public static final int emui_color_8_dark = 2131099890;
        public static final int emui_color_8_translucent = 2131099891;
        public static final int emui_color_9 = 2131099892;
        public static final int emui_color_9_dark = 2131099893;
        public static final int emui_color_9_translucent = 2131099894;
        public static final int emui_color_badge = 2131099896;
        public static final int emui_color_badge_dark = 2131099897;
        public static final int emui_color_badge_translucent = 2131099898;
        public static final int emui_color_bg = 2131099899;
        public static final int emui_color_bg_dark = 2131099900;
        public static final int emui_color_bg_floating = 2131099901;
        public static final int emui_color_bg_floating_dark = 2131099902;
        public static final int emui_color_bg_floating_translucent = 2131099903;
        public static final int emui_color_bg_translucent = 2131099904;
        public static final int emui_color_connected = 2131099905;
        public static final int emui_color_connected_dark = 2131099906;
        public static final int emui_color_connected_translucent = 2131099907;
        public static final int emui_color_divider_horizontal = 2131099908;
        public static final int emui_color_divider_horizontal_dark = 2131099909;
        public static final int emui_color_divider_horizontal_translucent = 2131099910;
        public static final int emui_color_fg = 2131099911;
        public static final int emui_color_fg_1 = 2131099912;
        public static final int emui_color_fg_10 = 2131099913;
        public static final int emui_color_fg_10_dark = 2131099914;
        public static final int emui_color_fg_10_translucent = 2131099915;
        public static final int emui_color_fg_11 = 2131099916;
        public static final int emui_color_fg_11_dark = 2131099917;
        public static final int emui_color_fg_11_translucent = 2131099918;
        public static final int emui_color_fg_1_dark = 2131099919;
        public static final int emui_color_fg_1_translucent = 2131099920;
        public static final int emui_color_fg_2 = 2131099921;
        public static final int emui_color_fg_2_dark = 2131099922;
        public static final int emui_color_fg_2_translucent = 2131099923;
        public static final int emui_color_fg_3 = 2131099924;
        public static final int emui_color_fg_3_dark = 2131099925;
        public static final int emui_color_fg_3_translucent = 2131099926;
        public static final int emui_color_fg_4 = 2131099927;
        public static final int emui_color_fg_4_dark = 2131099928;
        public static final int emui_color_fg_4_translucent = 2131099929;
        public static final int emui_color_fg_5 = 2131099930;
        public static final int emui_color_fg_5_dark = 2131099931;
        public static final int emui_color_fg_5_translucent = 2131099932;
        public static final int emui_color_fg_6 = 2131099933;
        public static final int emui_color_fg_6_dark = 2131099934;
        public static final int emui_color_fg_6_translucent = 2131099935;
        public static final int emui_color_fg_7 = 2131099936;
        public static final int emui_color_fg_7_dark = 2131099937;
        public static final int emui_color_fg_7_translucent = 2131099938;
        public static final int emui_color_fg_8 = 2131099939;
        public static final int emui_color_fg_8_dark = 2131099940;
        public static final int emui_color_fg_8_translucent = 2131099941;
        public static final int emui_color_fg_9 = 2131099942;
        public static final int emui_color_fg_9_dark = 2131099943;
        public static final int emui_color_fg_9_translucent = 2131099944;
        public static final int emui_color_fg_dark = 2131099945;
        public static final int emui_color_fg_inverse = 2131099946;
        public static final int emui_color_fg_inverse_dark = 2131099947;
        public static final int emui_color_fg_inverse_disable = 2131099948;
        public static final int emui_color_fg_inverse_disable_dark = 2131099949;
        public static final int emui_color_fg_inverse_disable_translucent = 2131099950;
        public static final int emui_color_fg_inverse_translucent = 2131099951;
        public static final int emui_color_fg_translucent = 2131099952;
        public static final int emui_color_fourth = 2131099953;
        public static final int emui_color_fourth_dark = 2131099954;
        public static final int emui_color_fourth_translucent = 2131099955;
        /**
         * The emui_color_gray_ family has only a base name per shade, with no _dark or
         * _translucent partner. Code that builds a themed name by appending a suffix gets no match
         * for these. Resources.getIdentifier returns 0 for a name with no entry, and getColor(0)
         * throws Resources.NotFoundException.
         */
        public static final int emui_color_gray_1 = 2131099956;
        public static final int emui_color_gray_10 = 2131099957;
        public static final int emui_color_gray_2 = 2131099958;
        public static final int emui_color_gray_3 = 2131099959;
        public static final int emui_color_gray_4 = 2131099960;
        public static final int emui_color_gray_5 = 2131099961;
        public static final int emui_color_gray_6 = 2131099962;
        public static final int emui_color_gray_7 = 2131099963;
        public static final int emui_color_gray_8 = 2131099964;
        public static final int emui_color_gray_9 = 2131099965;
        public static final int emui_color_handup = 2131099966;
        public static final int emui_color_handup_dark = 2131099967;
        public static final int emui_color_handup_translucent = 2131099968;
        public static final int emui_color_list_divider = 2131099969;
        public static final int emui_color_list_divider_dark = 2131099970;
        public static final int emui_color_list_divider_translucent = 2131099971;
        public static final int emui_color_primary = 2131099972;
        public static final int emui_color_primary_dark = 2131099973;
        public static final int emui_color_primary_translucent = 2131099974;
        public static final int emui_color_progress = 2131099975;
        public static final int emui_color_progress_dark = 2131099976;
        public static final int emui_color_progress_translucent = 2131099977;
        public static final int emui_color_secondary = 2131099978;
        public static final int emui_color_secondary_dark = 2131099979;
        public static final int emui_color_secondary_translucent = 2131099980;
        /**
         * Only the _dark form of this name exists in this table; there is no plain
         * emui_color_selected field. The same holds for emui_text_alert_dialog_list_item_dark
         * further down. Suffix-stripping lookups that expect a base name alongside each _dark name
         * fail here.
         */
        public static final int emui_color_selected_dark = 2131099981;
        public static final int emui_color_shadow = 2131099982;
        public static final int emui_color_shadow_dark = 2131099983;
        public static final int emui_color_shadow_translucent = 2131099984;
        public static final int emui_color_spinner_icon = 2131099985;
        public static final int emui_color_spinner_icon_dark = 2131099986;
        public static final int emui_color_spinner_icon_translucent = 2131099987;
        public static final int emui_color_subbg = 2131099988;
        public static final int emui_color_subbg_dark = 2131099989;
        public static final int emui_color_subbg_translucent = 2131099990;
        public static final int emui_color_subheader_divider = 2131099991;
        public static final int emui_color_subheader_divider_dark = 2131099992;
        public static final int emui_color_subheader_divider_translucent = 2131099993;
        public static final int emui_color_tertiary = 2131099994;
        public static final int emui_color_tertiary_dark = 2131099995;
        public static final int emui_color_tertiary_translucent = 2131099996;
        public static final int emui_color_text_highlight = 2131099997;
        public static final int emui_color_text_highlight_dark = 2131099998;
        public static final int emui_color_text_highlight_translucent = 2131099999;
        public static final int emui_color_text_primary = 2131100000;
        public static final int emui_color_text_primary_dark = 2131100001;
        public static final int emui_color_text_primary_translucent = 2131100002;
        public static final int emui_color_text_secondary = 2131100003;
        public static final int emui_color_text_secondary_dark = 2131100004;
        public static final int emui_color_text_secondary_translucent = 2131100005;
        public static final int emui_color_text_tertiary = 2131100006;
        public static final int emui_color_text_tertiary_dark = 2131100007;
        public static final int emui_color_text_tertiary_translucent = 2131100008;
        public static final int emui_color_tips_bg = 2131100009;
        public static final int emui_color_tips_bg_dark = 2131100010;
        public static final int emui_color_tips_bg_translucent = 2131100011;
        public static final int emui_color_tooltips_bg = 2131100012;
        public static final int emui_color_tooltips_bg_dark = 2131100013;
        public static final int emui_color_tooltips_bg_translucent = 2131100014;
        public static final int emui_color_warning = 2131100015;
        public static final int emui_color_warning_dark = 2131100016;
        public static final int emui_color_warning_translucent = 2131100017;
        public static final int emui_control_focused = 2131100018;
        public static final int emui_control_focused_dark = 2131100019;
        public static final int emui_control_focused_outline = 2131100020;
        public static final int emui_control_focused_outline_dark = 2131100021;
        public static final int emui_control_focused_outline_translucent = 2131100022;
        public static final int emui_control_focused_translucent = 2131100023;
        public static final int emui_control_highlight = 2131100024;
        public static final int emui_control_highlight_dark = 2131100025;
        public static final int emui_control_highlight_translucent = 2131100026;
        public static final int emui_control_hover = 2131100027;
        public static final int emui_control_hover_dark = 2131100028;
        public static final int emui_control_hover_translucent = 2131100029;
        public static final int emui_control_normal = 2131100030;
        public static final int emui_control_normal_dark = 2131100031;
        public static final int emui_control_normal_disabled = 2131100032;
        public static final int emui_control_normal_disabled_dark = 2131100033;
        public static final int emui_control_normal_disabled_translucent = 2131100034;
        public static final int emui_control_normal_translucent = 2131100035;
        public static final int emui_dialog_bg = 2131100036;
        public static final int emui_dialog_bg_dark = 2131100037;
        public static final int emui_dialog_bg_translucent = 2131100038;
        public static final int emui_end_color = 2131100039;
        public static final int emui_end_color_dark = 2131100040;
        public static final int emui_end_color_translucent = 2131100041;
        public static final int emui_fab_bg_normal = 2131100042;
        public static final int emui_fab_bg_normal_dark = 2131100043;
        public static final int emui_fab_bg_normal_translucent = 2131100044;
        public static final int emui_fab_bg_pressed = 2131100045;
        public static final int emui_fab_bg_pressed_dark = 2131100046;
        public static final int emui_fab_bg_pressed_translucent = 2131100047;
        public static final int emui_fab_icon = 2131100048;
        public static final int emui_fab_icon_dark = 2131100049;
        public static final int emui_fab_icon_end = 2131100050;
        public static final int emui_fab_icon_end_dark = 2131100051;
        public static final int emui_fab_icon_end_translucent = 2131100052;
        public static final int emui_fab_icon_start = 2131100053;
        public static final int emui_fab_icon_start_dark = 2131100054;
        public static final int emui_fab_icon_start_translucent = 2131100055;
        public static final int emui_fab_icon_translucent = 2131100056;
        public static final int emui_fab_shadow_end = 2131100057;
        public static final int emui_fab_shadow_end_dark = 2131100058;
        public static final int emui_fab_shadow_end_translucent = 2131100059;
        public static final int emui_fab_shadow_start = 2131100060;
        public static final int emui_fab_shadow_start_dark = 2131100061;
        public static final int emui_fab_shadow_start_translucent = 2131100062;
        public static final int emui_focused_color_1 = 2131100063;
        public static final int emui_focused_color_1_dark = 2131100064;
        public static final int emui_focused_color_1_translucent = 2131100065;
        public static final int emui_focused_color_2 = 2131100066;
        public static final int emui_focused_color_2_dark = 2131100067;
        public static final int emui_focused_color_2_translucent = 2131100068;
        public static final int emui_focused_color_3 = 2131100069;
        public static final int emui_focused_color_3_dark = 2131100070;
        public static final int emui_focused_color_3_translucent = 2131100071;
        public static final int emui_functional_blue = 2131100072;
        public static final int emui_functional_blue_dark = 2131100073;
        public static final int emui_functional_blue_inverse = 2131100074;
        public static final int emui_functional_blue_inverse_dark = 2131100075;
        public static final int emui_functional_blue_inverse_translucent = 2131100076;
        public static final int emui_functional_blue_translucent = 2131100077;
        /**
         * emui_functional_green has no _dark or _translucent field, unlike emui_functional_blue
         * and emui_functional_red around it. Theme switching that expects all three forms must
         * handle this name on its own.
         */
        public static final int emui_functional_green = 2131100078;
        public static final int emui_functional_red = 2131100079;
        public static final int emui_functional_red_dark = 2131100080;
        public static final int emui_functional_red_translucent = 2131100081;
        public static final int emui_inputbox_bg = 2131100083;
        public static final int emui_inputbox_bg_dark = 2131100084;
        public static final int emui_inputbox_bg_translucent = 2131100085;
        public static final int emui_inputbox_subbg = 2131100086;
        public static final int emui_inputbox_subbg_dark = 2131100087;
        public static final int emui_inputbox_subbg_translucent = 2131100088;
        public static final int emui_list_separator_text = 2131100089;
        public static final int emui_list_separator_text_dark = 2131100090;
        public static final int emui_list_separator_text_translucent = 2131100091;
        public static final int emui_mask_light = 2131100092;
        public static final int emui_mask_light_dark = 2131100093;
        public static final int emui_mask_light_translucent = 2131100094;
        public static final int emui_mask_regular = 2131100095;
        public static final int emui_mask_regular_dark = 2131100096;
        public static final int emui_mask_regular_translucent = 2131100097;
        public static final int emui_mask_thick = 2131100098;
        public static final int emui_mask_thick_dark = 2131100099;
        public static final int emui_mask_thick_translucent = 2131100100;
        public static final int emui_mask_thin = 2131100101;
        public static final int emui_mask_thin_dark = 2131100102;
        public static final int emui_mask_thin_translucent = 2131100103;
        public static final int emui_navigationbar_bg = 2131100104;
        public static final int emui_navigationbar_bg_blur = 2131100105;
        public static final int emui_navigationbar_bg_blur_dark = 2131100106;
        public static final int emui_navigationbar_bg_blur_translucent = 2131100107;
        public static final int emui_navigationbar_bg_dark = 2131100108;
        public static final int emui_navigationbar_bg_translucent = 2131100109;
        public static final int emui_primary = 2131100110;
        /**
         * emui_primary_dark is 2131100116, six above emui_primary (2131100110). This confirms that
         * name neighbours in this table need not be ID neighbours.
         */
        public static final int emui_primary_dark = 2131100116;
        public static final int emui_primary_inverse = 2131100117;
        public static final int emui_primary_inverse_dark = 2131100118;
        public static final int emui_primary_inverse_translucent = 2131100119;
        public static final int emui_primary_translucent = 2131100120;
        public static final int emui_selector_button_default = 2131100121;
        public static final int emui_selector_button_default_dark = 2131100122;
        public static final int emui_selector_button_default_translucent = 2131100123;
        public static final int emui_selector_color_fourth = 2131100124;
        public static final int emui_selector_color_fourth_dark = 2131100125;
        public static final int emui_selector_color_fourth_translucent = 2131100126;
        public static final int emui_selector_color_primary = 2131100127;
        public static final int emui_selector_color_primary_dark = 2131100128;
        public static final int emui_selector_color_primary_translucent = 2131100129;
        public static final int emui_selector_color_secondary = 2131100130;
        public static final int emui_selector_color_secondary_dark = 2131100131;
        public static final int emui_selector_color_secondary_translucent = 2131100132;
        public static final int emui_selector_color_tertiary = 2131100133;
        public static final int emui_selector_color_tertiary_dark = 2131100134;
        public static final int emui_selector_color_tertiary_translucent = 2131100135;
        public static final int emui_selector_control_normal = 2131100136;
        public static final int emui_selector_control_normal_dark = 2131100137;
        public static final int emui_selector_control_normal_translucent = 2131100138;
        public static final int emui_selector_text_color_highlight = 2131100139;
        public static final int emui_selector_text_color_highlight_dark = 2131100140;
        public static final int emui_selector_text_color_highlight_translucent = 2131100141;
        public static final int emui_selector_text_primary = 2131100142;
        public static final int emui_selector_text_primary_dark = 2131100143;
        public static final int emui_selector_text_primary_disable_only = 2131100144;
        public static final int emui_selector_text_primary_disable_only_dark = 2131100145;
        public static final int emui_selector_text_primary_disable_only_translucent = 2131100146;
        public static final int emui_selector_text_primary_inverse_disable_only = 2131100147;
        public static final int emui_selector_text_primary_inverse_disable_only_dark = 2131100148;
        public static final int emui_selector_text_primary_inverse_disable_only_translucent = 2131100149;
        public static final int emui_selector_text_primary_nodisable = 2131100150;
        public static final int emui_selector_text_primary_nodisable_dark = 2131100151;
        public static final int emui_selector_text_primary_nodisable_translucent = 2131100152;
        public static final int emui_selector_text_primary_translucent = 2131100153;
        public static final int emui_selector_text_secondary = 2131100154;
        public static final int emui_selector_text_secondary_dark = 2131100155;
        public static final int emui_selector_text_secondary_nodisable = 2131100156;
        public static final int emui_selector_text_secondary_nodisable_dark = 2131100157;
        public static final int emui_selector_text_secondary_nodisable_translucent = 2131100158;
        public static final int emui_selector_text_secondary_translucent = 2131100159;
        public static final int emui_selector_text_tertiary = 2131100160;
        public static final int emui_selector_text_tertiary_dark = 2131100161;
        public static final int emui_selector_text_tertiary_translucent = 2131100162;
        public static final int emui_special_color_1 = 2131100163;
        public static final int emui_special_color_11 = 2131100164;
        public static final int emui_special_color_11_dark = 2131100165;
        public static final int emui_special_color_11_translucent = 2131100166;
        public static final int emui_special_color_1_dark = 2131100167;
        public static final int emui_special_color_1_translucent = 2131100168;
        public static final int emui_special_color_2 = 2131100169;
        public static final int emui_special_color_2_dark = 2131100170;
        public static final int emui_special_color_2_translucent = 2131100171;
        public static final int emui_special_color_4 = 2131100172;
        public static final int emui_special_color_4_dark = 2131100173;
        public static final int emui_special_color_4_translucent = 2131100174;
        public static final int emui_special_color_7 = 2131100175;
        public static final int emui_special_color_7_dark = 2131100176;
        public static final int emui_special_color_7_translucent = 2131100177;
        public static final int emui_special_color_9 = 2131100178;
        public static final int emui_special_color_9_dark = 2131100179;
        public static final int emui_special_color_9_translucent = 2131100180;
        public static final int emui_start_color = 2131100181;
        public static final int emui_start_color_dark = 2131100182;
        public static final int emui_start_color_translucent = 2131100183;
        public static final int emui_stroke_color = 2131100184;
        public static final int emui_subtab_bg = 2131100185;
        public static final int emui_subtab_bg_blur = 2131100186;
        public static final int emui_subtab_bg_blur_dark = 2131100187;
        public static final int emui_subtab_bg_blur_translucent = 2131100188;
        public static final int emui_subtab_bg_dark = 2131100189;
        public static final int emui_subtab_bg_translucent = 2131100190;
        public static final int emui_subtab_line_on = 2131100191;
        public static final int emui_subtab_line_on_dark = 2131100192;
        public static final int emui_subtab_line_on_translucent = 2131100193;
        public static final int emui_subtab_text_off = 2131100194;
        public static final int emui_subtab_text_off_dark = 2131100195;
        public static final int emui_subtab_text_off_translucent = 2131100196;
        public static final int emui_subtab_text_on = 2131100197;
        public static final int emui_subtab_text_on_dark = 2131100198;
        public static final int emui_subtab_text_on_translucent = 2131100199;
        public static final int emui_switch_bg_off = 2131100200;
        public static final int emui_switch_bg_off_dark = 2131100201;
        public static final int emui_switch_bg_off_translucent = 2131100202;
        public static final int emui_switch_outline_off = 2131100203;
        public static final int emui_switch_outline_off_dark = 2131100204;
        public static final int emui_switch_outline_off_translucent = 2131100205;
        public static final int emui_text_alert_dialog_list_item_dark = 2131100206;
        public static final int emui_text_disabled = 2131100207;
        public static final int emui_text_disabled_dark = 2131100208;
        public static final int emui_text_disabled_translucent = 2131100209;
        public static final int emui_text_highlight_inverse = 2131100210;
        public static final int emui_text_highlight_inverse_dark = 2131100211;
        public static final int emui_text_highlight_inverse_translucent = 2131100212;
        public static final int emui_text_hint = 2131100213;
        public static final int emui_text_hint_dark = 2131100214;
        public static final int emui_text_hint_inverse = 2131100215;
        public static final int emui_text_hint_inverse_dark = 2131100216;
        public static final int emui_text_hint_inverse_translucent = 2131100217;
        public static final int emui_text_hint_translucent = 2131100218;
        public static final int emui_text_inverse_disable = 2131100219;
        public static final int emui_text_inverse_disable_dark = 2131100220;
        public static final int emui_text_inverse_disable_translucent = 2131100221;
        public static final int emui_text_primary = 2131100222;
        public static final int emui_text_primary_dark = 2131100224;
        public static final int emui_text_primary_inverse = 2131100225;
        public static final int emui_text_primary_inverse_dark = 2131100226;
        public static final int emui_text_primary_inverse_translucent = 2131100227;
        public static final int emui_text_primary_translucent = 2131100228;
        public static final int emui_text_secondary_inverse = 2131100229;
        public static final int emui_text_secondary_inverse_dark = 2131100230;
        public static final int emui_text_secondary_inverse_translucent = 2131100231;
        public static final int emui_text_tertiary_inverse = 2131100232;
        public static final int emui_text_tertiary_inverse_dark = 2131100233;
        public static final int emui_text_tertiary_inverse_translucent = 2131100234;
        public static final int emui_toast_bg = 2131100235;
        public static final int emui_toast_bg_dark = 2131100236;
        public static final int emui_toast_bg_translucent = 2131100237;
        public static final int emui_toggle_bg = 2131100238;
        public static final int emui_toggle_bg_dark = 2131100239;
        public static final int emui_toggle_bg_translucent = 2131100240;
        public static final int emui_toolbar_bg = 2131100241;
        public static final int emui_toolbar_bg_blur = 2131100242;
        public static final int emui_toolbar_bg_blur_dark = 2131100243;
        public static final int emui_toolbar_bg_blur_translucent = 2131100244;
        public static final int emui_toolbar_bg_dark = 2131100245;
        public static final int emui_toolbar_bg_translucent = 2131100246;
        public static final int emui_toolbar_icon = 2131100247;
        public static final int emui_toolbar_icon_actived = 2131100248;
        public static final int emui_toolbar_icon_actived_dark = 2131100249;
        public static final int emui_toolbar_icon_actived_translucent = 2131100250;
        public static final int emui_toolbar_icon_dark = 2131100251;
        public static final int emui_toolbar_icon_pressed = 2131100252;
        public static final int emui_toolbar_icon_pressed_dark = 2131100253;
        public static final int emui_toolbar_icon_pressed_translucent = 2131100254;
        public static final int emui_toolbar_icon_translucent = 2131100255;
        public static final int emui_toolbar_subbg = 2131100256;
        public static final int emui_toolbar_subbg_dark = 2131100257;
        public static final int emui_toolbar_subbg_translucent = 2131100258;
        public static final int emui_toolbar_text = 2131100259;
        public static final int emui_toolbar_text_actived = 2131100260;
        public static final int emui_toolbar_text_actived_dark = 2131100261;
        public static final int emui_toolbar_text_actived_translucent = 2131100262;
        public static final int emui_toolbar_text_dark = 2131100263;
        public static final int emui_toolbar_text_pressed = 2131100264;
        public static final int emui_toolbar_text_pressed_dark = 2131100265;
        public static final int emui_toolbar_text_pressed_translucent = 2131100266;
        public static final int emui_toolbar_text_translucent = 2131100267;
        public static final int emui_white = 2131100268;
        public static final int hwadvancedcardview_background_color = 2131100291;
        public static final int hwclickeffic_default_color_emui = 2131100378;
        public static final int hwclickeffic_default_color_emui_dark = 2131100379;
        public static final int hwedittext_color_cursor = 2131100387;
        /**
         * The hwprogressbar_ entries pair a base color with _dark and _translucent forms for the
         * background and secondary progress. flicker_color has only a base form, and
         * indeterminate_color has only base and _dark forms. A mode switch that picks the variant
         * by suffix must allow for these shorter families.
         */
        public static final int hwprogressbar_background_color = 2131100426;
        public static final int hwprogressbar_background_color_dark = 2131100427;
        public static final int hwprogressbar_background_color_translucent = 2131100428;
        public static final int hwprogressbar_first_progress_color = 2131100429;
        public static final int hwprogressbar_first_progress_color_dark = 2131100430;
        /**
         * The suffix of this name is spelled _transcent, not _translucent as on the neighbouring
         * background and secondary progress entries. Any name built at run time by appending
         * "_translucent" to hwprogressbar_first_progress_color has no entry here. Refer to this
         * field directly, or use this exact spelling.
         */
        public static final int hwprogressbar_first_progress_color_transcent = 2131100431;
        public static final int hwprogressbar_flicker_color = 2131100432;
        public static final int hwprogressbar_indeterminate_color = 2131100433;
        public static final int hwprogressbar_indeterminate_color_dark = 2131100434;
        public static final int hwprogressbar_secondary_progress_color = 2131100435;
        public static final int hwprogressbar_secondary_progress_color_dark = 2131100436;
        public static final int hwprogressbar_secondary_progress_color_translucent = 2131100437;
        /**
         * The id_fa_color_ families come only as a base name and a _dark form; none has a
         * _translucent form. A lookup that falls back through base, _dark and _translucent finds
         * at most two of the three for these names.
         */
        public static final int id_fa_color_activated = 2131100504;
        public static final int id_fa_color_activated_dark = 2131100505;
        public static final int id_fa_color_alert = 2131100506;
        public static final int id_fa_color_alert_dark = 2131100507;
        public static final int id_fa_color_background = 2131100508;
        public static final int id_fa_color_background_blur = 2131100509;
        public static final int id_fa_color_background_blur_dark = 2131100510;
        public static final int id_fa_color_background_dark = 2131100511;
        public static final int id_fa_color_click_effect = 2131100512;
        public static final int id_fa_color_click_effect_dark = 2131100513;
        public static final int id_fa_color_component_normal = 2131100514;
        public static final int id_fa_color_component_normal_dark = 2131100515;
        public static final int id_fa_color_connected = 2131100516;
        public static final int id_fa_color_connected_dark = 2131100517;
        public static final int id_fa_color_emphasize = 2131100518;
        public static final int id_fa_color_emphasize_dark = 2131100519;
        public static final int id_fa_color_emphasize_outline = 2131100520;
        public static final int id_fa_color_emphasize_outline_dark = 2131100521;
        public static final int id_fa_color_foreground = 2131100522;
        public static final int id_fa_color_foreground_contrary = 2131100523;
        public static final int id_fa_color_foreground_contrary_dark = 2131100524;
        public static final int id_fa_color_foreground_dark = 2131100525;
        public static final int id_fa_color_handup = 2131100526;
        public static final int id_fa_color_handup_dark = 2131100527;
        public static final int id_fa_color_icon = 2131100528;
        public static final int id_fa_color_icon_dark = 2131100529;
        public static final int id_fa_color_icon_fourth = 2131100530;
        public static final int id_fa_color_icon_fourth_dark = 2131100531;
        public static final int id_fa_color_icon_primary = 2131100532;
        public static final int id_fa_color_icon_primary_contrary = 2131100533;
        public static final int id_fa_color_icon_primary_contrary_dark = 2131100534;
        public static final int id_fa_color_icon_primary_dark = 2131100535;
        public static final int id_fa_color_icon_secondary = 2131100536;
        public static final int id_fa_color_icon_secondary_dark = 2131100537;
        public static final int id_fa_color_icon_tertiary = 2131100538;
        public static final int id_fa_color_icon_tertiary_dark = 2131100539;
        public static final int id_fa_color_list_card_bg = 2131100540;
        public static final int id_fa_color_list_card_bg_blur = 2131100541;
        public static final int id_fa_color_list_card_bg_blur_dark = 2131100542;
        public static final int id_fa_color_list_card_bg_dark = 2131100543;
        public static final int id_fa_color_list_separator = 2131100544;
        public static final int id_fa_color_list_separator_dark = 2131100545;
        /**
         * The palette numbers sort as text here: palette1, palette10, palette11 and palette12 come
         * before palette1_dark and palette2. A loop that walks these by ID order does not visit
         * palette1 to palette12 in numeric order.
         */
        public static final int id_fa_color_palette1 = 2131100546;
        public static final int id_fa_color_palette10 = 2131100547;
        public static final int id_fa_color_palette10_dark = 2131100548;
        public static final int id_fa_color_palette11 = 2131100549;
        public static final int id_fa_color_palette11_dark = 2131100550;
        public static final int id_fa_color_palette12 = 2131100551;
        public static final int id_fa_color_palette12_dark = 2131100552;
        public static final int id_fa_color_palette1_dark = 2131100553;
        public static final int id_fa_color_palette2 = 2131100554;
        public static final int id_fa_color_palette2_dark = 2131100555;
        public static final int id_fa_color_palette3 = 2131100556;
        public static final int id_fa_color_palette3_dark = 2131100557;
        public static final int id_fa_color_palette4 = 2131100558;
        public static final int id_fa_color_palette4_dark = 2131100559;
        public static final int id_fa_color_palette5 = 2131100560;
        public static final int id_fa_color_palette5_dark = 2131100561;
        public static final int id_fa_color_palette6 = 2131100562;
        public static final int id_fa_color_palette6_dark = 2131100563;
        public static final int id_fa_color_palette7 = 2131100564;
        public static final int id_fa_color_palette7_dark = 2131100565;
        public static final int id_fa_color_palette8 = 2131100566;
        public static final int id_fa_color_palette8_dark = 2131100567;
        public static final int id_fa_color_palette9 = 2131100568;
        public static final int id_fa_color_palette9_dark = 2131100569;
        public static final int id_fa_color_sub_background = 2131100570;
        public static final int id_fa_color_sub_background_dark = 2131100571;
        public static final int id_fa_color_text = 2131100572;
        public static final int id_fa_color_text_activated = 2131100573;
        public static final int id_fa_color_text_activated_dark = 2131100574;
        public static final int id_fa_color_text_dark = 2131100575;
        public static final int id_fa_color_text_fourth = 2131100576;
        public static final int id_fa_color_text_fourth_dark = 2131100577;
        public static final int id_fa_color_text_primary = 2131100578;
        public static final int id_fa_color_text_primary_contrary = 2131100579;
        public static final int id_fa_color_text_primary_contrary_dark = 2131100580;
        public static final int id_fa_color_text_primary_dark = 2131100581;
        public static final int id_fa_color_text_secondary = 2131100582;
        public static final int id_fa_color_text_secondary_dark = 2131100583;
        public static final int id_fa_color_text_tertiary = 2131100584;
        public static final int id_fa_color_text_tertiary_dark = 2131100585;
        public static final int id_fa_color_warning = 2131100586;
        public static final int id_fa_color_warning_dark = 2131100587;
        /**
         * The ID jumps from 2131100587 on the line above to 2131101244 here. Code must not assume
         * that the fields of this class cover one unbroken block of entry indices under the 0x7F06
         * prefix.
         */
        public static final int notification_action_color_filter = 2131101244;
        public static final int notification_icon_bg_color = 2131101245;
    }
}
