package com.huawei.uikit.hwbottomnavigationview;

/**
 * View and tag IDs all carry the 0x7F0A prefix. For example, 2131361810 is 0x7F0A0012. Entries are
 * numbered in name order, so accessibility_custom_action_10 comes before _2, because the names
 * sort as strings, not as numbers.
 */
public final class R$id {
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
