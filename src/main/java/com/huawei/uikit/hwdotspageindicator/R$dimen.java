package com.huawei.uikit.hwdotspageindicator;

/**
 * Dimension resource IDs use type byte 0x07 under package 0x7f. The value 2131165308 is
 * 0x7f07007c, which is entry 0x007c of the dimen table.
 */
public final class R$dimen {
    public static final int compat_button_inset_horizontal_material = 2131165308;
    public static final int compat_button_inset_vertical_material = 2131165309;
    public static final int compat_button_padding_horizontal_material = 2131165310;
    public static final int compat_button_padding_vertical_material = 2131165311;
    public static final int compat_control_corner_material = 2131165312;
    public static final int compat_notification_large_icon_max_height = 2131165313;
    public static final int compat_notification_large_icon_max_width = 2131165314;
    /**
     * Entries are sorted by name, and each number is the entry's slot in the shared dimen table.
     * The jump from 2131165314 to 2131165375 means other dimensions sit between these names in
     * that table.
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
     * Alpha values such as these are stored as dimension resources. Callers have to read them with
     * the dimension lookup even though they hold a ratio rather than a length.
     */
    public static final int emui_disabled_alpha = 2131165434;
    public static final int emui_disabled_alpha_dark = 2131165435;
    public static final int emui_disabled_alpha_translucent = 2131165436;
    public static final int emui_divider_alpha = 2131165437;
    public static final int emui_divider_alpha_dark = 2131165438;
    public static final int emui_divider_alpha_translucent = 2131165439;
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
     * The name is kept exactly as it is spelled, because it must match the resource name that
     * produced this ID.
     */
    public static final int hw_dotspageindicator_nomer_radius = 2131165550;
    public static final int hwclickeffic_default_alpha_emui = 2131165646;
    public static final int hwclickeffic_default_corner_radius_emui = 2131165647;
    public static final int hwclickeffic_default_max_rec_scale_emui = 2131165648;
    public static final int hwclickeffic_default_min_rec_scale_emui = 2131165649;
    public static final int hwclickeffic_other_alpha_emui = 2131165650;
    public static final int hwcommon_focused_path_padding = 2131165651;
    /**
     * Many indicator sizes come in pairs: a plain entry and a _spacious entry with the next ID.
     * Code that picks between them must take both from this class, since the two are separate
     * resources and not a scaled copy of each other.
     */
    public static final int hwdotspageindicator_default_gap = 2131165652;
    public static final int hwdotspageindicator_default_gap_spacious = 2131165653;
    public static final int hwdotspageindicator_default_zone_height = 2131165654;
    public static final int hwdotspageindicator_default_zone_height_spacious = 2131165655;
    public static final int hwdotspageindicator_focus_box_width = 2131165656;
    public static final int hwdotspageindicator_focus_box_width_spacious = 2131165657;
    public static final int hwdotspageindicator_hot_zone_margin_start_end = 2131165658;
    public static final int hwdotspageindicator_hot_zone_margin_start_end_spacious = 2131165659;
    public static final int hwdotspageindicator_margin_l = 2131165660;
    public static final int hwdotspageindicator_margin_start_end = 2131165661;
    public static final int hwdotspageindicator_margin_start_end_spacious = 2131165662;
    /**
     * The odd spelling in this name is part of the resource name and has to stay as it is to keep
     * the lookup matching.
     */
    public static final int hwdotspageindicator_num_text_hont = 2131165663;
    public static final int hwdotspageindicator_number_margin = 2131165664;
    public static final int hwdotspageindicator_selected_width = 2131165665;
    public static final int hwdotspageindicator_selected_width_spacious = 2131165666;
    public static final int hwdotspageindicator_selected_zoom_in_length = 2131165667;
    public static final int hwdotspageindicator_selected_zoom_in_length_spacious = 2131165668;
    public static final int hwdotspageindicator_total_height = 2131165669;
    public static final int hwdotspageindicator_total_height_spacious = 2131165670;
    /**
     * These three touch lengths are read as separate dimensions. Each ID is one apart and refers
     * to its own entry.
     */
    public static final int hwdotspageindicator_touch_bottom_max_scale_distance = 2131165671;
    public static final int hwdotspageindicator_touch_move_response_length = 2131165672;
    public static final int hwdotspageindicator_touch_move_valid_length = 2131165673;
    public static final int hwdotspageindicator_unselected_diameter = 2131165674;
    public static final int hwdotspageindicator_unselected_diameter_spacious = 2131165675;
    public static final int hwdotspageindicator_unselected_zoom_in_diameter = 2131165676;
    public static final int hwdotspageindicator_unselected_zoom_in_diameter_spacious = 2131165677;
    /**
     * Unlike the other zoom-in diameters, this entry has no _spacious partner listed, so code
     * using it has no second variant to choose from.
     */
    public static final int hwdotspageindicator_unselected_zoom_in_second_diameter = 2131165678;
    public static final int hwdotspageindicator_zoom_in_gap = 2131165679;
    public static final int hwdotspageindicator_zoom_in_gap_spacious = 2131165680;
    public static final int hwdotspageindicator_zoomin_radius = 2131165681;
    /**
     * The "indocator" spelling differs from the neighbouring "indicator" names. References must
     * use this exact field name.
     */
    public static final int hwdotspageindocator_hot_zone_num_margin = 2131165682;
    public static final int hwdotspageindocator_hot_zone_num_margin_spacious = 2131165683;
    public static final int hweventbadge_height_large_model = 2131165713;
    public static final int hwviewpager_shadow_width = 2131165865;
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
     * The gap from 2131165918 to 2131166317 shows about four hundred other dimension entries in
     * the table that are not listed here.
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
    public static final int radius_l = 2131166595;
    public static final int radius_m = 2131166596;
    public static final int radius_s = 2131166597;
}
