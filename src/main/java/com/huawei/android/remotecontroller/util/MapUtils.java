package com.huawei.android.remotecontroller.util;

import android.text.TextUtils;
import android.view.View;

import com.huawei.android.remotecontroller.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static lookup tables that map device types, layouts, button ids and key codes to resource ids.
 * Every table is filled in the static blocks below, in source order, the first time the class is
 * touched. They are public, mutable HashMaps, and the getters hand out the same instances. Any
 * change a caller makes to one is seen by every other user. Nothing here is synchronized, so any
 * writes made after loading have no ordering guarantees across threads.
 */
public class MapUtils {
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_TEST_LAYOUTS = new HashMap<Integer, Integer>(10);

    public static final Map<Integer, Integer> DEVICE_TYPE_TO_SIMPLE_LAYOUTS = new HashMap<Integer, Integer>(10);

    public static final Map<Integer, Integer> DEVICE_TYPE_TO_STANDARD_LAYOUTS = new HashMap<Integer, Integer>(5);

    public static final Map<Integer, Integer> DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS =
            new HashMap<Integer, Integer>(10);

    public static final Map<Integer, Integer> DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS =
            new HashMap<Integer, Integer>(5);

    public static final Map<Integer, Integer> BUTTON_ID_TO_KEY_CODES = new HashMap<Integer, Integer>(80);

    public static final Map<Integer, Integer> CONTROL_TAB_LAYOUT_TO_VIEWS = new HashMap<Integer, Integer>(4);

    public static final Map<Integer, Integer> DEVICE_TYPE_TO_DRAWABLES = new HashMap<Integer, Integer>(12);

    public static final Map<Integer, Integer> CARD_DEVICE_TYPE_TO_DRAWABLES = new HashMap<Integer, Integer>(12);

    public static final Map<Integer, Integer> AIRCONDITION_MODE_TO_STRING_IDS = new HashMap<Integer, Integer>(10);

    public static final Map<Integer, Integer> FAN_SPEED_TO_DRAWABLE_IDS = new HashMap<Integer, Integer>(5);

    public static final Map<Integer, Integer> SWING_VERTICAL_TO_DRAWABLE_IDS = new HashMap<Integer, Integer>(10);

    public static final Map<Integer, Integer> SWING_HORIZONTAL_TO_DRAWABLE_IDS = new HashMap<Integer, Integer>(10);

    public static final Map<Integer, Integer> KEY_CODE_TO_BUTTON_IDS = new HashMap<Integer, Integer>(10);

    public static final Map<Integer, Integer> KEY_CODE_TO_DRAWABLE_IDS = new HashMap<Integer, Integer>(70);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_TVS = new HashMap<Integer, Integer>(40);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_DVDS = new HashMap<Integer, Integer>(40);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_STBS = new HashMap<Integer, Integer>(40);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_PROJECTORS = new HashMap<Integer, Integer>(34);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_CAMERAS = new HashMap<Integer, Integer>(20);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_FAN = new HashMap<Integer, Integer>(20);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS = new HashMap<Integer, Integer>(70);

    /**
     * Outer key is the layout style: 0 gives the test table, 1 the simple table, 2 the standard
     * table. The inner map then goes from device type to a layout resource. A device type missing
     * from the inner map gives null, so callers must handle null at both levels.
     */
    public static final Map<Integer, Map<Integer, Integer>> LAYOUT_TYPE_TO_LAYOUT_MAP =
            new HashMap<Integer, Map<Integer, Integer>>(5);

    /**
     * Unlike LAYOUT_TYPE_TO_LAYOUT_MAP, this has only styles 1 and 2. Asking for style 0 returns
     * null, not a test layout.
     */
    public static final Map<Integer, Map<Integer, Integer>> LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP =
            new HashMap<Integer, Map<Integer, Integer>>(5);

    /**
     * Several simple layouts share one button array with their control_ counterparts. For example,
     * control_projector_simple and projector_simple both point at BUTTON_PROJECTOR_SIMPLES, so
     * editing that array changes both layouts. Each entry is a view id expected to exist in the
     * mapped layout.
     */
    public static final Map<Integer, Integer[]> LAYOUT_TO_BUTTONS = new HashMap<Integer, Integer[]>(25);

    /**
     * Inner maps are the per-device tables above, stored by reference, not copied. Device type 0
     * gives the TV table, 1 STB, 3 DVD, 9 projector, 6 camera and 13 fan. Any other type returns
     * null.
     */
    public static final Map<Integer, Map<Integer, Integer>> DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP =
            new HashMap<Integer, Map<Integer, Integer>>(5);

    public static final Map<Integer, Integer> TAB_LAYOUT_TO_VIEWS = new HashMap<Integer, Integer>(5);

    public static final Integer[] BUTTON_TV_SIMPLES = new Integer[] { R.id.btn_power_toggle, R.id.btn_volume_up,
            R.id.btn_volume_down, R.id.btn_mute, R.id.btn_input, R.id.btn_channel_next, R.id.btn_channel_prev,
            R.id.btn_last, };

    public static final Integer[] BUTTON_STB_SIMPLES = new Integer[] { R.id.btn_power_toggle, R.id.btn_volume_up,
            R.id.btn_volume_down, R.id.btn_mute, R.id.btn_channel_next, R.id.btn_channel_prev, R.id.btn_rewind,
            R.id.btn_fast_forward, R.id.btn_play_pause, R.id.btn_skip_rewind, R.id.btn_skip_forward, R.id.btn_stop, };

    public static final Integer[] BUTTON_DVD_SIMPLES = new Integer[] { R.id.btn_power_toggle, R.id.btn_volume_up,
            R.id.btn_volume_down, R.id.btn_open_close, R.id.btn_mute, R.id.btn_subtitle, R.id.btn_rewind,
            R.id.btn_fast_forward, R.id.btn_play_pause, R.id.btn_skip_rewind, R.id.btn_skip_forward, R.id.btn_stop, };

    public static final Integer[] BUTTON_AIRCONDITION_SIMPLES = new Integer[] { R.id.btn_power_toggle,
            R.id.btn_temperature_up, R.id.btn_temperature_down, R.id.btn_air_condition_mode, R.id.btn_fan_speed,
            R.id.btn_swing_up_down, R.id.btn_swing_left_right, };

    public static final Integer[] BUTTON_SMART_NETWORK_DEVICE_SIMPLES = new Integer[] { R.id.btn_power_toggle,
            R.id.btn_menu, R.id.btn_back, R.id.btn_home, R.id.btn_exit, R.id.btn_play_pause, R.id.btn_ok,
            R.id.btn_cursor_up, R.id.btn_cursor_down, R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_volume_up,
            R.id.btn_volume_down, };

    public static final Integer[] BUTTON_FAN_DEVICE_SIMPLES = new Integer[] { R.id.btn_power_toggle,
            R.id.btn_fan_speed_up, R.id.btn_fan_speed_down, R.id.btn_fan_swing, R.id.btn_timing, R.id.btn_mode,
            R.id.btn_fan_speed_fan, };

    public static final Integer[] BUTTON_TEST_KEY_COMMONS = new Integer[] { R.id.btn_test, R.id.btn_testpower, };

    public static final Integer[] BUTTON_CAMERA_SIMPLES = new Integer[] { R.id.btn_camera, R.id.btn_power_toggle,
            R.id.btn_camera_vice_key, R.id.btn_menu, R.id.btn_back, R.id.btn_cursor_up, R.id.btn_cursor_down,
            R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_ok, R.id.btn_home, R.id.btn_exit, };

    public static final Integer[] BUTTON_TV_STB_SIMPLES = new Integer[] { R.id.tv_btn_power_toggle,
            R.id.tv_btn_volume_down, R.id.tv_btn_volume_up, R.id.stb_btn_power_toggle, R.id.btn_list,
            R.id.stb_btn_mute, R.id.stb_btn_volume_up, R.id.stb_btn_volume_down, R.id.stb_btn_channel_next,
            R.id.stb_btn_channel_prev, R.id.stb_btn_favorite, R.id.stb_btn_last, };

    public static final Integer[] BUTTON_TV_STANDARDS = new Integer[] { R.id.btn_input, R.id.btn_power_toggle,
            R.id.btn_mute, R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_menu, R.id.btn_back, R.id.btn_digit_9,
            R.id.btn_digit_1, R.id.btn_digit_2, R.id.btn_digit_3, R.id.btn_digit_4, R.id.btn_digit_5, R.id.btn_digit_6,
            R.id.btn_digit_7, R.id.btn_digit_8, R.id.btn_digit_0, R.id.btn_favorite, R.id.btn_last,
            R.id.btn_channel_next, R.id.btn_channel_prev, R.id.btn_cursor_up, R.id.btn_cursor_down,
            R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_ok, R.id.btn_home, R.id.btn_exit, };

    public static final Integer[] BUTTON_STB_STANDARDS = new Integer[] { R.id.btn_list, R.id.btn_power_toggle,
            R.id.btn_mute, R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_tvpower_toggle, R.id.btn_channel_next,
            R.id.btn_channel_prev, R.id.btn_digit_0, R.id.btn_digit_1, R.id.btn_digit_2, R.id.btn_digit_3,
            R.id.btn_digit_5, R.id.btn_digit_4, R.id.btn_digit_6, R.id.btn_digit_7, R.id.btn_digit_8,
            R.id.btn_digit_9, R.id.btn_last, R.id.btn_favorite, R.id.btn_ok, R.id.btn_back, R.id.btn_cursor_up,
            R.id.btn_cursor_down, R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_menu, R.id.btn_home,
            R.id.btn_exit, };

    public static final Integer[] BUTTON_DVD_STANDARDS = new Integer[] { R.id.btn_subtitle, R.id.btn_power_toggle,
            R.id.btn_mute, R.id.btn_skip_rewind, R.id.btn_fast_forward, R.id.btn_rewind, R.id.btn_play_pause,
            R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_stop, R.id.btn_skip_forward, R.id.btn_digit_9,
            R.id.btn_digit_1, R.id.btn_digit_2, R.id.btn_digit_3, R.id.btn_digit_4, R.id.btn_digit_5,
            R.id.btn_digit_6, R.id.btn_digit_7, R.id.btn_digit_8, R.id.btn_digit_0, R.id.btn_favorite, R.id.btn_last,
            R.id.btn_menu, R.id.btn_ok, R.id.btn_cursor_up, R.id.btn_cursor_down, R.id.btn_cursor_left,
            R.id.btn_cursor_right, R.id.btn_back, R.id.btn_home, R.id.btn_exit, };

    public static final Integer[] BUTTON_PROJECTOR_SIMPLES = new Integer[] { R.id.btn_power_toggle,
            R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_rewind, R.id.btn_play_pause, R.id.btn_skip_rewind,
            R.id.btn_fast_forward, R.id.btn_stop, R.id.btn_skip_forward, R.id.btn_digit_0, R.id.btn_digit_1,
            R.id.btn_digit_2, R.id.btn_digit_3, R.id.btn_digit_4, R.id.btn_digit_5, R.id.btn_digit_6,
            R.id.btn_digit_7, R.id.btn_digit_8, R.id.btn_digit_9, R.id.btn_favorite, R.id.btn_last, R.id.btn_menu,
            R.id.btn_back, R.id.btn_cursor_up, R.id.btn_cursor_down, R.id.btn_cursor_left, R.id.btn_cursor_right,
            R.id.btn_ok, R.id.btn_home, R.id.btn_exit, R.id.btn_projector_enlarge, R.id.btn_projector_narrow };

    public static final Integer[] BUTTON_EXPAND_PANELS = new Integer[] { R.id.expand_key_1, R.id.expand_key_2,
            R.id.expand_key_3, R.id.expand_key_4, R.id.expand_key_5, R.id.expand_key_6, R.id.expand_key_7,
            R.id.expand_key_8, R.id.expand_key_9, R.id.expand_key_10, R.id.expand_key_11, R.id.expand_key_12, };

    static {
        // Power keys use codes above the ordinary range, so they cannot collide with the small
        // numbers below. Here 1111 is the main power key and 1112 is btn_tvpower_toggle.
        // KEY_CODE_TO_STRING_IDS and KEY_CODE_TO_DRAWABLE_IDS have entries for 1111 but not for
        // 1112.
        final int key0Value = 1111;
        final int key1Value = 1112;
        // Each button id appears once as a key. A second put for the same id would silently
        // replace the first, because HashMap keeps the last value.
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_power_toggle, key0Value);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_tvpower_toggle, key1Value);
        final int key5Value = 5;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_volume_up, key5Value);
        final int key6Value = 6;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_volume_down, key6Value);
        final int key7Value = 7;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_mute, key7Value);
        final int key8Value = 21;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_input, key8Value);
        final int key9Value = 3;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_channel_next, key9Value);
        final int key10Value = 4;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_channel_prev, key10Value);
        final int key11Value = 20;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_last, key11Value);
        final int key12Value = 26;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_rewind, key12Value);
        final int key13Value = 27;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fast_forward, key13Value);
        final int key14Value = 23;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_play_pause, key14Value);
        final int key15Value = 24;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_stop, key15Value);
        final int key16Value = 102;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_subtitle, key16Value);
        final int key17Value = 32;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_menu, key17Value);
        // 方向键在rtl的下布局左右相反
        if (isRtlLayout()) {
            final int key18Value = 40;
            BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_left, key18Value);
            final int key19Value = 39;
            BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_right, key19Value);
        } else {
            final int key20Value = 39;
            BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_left, key20Value);
            final int key21Value = 40;
            BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_right, key21Value);
        }

        final int key22Value = 37;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_up, key22Value);
        final int key23Value = 38;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_down, key23Value);
        final int key24Value = 36;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_back, key24Value);
        final int key25Value = 44;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_favorite, key25Value);
        final int key26Value = 41;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_ok, key26Value);
        final int key27Value = 120;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_home, key27Value);
        final int key28Value = 35;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_exit, key28Value);
        final int key29Value = 8;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_1, key29Value);
        final int key30Value = 9;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_2, key30Value);
        final int key31Value = 10;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_3, key31Value);
        final int key32Value = 11;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_4, key32Value);
        final int key33Value = 12;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_5, key33Value);
        final int key34Value = 13;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_6, key34Value);
        final int key35Value = 14;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_7, key35Value);
        final int key36Value = 15;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_8, key36Value);
        final int key37Value = 16;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_9, key37Value);
        final int key38Value = 17;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_0, key38Value);
        final int key39Value = 30;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_skip_rewind, key39Value);
        final int key40Value = 29;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_skip_forward, key40Value);
        final int key41Value = 94;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_open_close, key41Value);
        // The air-conditioner codes sit in the 1201–1207 block. Vertical swing sends 1207 here.
        // KEY_CODE_TO_BUTTON_IDS maps both 1205 and 1207 back to this same button, so that reverse
        // lookup is not one-to-one.
        final int key42Value = 1201;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_air_condition_mode, key42Value);
        final int key43Value = 1202;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_temperature_up, key43Value);
        final int key44Value = 1203;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_temperature_down, key44Value);
        final int key45Value = 1204;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_speed, key45Value);
        final int key46Value = 1207;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_swing_up_down, key46Value);
        final int key47Value = 1206;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_swing_left_right, key47Value);
        final int key48Value = 1300;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_camera, key48Value);
        final int key49Value = 151;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_camera_vice_key, key49Value);
        // The combined TV/STB panel uses its own 14xx codes, so its TV and STB buttons stay apart
        // from the single-device codes. For example, stb_btn_volume_up sends 1410, not 5. Code
        // 1406 appears in the string and drawable tables but is not assigned to any button here.
        final int key50Value = 1401;
        BUTTON_ID_TO_KEY_CODES.put(R.id.tv_btn_power_toggle, key50Value);
        final int key51Value = 1402;
        BUTTON_ID_TO_KEY_CODES.put(R.id.tv_btn_volume_up, key51Value);
        final int key52Value = 1403;
        BUTTON_ID_TO_KEY_CODES.put(R.id.tv_btn_volume_down, key52Value);
        final int key53Value = 1404;
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_power_toggle, key53Value);
        final int key54Value = 1405;
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_mute, key54Value);
        final int key55Value = 1410;
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_volume_up, key55Value);
        final int key56Value = 1411;
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_volume_down, key56Value);
        final int key57Value = 1407;
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_channel_next, key57Value);
        final int key58Value = 1408;
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_channel_prev, key58Value);
        final int key59Value = 1409;
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_last, key59Value);
        final int key60Value = 1412;
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_favorite, key60Value);
        // Codes 148 and 149 are also keys in the per-device string tables, where 148 means zoom.
        // The label for a given code therefore depends on which table the caller looks in.
        final int key61Value = 148;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_projector_enlarge, key61Value);
        final int key62Value = 149;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_projector_narrow, key62Value);
        final int key63Value = 173;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_list, key63Value);
        // The fan buttons use codes 111, 211, 311, 411, 511 and 555. None of these has an entry in
        // KEY_CODE_TO_STRING_IDS or KEY_CODE_TO_DRAWABLE_IDS, so looking them up there returns
        // null.
        final int key64Value = 111;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_speed_fan, key64Value);
        final int key65Value = 211;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_speed_up, key65Value);
        final int key66Value = 311;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_speed_down, key66Value);
        final int key67Value = 411;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_swing, key67Value);
        final int key68Value = 511;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_timing, key68Value);
        final int key69Value = 555;
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_mode, key69Value);
    }

    static {
        // Every listed device type shares the same test layout. A type not listed here, such as 7,
        // returns null.
        final int layoutType0 = 0;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType0, R.layout.test_key_common);
        final int layoutType1 = 1;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType1, R.layout.test_key_common);
        final int layoutType2 = 2;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType2, R.layout.test_key_common);
        final int layoutType3 = 3;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType3, R.layout.test_key_common);
        final int layoutType4 = 4;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType4, R.layout.test_key_common);
        final int layoutType5 = 8;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType5, R.layout.test_key_common);
        final int layoutType6 = 9;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType6, R.layout.test_key_common);
        final int layoutType7 = 10;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType7, R.layout.test_key_common);
        final int layoutType8 = 6;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType8, R.layout.test_key_common);
        final int layoutType9 = 13;
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(layoutType9, R.layout.test_key_common);
    }

    static {
        // Types 8 and 10 share one layout. Types 0, 1 and 3 have no simple layout here, so they
        // only resolve through the standard table.
        final int layoutType0 = 2;
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(layoutType0, R.layout.stb_simple);
        final int layoutType1 = 4;
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(layoutType1, R.layout.air_condition_simple);
        final int layoutType2 = 6;
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(layoutType2, R.layout.camera_simple);
        final int layoutType3 = 7;
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(layoutType3, R.layout.tv_stb_simple);
        final int layoutType4 = 8;
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(layoutType4, R.layout.smart_network_device_simple);
        final int layoutType5 = 10;
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(layoutType5, R.layout.smart_network_device_simple);
        final int layoutType6 = 9;
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(layoutType6, R.layout.projector_simple);
        final int layoutType7 = 13;
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(layoutType7, R.layout.fan_device_simple);
    }

    static {
        // Types 1 and 2 both use stb_standard. Type 2 also has a simple layout, so it can appear
        // under either style.
        final int layoutType0 = 0;
        DEVICE_TYPE_TO_STANDARD_LAYOUTS.put(layoutType0, R.layout.tv_standard);
        final int layoutType1 = 1;
        DEVICE_TYPE_TO_STANDARD_LAYOUTS.put(layoutType1, R.layout.stb_standard);
        final int layoutType2 = 2;
        DEVICE_TYPE_TO_STANDARD_LAYOUTS.put(layoutType2, R.layout.stb_standard);
        final int layoutType3 = 3;
        DEVICE_TYPE_TO_STANDARD_LAYOUTS.put(layoutType3, R.layout.dvd_standard);
    }

    static {
        // These keys must match DEVICE_TYPE_TO_SIMPLE_LAYOUTS one for one. Otherwise a device that
        // has a normal layout finds none in control mode.
        final int layoutType0 = 2;
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(layoutType0, R.layout.stb_simple);
        final int layoutType1 = 4;
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(layoutType1, R.layout.control_air_condition_simple);
        final int layoutType2 = 6;
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(layoutType2, R.layout.control_camera_simple);
        final int layoutType3 = 7;
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(layoutType3, R.layout.control_tv_stb_simple);
        final int layoutType4 = 8;
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(layoutType4, R.layout.control_smart_network_device_simple);
        final int layoutType5 = 10;
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(layoutType5, R.layout.control_smart_network_device_simple);
        final int layoutType6 = 9;
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(layoutType6, R.layout.control_projector_simple);
        final int layoutType7 = 13;
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(layoutType7, R.layout.control_fan_device_simple);
    }

    static {
        // These keys must match DEVICE_TYPE_TO_STANDARD_LAYOUTS one for one, for the same reason.
        final int layoutType0 = 0;
        DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS.put(layoutType0, R.layout.control_tv_standard);
        final int layoutType1 = 1;
        DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS.put(layoutType1, R.layout.control_stb_standard);
        final int layoutType2 = 2;
        DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS.put(layoutType2, R.layout.control_stb_standard);
        final int layoutType3 = 3;
        DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS.put(layoutType3, R.layout.control_dvd_standard);
    }

    static {
        final int layoutType0 = 0;
        LAYOUT_TYPE_TO_LAYOUT_MAP.put(layoutType0, DEVICE_TYPE_TO_TEST_LAYOUTS);
        final int layoutType1 = 1;
        LAYOUT_TYPE_TO_LAYOUT_MAP.put(layoutType1, DEVICE_TYPE_TO_SIMPLE_LAYOUTS);
        final int layoutType2 = 2;
        LAYOUT_TYPE_TO_LAYOUT_MAP.put(layoutType2, DEVICE_TYPE_TO_STANDARD_LAYOUTS);
    }

    static {
        final int layoutType0 = 1;
        LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP.put(layoutType0, DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS);
        final int layoutType1 = 2;
        LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP.put(layoutType1, DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS);
    }

    static {
        // These are extra TV keys, shown in addition to the fixed layout buttons. Code 148 is put
        // directly as a literal. Its label here is zoom, while KEY_CODE_TO_STRING_IDS labels the
        // same code as enlarge.
        final int key0Value = 45;
        KEY_CODE_TO_STRING_IDS_TVS.put(key0Value, R.string.display_info_osd);
        final int key1Value = 93;
        KEY_CODE_TO_STRING_IDS_TVS.put(key1Value, R.string.sleep);
        final int key2Value = 18;
        KEY_CODE_TO_STRING_IDS_TVS.put(key2Value, R.string.channel_enter);
        final int key3Value = 47;
        KEY_CODE_TO_STRING_IDS_TVS.put(key3Value, R.string.sap);
        final int key4Value = 19;
        KEY_CODE_TO_STRING_IDS_TVS.put(key4Value, R.string.plus100);
        final int key5Value = 119;
        KEY_CODE_TO_STRING_IDS_TVS.put(key5Value, R.string.key_10);
        final int key6Value = 89;
        KEY_CODE_TO_STRING_IDS_TVS.put(key6Value, R.string.picture_mode);
        final int key7Value = 54;
        KEY_CODE_TO_STRING_IDS_TVS.put(key7Value, R.string.pip_freeze);
        final int key8Value = 55;
        KEY_CODE_TO_STRING_IDS_TVS.put(key8Value, R.string.pip_swap);
        final int key9Value = 46;
        KEY_CODE_TO_STRING_IDS_TVS.put(key9Value, R.string.format_aspect);
        final int key10Value = 142;
        KEY_CODE_TO_STRING_IDS_TVS.put(key10Value, R.string.audio_description);
        final int key11Value = 91;
        KEY_CODE_TO_STRING_IDS_TVS.put(key11Value, R.string.clear);
        final int key12Value = 235;
        KEY_CODE_TO_STRING_IDS_TVS.put(key12Value, R.string.delete);
        final int key13Value = 48;
        KEY_CODE_TO_STRING_IDS_TVS.put(key13Value, R.string.surround);
        final int key14Value = 56;
        KEY_CODE_TO_STRING_IDS_TVS.put(key14Value, R.string.pip_move);
        final int key15Value = 90;
        KEY_CODE_TO_STRING_IDS_TVS.put(key15Value, R.string.sound_mode);
        final int key16Value = 58;
        KEY_CODE_TO_STRING_IDS_TVS.put(key16Value, R.string.pip_channel_next);
        final int key17Value = 59;
        KEY_CODE_TO_STRING_IDS_TVS.put(key17Value, R.string.pip_channel_prev);
        final int key18Value = 57;
        KEY_CODE_TO_STRING_IDS_TVS.put(key18Value, R.string.pip_input);
        final int key19Value = 34;
        KEY_CODE_TO_STRING_IDS_TVS.put(key19Value, R.string.guide);
        final int key20Value = 116;
        KEY_CODE_TO_STRING_IDS_TVS.put(key20Value, R.string.tv_dtv);
        final int key21Value = 31;
        KEY_CODE_TO_STRING_IDS_TVS.put(key21Value, R.string.return_to_live);
        final int key22Value = 98;
        KEY_CODE_TO_STRING_IDS_TVS.put(key22Value, R.string.quick_skip);
        final int key23Value = 233;
        KEY_CODE_TO_STRING_IDS_TVS.put(key23Value, R.string.program_navigation);
        KEY_CODE_TO_STRING_IDS_TVS.put(148, R.string.zoom);
        final int key24Value = 42;
        KEY_CODE_TO_STRING_IDS_TVS.put(key24Value, R.string.page_next);
        final int key25Value = 43;
        KEY_CODE_TO_STRING_IDS_TVS.put(key25Value, R.string.page_prev);
        final int key26Value = 99;
        KEY_CODE_TO_STRING_IDS_TVS.put(key26Value, R.string.instant_replay);
        final int key27Value = 155;
        KEY_CODE_TO_STRING_IDS_TVS.put(key27Value, R.string.digital);
        final int key28Value = 156;
        KEY_CODE_TO_STRING_IDS_TVS.put(key28Value, R.string.memory_key_1);
        final int key29Value = 157;
        KEY_CODE_TO_STRING_IDS_TVS.put(key29Value, R.string.memory_key_2);
        final int key30Value = 158;
        KEY_CODE_TO_STRING_IDS_TVS.put(key30Value, R.string.continue_plus);
        final int key31Value = 159;
        KEY_CODE_TO_STRING_IDS_TVS.put(key31Value, R.string.continue_minus);
        final int key32Value = 160;
        KEY_CODE_TO_STRING_IDS_TVS.put(key32Value, R.string.continue_right);
        final int key33Value = 161;
        KEY_CODE_TO_STRING_IDS_TVS.put(key33Value, R.string.continue_left);
        final int key34Value = 162;
        KEY_CODE_TO_STRING_IDS_TVS.put(key34Value, R.string.number_key);
        final int key35Value = 163;
        KEY_CODE_TO_STRING_IDS_TVS.put(key35Value, R.string.customize_key);
    }

    static {
        // On DVD devices, codes 3 and 4 are labelled as picture-in-picture channel keys. The
        // general table labels the same codes as the ordinary channel keys, so which label wins
        // depends on which table is used. Code 1800 appears only in this table.
        final int key0Value = 99;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key0Value, R.string.instant_replay);
        final int key1Value = 33;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key1Value, R.string.setup_menu);
        final int key2Value = 45;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key2Value, R.string.display_info_osd);
        final int key3Value = 3;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key3Value, R.string.pip_channel_next);
        final int key4Value = 4;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key4Value, R.string.pip_channel_prev);
        final int key5Value = 233;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key5Value, R.string.program_navigation);
        final int key6Value = 31;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key6Value, R.string.return_to_live);
        final int key7Value = 18;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key7Value, R.string.channel_enter);
        final int key8Value = 142;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key8Value, R.string.audio_description);
        final int key9Value = 91;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key9Value, R.string.clear);
        final int key10Value = 97;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key10Value, R.string.title_top_menu);
        final int key11Value = 52;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key11Value, R.string.angle);
        final int key12Value = 119;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key12Value, R.string.key_10);
        KEY_CODE_TO_STRING_IDS_DVDS.put(148, R.string.zoom);
        final int key13Value = 49;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key13Value, R.string.slow);
        final int key14Value = 112;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key14Value, R.string.text_index_bookmark);
        final int key15Value = 51;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key15Value, R.string.random);
        final int key16Value = 46;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key16Value, R.string.format_aspect);
        final int key17Value = 34;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key17Value, R.string.guide);
        final int key18Value = 55;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key18Value, R.string.pip_swap);
        final int key19Value = 94;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key19Value, R.string.open_close);
        final int key20Value = 89;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key20Value, R.string.picture_mode);
        final int key21Value = 90;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key21Value, R.string.sound_mode);
        final int key22Value = 171;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key22Value, R.string.language);
        final int key23Value = 169;
        KEY_CODE_TO_STRING_IDS_DVDS.put(key23Value, R.string.top);
        KEY_CODE_TO_STRING_IDS_DVDS.put(170, R.string.bottom);
        KEY_CODE_TO_STRING_IDS_DVDS.put(158, R.string.continue_plus);
        KEY_CODE_TO_STRING_IDS_DVDS.put(159, R.string.continue_minus);
        KEY_CODE_TO_STRING_IDS_DVDS.put(160, R.string.continue_right);
        KEY_CODE_TO_STRING_IDS_DVDS.put(161, R.string.continue_left);
        KEY_CODE_TO_STRING_IDS_DVDS.put(162, R.string.number_key);
        KEY_CODE_TO_STRING_IDS_DVDS.put(163, R.string.customize_key);
        KEY_CODE_TO_STRING_IDS_DVDS.put(172, R.string.pop_menu);
        KEY_CODE_TO_STRING_IDS_DVDS.put(1800, R.string.second_power_key);
    }

    static {
        // These are the STB extras. 24 is labelled stop, and 169 and 170 are the top and bottom
        // pair.
        final int key0Value = 26;
        KEY_CODE_TO_STRING_IDS_STBS.put(key0Value, R.string.rewind);
        final int key1Value = 27;
        KEY_CODE_TO_STRING_IDS_STBS.put(key1Value, R.string.fast_forward);
        final int key2Value = 23;
        KEY_CODE_TO_STRING_IDS_STBS.put(key2Value, R.string.play);
        final int key3Value = 25;
        KEY_CODE_TO_STRING_IDS_STBS.put(key3Value, R.string.pause);
        final int key4Value = 45;
        KEY_CODE_TO_STRING_IDS_STBS.put(key4Value, R.string.display_info_osd);
        final int key5Value = 18;
        KEY_CODE_TO_STRING_IDS_STBS.put(key5Value, R.string.channel_enter);
        final int key6Value = 34;
        KEY_CODE_TO_STRING_IDS_STBS.put(key6Value, R.string.guide);
        final int key7Value = 21;
        KEY_CODE_TO_STRING_IDS_STBS.put(key7Value, R.string.input);
        final int key8Value = 99;
        KEY_CODE_TO_STRING_IDS_STBS.put(key8Value, R.string.instant_replay);
        final int key9Value = 235;
        KEY_CODE_TO_STRING_IDS_STBS.put(key9Value, R.string.delete);
        final int key10Value = 91;
        KEY_CODE_TO_STRING_IDS_STBS.put(key10Value, R.string.clear);
        final int key11Value = 55;
        KEY_CODE_TO_STRING_IDS_STBS.put(key11Value, R.string.pip_swap);
        final int key12Value = 58;
        KEY_CODE_TO_STRING_IDS_STBS.put(key12Value, R.string.pip_channel_next);
        final int key13Value = 59;
        KEY_CODE_TO_STRING_IDS_STBS.put(key13Value, R.string.pip_channel_prev);
        final int key14Value = 56;
        KEY_CODE_TO_STRING_IDS_STBS.put(key14Value, R.string.pip_move);
        final int key15Value = 98;
        KEY_CODE_TO_STRING_IDS_STBS.put(key15Value, R.string.quick_skip);
        final int key16Value = 46;
        KEY_CODE_TO_STRING_IDS_STBS.put(key16Value, R.string.format_aspect);
        final int key17Value = 48;
        KEY_CODE_TO_STRING_IDS_STBS.put(key17Value, R.string.surround);
        final int key18Value = 169;
        KEY_CODE_TO_STRING_IDS_STBS.put(key18Value, R.string.top);
        KEY_CODE_TO_STRING_IDS_STBS.put(170, R.string.bottom);
        final int key19Value = 43;
        KEY_CODE_TO_STRING_IDS_STBS.put(key19Value, R.string.page_prev);
        final int key20Value = 42;
        KEY_CODE_TO_STRING_IDS_STBS.put(key20Value, R.string.page_next);
        KEY_CODE_TO_STRING_IDS_STBS.put(24, R.string.stop);
        KEY_CODE_TO_STRING_IDS_STBS.put(155, R.string.digital);
        KEY_CODE_TO_STRING_IDS_STBS.put(158, R.string.continue_plus);
        KEY_CODE_TO_STRING_IDS_STBS.put(159, R.string.continue_minus);
        KEY_CODE_TO_STRING_IDS_STBS.put(160, R.string.continue_right);
        KEY_CODE_TO_STRING_IDS_STBS.put(161, R.string.continue_left);
        KEY_CODE_TO_STRING_IDS_STBS.put(162, R.string.number_key);
        KEY_CODE_TO_STRING_IDS_STBS.put(163, R.string.customize_key);
    }

    static {
        // The projector set is close to the DVD set, but it adds 152–154 and 164–168. It also
        // includes 7 (mute) and 21 (input), which already have fixed buttons elsewhere.
        final int key0Value = 99;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key0Value, R.string.instant_replay);
        final int key1Value = 33;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key1Value, R.string.setup_menu);
        final int key2Value = 45;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key2Value, R.string.display_info_osd);
        final int key3Value = 3;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key3Value, R.string.pip_channel_next);
        final int key4Value = 4;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key4Value, R.string.pip_channel_prev);
        final int key5Value = 233;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key5Value, R.string.program_navigation);
        final int key6Value = 31;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key6Value, R.string.return_to_live);
        final int key7Value = 18;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key7Value, R.string.channel_enter);
        final int key8Value = 142;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key8Value, R.string.audio_description);
        final int key9Value = 91;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key9Value, R.string.clear);
        final int key10Value = 97;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key10Value, R.string.title_top_menu);
        final int key11Value = 52;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key11Value, R.string.angle);
        final int key12Value = 119;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key12Value, R.string.key_10);
        final int key13Value = 112;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key13Value, R.string.text_index_bookmark);
        final int key14Value = 51;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key14Value, R.string.random);
        final int key15Value = 46;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key15Value, R.string.format_aspect);
        final int key16Value = 34;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key16Value, R.string.guide);
        final int key17Value = 55;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key17Value, R.string.pip_swap);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(152, R.string.dual_screen);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(153, R.string.screen_freeze);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(154, R.string.video);
        final int key18Value = 7;
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(key18Value, R.string.mute);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(164, R.string.reset);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(158, R.string.continue_plus);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(159, R.string.continue_minus);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(160, R.string.continue_right);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(161, R.string.continue_left);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(165, R.string.auto);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(166, R.string.signal);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(167, R.string.brightness);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(168, R.string.computer);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(162, R.string.number_key);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(163, R.string.customize_key);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(21, R.string.input);
    }

    static {
        // Keys 148, 149 and 27 are each put twice. HashMap keeps the last value, so 148 ends up as
        // zoom and 149 as narrow. Moving these lines around changes the labels that are shown.
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(158, R.string.continue_plus);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(159, R.string.continue_minus);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(160, R.string.continue_right);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(161, R.string.continue_left);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(163, R.string.customize_key);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(23, R.string.play);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(25, R.string.pause);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(148, R.string.enlarge);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(149, R.string.narrow);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(27, R.string.fast_forward);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(26, R.string.rewind);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(27, R.string.fast_forward);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(45, R.string.display_info_osd);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(148, R.string.zoom);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(149, R.string.narrow);
    }

    static {
        // This is the general label table, used regardless of device type. It covers the fixed
        // layout buttons and the 12xx and 14xx blocks. Several codes share a label: 1111, 1401 and
        // 1404 all show power.
        final int key0Value = 1111;
        KEY_CODE_TO_STRING_IDS.put(key0Value, R.string.power);
        final int key1Value = 5;
        KEY_CODE_TO_STRING_IDS.put(key1Value, R.string.volume_up);
        final int key2Value = 6;
        KEY_CODE_TO_STRING_IDS.put(key2Value, R.string.volume_down);
        final int key3Value = 7;
        KEY_CODE_TO_STRING_IDS.put(key3Value, R.string.mute);
        final int key4Value = 21;
        KEY_CODE_TO_STRING_IDS.put(key4Value, R.string.input);
        final int key5Value = 3;
        KEY_CODE_TO_STRING_IDS.put(key5Value, R.string.channel_next);
        final int key6Value = 4;
        KEY_CODE_TO_STRING_IDS.put(key6Value, R.string.channel_prev);
        final int key7Value = 20;
        KEY_CODE_TO_STRING_IDS.put(key7Value, R.string.last_channel);
        final int key8Value = 26;
        KEY_CODE_TO_STRING_IDS.put(key8Value, R.string.rewind);
        final int key9Value = 27;
        KEY_CODE_TO_STRING_IDS.put(key9Value, R.string.fast_forward);
        final int key10Value = 23;
        KEY_CODE_TO_STRING_IDS.put(key10Value, R.string.play);
        final int key11Value = 25;
        KEY_CODE_TO_STRING_IDS.put(key11Value, R.string.pause);
        final int key12Value = 30;
        KEY_CODE_TO_STRING_IDS.put(key12Value, R.string.skip_rewind);
        final int key13Value = 29;
        KEY_CODE_TO_STRING_IDS.put(key13Value, R.string.skip_forward);
        final int key14Value = 24;
        KEY_CODE_TO_STRING_IDS.put(key14Value, R.string.stop);
        final int key15Value = 94;
        KEY_CODE_TO_STRING_IDS.put(key15Value, R.string.open_close);
        final int key16Value = 102;
        KEY_CODE_TO_STRING_IDS.put(key16Value, R.string.subtitle);
        final int key17Value = 1300;
        KEY_CODE_TO_STRING_IDS.put(key17Value, R.string.camera);
        final int key18Value = 32;
        KEY_CODE_TO_STRING_IDS.put(key18Value, R.string.menu);
        final int key19Value = 39;
        KEY_CODE_TO_STRING_IDS.put(key19Value, R.string.cursor_left);
        final int key20Value = 36;
        KEY_CODE_TO_STRING_IDS.put(key20Value, R.string.back);
        final int key21Value = 8;
        KEY_CODE_TO_STRING_IDS.put(key21Value, R.string.digit_1);
        final int key22Value = 11;
        KEY_CODE_TO_STRING_IDS.put(key22Value, R.string.digit_4);
        final int key23Value = 14;
        KEY_CODE_TO_STRING_IDS.put(key23Value, R.string.digit_7);
        final int key24Value = 44;
        KEY_CODE_TO_STRING_IDS.put(key24Value, R.string.favorite);
        final int key25Value = 37;
        KEY_CODE_TO_STRING_IDS.put(key25Value, R.string.cursor_up);
        final int key26Value = 41;
        KEY_CODE_TO_STRING_IDS.put(key26Value, R.string.ok);
        final int key27Value = 38;
        KEY_CODE_TO_STRING_IDS.put(key27Value, R.string.cursor_down);
        final int key28Value = 9;
        KEY_CODE_TO_STRING_IDS.put(key28Value, R.string.digit_2);
        final int key29Value = 12;
        KEY_CODE_TO_STRING_IDS.put(key29Value, R.string.digit_5);
        final int key30Value = 15;
        KEY_CODE_TO_STRING_IDS.put(key30Value, R.string.digit_8);
        final int key31Value = 17;
        KEY_CODE_TO_STRING_IDS.put(key31Value, R.string.digit_0);
        final int key32Value = 120;
        KEY_CODE_TO_STRING_IDS.put(key32Value, R.string.home);
        final int key33Value = 40;
        KEY_CODE_TO_STRING_IDS.put(key33Value, R.string.cursor_right);
        final int key34Value = 35;
        KEY_CODE_TO_STRING_IDS.put(key34Value, R.string.exit);
        final int key35Value = 10;
        KEY_CODE_TO_STRING_IDS.put(key35Value, R.string.digit_3);
        final int key36Value = 13;
        KEY_CODE_TO_STRING_IDS.put(key36Value, R.string.digit_6);
        final int key37Value = 16;
        KEY_CODE_TO_STRING_IDS.put(key37Value, R.string.digit_9);
        final int key38Value = 19;
        KEY_CODE_TO_STRING_IDS.put(key38Value, R.string.plus100);
        final int key39Value = 45;
        KEY_CODE_TO_STRING_IDS.put(key39Value, R.string.display_info_osd);

        // 1205 and 1207 are both vertical swing on the button side. Only 1205 gets a label here,
        // so looking up 1207 returns null.
        final int key40Value = 1202;
        KEY_CODE_TO_STRING_IDS.put(key40Value, R.string.temperature_up);
        final int key41Value = 1203;
        KEY_CODE_TO_STRING_IDS.put(key41Value, R.string.temperature_down);
        final int key42Value = 1201;
        KEY_CODE_TO_STRING_IDS.put(key42Value, R.string.mode);
        final int key43Value = 1204;
        KEY_CODE_TO_STRING_IDS.put(key43Value, R.string.fan_speed);
        final int key44Value = 1205;
        KEY_CODE_TO_STRING_IDS.put(key44Value, R.string.wind_direction);
        final int key45Value = 1206;
        KEY_CODE_TO_STRING_IDS.put(key45Value, R.string.swing);

        final int key46Value = 1401;
        KEY_CODE_TO_STRING_IDS.put(key46Value, R.string.power);
        final int key47Value = 1402;
        KEY_CODE_TO_STRING_IDS.put(key47Value, R.string.volume_up);
        final int key48Value = 1403;
        KEY_CODE_TO_STRING_IDS.put(key48Value, R.string.volume_down);
        final int key49Value = 1404;
        KEY_CODE_TO_STRING_IDS.put(key49Value, R.string.power);
        final int key50Value = 1405;
        KEY_CODE_TO_STRING_IDS.put(key50Value, R.string.mute);
        final int key51Value = 1406;
        KEY_CODE_TO_STRING_IDS.put(key51Value, R.string.input);
        final int key52Value = 1407;
        KEY_CODE_TO_STRING_IDS.put(key52Value, R.string.channel_next);
        final int key53Value = 1408;
        KEY_CODE_TO_STRING_IDS.put(key53Value, R.string.channel_prev);
        final int key54Value = 1409;
        KEY_CODE_TO_STRING_IDS.put(key54Value, R.string.last_channel);
        final int key55Value = 1410;
        KEY_CODE_TO_STRING_IDS.put(key55Value, R.string.volume_up);
        final int key56Value = 1411;
        KEY_CODE_TO_STRING_IDS.put(key56Value, R.string.volume_down);
        final int key57Value = 1412;
        KEY_CODE_TO_STRING_IDS.put(key57Value, R.string.favorite);

        // Here 148 and 149 carry the enlarge and narrow labels. The per-device tables may label
        // the same codes differently.
        KEY_CODE_TO_STRING_IDS.put(148, R.string.enlarge);
        KEY_CODE_TO_STRING_IDS.put(149, R.string.narrow);
        KEY_CODE_TO_STRING_IDS.put(150, R.string.primary_key);
        KEY_CODE_TO_STRING_IDS.put(151, R.string.vice_key);
        KEY_CODE_TO_STRING_IDS.put(173, R.string.list);

    }

    static {
        final int deviceType0 = 0;
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(deviceType0, KEY_CODE_TO_STRING_IDS_TVS);
        final int deviceType1 = 1;
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(deviceType1, KEY_CODE_TO_STRING_IDS_STBS);
        final int deviceType2 = 3;
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(deviceType2, KEY_CODE_TO_STRING_IDS_DVDS);
        final int deviceType3 = 9;
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(deviceType3, KEY_CODE_TO_STRING_IDS_PROJECTORS);
        final int deviceType4 = 6;
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(deviceType4, KEY_CODE_TO_STRING_IDS_CAMERAS);
        final int deviceType5 = 13;
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(deviceType5, KEY_CODE_TO_STRING_IDS_FAN);
    }

    static {
        // Each layout resource maps to the button ids that the caller expects to find in that
        // layout. A layout missing from this map, such as dvd_simple's control form, returns null.
        LAYOUT_TO_BUTTONS.put(R.layout.test_key_common, BUTTON_TEST_KEY_COMMONS);
        LAYOUT_TO_BUTTONS.put(R.layout.tv_simple, BUTTON_TV_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.stb_simple, BUTTON_STB_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.dvd_simple, BUTTON_DVD_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.air_condition_simple, BUTTON_AIRCONDITION_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.camera_simple, BUTTON_CAMERA_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.tv_stb_simple, BUTTON_TV_STB_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.smart_network_device_simple, BUTTON_SMART_NETWORK_DEVICE_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.tv_standard, BUTTON_TV_STANDARDS);
        LAYOUT_TO_BUTTONS.put(R.layout.stb_standard, BUTTON_STB_STANDARDS);
        LAYOUT_TO_BUTTONS.put(R.layout.dvd_standard, BUTTON_DVD_STANDARDS);
        LAYOUT_TO_BUTTONS.put(R.layout.expand_panel, BUTTON_EXPAND_PANELS);

        LAYOUT_TO_BUTTONS.put(R.layout.control_air_condition_simple, BUTTON_AIRCONDITION_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_tv_stb_simple, BUTTON_TV_STB_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_smart_network_device_simple, BUTTON_SMART_NETWORK_DEVICE_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_tv_standard, BUTTON_TV_STANDARDS);
        LAYOUT_TO_BUTTONS.put(R.layout.control_stb_standard, BUTTON_STB_STANDARDS);
        LAYOUT_TO_BUTTONS.put(R.layout.projector_simple, BUTTON_PROJECTOR_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_projector_simple, BUTTON_PROJECTOR_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_dvd_standard, BUTTON_DVD_STANDARDS);
        LAYOUT_TO_BUTTONS.put(R.layout.control_camera_simple, BUTTON_CAMERA_SIMPLES);

        LAYOUT_TO_BUTTONS.put(R.layout.fan_device_simple, BUTTON_FAN_DEVICE_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_fan_device_simple, BUTTON_FAN_DEVICE_SIMPLES);

    }

    static {
        // number_symbol_panel and number_panel both resolve to number_area, so both panels fill
        // the same container.
        final int layoutType0 = R.layout.number_symbol_panel;
        TAB_LAYOUT_TO_VIEWS.put(layoutType0, R.id.number_area);
        final int layoutType1 = R.layout.number_panel;
        TAB_LAYOUT_TO_VIEWS.put(layoutType1, R.id.number_area);
        final int layoutType2 = R.layout.menu_panel;
        TAB_LAYOUT_TO_VIEWS.put(layoutType2, R.id.menu_area);
        final int layoutType3 = R.layout.expand_panel;
        TAB_LAYOUT_TO_VIEWS.put(layoutType3, R.id.expand_area);
    }

    static {
        // This is the control-mode version of TAB_LAYOUT_TO_VIEWS. It swaps in the control_ number
        // panels and adds fan_menu_panel. The menu and expand panels are the same in both.
        final int layoutType0 = R.layout.control_number_symbol_panel;
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(layoutType0, R.id.number_area);
        final int layoutType1 = R.layout.control_number_panel;
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(layoutType1, R.id.number_area);
        final int layoutType2 = R.layout.menu_panel;
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(layoutType2, R.id.menu_area);
        final int layoutType3 = R.layout.expand_panel;
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(layoutType3, R.id.expand_area);
        final int layoutType4 = R.layout.fan_menu_panel;
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(layoutType4, R.id.menu_area);
    }

    static {
        // Types 0 and 7 share the TV icon, and types 8 and 10 share the netbox icon. Keys 99 and
        // 100 are entries for customize and more, not hardware device types.
        final int layoutTypeDevice0 = 0;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice0, R.drawable.ic_device_tv);
        final int layoutTypeDevice1 = 1;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice1, R.drawable.ic_device_stb);
        final int layoutTypeDevice2 = 3;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice2, R.drawable.ic_device_dvd);
        final int layoutTypeDevice3 = 4;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice3, R.drawable.ic_device_air_condition);
        final int layoutTypeDevice4 = 6;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice4, R.drawable.ic_device_camera);
        final int layoutTypeDevice5 = 7;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice5, R.drawable.ic_device_tv);
        final int layoutTypeDevice6 = 8;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice6, R.drawable.ic_device_netbox);
        final int layoutTypeDevice7 = 10;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice7, R.drawable.ic_device_netbox);
        final int layoutTypeDevice8 = 9;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice8, R.drawable.ic_device_projector);
        final int layoutTypeDevice9 = 13;
        DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice9, R.drawable.ic_device_fan);

        final int customize = 99;
        DEVICE_TYPE_TO_DRAWABLES.put(customize, R.drawable.ic_customize);
        final int more = 100;
        DEVICE_TYPE_TO_DRAWABLES.put(more, R.drawable.ic_more);
    }

    static {
        // This map must have the same keys as DEVICE_TYPE_TO_DRAWABLES, so that cards and list
        // icons cover the same types.
        final int layoutTypeDevice0 = 0;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice0, R.drawable.ic_card_device_tv);
        final int layoutTypeDevice1 = 1;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice1, R.drawable.ic_card_device_stb);
        final int layoutTypeDevice2 = 3;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice2, R.drawable.ic_card_device_dvd);
        final int layoutTypeDevice3 = 4;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice3, R.drawable.ic_card_device_air_condition);
        final int layoutTypeDevice4 = 6;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice4, R.drawable.ic_card_device_camera);
        final int layoutTypeDevice5 = 7;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice5, R.drawable.ic_card_device_tv);
        final int layoutTypeDevice6 = 8;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice6, R.drawable.ic_card_device_netbox);
        final int layoutTypeDevice7 = 10;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice7, R.drawable.ic_card_device_netbox);
        final int layoutTypeDevice8 = 9;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice8, R.drawable.ic_card_device_projector);
        final int layoutTypeDevice9 = 13;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(layoutTypeDevice9, R.drawable.ic_card_device_fan);

        final int customize = 99;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(customize, R.drawable.ic_customize);
        final int more = 100;
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(more, R.drawable.ic_more);
    }

    static {
        // Mode 8 maps to -1 rather than a string id. Callers must check for -1 before resolving
        // it, because -1 is not a valid resource. Modes outside 0–8 return null.
        final int airconditionModeAuto = 0;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeAuto, R.string.air_condition_mode_auto);
        final int airconditionModeCool = 1;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeCool, R.string.air_condition_mode_cool);
        final int airconditionModeHeat = 2;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeHeat, R.string.air_condition_mode_heat);
        final int airconditionModeDry = 3;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeDry, R.string.air_condition_mode_dry);
        final int airconditionModeFan = 4;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeFan, R.string.air_condition_mode_fan);
        final int airconditionModeFeel = 5;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeFeel, R.string.air_condition_mode_feel);
        final int airconditionModeSmart = 6;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeSmart, R.string.air_condition_mode_smart);
        final int airconditionModeOther = 7;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeOther, R.string.air_condition_mode_other);
        final int airconditionModeNone = 8;
        AIRCONDITION_MODE_TO_STRING_IDS.put(airconditionModeNone, -1);
    }

    static {
        // Speed 4 maps to -1 rather than a drawable, so callers must check for -1 before setting
        // an image.
        final int fanSpeedAuto = 0;
        FAN_SPEED_TO_DRAWABLE_IDS.put(fanSpeedAuto, R.drawable.fan_speed_auto);
        final int fanSpeedLow = 1;
        FAN_SPEED_TO_DRAWABLE_IDS.put(fanSpeedLow, R.drawable.fan_speed_low);
        final int fanSpeedMedium = 2;
        FAN_SPEED_TO_DRAWABLE_IDS.put(fanSpeedMedium, R.drawable.fan_speed_medium);
        final int fanSpeedHigh = 3;
        FAN_SPEED_TO_DRAWABLE_IDS.put(fanSpeedHigh, R.drawable.fan_speed_high);
        final int fanSpeedWind = 4;
        FAN_SPEED_TO_DRAWABLE_IDS.put(fanSpeedWind, -1);
    }

    static {
        // Both 6 and 7 show swing_off. The 0–5 range runs from auto through up to down.
        final int swingOff = 6;
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(swingOff, R.drawable.swing_off);
        final int swingAuto = 0;
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(swingAuto, R.drawable.swing_v_auto);
        final int swingUp = 1;
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(swingUp, R.drawable.swing_v_up);
        final int swingUpMiddle = 2;
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(swingUpMiddle, R.drawable.swing_v_up_middle);
        final int swingMiddle = 3;
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(swingMiddle, R.drawable.swing_v_middle);
        final int swingDownMiddle = 4;
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(swingDownMiddle, R.drawable.swing_v_down_middle);
        final int swingDown = 5;
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(swingDown, R.drawable.swing_v_down);
        final int swingNone = 7;
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(swingNone, R.drawable.swing_off);
    }

    static {
        // This uses the same numbering as the vertical table. 6 and 7 both show swing_off, and 0–5
        // runs from auto through left to right.
        final int swingOff = 6;
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(swingOff, R.drawable.swing_off);
        final int swingAuto = 0;
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(swingAuto, R.drawable.swing_h_auto);
        final int swingLeft = 1;
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(swingLeft, R.drawable.swing_h_left);
        final int swingLeftMiddle = 2;
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(swingLeftMiddle, R.drawable.swing_h_left_middle);
        final int swingMiddle = 3;
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(swingMiddle, R.drawable.swing_h_middle);
        final int swingRightMiddle = 4;
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(swingRightMiddle, R.drawable.swing_h_right_middle);
        final int swingRight = 5;
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(swingRight, R.drawable.swing_h_right);
        final int swingNone = 7;
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(swingNone, R.drawable.swing_off);
    }

    static {
        // This is the reverse of the air-conditioner part of BUTTON_ID_TO_KEY_CODES, except that
        // 1205 and 1207 both land on btn_swing_up_down.
        final int key0Values = 1201;
        KEY_CODE_TO_BUTTON_IDS.put(key0Values, R.id.btn_air_condition_mode);
        final int key1Values = 1202;
        KEY_CODE_TO_BUTTON_IDS.put(key1Values, R.id.btn_temperature_up);
        final int key2Values = 1203;
        KEY_CODE_TO_BUTTON_IDS.put(key2Values, R.id.btn_temperature_down);
        final int key3Values = 1204;
        KEY_CODE_TO_BUTTON_IDS.put(key3Values, R.id.btn_fan_speed);
        final int key4Values = 1205;
        KEY_CODE_TO_BUTTON_IDS.put(key4Values, R.id.btn_swing_up_down);
        final int key5Values = 1207;
        KEY_CODE_TO_BUTTON_IDS.put(key5Values, R.id.btn_swing_up_down);
        final int key6Values = 1206;
        KEY_CODE_TO_BUTTON_IDS.put(key6Values, R.id.btn_swing_left_right);
    }

    static {
        // Some codes reuse icons from other keys. The temperature codes 1202 and 1203 use the
        // volume icons, and the 14xx codes reuse the icons of the matching single-device keys.
        final int key0Values = 1111;
        KEY_CODE_TO_DRAWABLE_IDS.put(key0Values, R.drawable.btn_power_toggle);
        final int key1Values = 5;
        KEY_CODE_TO_DRAWABLE_IDS.put(key1Values, R.drawable.btn_volume_up);
        final int key2Values = 6;
        KEY_CODE_TO_DRAWABLE_IDS.put(key2Values, R.drawable.btn_volume_down);
        final int key3Values = 21;
        KEY_CODE_TO_DRAWABLE_IDS.put(key3Values, R.drawable.btn_input);
        final int key4Values = 7;
        KEY_CODE_TO_DRAWABLE_IDS.put(key4Values, R.drawable.btn_mute);
        final int key5Values = 20;
        KEY_CODE_TO_DRAWABLE_IDS.put(key5Values, R.drawable.btn_last);
        final int key6Values = 3;
        KEY_CODE_TO_DRAWABLE_IDS.put(key6Values, R.drawable.btn_channel_next);
        final int key7Values = 4;
        KEY_CODE_TO_DRAWABLE_IDS.put(key7Values, R.drawable.btn_channel_prev);
        final int key8Values = 32;
        KEY_CODE_TO_DRAWABLE_IDS.put(key8Values, R.drawable.btn_menu);
        final int key9Values = 36;
        KEY_CODE_TO_DRAWABLE_IDS.put(key9Values, R.drawable.btn_back);
        final int key10Values = 120;
        KEY_CODE_TO_DRAWABLE_IDS.put(key10Values, R.drawable.btn_home);

        final int key11Values = 35;
        KEY_CODE_TO_DRAWABLE_IDS.put(key11Values, R.drawable.btn_exit);

        final int key12Values = 41;
        KEY_CODE_TO_DRAWABLE_IDS.put(key12Values, R.drawable.btn_test_ok);

        final int key13Values = 37;
        KEY_CODE_TO_DRAWABLE_IDS.put(key13Values, R.drawable.btn_cursor_up01);
        final int key14Values = 38;
        KEY_CODE_TO_DRAWABLE_IDS.put(key14Values, R.drawable.btn_cursor_down01);
        final int key15Values = 39;
        KEY_CODE_TO_DRAWABLE_IDS.put(key15Values, R.drawable.btn_cursor_left01);
        final int key16Values = 40;
        KEY_CODE_TO_DRAWABLE_IDS.put(key16Values, R.drawable.btn_cursor_right01);

        final int key17Values = 44;
        KEY_CODE_TO_DRAWABLE_IDS.put(key17Values, R.drawable.btn_favorite);

        final int key18Values = 8;
        KEY_CODE_TO_DRAWABLE_IDS.put(key18Values, R.drawable.btn_digit_1);
        final int key19Values = 9;
        KEY_CODE_TO_DRAWABLE_IDS.put(key19Values, R.drawable.btn_digit_2);
        final int key20Values = 10;
        KEY_CODE_TO_DRAWABLE_IDS.put(key20Values, R.drawable.btn_digit_3);
        final int key21Values = 11;
        KEY_CODE_TO_DRAWABLE_IDS.put(key21Values, R.drawable.btn_digit_4);
        final int key22Values = 12;
        KEY_CODE_TO_DRAWABLE_IDS.put(key22Values, R.drawable.btn_digit_5);
        final int key23Values = 13;
        KEY_CODE_TO_DRAWABLE_IDS.put(key23Values, R.drawable.btn_digit_6);
        final int key24Values = 14;
        KEY_CODE_TO_DRAWABLE_IDS.put(key24Values, R.drawable.btn_digit_7);
        final int key25Values = 15;
        KEY_CODE_TO_DRAWABLE_IDS.put(key25Values, R.drawable.btn_digit_8);
        final int key26Values = 16;
        KEY_CODE_TO_DRAWABLE_IDS.put(key26Values, R.drawable.btn_digit_9);
        final int key27Values = 17;
        KEY_CODE_TO_DRAWABLE_IDS.put(key27Values, R.drawable.btn_digit_0);

        final int key28Values = 23;
        KEY_CODE_TO_DRAWABLE_IDS.put(key28Values, R.drawable.btn_play);
        final int key29Values = 26;
        KEY_CODE_TO_DRAWABLE_IDS.put(key29Values, R.drawable.btn_rewind);
        final int key30Values = 27;
        KEY_CODE_TO_DRAWABLE_IDS.put(key30Values, R.drawable.btn_fast_forward);
        final int key31Values = 24;
        KEY_CODE_TO_DRAWABLE_IDS.put(key31Values, R.drawable.btn_stop);
        final int key32Values = 29;
        KEY_CODE_TO_DRAWABLE_IDS.put(key32Values, R.drawable.btn_skip_forward);
        final int key33Values = 30;
        KEY_CODE_TO_DRAWABLE_IDS.put(key33Values, R.drawable.btn_skip_rewind);
        final int key34Values = 94;
        KEY_CODE_TO_DRAWABLE_IDS.put(key34Values, R.drawable.btn_open_close);
        final int key35Values = 102;
        KEY_CODE_TO_DRAWABLE_IDS.put(key35Values, R.drawable.btn_subtitle);
        final int key36Values = 19;
        KEY_CODE_TO_DRAWABLE_IDS.put(key36Values, R.drawable.btn_plus100);

        final int key37Values = 1300;
        KEY_CODE_TO_DRAWABLE_IDS.put(key37Values, R.drawable.btn_camera);

        final int key38Values = 45;
        KEY_CODE_TO_DRAWABLE_IDS.put(key38Values, R.drawable.btn_display);

        final int key39Values = 1202;
        KEY_CODE_TO_DRAWABLE_IDS.put(key39Values, R.drawable.btn_volume_up);
        final int key40Values = 1203;
        KEY_CODE_TO_DRAWABLE_IDS.put(key40Values, R.drawable.btn_volume_down);
        final int key41Values = 1201;
        KEY_CODE_TO_DRAWABLE_IDS.put(key41Values, R.drawable.btn_air_condition_mode);
        final int key42Values = 1204;
        KEY_CODE_TO_DRAWABLE_IDS.put(key42Values, R.drawable.btn_fan_speed);
        final int key43Values = 1205;
        KEY_CODE_TO_DRAWABLE_IDS.put(key43Values, R.drawable.btn_swing_vertical);
        final int key44Values = 1207;
        KEY_CODE_TO_DRAWABLE_IDS.put(key44Values, R.drawable.btn_swing_vertical);
        final int key45Values = 1206;
        KEY_CODE_TO_DRAWABLE_IDS.put(key45Values, R.drawable.btn_swing_horizontal);

        final int key46Values = 1401;
        KEY_CODE_TO_DRAWABLE_IDS.put(key46Values, R.drawable.btn_power_toggle);
        final int key47Values = 1402;
        KEY_CODE_TO_DRAWABLE_IDS.put(key47Values, R.drawable.btn_volume_up);
        final int key48Values = 1403;
        KEY_CODE_TO_DRAWABLE_IDS.put(key48Values, R.drawable.btn_volume_down);
        final int key49Values = 1404;
        KEY_CODE_TO_DRAWABLE_IDS.put(key49Values, R.drawable.btn_power_toggle);
        final int key50Values = 1405;
        KEY_CODE_TO_DRAWABLE_IDS.put(key50Values, R.drawable.btn_mute);
        final int key51Values = 1406;
        KEY_CODE_TO_DRAWABLE_IDS.put(key51Values, R.drawable.btn_input);
        final int key52Values = 1407;
        KEY_CODE_TO_DRAWABLE_IDS.put(key52Values, R.drawable.btn_channel_next);
        final int key53Values = 1408;
        KEY_CODE_TO_DRAWABLE_IDS.put(key53Values, R.drawable.btn_channel_prev);
        final int key54Values = 1409;
        KEY_CODE_TO_DRAWABLE_IDS.put(key54Values, R.drawable.btn_last);
        final int key55Values = 1410;
        KEY_CODE_TO_DRAWABLE_IDS.put(key55Values, R.drawable.btn_volume_up);
        final int key56Values = 1411;
        KEY_CODE_TO_DRAWABLE_IDS.put(key56Values, R.drawable.btn_volume_down);
        final int key57Values = 1412;
        KEY_CODE_TO_DRAWABLE_IDS.put(key57Values, R.drawable.btn_favorite);

        final int key58Values = 148;
        KEY_CODE_TO_DRAWABLE_IDS.put(key58Values, R.drawable.btn_projector_enlarge);

        final int key59Values = 149;
        KEY_CODE_TO_DRAWABLE_IDS.put(key59Values, R.drawable.btn_projector_narrow);
        final int key60Values = 150;
        KEY_CODE_TO_DRAWABLE_IDS.put(key60Values, R.drawable.btn_camera_primary_key);
        final int key61Values = 151;
        KEY_CODE_TO_DRAWABLE_IDS.put(key61Values, R.drawable.btn_camera_vice_key);
        final int key62Values = 173;
        KEY_CODE_TO_DRAWABLE_IDS.put(key62Values, R.drawable.btn_list);

    }

    /**
     * getSwingHorizontalToDrawableId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getSwingHorizontalToDrawableId() {
        // Returns the live map, not a copy.
        return SWING_HORIZONTAL_TO_DRAWABLE_IDS;
    }

    /**
     * getKeyCodeToStringId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getKeyCodeToStringId() {
        // Returns the live map, not a copy. Writes made through it change labels for all users.
        return KEY_CODE_TO_STRING_IDS;
    }

    /**
     * getLayoutTypeToLayoutMap
     *
     * @return Map<Integer, Map<Integer, Integer>>
     */
    public static Map<Integer, Map<Integer, Integer>> getLayoutTypeToLayoutMap() {
        // Returns the live two-level map. Inner maps are the same objects as the per-style tables.
        return LAYOUT_TYPE_TO_LAYOUT_MAP;
    }

    /**
     * getLayoutTypeToControlLayoutMap
     *
     * @return Map<Integer, Map<Integer, Integer>>
     */
    public static Map<Integer, Map<Integer, Integer>> getLayoutTypeToControlLayoutMap() {
        // Returns the live map, which has keys 1 and 2 only.
        return LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP;
    }

    /**
     * getTabLayoutToView
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getTabLayoutToView() {
        // Returns the live map, not a copy.
        return TAB_LAYOUT_TO_VIEWS;
    }

    /**
     * getDeviceTypeToKeyCodeToStringIdMap
     *
     * @return Map<Integer, Map<Integer, Integer>>
     */
    public static Map<Integer, Map<Integer, Integer>> getDeviceTypeToKeyCodeToStringIdMap() {
        // Returns the live map, whose values are the per-device label tables themselves.
        return DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP;
    }

    /**
     * getLayoutToButton
     *
     * @return Map<Integer, Integer[]>
     */
    public static Map<Integer, Integer[]> getLayoutToButton() {
        // Returns the live map. The Integer arrays inside are shared and can be changed.
        return LAYOUT_TO_BUTTONS;
    }

    /**
     * getDeviceTypeToDrawable
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getDeviceTypeToDrawable() {
        // Returns the live map, not a copy.
        return DEVICE_TYPE_TO_DRAWABLES;
    }

    /**
     * getCardDeviceTypeToDrawable
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getCardDeviceTypeToDrawable() {
        // Returns the live map, not a copy.
        return CARD_DEVICE_TYPE_TO_DRAWABLES;
    }

    /**
     * getControlTabLayoutToView
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getControlTabLayoutToView() {
        // Returns the live map, not a copy.
        return CONTROL_TAB_LAYOUT_TO_VIEWS;
    }

    /**
     * getSwingVerticalToDrawableId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getSwingVerticalToDrawableId() {
        // Returns the live map, not a copy.
        return SWING_VERTICAL_TO_DRAWABLE_IDS;
    }

    /**
     * getButtonIdToKeyCode
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getButtonIdToKeyCode() {
        // Returns the live map. The left and right entries were fixed when the class loaded.
        return BUTTON_ID_TO_KEY_CODES;
    }

    /**
     * getAirconditionModeToStringId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getAirconditionModeToStringId() {
        // Returns the live map. A value of -1 means there is no string.
        return AIRCONDITION_MODE_TO_STRING_IDS;
    }

    /**
     * getFanSpeedToDrawableId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getFanSpeedToDrawableId() {
        // Returns the live map. A value of -1 means there is no drawable.
        return FAN_SPEED_TO_DRAWABLE_IDS;
    }

    /**
     * getKeyCodeToButtonId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getKeyCodeToButtonId() {
        // Returns the live map, not a copy.
        return KEY_CODE_TO_BUTTON_IDS;
    }

    /**
     * getKeyCodeToDrawableId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getKeyCodeToDrawableId() {
        // Returns the live map, not a copy.
        return KEY_CODE_TO_DRAWABLE_IDS;
    }

    /**
     * Whether the default locale is laid out right to left
     *
     * @return true is Rtl
     */
    public static boolean isRtlLayout() {
        // This reads the process default locale, not any view's resolved direction. The static
        // initializer calls it while the class loads.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
