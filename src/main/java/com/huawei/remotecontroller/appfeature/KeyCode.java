/*
 * Holds the app's own key codes as static constants, plus helpers that check a code's range and
 * convert between learned-key IDs and key codes using a fixed offset of 2000. Most ordinary keys
 * sit below 200. Air-conditioner keys take 1201 to 1208 and simulated TV/STB keys take 1401 to
 * 1412. Fan keys take 111 to 511 in steps of 100, with FAN_MODE at 555. Any value above 2000 is
 * read as a learned key. UNKNOWN and MAX share 9999, which isValid rejects.
 */
package com.huawei.remotecontroller.appfeature;

/**
 * 按键码。
 */
public class KeyCode {
    /**
     * 未知按键。
     */
    public static final int UNKNOWN = 9999;

    /**
     * Primary按键。
     */
    public static final int PRIMARY_KEY = 150;

    /**
     * Secondary按键。
     */
    public static final int VICE_EY = 151;

    /**
     * Dual_Screen。
     */
    public static final int DUAL_SCREEN = 152;

    /**
     * Screen_Freeze。
     */
    public static final int SCREEN_FREEZE = 153;

    /**
     * 学习键。
     */
    public static final int LEARNING_KEY = 6001;

    /**
     * 学习键偏移。
     */
    public static final int LEARNING_KEY_OFFSET = 2000;

    /**
     * Exclusive upper bound for isValid. It equals UNKNOWN (9999), so the unknown key is never
     * valid, and together with MIN (-1) the valid range is 0 to 9998. A learned key code stays
     * valid only while its learned ID is below 7999, because 7999 + 2000 reaches this bound.
     */
    public static final int MAX = 9999;

    /**
     * 最小。
     */
    public static final int MIN = -1;

    /**
     * 0。
     */
    public static final int DIGIT_0 = 17;

    /**
     * 1。
     */
    public static final int DIGIT_1 = 8;

    /**
     * 2。
     */
    public static final int DIGIT_2 = 9;

    /**
     * 3。
     */
    public static final int DIGIT_3 = 10;

    /**
     * 4。
     */
    public static final int DIGIT_4 = 11;

    /**
     * “5”按键。
     */
    public static final int DIGIT_5 = 12;

    /**
     * “6”按键。
     */
    public static final int DIGIT_6 = 13;

    /**
     * “7”按键。
     */
    public static final int DIGIT_7 = 14;

    /**
     * “8”按键。
     */
    public static final int DIGIT_8 = 15;

    /**
     * “9”按键。
     */
    public static final int DIGIT_9 = 16;

    /**
     * “10”按键。
     */
    public static final int KEY_10 = 119;

    /**
     * “GUIDE”按键。
     */
    public static final int GUIDE = 34;

    /**
     * “NARROW”按键。
     */
    public static final int NARROW = 149;

    /**
     * “ZOOM”按键。
     */
    public static final int ZOOM = 148;

    /**
     * "INSTANT_REPLAY"按键。
     */
    public static final int INSTANT_REPLAY = 99;

    /**
     * "QUICK_SKIP"按键。
     */
    public static final int QUICK_SKIP = 98;

    /**
     * 频道加按键。
     */
    public static final int CHANNEL_NEXT = 3;

    /**
     * 频道减按键。
     */
    public static final int CHANNEL_PREV = 4;

    /**
     * 频道列表按键。
     */
    public static final int CHANNEL_LIST = 71;

    /**
     * 音量加按键。
     */
    public static final int VOLUME_UP = 5;

    /**
     * 音量减按键。
     */
    public static final int VOLUME_DOWN = 6;

    /**
     * 上翻页。
     */
    public static final int PAGE_PREV = 43;

    /**
     * 下翻页。
     */
    public static final int PAGE_NEXT = 42;

    /**
     * 静音按键。
     */
    public static final int MUTE = 7;

    /**
     * 主菜单按键。
     */
    public static final int SETUP_MENU = 33;

    /**
     * 弹出菜单按键。
     */
    public static final int POP_MENU = 172;

    /**
     * 上一个频道按键。
     */
    public static final int LAST_CHANNEL = 20;

    /**
     * 回车按键。
     */
    public static final int MENU_SELECT_OK = 41;

    /**
     * 返回按键。
     */
    public static final int BACK = 36;

    /**
     * 返回直播。
     */
    public static final int RETURN_TO_LIVE = 31;

    /**
     * 退出按键。
     */
    public static final int EXIT = 35;

    /**
     * 菜单按键。
     */
    public static final int MENU = 32;

    /**
     * “PLAY”按键。
     */
    public static final int PLAY = 23;

    /**
     * “STOP”按键。
     */
    public static final int STOP = 24;

    /**
     * “PAUSE”按键。
     */
    public static final int PAUSE = 25;

    /**
     * “REWIND”按键。
     */
    public static final int REWIND = 26;

    /**
     * “FAST_FORWARD”按键。
     */
    public static final int FAST_FORWARD = 27;

    /**
     * “RECORD”按键。
     */
    public static final int RECORD = 28;

    /**
     * “SKIP_FORWARD”按键。
     */
    public static final int SKIP_FORWARD = 29;

    /**
     * “SKIP_REWIND”按键。
     */
    public static final int SKIP_REWIND = 30;

    /**
     * 操作键——左。
     */
    public static final int CONTINUE_LEFT = 161;

    /**
     * 向左。
     */
    public static final int CURSOR_LEFT = 39;

    /**
     * 操作键——右。
     */
    public static final int CONTINUE_RIGHT = 160;

    /**
     * 向右。
     */
    public static final int CURSOR_RIGHT = 40;

    /**
     * 操作键——上。
     */
    public static final int CURSOR_UP = 37;

    /**
     * 操作键——下。
     */
    public static final int CURSOR_DOWN = 38;

    /**
     * 蓝色按键。
     */
    public static final int BLUE = 79;

    /**
     * 红色按键。
     */
    public static final int RED = 76;

    /**
     * 绿色按键。
     */
    public static final int GREEN = 77;

    /**
     * 黄色按键。
     */
    public static final int YELLOW = 78;

    /**
     * 电源按键。
     */
    public static final int POWER_TOGGLE = 1111;

    /**
     * 电源开按键。
     */
    public static final int POWER_ON = 1;

    /**
     * 电源关按键。
     */
    public static final int POWER_OFF = 2;

    /**
     * 选择输入源按键。
     */
    public static final int INPUT = 21;

    /**
     * Code 22, right after INPUT (21). Like every code under 2000, isLeanredKey treats it as an
     * ordinary key and isValid accepts it.
     */
    public static final int EXTERNAL = 22;

    /**
     * HDMI1 to HDMI4 take the consecutive codes 72 to 75, directly after CHANNEL_LIST (71).
     */
    public static final int HDMI1 = 72;

    /**
     * Second code in the HDMI run, one above HDMI1.
     */
    public static final int HDMI2 = 73;

    /**
     * Third code in the HDMI run.
     */
    public static final int HDMI3 = 74;

    /**
     * Last code in the HDMI run; the color keys RED to BLUE follow directly at 76 to 79.
     */
    public static final int HDMI4 = 75;

    /**
     * 显示信息按键。
     */
    public static final int DISPLAY_INFO_OSD = 45;

    /**
     * 频道加/减合一。
     */
    public static final int CONTINUE_MINUS = 159;

    /**
     * Pairs with CONTINUE_MINUS (159). Together with CONTINUE_RIGHT (160) and CONTINUE_LEFT (161),
     * these form the run 158 to 161.
     */
    public static final int CONTINUE_PLUS = 158;

    /**
     * “+100”按键。
     */
    public static final int PLUS_100 = 19;

    /**
     * “CHANNEL_ENTER”按键。
     */
    public static final int CHANNEL_ENTER = 18;

    /**
     * “CLEAR”按键。
     */
    public static final int CLEAR = 91;

    /**
     * 关闭、打开交换盘 。
     */
    public static final int OPEN_CLOSE_EJECT = 94;

    /**
     * SLEEP 。
     */
    public static final int SLEEP = 93;

    /**
     * 标题、下拉按键。
     */
    public static final int TITLE_TOP_MENU = 97;

    /**
     * 字幕开/关。
     */
    public static final int SUBTITLE = 102;

    /**
     * 画中画按键。
     */
    public static final int PIP_ON = 52;

    /**
     * The remaining picture-in-picture codes run from 54 to 59 after PIP_ON (52); no constant in
     * this class takes 53.
     */
    public static final int PIP_FREEZE = 54;

    /**
     * Picture-in-picture swap, 55.
     */
    public static final int PIP_SWAP = 55;

    /**
     * Picture-in-picture move, 56.
     */
    public static final int PIP_MOVE = 56;

    /**
     * Picture-in-picture input, 57.
     */
    public static final int PIP_INPUT = 57;

    /**
     * The picture-in-picture channel keys take 58 and 59, separate from the main CHANNEL_NEXT (3)
     * and CHANNEL_PREV (4).
     */
    public static final int PIP_CHANNEL_NEXT = 58;

    /**
     * Last code of the picture-in-picture run, 59.
     */
    public static final int PIP_CHANNEL_PREV = 59;

    /**
     * 图片格式选择。
     */
    public static final int FORMAT_ASPECT = 46;

    /**
     * 音轨选择。
     */
    public static final int SAP = 47;

    /**
     * SURROUND (48) and SLOW (49) sit between SAP (47) and RANDOM (51); no constant in this class
     * takes 50.
     */
    public static final int SURROUND = 48;

    /**
     * Code 49, one above SURROUND.
     */
    public static final int SLOW = 49;

    /**
     * 随机——音乐随机。
     */
    public static final int RANDOM = 51;

    /**
     * 音效。
     */
    public static final int SOUND_MODE = 90;

    /**
     * 列表/拾取帧。
     */
    public static final int LIST = 173;

    /**
     * 收藏键。
     */
    public static final int FAVORITE = 44;

    /**
     * “TV_DTV”按键。
     */
    public static final int TV_DTV = 116;

    /**
     * 图文索引书签按键。
     */
    public static final int TEXT_INDEX_BOOKMARK = 112;

    /**
     * “AUDIO_DESCRIPTION”按键（声音描述）。
     */
    public static final int AUDIO_DESCRIPTION = 142;

    /**
     * “VIDEO”按键。
     */
    public static final int VIDEO = 154;

    /**
     * "DIGITAL"按键。
     */
    public static final int DIGITAL = 155;

    /**
     * "AUTO"按键。
     */
    public static final int AUTO = 165;

    /**
     * "NUMBER"按键。
     */
    public static final int NUMBER = 162;

    /**
     * "memoryKeyOne"按键。
     */
    public static final int MEMORY_KEY_ONE = 156;

    /**
     * "memoryKeyTwo"按键。
     */
    public static final int MEMORY_KEY_TWO = 157;

    /**
     * "COMPUTER"按键。
     */
    public static final int COMPUTER = 168;

    /**
     * "CUSTOMIZE_KEY"按键。
     */
    public static final int CUSTOMIZE_KEY = 163;

    /**
     * "RESET"按键。
     */
    public static final int RESET = 164;

    /**
     * "SIGNAL"按键。
     */
    public static final int SIGNAL = 166;

    /**
     * "BRIGHTNESS"按键。
     */
    public static final int BRIGHTNESS = 167;

    /**
     * "TOP"按键。
     */
    public static final int TOP = 169;

    /**
     * "BOTTOM"按键。
     */
    public static final int BOTTOM = 170;

    /**
     * "LANGUAGE"按键。
     */
    public static final int LANGUAGE = 171;

    /**
     * "VOICE"按键。
     */
    public static final int VOICE = 174;

    /**
     * 电源开/关按键（按键模拟，STB）。
     */
    public static final int VIRTUAL_POWER_TOGGLE_STB = 1404;

    /**
     * 电源开/关按键（按键模拟，TV）。
     */
    public static final int VIRTUAL_POWER_TOGGLE_TV = 1401;

    /**
     * 音量增加（TV）（按键模拟）。
     */
    public static final int VIRTUAL_VOLUME_UP_TV = 1402;

    /**
     * 音量减少（TV）（按键模拟）。
     */
    public static final int VIRTUAL_VOLUME_DOWN_TV = 1403;

    /**
     * 静音（STB）（按键模拟）。
     */
    public static final int VIRTUAL_MUTE_STB = 1405;

    /**
     * 输入源（STB）（按键模拟）。
     */
    public static final int VIRTUAL_INPUT_STB = 1406;

    /**
     * 频道加（STB）（按键模拟）。
     */
    public static final int VIRTUAL_CHANNEL_NEXT_STB = 1407;

    /**
     * 频道减（STB）（按键模拟）。
     */
    public static final int VIRTUAL_CHANNEL_PREV_STB = 1408;

    /**
     * 最后一个频道（STB）（按键模拟）。
     */
    public static final int VIRTUAL_LAST_CHANNEL_STB = 1409;

    /**
     * 音量增加（STB）（按键模拟）。
     */
    public static final int VIRTUAL_VOLUME_UP_STB = 1410;

    /**
     * 音量减少（STB）（按键模拟）。
     */
    public static final int VIRTUAL_VOLUME_DOWN_STB = 1411;

    /**
     * 收藏（STB）（按键模拟）。
     */
    public static final int VIRTUAL_FAVORITE_STB = 1412;

    /**
     * AIRCONDITION_MODE按键（按键模拟）。
     */
    public static final int AIRCONDITION_MODE = 1201;

    /**
     * TEMPERATURE_UP按键（按键模拟）。
     */
    public static final int TEMPERATURE_UP = 1202;

    /**
     * TEMPERATURE_DOWN按键（按键模拟）。
     */
    public static final int TEMPERATURE_DOWN = 1203;

    /**
     * FAN_SPEED按键（按键模拟）。
     */
    public static final int FAN_SPEED = 1204;

    /**
     * SWING_UP_DOWN按键（按键模拟）。
     */
    public static final int SWING_UP_DOWN = 1205;

    /**
     * SWING_LEFT_RIGHT按键（按键模拟）。
     */
    public static final int SWING_LEFT_RIGHT = 1206;

    /**
     * SWING_NEWDEV按键（按键模拟）。
     */
    public static final int SWING_NEWDEV = 1207;

    /**
     * SWING_ALL_DIRECTION按键（按键模拟）。
     */
    public static final int SWING_ALL_DIRECTION = 1208;

    /**
     * 摄像头开关按键。
     */
    public static final int CAMERA_KEY = 1300;

    /**
     * power toggle开关按键。
     */
    public static final int POWER_TOGGLE_TV = 1112;

    /**
     * 第二power开关按键。
     */
    public static final int SECOND_POWER_KEY = 1800;

    /**
     * “HOME”按键。
     */
    public static final int HOME = 120;

    /**
     * Fan.Mode按键。
     */
    public static final int FAN_MODE = 555;

    /**
     * fan_speed_fan按键。
     */
    public static final int FAN_SPEED_FAN = 111;

    /**
     * fan_speed__up按键。
     */
    public static final int FAN_SPEED_UP = 211;

    /**
     * fan_speed_down按键。
     */
    public static final int FAN_SPEED_DOWN = 311;

    /**
     * fan_speed_swing按键。
     */
    public static final int FAN_SWING = 411;

    /**
     * fan_speed_timing按键。
     */
    public static final int FAN_TIMING = 511;

    /**
     * “DELETE”按键。
     */
    public static final int DELETE = 235;

    /**
     * “PROGRAM_NAVIGATION”按键。
     */
    public static final int PROGRAM_NAVIGATION = 233;

    /**
     * 画面模式设置。
     */
    public static final int PICTURE_MODE = 89;

    /**
     * 是否也是学习码。
     *
     * @param keyCode 按键码
     * @return 是否也是学习码
     */
    public static boolean isLeanredKey(int keyCode) {
        // True for any value strictly above 2000, so LEARNING_KEY (6001), UNKNOWN and MAX (9999)
        // all pass. The air-conditioner and simulated codes (1201 to 1412), SECOND_POWER_KEY
        // (1800) and 2000 itself do not.
        return keyCode > LEARNING_KEY_OFFSET;
    }

    /**
     * 按键是否有效。
     *
     * @param keyCode 按键码
     * @return 按键是否有效
     */
    public static boolean isValid(int keyCode) {
        // Accepts 0 to 9998. MIN (-1), UNKNOWN and MAX (9999) all fail, as does any negative
        // result of findLearnedKeyIdByKeyCode. Every other constant in this class passes.
        return keyCode > MIN && keyCode < MAX;
    }

    /**
     * 通过学习码查找之按键码。
     *
     * @param learnedKeyId 学习码
     * @return 按键码
     */
    public static int findKeyCodeByLearnedKeyId(int learnedKeyId) {
        // Adds the 2000 offset: learned ID 5 gives 2005, which isLeanredKey accepts. ID 0 gives
        // 2000, which isLeanredKey rejects because its test is strict, so round trips hold only
        // for IDs from 1. There is no overflow check, so an ID near Integer.MAX_VALUE wraps to a
        // negative code.
        return learnedKeyId + LEARNING_KEY_OFFSET;
    }

    /**
     * 通过按键码查在学习码。
     *
     * @param keyCode 按键码
     * @return 返回学习码
     */
    public static int findLearnedKeyIdByKeyCode(int keyCode) {
        // Inverse of findKeyCodeByLearnedKeyId: 2005 gives 5. There is no range check, so an
        // ordinary code such as CHANNEL_NEXT (3) yields -1997. Any code that passes isLeanredKey
        // gives a result of at least 1.
        return keyCode - LEARNING_KEY_OFFSET;
    }

    /**
     * Private constructor, because the class holds only static constants and helpers.
     */
    private KeyCode() {}
}
