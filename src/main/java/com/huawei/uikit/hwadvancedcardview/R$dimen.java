package com.huawei.uikit.hwadvancedcardview;

/**
 * Dimension resource IDs use type byte 0x07. For example, 2131165304 is 0x7F070078, entry 0x78.
 * Code resolving these gets a size value, such as a pixel size or offset, scaled for the device
 * density.
 */
public final class R$dimen {

    /**
     * Entries begin at 0x78, not 0. The lower entry numbers of this type belong to resources not
     * listed in this class.
     */
    public static final int cardview_compat_inset_shadow = 2131165304;

    public static final int cardview_default_elevation = 2131165305;

    public static final int cardview_default_radius = 2131165306;

    /**
     * The jump from 2131165306 to 2131165308 leaves entry 0x7B unused here. Gaps like this appear
     * throughout, so IDs cannot be computed from a neighbour.
     */
    public static final int compat_button_inset_horizontal_material = 2131165308;

    public static final int compat_button_inset_vertical_material = 2131165309;

    public static final int compat_button_padding_horizontal_material = 2131165310;

    public static final int compat_button_padding_vertical_material = 2131165311;

    public static final int compat_control_corner_material = 2131165312;

    public static final int compat_notification_large_icon_max_height = 2131165313;

    public static final int compat_notification_large_icon_max_width = 2131165314;

    /**
     * The jump from 2131165314 to 2131165375 skips 61 entries. This confirms the table is shared
     * with resources not named in this class.
     */
    public static final int download_bar_height = 2131165375;

    public static final int download_bar_item_icon_size = 2131165376;

    public static final int download_bar_item_min_text = 2131165377;

    public static final int download_bar_item_text = 2131165378;

    public static final int emui_background_type_stroke_width = 2131165380;

    public static final int emui_corner_radius_badge = 2131165381;

    public static final int emui_corner_radius_banner = 2131165382;

    public static final int emui_corner_radius_bottomsheet = 2131165383;

    public static final int emui_corner_radius_button = 2131165384;

    public static final int emui_corner_radius_button_small = 2131165385;

    public static final int emui_corner_radius_card = 2131165386;

    public static final int emui_corner_radius_checkbox = 2131165387;

    public static final int emui_corner_radius_chips = 2131165388;

    public static final int emui_corner_radius_clicked = 2131165389;

    public static final int emui_corner_radius_dialog = 2131165390;

    public static final int emui_corner_radius_grid = 2131165391;

    public static final int emui_corner_radius_icon = 2131165392;

    public static final int emui_corner_radius_inputbox = 2131165393;

    public static final int emui_corner_radius_large = 2131165394;

    public static final int emui_corner_radius_mark = 2131165395;

    public static final int emui_corner_radius_mediums = 2131165396;

    public static final int emui_corner_radius_notification = 2131165397;

    public static final int emui_corner_radius_popwindow = 2131165398;

    public static final int emui_corner_radius_progressbar = 2131165399;

    public static final int emui_corner_radius_small = 2131165400;

    public static final int emui_corner_radius_subtab = 2131165401;

    public static final int emui_corner_radius_switchbar = 2131165402;

    public static final int emui_corner_radius_toast = 2131165403;

    public static final int emui_corner_radius_toggle = 2131165404;

    public static final int emui_corner_radius_tooltips = 2131165405;

    public static final int emui_corner_radius_xlarge = 2131165406;

    public static final int emui_corner_radius_xsmal = 2131165407;

    public static final int emui_dimens_card_end = 2131165408;

    public static final int emui_dimens_card_middle = 2131165409;

    public static final int emui_dimens_card_start = 2131165410;

    public static final int emui_dimens_default_bottom_fixed = 2131165411;

    public static final int emui_dimens_default_bottom_flexible = 2131165412;

    public static final int emui_dimens_default_end = 2131165413;

    public static final int emui_dimens_default_start = 2131165414;

    public static final int emui_dimens_default_top = 2131165415;

    public static final int emui_dimens_dialog_bottom = 2131165416;

    public static final int emui_dimens_dialog_end = 2131165417;

    public static final int emui_dimens_dialog_start = 2131165418;

    public static final int emui_dimens_element_horizontal_large = 2131165419;

    public static final int emui_dimens_element_horizontal_middle = 2131165420;

    public static final int emui_dimens_element_vertical_large = 2131165421;

    public static final int emui_dimens_element_vertical_middle = 2131165422;

    public static final int emui_dimens_max_end = 2131165423;

    public static final int emui_dimens_max_start = 2131165424;

    public static final int emui_dimens_notification_end = 2131165425;

    public static final int emui_dimens_notification_start = 2131165426;

    public static final int emui_dimens_text_horizontal = 2131165427;

    public static final int emui_dimens_text_margin_fifth = 2131165428;

    public static final int emui_dimens_text_margin_fourth = 2131165429;

    public static final int emui_dimens_text_margin_primary = 2131165430;

    public static final int emui_dimens_text_margin_secondary = 2131165431;

    public static final int emui_dimens_text_margin_tertiary = 2131165432;

    public static final int emui_dimens_text_vertical = 2131165433;

    /**
     * Names with alpha are still dimension resources by type byte. Any fractional value stored in
     * them is read back through the dimension lookup, so the resource type must not change or the
     * read fails at run time.
     */
    public static final int emui_disabled_alpha = 2131165434;

    public static final int emui_disabled_alpha_dark = 2131165435;

    public static final int emui_disabled_alpha_translucent = 2131165436;

    public static final int emui_divider_alpha = 2131165437;

    public static final int emui_divider_alpha_dark = 2131165438;

    public static final int emui_divider_alpha_translucent = 2131165439;

    /**
     * This step from 2131165439 to 2131165443 skips three entries, another gap that rules out
     * arithmetic on IDs.
     */
    public static final int emui_fourth_content_alpha = 2131165443;

    public static final int emui_fourth_content_alpha_dark = 2131165444;

    public static final int emui_fourth_content_alpha_translucent = 2131165445;

    public static final int emui_highlight_bg_alpha = 2131165446;

    public static final int emui_highlight_bg_alpha_dark = 2131165447;

    public static final int emui_highlight_bg_alpha_translucent = 2131165448;

    public static final int emui_horizontal_bolded_divider_height = 2131165449;

    public static final int emui_horizontal_divider_height = 2131165450;

    public static final int emui_master_body_1 = 2131165451;

    public static final int emui_master_body_2 = 2131165452;

    public static final int emui_master_caption_1 = 2131165453;

    public static final int emui_master_caption_2 = 2131165454;

    public static final int emui_master_display_1 = 2131165455;

    public static final int emui_master_display_2 = 2131165456;

    public static final int emui_master_display_3 = 2131165457;

    public static final int emui_master_display_4 = 2131165458;

    public static final int emui_master_display_5 = 2131165459;

    public static final int emui_master_subtitle = 2131165460;

    public static final int emui_master_title_1 = 2131165461;

    public static final int emui_master_title_2 = 2131165462;

    public static final int emui_normal_bg_alpha = 2131165463;

    public static final int emui_normal_bg_alpha_dark = 2131165464;

    public static final int emui_normal_bg_alpha_translucent = 2131165465;

    public static final int emui_popup_type_stroke_width = 2131165466;

    public static final int emui_primary_body_1 = 2131165467;

    public static final int emui_primary_body_2 = 2131165468;

    public static final int emui_primary_caption_1 = 2131165469;

    public static final int emui_primary_caption_2 = 2131165470;

    public static final int emui_primary_content_alpha = 2131165471;

    public static final int emui_primary_content_alpha_dark = 2131165472;

    public static final int emui_primary_content_alpha_translucent = 2131165473;

    public static final int emui_primary_display_1 = 2131165474;

    public static final int emui_primary_display_2 = 2131165475;

    public static final int emui_primary_display_3 = 2131165476;

    public static final int emui_primary_display_4 = 2131165477;

    public static final int emui_primary_display_5 = 2131165478;

    public static final int emui_primary_subtitle = 2131165479;

    public static final int emui_primary_title_1 = 2131165480;

    public static final int emui_primary_title_2 = 2131165481;

    public static final int emui_scale_enlarge_large = 2131165482;

    public static final int emui_scale_enlarge_medium = 2131165483;

    public static final int emui_scale_enlarge_small = 2131165484;

    public static final int emui_secondary_content_alpha = 2131165485;

    public static final int emui_secondary_content_alpha_dark = 2131165486;

    public static final int emui_secondary_content_alpha_translucent = 2131165487;

    public static final int emui_tertiary_content_alpha = 2131165488;

    public static final int emui_tertiary_content_alpha_dark = 2131165489;

    public static final int emui_tertiary_content_alpha_translucent = 2131165490;

    public static final int emui_text_size_body1 = 2131165491;

    public static final int emui_text_size_body2 = 2131165492;

    public static final int emui_text_size_body3 = 2131165493;

    public static final int emui_text_size_button1 = 2131165494;

    public static final int emui_text_size_button2 = 2131165495;

    public static final int emui_text_size_button3 = 2131165496;

    public static final int emui_text_size_caption = 2131165497;

    public static final int emui_text_size_caption1 = 2131165498;

    public static final int emui_text_size_caption_large_model = 2131165499;

    public static final int emui_text_size_chart1 = 2131165500;

    public static final int emui_text_size_dialog_title = 2131165501;

    public static final int emui_text_size_headline1 = 2131165502;

    public static final int emui_text_size_headline2 = 2131165503;

    public static final int emui_text_size_headline3 = 2131165504;

    public static final int emui_text_size_headline4 = 2131165505;

    public static final int emui_text_size_headline5 = 2131165506;

    public static final int emui_text_size_headline6 = 2131165507;

    public static final int emui_text_size_headline6_medium = 2131165508;

    public static final int emui_text_size_headline7 = 2131165509;

    public static final int emui_text_size_headline7_medium = 2131165510;

    public static final int emui_text_size_headline8 = 2131165511;

    public static final int emui_text_size_headline9 = 2131165512;

    public static final int emui_text_size_overline = 2131165513;

    public static final int emui_text_size_space_large = 2131165514;

    public static final int emui_text_size_space_short = 2131165515;

    public static final int emui_text_size_subtitle1 = 2131165516;

    public static final int emui_text_size_subtitle2 = 2131165517;

    public static final int emui_text_size_subtitle3 = 2131165518;

    public static final int emui_text_size_toggle = 2131165519;

    public static final int emui_tips_bg_alpha = 2131165520;

    public static final int emui_tips_bg_alpha_dark = 2131165521;

    public static final int emui_tips_bg_alpha_translucent = 2131165522;

    /**
     * These two IDs are 0x7F07016F and 0x7F070170. Their adjacency is incidental: a rebuilt table
     * may separate them.
     */
    public static final int hwadvancedcardview_margin_end = 2131165551;

    public static final int hwadvancedcardview_margin_start = 2131165552;

    /**
     * The hwclickeffic spelling is part of the resource name. Renaming it only here would break
     * the link to the resource table entry.
     */
    public static final int hwclickeffic_default_alpha_emui = 2131165646;

    public static final int hwclickeffic_default_corner_radius_emui = 2131165647;

    public static final int hwclickeffic_default_max_rec_scale_emui = 2131165648;

    public static final int hwclickeffic_default_min_rec_scale_emui = 2131165649;

    public static final int hwclickeffic_other_alpha_emui = 2131165650;

    public static final int hwcommon_focused_path_padding = 2131165651;

    public static final int hweventbadge_height_large_model = 2131165713;

    /**
     * The entries with dark suffixes are separate resources with their own IDs. Code choosing
     * between light and dark must select the ID itself; no offset relation between the pairs is
     * guaranteed.
     */
    public static final int id_fa_alpha_content_fourth = 2131165867;

    public static final int id_fa_alpha_content_fourth_dark = 2131165868;

    public static final int id_fa_alpha_content_primary = 2131165869;

    public static final int id_fa_alpha_content_primary_dark = 2131165870;

    public static final int id_fa_alpha_content_secondary = 2131165871;

    public static final int id_fa_alpha_content_secondary_dark = 2131165872;

    public static final int id_fa_alpha_content_tertiary = 2131165873;

    public static final int id_fa_alpha_content_tertiary_dark = 2131165874;

    public static final int id_fa_alpha_disabled = 2131165875;

    public static final int id_fa_alpha_disabled_dark = 2131165876;

    public static final int id_fa_alpha_highlight_bg = 2131165877;

    public static final int id_fa_alpha_highlight_bg_dark = 2131165878;

    public static final int id_fa_corner_radius_card = 2131165879;

    public static final int id_fa_corner_radius_default_s = 2131165880;

    public static final int id_fa_corner_radius_default_xs = 2131165881;

    public static final int id_fa_corner_radius_list_card_bg = 2131165882;

    public static final int linespacing_l = 2131165918;

    public static final int linespacing_m = 2131165919;

    public static final int linespacing_s = 2131165920;

    /**
     * This step from 2131165920 to 2131166317 skips 396 entries. IDs in one class can be far
     * apart.
     */
    public static final int margin_l = 2131166317;

    public static final int margin_m = 2131166318;

    public static final int margin_s = 2131166319;

    public static final int margin_xl = 2131166320;

    public static final int margin_xs = 2131166321;

    public static final int notification_action_icon_size = 2131166559;

    public static final int notification_action_text_size = 2131166560;

    public static final int notification_big_circle_margin = 2131166561;

    public static final int notification_content_margin_start = 2131166562;

    public static final int notification_large_icon_height = 2131166563;

    public static final int notification_large_icon_width = 2131166564;

    public static final int notification_main_column_padding_top = 2131166565;

    public static final int notification_media_narrow_margin = 2131166566;

    public static final int notification_right_icon_size = 2131166567;

    public static final int notification_right_side_padding_top = 2131166568;

    public static final int notification_small_icon_background_padding = 2131166569;

    public static final int notification_small_icon_size_as_large = 2131166570;

    public static final int notification_subtext_size = 2131166571;

    public static final int notification_top_pad = 2131166572;

    public static final int notification_top_pad_large_text = 2131166573;

    public static final int padding_l = 2131166575;

    public static final int padding_m = 2131166576;

    public static final int padding_s = 2131166577;

    public static final int padding_xl = 2131166578;

    public static final int padding_xs = 2131166579;

    /**
     * This is the highest dimension ID here, 0x7F070285. Staying below 0x7F080000 keeps it inside
     * the dimension type.
     */
    public static final int radius_l = 2131166595;

    public static final int radius_m = 2131166596;

    public static final int radius_s = 2131166597;
}
