/*
 * Holds the lookup tables that turn a device type and a layout style into a layout resource, a
 * layout into its button view ids, a button id into the key code it sends, and a key code back
 * into a label, icon or button. The maps are public static HashMaps filled by the static blocks,
 * which Java runs once, top to bottom, when the class is first used; the button arrays are fixed
 * in their declarations. The nested tables store references to the flat ones, so a lookup chains
 * through them: style 1, then DEVICE_TYPE_TO_SIMPLE_LAYOUTS, then a layout id, then
 * LAYOUT_TO_BUTTONS, then button ids, then BUTTON_ID_TO_KEY_CODES. The getters hand back these
 * same map objects, so a put by one caller is seen by every other caller, and a key that is absent
 * yields null rather than a default.
 */
package com.huawei.android.remotecontroller.util;

import android.text.TextUtils;
import android.view.View;

import com.huawei.android.remotecontroller.R;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.KeyCode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * All members are static, so every caller reads one shared copy of each table; no instance state
 * exists to keep in step.
 */
public class MapUtils {
    /**
     * Reached through LAYOUT_TYPE_TO_LAYOUT_MAP under key 0. Its values are layout resource ids
     * that are also looked up as keys of LAYOUT_TO_BUTTONS.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_TEST_LAYOUTS = new HashMap<Integer, Integer>(10);

    /**
     * Reached under key 1 of LAYOUT_TYPE_TO_LAYOUT_MAP. The 10 is only an initial capacity:
     * HashMap rounds it up to 16 buckets and resizes after 12 entries, and this map receives 8, so
     * it never resizes.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_SIMPLE_LAYOUTS = new HashMap<Integer, Integer>(10);

    /**
     * Reached under key 2 of LAYOUT_TYPE_TO_LAYOUT_MAP. It holds just four device types, so any
     * other type looks up to null here.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_STANDARD_LAYOUTS = new HashMap<Integer, Integer>(5);

    /**
     * Control-screen counterpart of DEVICE_TYPE_TO_SIMPLE_LAYOUTS, reached under key 1 of
     * LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP; it covers the same device types but points most of them
     * at control_ layouts.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS =
            new HashMap<Integer, Integer>(10);

    /**
     * Control-screen counterpart of DEVICE_TYPE_TO_STANDARD_LAYOUTS, reached under key 2 of
     * LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS =
            new HashMap<Integer, Integer>(5);

    /**
     * Translates a pressed view id into the key code to send. Its entries for the left and right
     * cursor buttons depend on the locale in effect when the class was initialized.
     */
    public static final Map<Integer, Integer> BUTTON_ID_TO_KEY_CODES = new HashMap<Integer, Integer>(80);

    /**
     * Panel layout to the id of the area view inside it, for the control screen; it differs from
     * TAB_LAYOUT_TO_VIEWS in using control_ number panels and adding the fan menu panel.
     */
    public static final Map<Integer, Integer> CONTROL_TAB_LAYOUT_TO_VIEWS = new HashMap<Integer, Integer>(4);

    /**
     * Device type to the icon drawable for that type; the CARD_ map below has the same keys but
     * uses the ic_card_device_ drawables.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_TO_DRAWABLES = new HashMap<Integer, Integer>(12);

    public static final Map<Integer, Integer> CARD_DEVICE_TYPE_TO_DRAWABLES = new HashMap<Integer, Integer>(12);

    /**
     * Air conditioner mode number to the string id of its label.
     */
    public static final Map<Integer, Integer> AIRCONDITION_MODE_TO_STRING_IDS = new HashMap<Integer, Integer>(10);

    /**
     * Fan speed number to the drawable that shows it.
     */
    public static final Map<Integer, Integer> FAN_SPEED_TO_DRAWABLE_IDS = new HashMap<Integer, Integer>(5);

    /**
     * Vertical swing position number to its drawable; keys run from 0 to 7.
     */
    public static final Map<Integer, Integer> SWING_VERTICAL_TO_DRAWABLE_IDS = new HashMap<Integer, Integer>(10);

    /**
     * Horizontal swing position number to its drawable, keyed like the vertical table.
     */
    public static final Map<Integer, Integer> SWING_HORIZONTAL_TO_DRAWABLE_IDS = new HashMap<Integer, Integer>(10);

    /**
     * Reverse direction of BUTTON_ID_TO_KEY_CODES for the air conditioner keys only, so a key code
     * can find the button view it belongs to.
     */
    public static final Map<Integer, Integer> KEY_CODE_TO_BUTTON_IDS = new HashMap<Integer, Integer>(10);

    /**
     * Key code to the icon drawable for a button that sends that code.
     */
    public static final Map<Integer, Integer> KEY_CODE_TO_DRAWABLE_IDS = new HashMap<Integer, Integer>(70);

    /**
     * Per-device label tables: each maps key codes to string ids for one device type and is picked
     * by DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.
     */
    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_TVS = new HashMap<Integer, Integer>(40);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_DVDS = new HashMap<Integer, Integer>(40);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_STBS = new HashMap<Integer, Integer>(40);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_PROJECTORS = new HashMap<Integer, Integer>(34);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_CAMERAS = new HashMap<Integer, Integer>(20);

    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS_FAN = new HashMap<Integer, Integer>(20);

    /**
     * Key code to label string id with no device type attached; it covers the common keys, the air
     * conditioner keys and the virtual TV and STB codes.
     */
    public static final Map<Integer, Integer> KEY_CODE_TO_STRING_IDS = new HashMap<Integer, Integer>(70);

    /**
     * Layout style (0, 1 or 2) to the device-type table for that style. The values are the same
     * map objects, not copies, so a change to DEVICE_TYPE_TO_SIMPLE_LAYOUTS also changes what
     * style 1 resolves to.
     */
    public static final Map<Integer, Map<Integer, Integer>> LAYOUT_TYPE_TO_LAYOUT_MAP =
            new HashMap<Integer, Map<Integer, Integer>>(5);

    /**
     * Control-screen version of LAYOUT_TYPE_TO_LAYOUT_MAP; it is given keys 1 and 2 only.
     */
    public static final Map<Integer, Map<Integer, Integer>> LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP =
            new HashMap<Integer, Map<Integer, Integer>>(5);

    /**
     * Layout resource id to the ids of the button views it contains. A plain layout and its
     * control_ twin are given the same array object.
     */
    public static final Map<Integer, Integer[]> LAYOUT_TO_BUTTONS = new HashMap<Integer, Integer[]>(25);

    /**
     * Device type to its per-device label table; the values are references to the tables declared
     * above.
     */
    public static final Map<Integer, Map<Integer, Integer>> DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP =
            new HashMap<Integer, Map<Integer, Integer>>(5);

    /**
     * Panel layout to the id of the area view inside it, for the non-control screen.
     */
    public static final Map<Integer, Integer> TAB_LAYOUT_TO_VIEWS = new HashMap<Integer, Integer>(5);

    /**
     * Buttons of the tv_simple layout. Each id here is a key of BUTTON_ID_TO_KEY_CODES. The field
     * is final but the array's elements can still be reassigned, and any change shows up in
     * LAYOUT_TO_BUTTONS too.
     */
    public static final Integer[] BUTTON_TV_SIMPLES = new Integer[] { R.id.btn_power_toggle, R.id.btn_volume_up,
            R.id.btn_volume_down, R.id.btn_mute, R.id.btn_input, R.id.btn_channel_next, R.id.btn_channel_prev,
            R.id.btn_last, };

    /**
     * Buttons of stb_simple, which the IPTV device type uses for both its simple and control
     * simple layouts.
     */
    public static final Integer[] BUTTON_STB_SIMPLES = new Integer[] { R.id.btn_power_toggle, R.id.btn_volume_up,
            R.id.btn_volume_down, R.id.btn_mute, R.id.btn_channel_next, R.id.btn_channel_prev, R.id.btn_rewind,
            R.id.btn_fast_forward, R.id.btn_play_pause, R.id.btn_skip_rewind, R.id.btn_skip_forward, R.id.btn_stop, };

    /**
     * Buttons of dvd_simple; this is the array in this group that holds btn_open_close, which
     * sends OPEN_CLOSE_EJECT.
     */
    public static final Integer[] BUTTON_DVD_SIMPLES = new Integer[] { R.id.btn_power_toggle, R.id.btn_volume_up,
            R.id.btn_volume_down, R.id.btn_open_close, R.id.btn_mute, R.id.btn_subtitle, R.id.btn_rewind,
            R.id.btn_fast_forward, R.id.btn_play_pause, R.id.btn_skip_rewind, R.id.btn_skip_forward, R.id.btn_stop, };

    /**
     * Air conditioner buttons, shared by air_condition_simple and control_air_condition_simple.
     * Each of them except the power button also has an entry in KEY_CODE_TO_BUTTON_IDS.
     */
    public static final Integer[] BUTTON_AIRCONDITION_SIMPLES = new Integer[] { R.id.btn_power_toggle,
            R.id.btn_temperature_up, R.id.btn_temperature_down, R.id.btn_air_condition_mode, R.id.btn_fan_speed,
            R.id.btn_swing_up_down, R.id.btn_swing_left_right, };

    /**
     * Buttons of the smart network device layouts, which NETBOX also uses through the device-type
     * tables.
     */
    public static final Integer[] BUTTON_SMART_NETWORK_DEVICE_SIMPLES = new Integer[] { R.id.btn_power_toggle,
            R.id.btn_menu, R.id.btn_back, R.id.btn_home, R.id.btn_exit, R.id.btn_play_pause, R.id.btn_ok,
            R.id.btn_cursor_up, R.id.btn_cursor_down, R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_volume_up,
            R.id.btn_volume_down, };

    /**
     * Fan buttons; each maps to a FAN_ key code in BUTTON_ID_TO_KEY_CODES, apart from the shared
     * power toggle.
     */
    public static final Integer[] BUTTON_FAN_DEVICE_SIMPLES = new Integer[] { R.id.btn_power_toggle,
            R.id.btn_fan_speed_up, R.id.btn_fan_speed_down, R.id.btn_fan_swing, R.id.btn_timing, R.id.btn_mode,
            R.id.btn_fan_speed_fan, };

    /**
     * The two buttons of the test layout. Neither id is a key of BUTTON_ID_TO_KEY_CODES, so
     * looking either up there returns null.
     */
    public static final Integer[] BUTTON_TEST_KEY_COMMONS = new Integer[] { R.id.btn_test, R.id.btn_testpower, };

    /**
     * Camera buttons; btn_camera and btn_camera_vice_key send CAMERA_KEY and VICE_EY.
     */
    public static final Integer[] BUTTON_CAMERA_SIMPLES = new Integer[] { R.id.btn_camera, R.id.btn_power_toggle,
            R.id.btn_camera_vice_key, R.id.btn_menu, R.id.btn_back, R.id.btn_cursor_up, R.id.btn_cursor_down,
            R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_ok, R.id.btn_home, R.id.btn_exit, };

    /**
     * Buttons of the combined TV and STB layout. The tv_btn_ and stb_btn_ ids are separate views
     * that send VIRTUAL_ codes, one set per target device.
     */
    public static final Integer[] BUTTON_TV_STB_SIMPLES = new Integer[] { R.id.tv_btn_power_toggle,
            R.id.tv_btn_volume_down, R.id.tv_btn_volume_up, R.id.stb_btn_power_toggle, R.id.btn_list,
            R.id.stb_btn_mute, R.id.stb_btn_volume_up, R.id.stb_btn_volume_down, R.id.stb_btn_channel_next,
            R.id.stb_btn_channel_prev, R.id.stb_btn_favorite, R.id.stb_btn_last, };

    /**
     * Buttons of the TV standard layout: 28 ids, the ten digits among them.
     */
    public static final Integer[] BUTTON_TV_STANDARDS = new Integer[] { R.id.btn_input, R.id.btn_power_toggle,
            R.id.btn_mute, R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_menu, R.id.btn_back, R.id.btn_digit_9,
            R.id.btn_digit_1, R.id.btn_digit_2, R.id.btn_digit_3, R.id.btn_digit_4, R.id.btn_digit_5, R.id.btn_digit_6,
            R.id.btn_digit_7, R.id.btn_digit_8, R.id.btn_digit_0, R.id.btn_favorite, R.id.btn_last,
            R.id.btn_channel_next, R.id.btn_channel_prev, R.id.btn_cursor_up, R.id.btn_cursor_down,
            R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_ok, R.id.btn_home, R.id.btn_exit, };

    /**
     * Buttons of the STB standard layout, shared by STB and IPTV; it adds btn_tvpower_toggle,
     * which sends POWER_TOGGLE_TV.
     */
    public static final Integer[] BUTTON_STB_STANDARDS = new Integer[] { R.id.btn_list, R.id.btn_power_toggle,
            R.id.btn_mute, R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_tvpower_toggle, R.id.btn_channel_next,
            R.id.btn_channel_prev, R.id.btn_digit_0, R.id.btn_digit_1, R.id.btn_digit_2, R.id.btn_digit_3,
            R.id.btn_digit_5, R.id.btn_digit_4, R.id.btn_digit_6, R.id.btn_digit_7, R.id.btn_digit_8,
            R.id.btn_digit_9, R.id.btn_last, R.id.btn_favorite, R.id.btn_ok, R.id.btn_back, R.id.btn_cursor_up,
            R.id.btn_cursor_down, R.id.btn_cursor_left, R.id.btn_cursor_right, R.id.btn_menu, R.id.btn_home,
            R.id.btn_exit, };

    /**
     * Buttons of the DVD standard layout: 32 ids, shared with control_dvd_standard.
     */
    public static final Integer[] BUTTON_DVD_STANDARDS = new Integer[] { R.id.btn_subtitle, R.id.btn_power_toggle,
            R.id.btn_mute, R.id.btn_skip_rewind, R.id.btn_fast_forward, R.id.btn_rewind, R.id.btn_play_pause,
            R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_stop, R.id.btn_skip_forward, R.id.btn_digit_9,
            R.id.btn_digit_1, R.id.btn_digit_2, R.id.btn_digit_3, R.id.btn_digit_4, R.id.btn_digit_5,
            R.id.btn_digit_6, R.id.btn_digit_7, R.id.btn_digit_8, R.id.btn_digit_0, R.id.btn_favorite, R.id.btn_last,
            R.id.btn_menu, R.id.btn_ok, R.id.btn_cursor_up, R.id.btn_cursor_down, R.id.btn_cursor_left,
            R.id.btn_cursor_right, R.id.btn_back, R.id.btn_home, R.id.btn_exit, };

    /**
     * Projector buttons, used by both projector layouts; the last two send ZOOM and NARROW.
     */
    public static final Integer[] BUTTON_PROJECTOR_SIMPLES = new Integer[] { R.id.btn_power_toggle,
            R.id.btn_volume_up, R.id.btn_volume_down, R.id.btn_rewind, R.id.btn_play_pause, R.id.btn_skip_rewind,
            R.id.btn_fast_forward, R.id.btn_stop, R.id.btn_skip_forward, R.id.btn_digit_0, R.id.btn_digit_1,
            R.id.btn_digit_2, R.id.btn_digit_3, R.id.btn_digit_4, R.id.btn_digit_5, R.id.btn_digit_6,
            R.id.btn_digit_7, R.id.btn_digit_8, R.id.btn_digit_9, R.id.btn_favorite, R.id.btn_last, R.id.btn_menu,
            R.id.btn_back, R.id.btn_cursor_up, R.id.btn_cursor_down, R.id.btn_cursor_left, R.id.btn_cursor_right,
            R.id.btn_ok, R.id.btn_home, R.id.btn_exit, R.id.btn_projector_enlarge, R.id.btn_projector_narrow };

    /**
     * The twelve expand panel keys. None of them is a key of BUTTON_ID_TO_KEY_CODES, so a lookup
     * returns null for each.
     */
    public static final Integer[] BUTTON_EXPAND_PANELS = new Integer[] { R.id.expand_key_1, R.id.expand_key_2,
            R.id.expand_key_3, R.id.expand_key_4, R.id.expand_key_5, R.id.expand_key_6, R.id.expand_key_7,
            R.id.expand_key_8, R.id.expand_key_9, R.id.expand_key_10, R.id.expand_key_11, R.id.expand_key_12, };

    static {

        // Filled in the first static block, so it is complete before any later block or caller can
        // read it.
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_power_toggle, KeyCode.POWER_TOGGLE);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_tvpower_toggle, KeyCode.POWER_TOGGLE_TV);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_volume_up, KeyCode.VOLUME_UP);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_volume_down, KeyCode.VOLUME_DOWN);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_mute, KeyCode.MUTE);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_input, KeyCode.INPUT);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_channel_next, KeyCode.CHANNEL_NEXT);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_channel_prev, KeyCode.CHANNEL_PREV);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_last, KeyCode.LAST_CHANNEL);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_rewind, KeyCode.REWIND);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fast_forward, KeyCode.FAST_FORWARD);
        // The play/pause button is bound to PLAY; no button in this table sends PAUSE.
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_play_pause, KeyCode.PLAY);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_stop, KeyCode.STOP);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_subtitle, KeyCode.SUBTITLE);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_menu, KeyCode.MENU);
        // 方向键在rtl的下布局左右相反
        if (isRtlLayout()) {
            // isRtlLayout runs only once, during class initialization, so this swap is fixed to
            // the default locale of that moment. If the locale changes later, these two entries
            // stay as they were until the class is loaded again in a new process. Example: with an
            // RTL locale at load time, btn_cursor_left sends CURSOR_RIGHT.
            BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_left, KeyCode.CURSOR_RIGHT);
            BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_right, KeyCode.CURSOR_LEFT);
        } else {
            // Left-to-right case: each cursor button sends its own direction.
            BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_left, KeyCode.CURSOR_LEFT);
            BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_right, KeyCode.CURSOR_RIGHT);
        }

        // Up and down are outside the if, so they are the same in both layout directions.
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_up, KeyCode.CURSOR_UP);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_cursor_down, KeyCode.CURSOR_DOWN);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_back, KeyCode.BACK);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_favorite, KeyCode.FAVORITE);
        // The centre OK button sends MENU_SELECT_OK; its label and icon are found under that code
        // in the tables further down.
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_ok, KeyCode.MENU_SELECT_OK);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_home, KeyCode.HOME);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_exit, KeyCode.EXIT);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_1, KeyCode.DIGIT_1);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_2, KeyCode.DIGIT_2);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_3, KeyCode.DIGIT_3);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_4, KeyCode.DIGIT_4);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_5, KeyCode.DIGIT_5);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_6, KeyCode.DIGIT_6);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_7, KeyCode.DIGIT_7);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_8, KeyCode.DIGIT_8);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_9, KeyCode.DIGIT_9);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_digit_0, KeyCode.DIGIT_0);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_skip_rewind, KeyCode.SKIP_REWIND);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_skip_forward, KeyCode.SKIP_FORWARD);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_open_close, KeyCode.OPEN_CLOSE_EJECT);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_air_condition_mode, KeyCode.AIRCONDITION_MODE);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_temperature_up, KeyCode.TEMPERATURE_UP);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_temperature_down, KeyCode.TEMPERATURE_DOWN);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_speed, KeyCode.FAN_SPEED);
        // btn_swing_up_down sends SWING_NEWDEV, not SWING_UP_DOWN. KEY_CODE_TO_BUTTON_IDS maps
        // both codes back to this button, so a reverse lookup works from either code.
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_swing_up_down, KeyCode.SWING_NEWDEV);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_swing_left_right, KeyCode.SWING_LEFT_RIGHT);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_camera, KeyCode.CAMERA_KEY);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_camera_vice_key, KeyCode.VICE_EY);
        // The tv_btn_ and stb_btn_ views send distinct VIRTUAL_ codes, so volume up for the TV and
        // for the STB stay apart as key codes, while the label and icon tables give both pairs the
        // same string and drawable.
        BUTTON_ID_TO_KEY_CODES.put(R.id.tv_btn_power_toggle, KeyCode.VIRTUAL_POWER_TOGGLE_TV);
        BUTTON_ID_TO_KEY_CODES.put(R.id.tv_btn_volume_up, KeyCode.VIRTUAL_VOLUME_UP_TV);
        BUTTON_ID_TO_KEY_CODES.put(R.id.tv_btn_volume_down, KeyCode.VIRTUAL_VOLUME_DOWN_TV);
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_power_toggle, KeyCode.VIRTUAL_POWER_TOGGLE_STB);
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_mute, KeyCode.VIRTUAL_MUTE_STB);
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_volume_up, KeyCode.VIRTUAL_VOLUME_UP_STB);
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_volume_down, KeyCode.VIRTUAL_VOLUME_DOWN_STB);
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_channel_next, KeyCode.VIRTUAL_CHANNEL_NEXT_STB);
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_channel_prev, KeyCode.VIRTUAL_CHANNEL_PREV_STB);
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_last, KeyCode.VIRTUAL_LAST_CHANNEL_STB);
        BUTTON_ID_TO_KEY_CODES.put(R.id.stb_btn_favorite, KeyCode.VIRTUAL_FAVORITE_STB);
        // Projector zoom buttons send ZOOM and NARROW; KEY_CODE_TO_DRAWABLE_IDS maps those codes
        // back to the same projector drawables.
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_projector_enlarge, KeyCode.ZOOM);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_projector_narrow, KeyCode.NARROW);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_list, KeyCode.LIST);
        // Fan buttons each send their own FAN_ code, separate from the air conditioner's FAN_SPEED
        // code sent by btn_fan_speed.
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_speed_fan, KeyCode.FAN_SPEED_FAN);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_speed_up, KeyCode.FAN_SPEED_UP);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_speed_down, KeyCode.FAN_SPEED_DOWN);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_fan_swing, KeyCode.FAN_SWING);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_timing, KeyCode.FAN_TIMING);
        BUTTON_ID_TO_KEY_CODES.put(R.id.btn_mode, KeyCode.FAN_MODE);
    }

    static {
        // All ten listed device types get the same test layout; TV_STB is not among them, so it
        // yields null under style 0.
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.TV, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.STB, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.IPTV, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.DVD, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.AIRCONDITION, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.SMART_NETWORK_DEVICE, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.PROJECTOR, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.NETBOX, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.CAMERA, R.layout.test_key_common);
        DEVICE_TYPE_TO_TEST_LAYOUTS.put(DeviceType.FAN, R.layout.test_key_common);
    }

    static {
        // TV, STB and DVD have no entry, so style 1 for a TV returns null here; they are found
        // only in the standard table. IPTV reuses stb_simple, and NETBOX shares the smart network
        // device layout.
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(DeviceType.IPTV, R.layout.stb_simple);
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(DeviceType.AIRCONDITION, R.layout.air_condition_simple);
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(DeviceType.CAMERA, R.layout.camera_simple);
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(DeviceType.TV_STB, R.layout.tv_stb_simple);
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(DeviceType.SMART_NETWORK_DEVICE, R.layout.smart_network_device_simple);
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(DeviceType.NETBOX, R.layout.smart_network_device_simple);
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(DeviceType.PROJECTOR, R.layout.projector_simple);
        DEVICE_TYPE_TO_SIMPLE_LAYOUTS.put(DeviceType.FAN, R.layout.fan_device_simple);
    }

    static {
        // IPTV reuses stb_standard, so IPTV and STB resolve to the same layout and then to the
        // same BUTTON_STB_STANDARDS array.
        DEVICE_TYPE_TO_STANDARD_LAYOUTS.put(DeviceType.TV, R.layout.tv_standard);
        DEVICE_TYPE_TO_STANDARD_LAYOUTS.put(DeviceType.STB, R.layout.stb_standard);
        DEVICE_TYPE_TO_STANDARD_LAYOUTS.put(DeviceType.IPTV, R.layout.stb_standard);
        DEVICE_TYPE_TO_STANDARD_LAYOUTS.put(DeviceType.DVD, R.layout.dvd_standard);
    }

    static {
        // IPTV again gets the plain stb_simple layout, while the other types get control_ layouts.
        // LAYOUT_TO_BUTTONS has entries for both kinds, so either one resolves to a button array.
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(DeviceType.IPTV, R.layout.stb_simple);
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(DeviceType.AIRCONDITION, R.layout.control_air_condition_simple);
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(DeviceType.CAMERA, R.layout.control_camera_simple);
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(DeviceType.TV_STB, R.layout.control_tv_stb_simple);
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(DeviceType.SMART_NETWORK_DEVICE,
                R.layout.control_smart_network_device_simple);
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(DeviceType.NETBOX, R.layout.control_smart_network_device_simple);
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(DeviceType.PROJECTOR, R.layout.control_projector_simple);
        DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS.put(DeviceType.FAN, R.layout.control_fan_device_simple);
    }

    static {
        // Same four device types as the standard table, each pointing at its control_ layout; IPTV
        // again shares STB's layout.
        DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS.put(DeviceType.TV, R.layout.control_tv_standard);
        DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS.put(DeviceType.STB, R.layout.control_stb_standard);
        DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS.put(DeviceType.IPTV, R.layout.control_stb_standard);
        DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS.put(DeviceType.DVD, R.layout.control_dvd_standard);
    }

    static {
        // Worked trace: style 2 with DeviceType.DVD gives DEVICE_TYPE_TO_STANDARD_LAYOUTS, then
        // R.layout.dvd_standard, then LAYOUT_TO_BUTTONS gives BUTTON_DVD_STANDARDS with 32 button
        // ids.
        LAYOUT_TYPE_TO_LAYOUT_MAP.put(0, DEVICE_TYPE_TO_TEST_LAYOUTS);
        LAYOUT_TYPE_TO_LAYOUT_MAP.put(1, DEVICE_TYPE_TO_SIMPLE_LAYOUTS);
        LAYOUT_TYPE_TO_LAYOUT_MAP.put(2, DEVICE_TYPE_TO_STANDARD_LAYOUTS);
    }

    static {
        // There is no key 0, so a control lookup for style 0 returns null, and calling get on that
        // result throws NullPointerException.
        LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP.put(1, DEVICE_TYPE_TO_CONTROL_SIMPLE_LAYOUTS);
        LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP.put(2, DEVICE_TYPE_TO_CONTROL_STANDARD_LAYOUTS);
    }

    static {
        // TV-only labels for codes beyond the general table. Codes that are also in
        // KEY_CODE_TO_STRING_IDS, such as DISPLAY_INFO_OSD and PLUS_100, are given the same string
        // in both tables.
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.DISPLAY_INFO_OSD, R.string.display_info_osd);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.SLEEP, R.string.sleep);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.CHANNEL_ENTER, R.string.channel_enter);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.SAP, R.string.sap);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PLUS_100, R.string.plus100);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.KEY_10, R.string.key_10);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PICTURE_MODE, R.string.picture_mode);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PIP_FREEZE, R.string.pip_freeze);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PIP_SWAP, R.string.pip_swap);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.FORMAT_ASPECT, R.string.format_aspect);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.AUDIO_DESCRIPTION, R.string.audio_description);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.CLEAR, R.string.clear);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.DELETE, R.string.delete);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.SURROUND, R.string.surround);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PIP_MOVE, R.string.pip_move);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.SOUND_MODE, R.string.sound_mode);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PIP_CHANNEL_NEXT, R.string.pip_channel_next);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PIP_CHANNEL_PREV, R.string.pip_channel_prev);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PIP_INPUT, R.string.pip_input);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.GUIDE, R.string.guide);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.TV_DTV, R.string.tv_dtv);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.RETURN_TO_LIVE, R.string.return_to_live);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.QUICK_SKIP, R.string.quick_skip);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PROGRAM_NAVIGATION, R.string.program_navigation);
        // This key is an int literal rather than a KeyCode constant. The same literal maps to zoom
        // here but to enlarge in KEY_CODE_TO_STRING_IDS, so the label depends on which table the
        // caller reads.
        KEY_CODE_TO_STRING_IDS_TVS.put(148, R.string.zoom);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PAGE_NEXT, R.string.page_next);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.PAGE_PREV, R.string.page_prev);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.INSTANT_REPLAY, R.string.instant_replay);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.DIGITAL, R.string.digital);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.MEMORY_KEY_ONE, R.string.memory_key_1);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.MEMORY_KEY_TWO, R.string.memory_key_2);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.CONTINUE_PLUS, R.string.continue_plus);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.CONTINUE_MINUS, R.string.continue_minus);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.CONTINUE_RIGHT, R.string.continue_right);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.CONTINUE_LEFT, R.string.continue_left);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.NUMBER, R.string.number_key);
        KEY_CODE_TO_STRING_IDS_TVS.put(KeyCode.CUSTOMIZE_KEY, R.string.customize_key);
    }

    static {
        // DVD-only labels. Several keys below are int literals; they are boxed to Integer and
        // matched by value, exactly like the KeyCode constants.
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.INSTANT_REPLAY, R.string.instant_replay);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.SETUP_MENU, R.string.setup_menu);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.DISPLAY_INFO_OSD, R.string.display_info_osd);
        KEY_CODE_TO_STRING_IDS_DVDS.put(3, R.string.pip_channel_next);
        KEY_CODE_TO_STRING_IDS_DVDS.put(4, R.string.pip_channel_prev);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.PROGRAM_NAVIGATION, R.string.program_navigation);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.RETURN_TO_LIVE, R.string.return_to_live);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.CHANNEL_ENTER, R.string.channel_enter);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.AUDIO_DESCRIPTION, R.string.audio_description);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.CLEAR, R.string.clear);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.TITLE_TOP_MENU, R.string.title_top_menu);
        KEY_CODE_TO_STRING_IDS_DVDS.put(52, R.string.angle);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.KEY_10, R.string.key_10);
        KEY_CODE_TO_STRING_IDS_DVDS.put(148, R.string.zoom);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.SLOW, R.string.slow);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.TEXT_INDEX_BOOKMARK, R.string.text_index_bookmark);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.RANDOM, R.string.random);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.FORMAT_ASPECT, R.string.format_aspect);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.GUIDE, R.string.guide);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.PIP_SWAP, R.string.pip_swap);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.OPEN_CLOSE_EJECT, R.string.open_close);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.PICTURE_MODE, R.string.picture_mode);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.SOUND_MODE, R.string.sound_mode);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.LANGUAGE, R.string.language);
        KEY_CODE_TO_STRING_IDS_DVDS.put(KeyCode.TOP, R.string.top);
        // Literal keys from here to the end of the block; 158 to 163 carry the same labels in the
        // STB, projector and TV tables.
        KEY_CODE_TO_STRING_IDS_DVDS.put(170, R.string.bottom);
        KEY_CODE_TO_STRING_IDS_DVDS.put(158, R.string.continue_plus);
        KEY_CODE_TO_STRING_IDS_DVDS.put(159, R.string.continue_minus);
        KEY_CODE_TO_STRING_IDS_DVDS.put(160, R.string.continue_right);
        KEY_CODE_TO_STRING_IDS_DVDS.put(161, R.string.continue_left);
        KEY_CODE_TO_STRING_IDS_DVDS.put(162, R.string.number_key);
        KEY_CODE_TO_STRING_IDS_DVDS.put(163, R.string.customize_key);
        KEY_CODE_TO_STRING_IDS_DVDS.put(172, R.string.pop_menu);
        // 1800 is the largest key in this block; HashMap places no limit on key values, so it
        // needs no special handling.
        KEY_CODE_TO_STRING_IDS_DVDS.put(1800, R.string.second_power_key);
    }

    static {
        // STB-only labels; REWIND, FAST_FORWARD, PLAY and PAUSE also appear in the general table
        // with the same strings.
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.REWIND, R.string.rewind);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.FAST_FORWARD, R.string.fast_forward);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.PLAY, R.string.play);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.PAUSE, R.string.pause);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.DISPLAY_INFO_OSD, R.string.display_info_osd);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.CHANNEL_ENTER, R.string.channel_enter);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.GUIDE, R.string.guide);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.INPUT, R.string.input);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.INSTANT_REPLAY, R.string.instant_replay);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.DELETE, R.string.delete);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.CLEAR, R.string.clear);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.PIP_SWAP, R.string.pip_swap);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.PIP_CHANNEL_NEXT, R.string.pip_channel_next);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.PIP_CHANNEL_PREV, R.string.pip_channel_prev);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.PIP_MOVE, R.string.pip_move);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.QUICK_SKIP, R.string.quick_skip);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.FORMAT_ASPECT, R.string.format_aspect);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.SURROUND, R.string.surround);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.TOP, R.string.top);
        KEY_CODE_TO_STRING_IDS_STBS.put(170, R.string.bottom);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.PAGE_PREV, R.string.page_prev);
        KEY_CODE_TO_STRING_IDS_STBS.put(KeyCode.PAGE_NEXT, R.string.page_next);
        // Literal key mapped to the stop label; matched by value like any other key in this table.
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
        // Projector labels. Its first entries match the DVD table, and the entries from 152 onward
        // add projector-specific labels.
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.INSTANT_REPLAY, R.string.instant_replay);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.SETUP_MENU, R.string.setup_menu);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.DISPLAY_INFO_OSD, R.string.display_info_osd);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(3, R.string.pip_channel_next);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(4, R.string.pip_channel_prev);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.PROGRAM_NAVIGATION, R.string.program_navigation);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.RETURN_TO_LIVE, R.string.return_to_live);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.CHANNEL_ENTER, R.string.channel_enter);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.AUDIO_DESCRIPTION, R.string.audio_description);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.CLEAR, R.string.clear);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.TITLE_TOP_MENU, R.string.title_top_menu);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(52, R.string.angle);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.KEY_10, R.string.key_10);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.TEXT_INDEX_BOOKMARK, R.string.text_index_bookmark);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.RANDOM, R.string.random);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.FORMAT_ASPECT, R.string.format_aspect);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.GUIDE, R.string.guide);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.PIP_SWAP, R.string.pip_swap);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(152, R.string.dual_screen);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(153, R.string.screen_freeze);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(154, R.string.video);
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(KeyCode.MUTE, R.string.mute);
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
        // Literal key mapped to the input label, the last entry for this device type.
        KEY_CODE_TO_STRING_IDS_PROJECTORS.put(21, R.string.input);
    }

    static {
        // Camera labels. Keys 148, 149 and 27 are each put twice in this block, and a later put on
        // the same key replaces the earlier value.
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
        // Replaces the enlarge label put for 148 a few lines above, so after this block 148 reads
        // zoom; 149 is put again with the same narrow label.
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(148, R.string.zoom);
        KEY_CODE_TO_STRING_IDS_CAMERAS.put(149, R.string.narrow);
    }

    static {
        // General labels for the standard keys. Labels are keyed by code, not by button: in an RTL
        // locale btn_cursor_left sends CURSOR_RIGHT, so a label found through that code reads
        // cursor_right.
        KEY_CODE_TO_STRING_IDS.put(KeyCode.POWER_TOGGLE, R.string.power);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VOLUME_UP, R.string.volume_up);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VOLUME_DOWN, R.string.volume_down);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.MUTE, R.string.mute);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.INPUT, R.string.input);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.CHANNEL_NEXT, R.string.channel_next);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.CHANNEL_PREV, R.string.channel_prev);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.LAST_CHANNEL, R.string.last_channel);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.REWIND, R.string.rewind);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.FAST_FORWARD, R.string.fast_forward);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.PLAY, R.string.play);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.PAUSE, R.string.pause);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.SKIP_REWIND, R.string.skip_rewind);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.SKIP_FORWARD, R.string.skip_forward);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.STOP, R.string.stop);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.OPEN_CLOSE_EJECT, R.string.open_close);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.SUBTITLE, R.string.subtitle);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.CAMERA_KEY, R.string.camera);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.MENU, R.string.menu);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.CURSOR_LEFT, R.string.cursor_left);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.BACK, R.string.back);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_1, R.string.digit_1);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_4, R.string.digit_4);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_7, R.string.digit_7);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.FAVORITE, R.string.favorite);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.CURSOR_UP, R.string.cursor_up);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.MENU_SELECT_OK, R.string.ok);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.CURSOR_DOWN, R.string.cursor_down);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_2, R.string.digit_2);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_5, R.string.digit_5);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_8, R.string.digit_8);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_0, R.string.digit_0);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.HOME, R.string.home);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.CURSOR_RIGHT, R.string.cursor_right);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.EXIT, R.string.exit);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_3, R.string.digit_3);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_6, R.string.digit_6);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DIGIT_9, R.string.digit_9);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.PLUS_100, R.string.plus100);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.DISPLAY_INFO_OSD, R.string.display_info_osd);

        // Air conditioner key labels; SWING_UP_DOWN reads wind_direction and SWING_LEFT_RIGHT
        // reads swing.
        KEY_CODE_TO_STRING_IDS.put(KeyCode.TEMPERATURE_UP, R.string.temperature_up);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.TEMPERATURE_DOWN, R.string.temperature_down);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.AIRCONDITION_MODE, R.string.mode);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.FAN_SPEED, R.string.fan_speed);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.SWING_UP_DOWN, R.string.wind_direction);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.SWING_LEFT_RIGHT, R.string.swing);

        // Virtual TV and STB codes reuse the plain labels, so the paired views show identical
        // text.
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_POWER_TOGGLE_TV, R.string.power);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_VOLUME_UP_TV, R.string.volume_up);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_VOLUME_DOWN_TV, R.string.volume_down);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_POWER_TOGGLE_STB, R.string.power);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_MUTE_STB, R.string.mute);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_INPUT_STB, R.string.input);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_CHANNEL_NEXT_STB, R.string.channel_next);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_CHANNEL_PREV_STB, R.string.channel_prev);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_LAST_CHANNEL_STB, R.string.last_channel);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_VOLUME_UP_STB, R.string.volume_up);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_VOLUME_DOWN_STB, R.string.volume_down);
        KEY_CODE_TO_STRING_IDS.put(KeyCode.VIRTUAL_FAVORITE_STB, R.string.favorite);

        // Literal keys; these are the only entries in this block that do not use a KeyCode
        // constant.
        KEY_CODE_TO_STRING_IDS.put(148, R.string.enlarge);
        KEY_CODE_TO_STRING_IDS.put(149, R.string.narrow);
        KEY_CODE_TO_STRING_IDS.put(150, R.string.primary_key);
        KEY_CODE_TO_STRING_IDS.put(151, R.string.vice_key);
        KEY_CODE_TO_STRING_IDS.put(173, R.string.list);

    }

    static {
        // Six device types have label tables; TV_STB, IPTV, NETBOX, AIRCONDITION and
        // SMART_NETWORK_DEVICE have none, so a lookup for them returns null.
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(DeviceType.TV, KEY_CODE_TO_STRING_IDS_TVS);
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(DeviceType.STB, KEY_CODE_TO_STRING_IDS_STBS);
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(DeviceType.DVD, KEY_CODE_TO_STRING_IDS_DVDS);
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(DeviceType.PROJECTOR, KEY_CODE_TO_STRING_IDS_PROJECTORS);
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(DeviceType.CAMERA, KEY_CODE_TO_STRING_IDS_CAMERAS);
        DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP.put(DeviceType.FAN, KEY_CODE_TO_STRING_IDS_FAN);
    }

    static {
        // Layouts reached through the non-control device-type tables. tv_simple and dvd_simple are
        // registered here as well, though no device-type table above maps to them.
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

        // Control layouts point at the same arrays as their plain twins, so both screens list the
        // same buttons in the same order.
        LAYOUT_TO_BUTTONS.put(R.layout.control_air_condition_simple, BUTTON_AIRCONDITION_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_tv_stb_simple, BUTTON_TV_STB_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_smart_network_device_simple, BUTTON_SMART_NETWORK_DEVICE_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_tv_standard, BUTTON_TV_STANDARDS);
        LAYOUT_TO_BUTTONS.put(R.layout.control_stb_standard, BUTTON_STB_STANDARDS);
        // Projector layouts appear here rather than with the other simple layouts; both point at
        // BUTTON_PROJECTOR_SIMPLES.
        LAYOUT_TO_BUTTONS.put(R.layout.projector_simple, BUTTON_PROJECTOR_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_projector_simple, BUTTON_PROJECTOR_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_dvd_standard, BUTTON_DVD_STANDARDS);
        LAYOUT_TO_BUTTONS.put(R.layout.control_camera_simple, BUTTON_CAMERA_SIMPLES);

        // Both fan layouts share BUTTON_FAN_DEVICE_SIMPLES; 23 layouts are registered in all,
        // which stays under the 24-entry resize threshold for a capacity of 25.
        LAYOUT_TO_BUTTONS.put(R.layout.fan_device_simple, BUTTON_FAN_DEVICE_SIMPLES);
        LAYOUT_TO_BUTTONS.put(R.layout.control_fan_device_simple, BUTTON_FAN_DEVICE_SIMPLES);

    }

    static {
        // Both number panels map to the same number_area view, so a caller gets one area id
        // whichever number panel it inflated.
        TAB_LAYOUT_TO_VIEWS.put(R.layout.number_symbol_panel, R.id.number_area);
        TAB_LAYOUT_TO_VIEWS.put(R.layout.number_panel, R.id.number_area);
        TAB_LAYOUT_TO_VIEWS.put(R.layout.menu_panel, R.id.menu_area);
        TAB_LAYOUT_TO_VIEWS.put(R.layout.expand_panel, R.id.expand_area);
    }

    static {
        // Shares menu_panel and expand_panel with TAB_LAYOUT_TO_VIEWS but uses the control_ number
        // panels, and adds fan_menu_panel, which resolves to menu_area.
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(R.layout.control_number_symbol_panel, R.id.number_area);
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(R.layout.control_number_panel, R.id.number_area);
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(R.layout.menu_panel, R.id.menu_area);
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(R.layout.expand_panel, R.id.expand_area);
        CONTROL_TAB_LAYOUT_TO_VIEWS.put(R.layout.fan_menu_panel, R.id.menu_area);
    }

    static {
        // TV_STB reuses the TV icon and NETBOX shares the smart network device icon.
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.TV, R.drawable.ic_device_tv);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.STB, R.drawable.ic_device_stb);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.DVD, R.drawable.ic_device_dvd);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.AIRCONDITION, R.drawable.ic_device_air_condition);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.CAMERA, R.drawable.ic_device_camera);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.TV_STB, R.drawable.ic_device_tv);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.SMART_NETWORK_DEVICE, R.drawable.ic_device_netbox);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.NETBOX, R.drawable.ic_device_netbox);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.PROJECTOR, R.drawable.ic_device_projector);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.FAN, R.drawable.ic_device_fan);

        // CUSTOMIZE and MORE get the same drawables here and in the card table below.
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.CUSTOMIZE, R.drawable.ic_customize);
        DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.MORE, R.drawable.ic_more);
    }

    static {
        // Same keys as DEVICE_TYPE_TO_DRAWABLES with card variants; TV_STB again reuses the TV
        // drawable.
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.TV, R.drawable.ic_card_device_tv);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.STB, R.drawable.ic_card_device_stb);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.DVD, R.drawable.ic_card_device_dvd);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.AIRCONDITION, R.drawable.ic_card_device_air_condition);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.CAMERA, R.drawable.ic_card_device_camera);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.TV_STB, R.drawable.ic_card_device_tv);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.SMART_NETWORK_DEVICE, R.drawable.ic_card_device_netbox);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.NETBOX, R.drawable.ic_card_device_netbox);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.PROJECTOR, R.drawable.ic_card_device_projector);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.FAN, R.drawable.ic_card_device_fan);

        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.CUSTOMIZE, R.drawable.ic_customize);
        CARD_DEVICE_TYPE_TO_DRAWABLES.put(DeviceType.MORE, R.drawable.ic_more);
    }

    static {
        // Mode 8 (none) maps to -1 rather than a string id. Callers must check for -1 before
        // resolving it, because -1 is not a valid resource. Modes outside 0–8 return null.
        AIRCONDITION_MODE_TO_STRING_IDS.put(0, R.string.air_condition_mode_auto);
        // Example: get(1) gives the cool label and get(8) gives -1, while get(9) gives null.
        // Unboxing that null to an int throws NullPointerException, so test for null before
        // testing for -1.
        AIRCONDITION_MODE_TO_STRING_IDS.put(1, R.string.air_condition_mode_cool);
        AIRCONDITION_MODE_TO_STRING_IDS.put(2, R.string.air_condition_mode_heat);
        AIRCONDITION_MODE_TO_STRING_IDS.put(3, R.string.air_condition_mode_dry);
        AIRCONDITION_MODE_TO_STRING_IDS.put(4, R.string.air_condition_mode_fan);
        AIRCONDITION_MODE_TO_STRING_IDS.put(5, R.string.air_condition_mode_feel);
        AIRCONDITION_MODE_TO_STRING_IDS.put(6, R.string.air_condition_mode_smart);
        AIRCONDITION_MODE_TO_STRING_IDS.put(7, R.string.air_condition_mode_other);
        AIRCONDITION_MODE_TO_STRING_IDS.put(8, -1);
    }

    static {
        // Speed 4 (wind) maps to -1 rather than a drawable, so callers must check for -1 before
        // setting an image.
        FAN_SPEED_TO_DRAWABLE_IDS.put(0, R.drawable.fan_speed_auto);
        // Example: get(2) gives fan_speed_medium, get(4) gives -1, and get(5) gives null because 5
        // has no entry.
        FAN_SPEED_TO_DRAWABLE_IDS.put(1, R.drawable.fan_speed_low);
        FAN_SPEED_TO_DRAWABLE_IDS.put(2, R.drawable.fan_speed_medium);
        FAN_SPEED_TO_DRAWABLE_IDS.put(3, R.drawable.fan_speed_high);
        FAN_SPEED_TO_DRAWABLE_IDS.put(4, -1);
    }

    static {
        // Both 6 (off) and 7 (none) show swing_off. The 0–5 range runs from auto through up to
        // down.
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(6, R.drawable.swing_off);
        // Example: a vertical position of 3 gives swing_v_middle, and 8 gives null because keys
        // stop at 7.
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(0, R.drawable.swing_v_auto);
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(1, R.drawable.swing_v_up);
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(2, R.drawable.swing_v_up_middle);
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(3, R.drawable.swing_v_middle);
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(4, R.drawable.swing_v_down_middle);
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(5, R.drawable.swing_v_down);
        SWING_VERTICAL_TO_DRAWABLE_IDS.put(7, R.drawable.swing_off);
    }

    static {
        // This uses the same numbering as the vertical table. 6 (off) and 7 (none) both show
        // swing_off, and 0–5 runs from auto through left to right.
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(6, R.drawable.swing_off);
        // Example: a horizontal position of 4 gives swing_h_right_middle.
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(0, R.drawable.swing_h_auto);
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(1, R.drawable.swing_h_left);
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(2, R.drawable.swing_h_left_middle);
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(3, R.drawable.swing_h_middle);
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(4, R.drawable.swing_h_right_middle);
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(5, R.drawable.swing_h_right);
        SWING_HORIZONTAL_TO_DRAWABLE_IDS.put(7, R.drawable.swing_off);
    }

    static {
        // Seven entries, two of which lead to btn_swing_up_down; any code not listed returns null.
        KEY_CODE_TO_BUTTON_IDS.put(KeyCode.AIRCONDITION_MODE, R.id.btn_air_condition_mode);
        KEY_CODE_TO_BUTTON_IDS.put(KeyCode.TEMPERATURE_UP, R.id.btn_temperature_up);
        KEY_CODE_TO_BUTTON_IDS.put(KeyCode.TEMPERATURE_DOWN, R.id.btn_temperature_down);
        KEY_CODE_TO_BUTTON_IDS.put(KeyCode.FAN_SPEED, R.id.btn_fan_speed);
        KEY_CODE_TO_BUTTON_IDS.put(KeyCode.SWING_UP_DOWN, R.id.btn_swing_up_down);
        KEY_CODE_TO_BUTTON_IDS.put(KeyCode.SWING_NEWDEV, R.id.btn_swing_up_down);
        KEY_CODE_TO_BUTTON_IDS.put(KeyCode.SWING_LEFT_RIGHT, R.id.btn_swing_left_right);
    }

    static {
        // Icons keyed by code. If an icon is looked up from a cursor button's key code, the RTL
        // swap in BUTTON_ID_TO_KEY_CODES gives btn_cursor_left the btn_cursor_right01 drawable.
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.POWER_TOGGLE, R.drawable.btn_power_toggle);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VOLUME_UP, R.drawable.btn_volume_up);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VOLUME_DOWN, R.drawable.btn_volume_down);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.INPUT, R.drawable.btn_input);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.MUTE, R.drawable.btn_mute);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.LAST_CHANNEL, R.drawable.btn_last);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.CHANNEL_NEXT, R.drawable.btn_channel_next);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.CHANNEL_PREV, R.drawable.btn_channel_prev);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.MENU, R.drawable.btn_menu);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.BACK, R.drawable.btn_back);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.HOME, R.drawable.btn_home);

        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.EXIT, R.drawable.btn_exit);

        // The OK key uses the btn_test_ok drawable.
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.MENU_SELECT_OK, R.drawable.btn_test_ok);

        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.CURSOR_UP, R.drawable.btn_cursor_up01);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.CURSOR_DOWN, R.drawable.btn_cursor_down01);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.CURSOR_LEFT, R.drawable.btn_cursor_left01);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.CURSOR_RIGHT, R.drawable.btn_cursor_right01);

        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.FAVORITE, R.drawable.btn_favorite);

        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_1, R.drawable.btn_digit_1);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_2, R.drawable.btn_digit_2);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_3, R.drawable.btn_digit_3);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_4, R.drawable.btn_digit_4);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_5, R.drawable.btn_digit_5);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_6, R.drawable.btn_digit_6);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_7, R.drawable.btn_digit_7);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_8, R.drawable.btn_digit_8);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_9, R.drawable.btn_digit_9);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DIGIT_0, R.drawable.btn_digit_0);

        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.PLAY, R.drawable.btn_play);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.REWIND, R.drawable.btn_rewind);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.FAST_FORWARD, R.drawable.btn_fast_forward);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.STOP, R.drawable.btn_stop);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.SKIP_FORWARD, R.drawable.btn_skip_forward);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.SKIP_REWIND, R.drawable.btn_skip_rewind);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.OPEN_CLOSE_EJECT, R.drawable.btn_open_close);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.SUBTITLE, R.drawable.btn_subtitle);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.PLUS_100, R.drawable.btn_plus100);

        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.CAMERA_KEY, R.drawable.btn_camera);

        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.DISPLAY_INFO_OSD, R.drawable.btn_display);

        // Temperature up and down reuse the volume drawables, and both swing up-down codes share
        // one vertical drawable.
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.TEMPERATURE_UP, R.drawable.btn_volume_up);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.TEMPERATURE_DOWN, R.drawable.btn_volume_down);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.AIRCONDITION_MODE, R.drawable.btn_air_condition_mode);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.FAN_SPEED, R.drawable.btn_fan_speed);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.SWING_UP_DOWN, R.drawable.btn_swing_vertical);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.SWING_NEWDEV, R.drawable.btn_swing_vertical);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.SWING_LEFT_RIGHT, R.drawable.btn_swing_horizontal);

        // Virtual TV and STB codes reuse the plain drawables, so each pair of views looks
        // identical.
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_POWER_TOGGLE_TV, R.drawable.btn_power_toggle);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_VOLUME_UP_TV, R.drawable.btn_volume_up);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_VOLUME_DOWN_TV, R.drawable.btn_volume_down);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_POWER_TOGGLE_STB, R.drawable.btn_power_toggle);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_MUTE_STB, R.drawable.btn_mute);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_INPUT_STB, R.drawable.btn_input);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_CHANNEL_NEXT_STB, R.drawable.btn_channel_next);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_CHANNEL_PREV_STB, R.drawable.btn_channel_prev);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_LAST_CHANNEL_STB, R.drawable.btn_last);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_VOLUME_UP_STB, R.drawable.btn_volume_up);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_VOLUME_DOWN_STB, R.drawable.btn_volume_down);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VIRTUAL_FAVORITE_STB, R.drawable.btn_favorite);

        // ZOOM and NARROW close the loop with the projector buttons that send them.
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.ZOOM, R.drawable.btn_projector_enlarge);

        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.NARROW, R.drawable.btn_projector_narrow);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.PRIMARY_KEY, R.drawable.btn_camera_primary_key);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.VICE_EY, R.drawable.btn_camera_vice_key);
        KEY_CODE_TO_DRAWABLE_IDS.put(KeyCode.LIST, R.drawable.btn_list);

    }

    /**
     * getSwingHorizontalToDrawableId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getSwingHorizontalToDrawableId() {
        // Returns the live map, not a copy; keys 0 to 7 are present, and other positions give
        // null.
        return SWING_HORIZONTAL_TO_DRAWABLE_IDS;
    }

    /**
     * getKeyCodeToStringId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getKeyCodeToStringId() {
        // Returns the general label table, whose keys include the literals 148 to 151 and 173
        // alongside KeyCode constants.
        return KEY_CODE_TO_STRING_IDS;
    }

    /**
     * getLayoutTypeToLayoutMap
     *
     * @return Map<Integer, Map<Integer, Integer>>
     */
    public static Map<Integer, Map<Integer, Integer>> getLayoutTypeToLayoutMap() {
        // The caller must null-check twice: the outer get for a style other than 0, 1 or 2, and
        // the inner get for a device type the style's table lacks.
        return LAYOUT_TYPE_TO_LAYOUT_MAP;
    }

    /**
     * getLayoutTypeToControlLayoutMap
     *
     * @return Map<Integer, Map<Integer, Integer>>
     */
    public static Map<Integer, Map<Integer, Integer>> getLayoutTypeToControlLayoutMap() {
        // Only styles 1 and 2 are present; there is no control table for style 0.
        return LAYOUT_TYPE_TO_CONTROL_LAYOUT_MAP;
    }

    /**
     * getTabLayoutToView
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getTabLayoutToView() {
        // Four panel layouts; both number panels give number_area.
        return TAB_LAYOUT_TO_VIEWS;
    }

    /**
     * getDeviceTypeToKeyCodeToStringIdMap
     *
     * @return Map<Integer, Map<Integer, Integer>>
     */
    public static Map<Integer, Map<Integer, Integer>> getDeviceTypeToKeyCodeToStringIdMap() {
        // Returns the outer map whose six values are the same objects as the per-device label
        // fields.
        return DEVICE_TYPE_TO_KEY_CODE_TO_STRING_IDS_MAP;
    }

    /**
     * getLayoutToButton
     *
     * @return Map<Integer, Integer[]>
     */
    public static Map<Integer, Integer[]> getLayoutToButton() {
        // The arrays inside are shared between plain and control layouts, so writing an element
        // through one lookup changes the other as well.
        return LAYOUT_TO_BUTTONS;
    }

    /**
     * getDeviceTypeToDrawable
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getDeviceTypeToDrawable() {
        // Twelve entries, including CUSTOMIZE and MORE.
        return DEVICE_TYPE_TO_DRAWABLES;
    }

    /**
     * getCardDeviceTypeToDrawable
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getCardDeviceTypeToDrawable() {
        // Same twelve keys as getDeviceTypeToDrawable, but with card drawables for the device
        // types.
        return CARD_DEVICE_TYPE_TO_DRAWABLES;
    }

    /**
     * getControlTabLayoutToView
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getControlTabLayoutToView() {
        // Five panel layouts; this is the only tab table with fan_menu_panel.
        return CONTROL_TAB_LAYOUT_TO_VIEWS;
    }

    /**
     * getSwingVerticalToDrawableId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getSwingVerticalToDrawableId() {
        // Returns the live vertical swing map; a position outside 0 to 7 gives null.
        return SWING_VERTICAL_TO_DRAWABLE_IDS;
    }

    /**
     * getButtonIdToKeyCode
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getButtonIdToKeyCode() {
        // The cursor left and right entries reflect the locale at class load, which can differ
        // from what isRtlLayout returns now.
        return BUTTON_ID_TO_KEY_CODES;
    }

    /**
     * getAirconditionModeToStringId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getAirconditionModeToStringId() {
        // Values may be a string id, -1 for mode 8, or null for an unknown mode.
        return AIRCONDITION_MODE_TO_STRING_IDS;
    }

    /**
     * getFanSpeedToDrawableId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getFanSpeedToDrawableId() {
        // Values may be a drawable id, -1 for speed 4, or null for an unknown speed.
        return FAN_SPEED_TO_DRAWABLE_IDS;
    }

    /**
     * getKeyCodeToButtonId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getKeyCodeToButtonId() {
        // Covers only the seven air conditioner codes; other codes return null.
        return KEY_CODE_TO_BUTTON_IDS;
    }

    /**
     * getKeyCodeToDrawableId
     *
     * @return Map<Integer, Integer>
     */
    public static Map<Integer, Integer> getKeyCodeToDrawableId() {
        // Returns the icon table; codes without an entry give null.
        return KEY_CODE_TO_DRAWABLE_IDS;
    }

    /**
     * Whether the default locale is laid out right to left
     *
     * @return true is Rtl
     */
    public static boolean isRtlLayout() {
        // Reads the default locale on every call. For example, an Arabic or Hebrew default locale
        // returns true and English returns false. A locale changed after class load changes this
        // result but not the cursor entries already stored in BUTTON_ID_TO_KEY_CODES.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
