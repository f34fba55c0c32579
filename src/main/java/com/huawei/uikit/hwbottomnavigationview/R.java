package com.huawei.uikit.hwbottomnavigationview;

public final class R {
    /**
     * Each field is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then entry
     * index. For example, 2131231087 is 0x7F08016F, which means package 0x7F, type 0x08 and entry
     * 0x016F. Every drawable here shares the 0x7F08 prefix, so a value with a different prefix would
     * point into another resource type.
     */
    public static final class drawable {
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

    /**
     * View and tag IDs all carry the 0x7F0A prefix. For example, 2131361810 is 0x7F0A0012. Entries are
     * numbered in name order, so accessibility_custom_action_10 comes before _2, because the names
     * sort as strings, not as numbers.
     */
    public static final class id {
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

        public static final int action_container = 2131361855;

        public static final int action_divider = 2131361857;

        public static final int action_image = 2131361860;

        public static final int action_text = 2131361870;

        public static final int actions = 2131361872;

        public static final int always = 2131361890;

        public static final int async = 2131361900;

        public static final int blocking = 2131361911;

        public static final int changeSizeFirst = 2131362026;

        public static final int chronometer = 2131362039;

        /**
         * Assigned in the static block rather than inline. That makes it a runtime-read field instead
         * of a constant that code compiled against this class would copy into itself.
         */
        public static final int container;

        public static final int content;

        public static final int dark = 2131362077;

        public static final int dialog_button = 2131362096;

        public static final int fast = 2131362189;

        public static final int floating_large = 2131362203;

        public static final int floating_medium = 2131362204;

        public static final int floating_small = 2131362205;

        public static final int forever = 2131362208;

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

        /**
         * Like container, content, start_icon and top_icon, this field is blank final. Java requires
         * it to be assigned exactly once, which the static block below does, before any read after
         * class initialization.
         */
        public static final int single_icon;

        public static final int slow = 2131362601;

        public static final int small = 2131362602;

        public static final int smallest = 2131362603;

        public static final int start_icon;

        /**
         * The tag_* IDs are keys passed to View.setTag(int, Object). They must stay distinct from the
         * other IDs here so that stored tags do not collide.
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

        public static final int top_icon;

        public static final int translucent = 2131362739;

        public static final int view_tree_lifecycle_owner = 2131362765;

        public static final int wrapFirst = 2131362784;

        static {
            content = 2131362057;
            container = 2131362056;
            start_icon = 2131362628;
            top_icon = 2131362727;
            single_icon = 2131362597;
        }
    }

    /**
     * Integer resource IDs use the 0x7F0B prefix. For example, 2131427337 is 0x7F0B0009. These are
     * keys for looking up integer values, not the values themselves.
     */
    public static final class integer {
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

    /**
     * Layout IDs use the 0x7F0D prefix. For example, 2131558459 is 0x7F0D003B.
     */
    public static final class layout {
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

    /**
     * String IDs use the 0x7F13 prefix. For example, 2131951789 is 0x7F1300AD.
     */
    public static final class string {
        public static final int emui_text_font_family_medium = 2131951789;

        public static final int emui_text_font_family_regular = 2131951790;

        public static final int hwbottomnavigationview_access_ability_message_text;

        public static final int status_bar_notification_info_overflow = 2131952164;

        static {
            hwbottomnavigationview_access_ability_message_text = 2131951842;
        }
    }

    /**
     * Style IDs use the 0x7F14 prefix. For example, 2132017613 is 0x7F1401CD. Names with underscores
     * stand for dotted style names, so Widget_Emui_HwBottomNavigationView_Dark is the style
     * Widget.Emui.HwBottomNavigationView.Dark.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017613;

        public static final int TextAppearance_Compat_Notification_Info = 2132017614;

        public static final int TextAppearance_Compat_Notification_Line2 = 2132017615;

        public static final int TextAppearance_Compat_Notification_Time = 2132017616;

        public static final int TextAppearance_Compat_Notification_Title = 2132017617;

        /**
         * This field is blank final and assigned in the static block, so readers fetch it at runtime
         * and it is not treated as a constant expression. It cannot be used as a switch case label.
         */
        public static final int Theme_Emui_HwBottomNavigationView;

        public static final int Theme_Emui_HwTextView = 2132017737;

        public static final int Widget_Compat_NotificationActionContainer = 2132018003;

        public static final int Widget_Compat_NotificationActionText = 2132018004;

        public static final int Widget_Emui = 2132018016;

        /**
         * This is the parent name of the Light and Dark variants below. It is assigned in the static
         * block, like the theme above it.
         */
        public static final int Widget_Emui_HwBottomNavigationView;

        public static final int Widget_Emui_HwBottomNavigationView_Dark = 2132018026;

        public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub = 2132018027;

        public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub_Vertical = 2132018028;

        public static final int Widget_Emui_HwBottomNavigationView_Dark_Vertical = 2132018029;

        public static final int Widget_Emui_HwBottomNavigationView_Light = 2132018030;

        public static final int Widget_Emui_HwBottomNavigationView_Light_Sub = 2132018031;

        public static final int Widget_Emui_HwBottomNavigationView_Light_Sub_Vertical = 2132018032;

        public static final int Widget_Emui_HwBottomNavigationView_Light_Vertical = 2132018033;

        public static final int Widget_Emui_HwClickEffectStyle = 2132018084;

        public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132018085;

        public static final int Widget_Emui_HwClickEffectStyle_Light = 2132018086;

        public static final int Widget_Emui_HwTextView = 2132018208;

        public static final int Widget_Emui_HwTextView_Dark = 2132018209;

        public static final int Widget_Emui_HwTextView_Light = 2132018210;

        public static final int Widget_Emui_HwTextView_TextAppearance = 2132018211;

        public static final int Widget_Emui_HwTextView_TextAppearance_Dark = 2132018212;

        public static final int Widget_Emui_HwTextView_TextAppearance_Translucent = 2132018213;

        public static final int Widget_Emui_HwTextView_Translucent = 2132018214;

        static {
            Theme_Emui_HwBottomNavigationView = 2132017716;
            Widget_Emui_HwBottomNavigationView = 2132018025;
        }
    }
}
