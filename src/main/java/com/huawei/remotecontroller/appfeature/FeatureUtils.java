/*
 * Holds static lookup tables that translate integer codes between two numberings in both
 * directions, plus display names for some codes, and wraps one SharedPreferences store for small
 * app settings. create loads that store into the static sSharedPreferences field. Every setting
 * read and write goes through readPreference, read or writePreference, which return defaults or
 * drop the write while that field is null, so create must succeed before anything persists.
 * Favorite channels and per-key notify times are kept as JSON text: channels as an array of ints,
 * and notify times as one object mapping each remote key to a long. Each notify-time update reads
 * the whole object, changes one entry and writes it back with a synchronous commit.
 */
package com.huawei.remotecontroller.appfeature;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.UserManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureUtils {
    public static final int INVALID_NUM = -1;
    public static final String INVALID_VALUE = "";
    public static final String SDK_LICENSE = "YOUR_SDK_LICENSE";

    /**
     * Forward code table; the codes 1111 and 1201 to 1206 used by STATE_NAME_MAP are keys here,
     * mapping to 1, 2, 3, 4, 5, 21 and 20.
     */
    public static final Map<Integer, Integer> KEY_CODE_MAP = new HashMap<Integer, Integer>(116);
    /**
     * Opposite direction of KEY_CODE_MAP, filled as a separate table rather than derived, so an
     * edit to one table has to be mirrored in the other by hand; for example 43 maps back to 3
     * here because 3 maps to 43 there.
     */
    public static final Map<Integer, Integer> KEY_CODE_REVERSE_MAP = new HashMap<Integer, Integer>(110);
    /**
     * Both pairs here also appear in KEY_CODE_REVERSE_MAP (1 to 1111 and 146 to 23); lookups of
     * any other code return null.
     */
    public static final Map<Integer, Integer> TWO_KEY_CODE_MAP = new HashMap<Integer, Integer>(2);
    /**
     * Each of the eight pairs here appears inverted in DEVICE_TYPE_REVERSE_MAP, for example 10 to
     * 3 here and 3 to 10 there, so the two tables have to change together.
     */
    public static final Map<Integer, Integer> DEVICE_TYPE_MAP = new HashMap<Integer, Integer>(8);
    public static final Map<Integer, Integer> DEVICE_TYPE_REVERSE_MAP = new HashMap<Integer, Integer>(7);
    /**
     * Names keyed by KEY_CODE_MAP keys; get returns null for a code that is not listed.
     */
    public static final Map<Integer, String> STATE_NAME_MAP = new HashMap<Integer, String>(7);

    private static final String TAG = "FeatureUtils";
    /**
     * Int setting read by getIsUseOnlineData; a stored USE_ONLINE_DATA (1) means true, and any
     * other stored int means false.
     */
    private static final String KEY_USE_ONLINE_DATA = "is_use_online_data";
    private static final int USE_ONLINE_DATA = 1;
    private static final int NOT_USE_ONLINE_DATA = 0;

    private static final String POWER_TOGGLE_NAME = "Power";
    private static final String AIRCONDITION_MODE_NAME = "Mode";
    private static final String TEMPERATURE_UP_NAME = "Temp_Up";
    private static final String TEMPERATURE_DOWN_NAME = "Temp_Down";
    private static final String FAN_SPEED_NAME = "Fan_speed";
    private static final String SWING_UP_DOWN_NAME = "Swing_up_down";
    private static final String SWING_LEFT_RIGHT_NAME = "Swing_left_right";
    /**
     * Shared by all preference helpers; it stays null until create runs while the user is
     * unlocked, and once set it is never replaced.
     */
    private static SharedPreferences sSharedPreferences = null;

    static {
        // Key code mapping.
        KEY_CODE_MAP.put(1111, 1);
        // The static block runs once at class initialization, so every table is filled before any
        // static member of this class is used.
        KEY_CODE_MAP.put(1, 5907);
        KEY_CODE_MAP.put(2, 5912);
        KEY_CODE_MAP.put(3, 43);
        KEY_CODE_MAP.put(4, 44);
        KEY_CODE_MAP.put(5, 50);
        KEY_CODE_MAP.put(6, 51);
        KEY_CODE_MAP.put(7, 106);
        KEY_CODE_MAP.put(8, 61);
        KEY_CODE_MAP.put(9, 66);
        KEY_CODE_MAP.put(10, 71);
        KEY_CODE_MAP.put(11, 76);
        KEY_CODE_MAP.put(12, 81);
        KEY_CODE_MAP.put(13, 86);
        KEY_CODE_MAP.put(14, 91);
        KEY_CODE_MAP.put(15, 96);
        KEY_CODE_MAP.put(16, 101);
        KEY_CODE_MAP.put(17, 56);
        KEY_CODE_MAP.put(20, 126);
        KEY_CODE_MAP.put(21, 111);
        KEY_CODE_MAP.put(23, 146);
        KEY_CODE_MAP.put(24, 161);
        KEY_CODE_MAP.put(25, 166);
        KEY_CODE_MAP.put(26, 141);
        KEY_CODE_MAP.put(27, 151);
        KEY_CODE_MAP.put(28, 2267);
        KEY_CODE_MAP.put(29, 206);
        KEY_CODE_MAP.put(30, 201);
        KEY_CODE_MAP.put(31, 221);
        KEY_CODE_MAP.put(32, 45);
        KEY_CODE_MAP.put(33, 191);
        KEY_CODE_MAP.put(34, 331);
        KEY_CODE_MAP.put(35, 121);
        KEY_CODE_MAP.put(36, 116);
        KEY_CODE_MAP.put(37, 46);
        KEY_CODE_MAP.put(38, 47);
        KEY_CODE_MAP.put(39, 48);
        KEY_CODE_MAP.put(40, 49);
        KEY_CODE_MAP.put(41, 42);
        KEY_CODE_MAP.put(42, 176);
        KEY_CODE_MAP.put(43, 171);
        KEY_CODE_MAP.put(44, 306);
        KEY_CODE_MAP.put(45, 131);
        KEY_CODE_MAP.put(46, 1072);
        KEY_CODE_MAP.put(49, 662);
        KEY_CODE_MAP.put(89, 251);
        KEY_CODE_MAP.put(90, 256);
        KEY_CODE_MAP.put(93, 22);
        KEY_CODE_MAP.put(94, 186);
        KEY_CODE_MAP.put(97, 4627);
        KEY_CODE_MAP.put(98, 4112);
        KEY_CODE_MAP.put(102, 411);
        KEY_CODE_MAP.put(120, 136);
        KEY_CODE_MAP.put(148, 2807);
        KEY_CODE_MAP.put(149, 2812);
        KEY_CODE_MAP.put(1201, 2);
        KEY_CODE_MAP.put(1202, 3);
        KEY_CODE_MAP.put(1203, 4);
        KEY_CODE_MAP.put(1204, 5);
        KEY_CODE_MAP.put(1205, 21);
        KEY_CODE_MAP.put(1206, 20);
        KEY_CODE_MAP.put(1300, 9637);
        KEY_CODE_MAP.put(151, 3812);
        KEY_CODE_MAP.put(152, 857);
        KEY_CODE_MAP.put(153, 507);
        KEY_CODE_MAP.put(154, 296);
        KEY_CODE_MAP.put(155, 2042);
        KEY_CODE_MAP.put(156, 6127);
        KEY_CODE_MAP.put(157, 3192);
        KEY_CODE_MAP.put(158, 4582);
        KEY_CODE_MAP.put(159, 5332);
        KEY_CODE_MAP.put(160, 5342);
        KEY_CODE_MAP.put(161, 5337);
        KEY_CODE_MAP.put(162, 6502);
        KEY_CODE_MAP.put(163, 1587);
        KEY_CODE_MAP.put(164, 1082);
        KEY_CODE_MAP.put(165, 9327);
        KEY_CODE_MAP.put(166, 1347);
        KEY_CODE_MAP.put(167, 2572);
        KEY_CODE_MAP.put(168, 612);
        KEY_CODE_MAP.put(169, 3062);
        KEY_CODE_MAP.put(170, 3067);
        KEY_CODE_MAP.put(171, 1252);
        KEY_CODE_MAP.put(172, 181);
        KEY_CODE_MAP.put(173, 1992);
        KEY_CODE_MAP.put(25, 166);
        KEY_CODE_MAP.put(47, 9087);
        KEY_CODE_MAP.put(48, 797);
        KEY_CODE_MAP.put(51, 4587);
        KEY_CODE_MAP.put(52, 2922);
        KEY_CODE_MAP.put(55, 952);
        KEY_CODE_MAP.put(57, 932);
        KEY_CODE_MAP.put(112, 3142);
        KEY_CODE_MAP.put(116, 9097);
        KEY_CODE_MAP.put(142, 1342);
        KEY_CODE_MAP.put(233, 2937);
        KEY_CODE_MAP.put(235, 1697);
        KEY_CODE_MAP.put(151, 3812);
        KEY_CODE_MAP.put(153, 507);
        KEY_CODE_MAP.put(174, 55);
        KEY_CODE_MAP.put(72, 2142);
        KEY_CODE_MAP.put(73, 2147);
        KEY_CODE_MAP.put(74, 2152);
        KEY_CODE_MAP.put(75, 6347);
        KEY_CODE_MAP.put(111, 9367);
        KEY_CODE_MAP.put(211, 9387);
        KEY_CODE_MAP.put(311, 9392);
        KEY_CODE_MAP.put(411, 9362);
        KEY_CODE_MAP.put(511, 23);
        KEY_CODE_MAP.put(555, 9372);

        // Reverse key code mapping.
        KEY_CODE_REVERSE_MAP.put(1, 1111);
        // Entries pair with KEY_CODE_MAP in the opposite direction; for example 1 to 1111 here
        // inverts 1111 to 1 there, and 2 to 1201 inverts 1201 to 2.
        KEY_CODE_REVERSE_MAP.put(43, 3);
        KEY_CODE_REVERSE_MAP.put(44, 4);
        KEY_CODE_REVERSE_MAP.put(50, 5);
        KEY_CODE_REVERSE_MAP.put(51, 6);
        KEY_CODE_REVERSE_MAP.put(106, 7);
        KEY_CODE_REVERSE_MAP.put(61, 8);
        KEY_CODE_REVERSE_MAP.put(66, 9);
        KEY_CODE_REVERSE_MAP.put(71, 10);
        KEY_CODE_REVERSE_MAP.put(76, 11);
        KEY_CODE_REVERSE_MAP.put(81, 12);
        KEY_CODE_REVERSE_MAP.put(86, 13);
        KEY_CODE_REVERSE_MAP.put(91, 14);
        KEY_CODE_REVERSE_MAP.put(96, 15);
        KEY_CODE_REVERSE_MAP.put(101, 16);
        KEY_CODE_REVERSE_MAP.put(56, 17);
        KEY_CODE_REVERSE_MAP.put(126, 20);
        KEY_CODE_REVERSE_MAP.put(111, 21);
        KEY_CODE_REVERSE_MAP.put(146, 23);
        KEY_CODE_REVERSE_MAP.put(161, 24);
        KEY_CODE_REVERSE_MAP.put(141, 26);
        KEY_CODE_REVERSE_MAP.put(151, 27);
        KEY_CODE_REVERSE_MAP.put(206, 29);
        KEY_CODE_REVERSE_MAP.put(201, 30);
        KEY_CODE_REVERSE_MAP.put(45, 32);
        KEY_CODE_REVERSE_MAP.put(191, 33);
        KEY_CODE_REVERSE_MAP.put(331, 34);
        KEY_CODE_REVERSE_MAP.put(121, 35);
        KEY_CODE_REVERSE_MAP.put(116, 36);
        KEY_CODE_REVERSE_MAP.put(46, 37);
        KEY_CODE_REVERSE_MAP.put(47, 38);
        KEY_CODE_REVERSE_MAP.put(48, 39);
        KEY_CODE_REVERSE_MAP.put(49, 40);
        KEY_CODE_REVERSE_MAP.put(42, 41);
        KEY_CODE_REVERSE_MAP.put(171, 42);
        KEY_CODE_REVERSE_MAP.put(171, 43);
        KEY_CODE_REVERSE_MAP.put(306, 44);
        KEY_CODE_REVERSE_MAP.put(131, 45);
        KEY_CODE_REVERSE_MAP.put(1072, 46);
        KEY_CODE_REVERSE_MAP.put(662, 49);
        KEY_CODE_REVERSE_MAP.put(251, 89);
        KEY_CODE_REVERSE_MAP.put(256, 90);
        KEY_CODE_REVERSE_MAP.put(22, 93);
        KEY_CODE_REVERSE_MAP.put(186, 94);
        KEY_CODE_REVERSE_MAP.put(4627, 97);
        KEY_CODE_REVERSE_MAP.put(100, 99);
        KEY_CODE_REVERSE_MAP.put(411, 102);
        KEY_CODE_REVERSE_MAP.put(136, 120);
        KEY_CODE_REVERSE_MAP.put(2807, 148);
        KEY_CODE_REVERSE_MAP.put(2812, 149);
        KEY_CODE_REVERSE_MAP.put(2, 1201);
        KEY_CODE_REVERSE_MAP.put(3, 1202);
        KEY_CODE_REVERSE_MAP.put(4, 1203);
        KEY_CODE_REVERSE_MAP.put(5, 1204);
        KEY_CODE_REVERSE_MAP.put(21, 1205);
        KEY_CODE_REVERSE_MAP.put(20, 1206);
        KEY_CODE_REVERSE_MAP.put(9637, 1300);
        KEY_CODE_REVERSE_MAP.put(3812, 151);
        KEY_CODE_REVERSE_MAP.put(857, 152);
        KEY_CODE_REVERSE_MAP.put(507, 153);
        KEY_CODE_REVERSE_MAP.put(296, 154);
        KEY_CODE_REVERSE_MAP.put(2042, 155);
        KEY_CODE_REVERSE_MAP.put(6127, 156);
        KEY_CODE_REVERSE_MAP.put(3192, 157);
        KEY_CODE_REVERSE_MAP.put(4582, 158);
        KEY_CODE_REVERSE_MAP.put(5332, 159);
        KEY_CODE_REVERSE_MAP.put(5342, 160);
        KEY_CODE_REVERSE_MAP.put(5337, 161);
        KEY_CODE_REVERSE_MAP.put(6502, 162);
        KEY_CODE_REVERSE_MAP.put(1587, 163);
        KEY_CODE_REVERSE_MAP.put(1082, 164);
        KEY_CODE_REVERSE_MAP.put(9327, 165);
        KEY_CODE_REVERSE_MAP.put(1347, 166);
        KEY_CODE_REVERSE_MAP.put(2572, 167);
        KEY_CODE_REVERSE_MAP.put(612, 168);
        KEY_CODE_REVERSE_MAP.put(3062, 169);
        KEY_CODE_REVERSE_MAP.put(3067, 170);
        KEY_CODE_REVERSE_MAP.put(1252, 171);
        KEY_CODE_REVERSE_MAP.put(181, 172);
        KEY_CODE_REVERSE_MAP.put(1992, 173);
        KEY_CODE_REVERSE_MAP.put(166, 25);
        KEY_CODE_REVERSE_MAP.put(9087, 47);
        KEY_CODE_REVERSE_MAP.put(797, 48);
        KEY_CODE_REVERSE_MAP.put(4587, 51);
        KEY_CODE_REVERSE_MAP.put(2922, 52);
        KEY_CODE_REVERSE_MAP.put(952, 55);
        KEY_CODE_REVERSE_MAP.put(932, 57);
        KEY_CODE_REVERSE_MAP.put(3142, 112);
        KEY_CODE_REVERSE_MAP.put(9097, 116);
        KEY_CODE_REVERSE_MAP.put(507, 153);
        KEY_CODE_REVERSE_MAP.put(3812, 151);
        KEY_CODE_REVERSE_MAP.put(1697, 235);
        KEY_CODE_REVERSE_MAP.put(2937, 233);
        KEY_CODE_REVERSE_MAP.put(1342, 142);
        KEY_CODE_REVERSE_MAP.put(55, 174);
        KEY_CODE_REVERSE_MAP.put(2142, 72);
        KEY_CODE_REVERSE_MAP.put(2147, 73);
        KEY_CODE_REVERSE_MAP.put(2152, 74);
        KEY_CODE_REVERSE_MAP.put(6347, 75);
        KEY_CODE_REVERSE_MAP.put(9367, 111);
        KEY_CODE_REVERSE_MAP.put(9387, 211);
        KEY_CODE_REVERSE_MAP.put(9392, 311);
        KEY_CODE_REVERSE_MAP.put(9362, 411);
        KEY_CODE_REVERSE_MAP.put(23, 511);
        KEY_CODE_REVERSE_MAP.put(9372, 555);

        // Two key.
        TWO_KEY_CODE_MAP.put(1, 1111);
        TWO_KEY_CODE_MAP.put(146, 23);

        // Device type mapping.
        DEVICE_TYPE_MAP.put(0, 2);
        DEVICE_TYPE_MAP.put(1, 1);
        DEVICE_TYPE_MAP.put(3, 4);
        DEVICE_TYPE_MAP.put(4, 5);
        DEVICE_TYPE_MAP.put(9, 6);
        DEVICE_TYPE_MAP.put(10, 3);
        DEVICE_TYPE_MAP.put(6, 9);
        DEVICE_TYPE_MAP.put(13, 8);

        // Reverse device type mapping.
        DEVICE_TYPE_REVERSE_MAP.put(2, 0);
        DEVICE_TYPE_REVERSE_MAP.put(1, 1);
        DEVICE_TYPE_REVERSE_MAP.put(4, 3);
        DEVICE_TYPE_REVERSE_MAP.put(5, 4);
        DEVICE_TYPE_REVERSE_MAP.put(6, 9);
        DEVICE_TYPE_REVERSE_MAP.put(3, 10);
        DEVICE_TYPE_REVERSE_MAP.put(9, 6);
        DEVICE_TYPE_REVERSE_MAP.put(8, 13);

        // STATE_NAME_MAP.
        STATE_NAME_MAP.put(1201, AIRCONDITION_MODE_NAME);
        // Keys are the KEY_CODE_MAP keys that map to 1 to 5, 20 and 21; the names come from the
        // private constants above.
        STATE_NAME_MAP.put(1202, TEMPERATURE_UP_NAME);
        STATE_NAME_MAP.put(1203, TEMPERATURE_DOWN_NAME);
        STATE_NAME_MAP.put(1111, POWER_TOGGLE_NAME);
        STATE_NAME_MAP.put(1204, FAN_SPEED_NAME);
        STATE_NAME_MAP.put(1205, SWING_UP_DOWN_NAME);
        STATE_NAME_MAP.put(1206, SWING_LEFT_RIGHT_NAME);
    }

    /**
     * Private so the class is used only through its static members.
     */
    private FeatureUtils() {
    }

    /**
     * create.
     *
     * @param context Context
     */
    public static void create(Context context) {
        // A null context leaves sSharedPreferences as it was, so later reads keep returning
        // defaults and writes keep being dropped.
        if (context == null) {
            LogUtils.e(TAG, "create context is null");
            return;
        }
        UserManager userManager = null;
        Object service = context.getSystemService(Context.USER_SERVICE);
        // getSystemService can return null or an object of another type; the instanceof check
        // handles both before the cast.
        if (service != null && service instanceof UserManager) {
            userManager = (UserManager) service;
        }
        if (userManager == null) {
            LogUtils.e(TAG, "create userManager is null");
            return;
        }
        // The store is opened only once the user is unlocked, because credential-protected app
        // storage cannot be read before unlock. While the user is still locked nothing is set, and
        // create has to be called again later; a store that is already set is kept.
        if (userManager.isUserUnlocked() && sSharedPreferences == null) {
            sSharedPreferences = context.getSharedPreferences(Constant.PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Add channel number key value.
     *
     * @param channelNumMap the value of channelNumMap
     */
    public static void putChannelNumMap(String channelNumMap) {
        // The string is stored as given, with no JSON check; nothing is stored if create has not
        // opened the store.
        LogUtils.d(TAG, "putChannelNumMap = ", channelNumMap);
        writePreference(Constant.KEY_CHANNEL_NUM_MAP, channelNumMap);
    }

    /**
     * Get my favorite channel IDs.
     *
     * @return FavoriteChannelIds
     */
    public static final int[] getFavoriteChannelIds() {
        // Starts as an empty array, so missing, empty or unparsable text gives length 0 and never
        // null.
        int[] myFavoriteChannelIds = new int[0];
        String favoriteChannels = readPreference(Constant.KEY_MY_FAVORITE_CHANNELS);
        LogUtils.d(TAG, "getMyFavoriteChannels = ", favoriteChannels);
        try {
            if (favoriteChannels == null || favoriteChannels.isEmpty()) {
                LogUtils.e(TAG, "favoriteChannels is null");
                return myFavoriteChannelIds;
            }
            // Expects a JSON array of ints, so "[3,7]" gives {3, 7}; getInt also accepts numeric
            // strings such as "5".
            JSONArray myFavoriteChannelArray = new JSONArray(favoriteChannels);
            int favoriteCount = myFavoriteChannelArray.length();
            myFavoriteChannelIds = new int[favoriteCount];
            for (int i = 0; i < favoriteCount; i++) {
                // If an element cannot be read as an int, the exception leaves this already-sized
                // array to be returned with the remaining slots still 0, so [1,"x"] gives {1, 0}.
                myFavoriteChannelIds[i] = myFavoriteChannelArray.getInt(i);
            }
        } catch (JSONException | NumberFormatException | ClassCastException
                | IllegalStateException jsonException) {
            LogUtils.e(TAG, "getFavoriteChannelIds exception");
        }
        return myFavoriteChannelIds;
    }

    /**
     * Put pre-notify time to SharedPreferences.
     *
     * @param remoteKey String
     * @param preTime long
     */
    public static void putPreTimeToNotifiy(String remoteKey, long preTime) {
        // An empty or null key is ignored, so no entry is ever stored under an empty name.
        if (TextUtils.isEmpty(remoteKey)) {
            return;
        }
        String preTimeToNofity = readPreference(Constant.KEY_PRE_TIME_TO_NOTIFY);
        LogUtils.d(TAG, "putPreTimeToNotifiy = ", preTimeToNofity);
        try {
            JSONObject jsonObject = null;
            // With nothing stored this starts a new object; otherwise it updates the stored one,
            // so {"a":300} plus key b with 600 becomes {"a":300,"b":600}.
            if (TextUtils.isEmpty(preTimeToNofity)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(preTimeToNofity);
            }
            // put replaces any value already stored for the same key.
            jsonObject.put(remoteKey, preTime);
            writePreference(Constant.KEY_PRE_TIME_TO_NOTIFY, jsonObject.toString());
            LogUtils.d(TAG, "putPreTimeToNotifiy jsonObject = ", jsonObject.toString());
        } catch (JSONException jsonException) {
            LogUtils.e(TAG, "putPreTimeToNotifiy jsonException");
        }
    }

    /**
     * Get pre-notify time from preference.
     *
     * @param remoteKey String
     * @return long
     */
    public static long getPreTimeToNotify(String remoteKey) {
        if (TextUtils.isEmpty(remoteKey)) {
            // -1 marks an invalid key and differs from the default returned for a valid key that
            // has no stored time.
            return -1L;
        }
        String preTimeToNofity = readPreference(Constant.KEY_PRE_TIME_TO_NOTIFY);
        LogUtils.d(TAG, "getPreTimeToNotify = ", preTimeToNofity);
        try {
            if (TextUtils.isEmpty(preTimeToNofity)) {
                return Constant.BESPEAK_TIME_DELAY_FIVE_MINUTE;
            }
            JSONObject jsonObject = new JSONObject(preTimeToNofity);
            // A key that is absent, or whose value cannot be read as a long, yields the same
            // default as an empty store.
            return jsonObject.optLong(remoteKey, Constant.BESPEAK_TIME_DELAY_FIVE_MINUTE);
        } catch (JSONException jsonException) {
            LogUtils.e(TAG, "getPreTimeToNotify jsonException");
        }
        return Constant.BESPEAK_TIME_DELAY_FIVE_MINUTE;
    }

    /**
     * Remove PreTimeToNotifiy model in jsonArray.
     *
     * @param remoteKey String
     */
    public static void removePreTimeToNotifiy(String remoteKey) {
        if (TextUtils.isEmpty(remoteKey)) {
            return;
        }
        String preTimeToNofity = readPreference(Constant.KEY_PRE_TIME_TO_NOTIFY);
        try {
            JSONObject jsonObject = null;
            // With nothing stored this writes an empty object "{}"; removing a key that is absent
            // still rewrites the unchanged object.
            if (TextUtils.isEmpty(preTimeToNofity)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(preTimeToNofity);
            }
            jsonObject.remove(remoteKey);
            writePreference(Constant.KEY_PRE_TIME_TO_NOTIFY, jsonObject.toString());
            LogUtils.d(TAG, "removePreTimeToNotifiy jsonObject = ", jsonObject.toString());
        } catch (JSONException jsonException) {
            LogUtils.e(TAG, "removePreTimeToNotifiy jsonException");
        }
    }

    /**
     * getIsUseOnlineData.
     *
     * @return true/false
     */
    public static boolean getIsUseOnlineData() {
        // The default is USE_ONLINE_DATA, so the result is true while nothing is stored or the
        // store is not open; a stored 0 gives false.
        int isUseOnlineData = read(KEY_USE_ONLINE_DATA, USE_ONLINE_DATA);
        return isUseOnlineData == USE_ONLINE_DATA;
    }

    private static void writePreference(String key, String value) {
        // Without an open store or with an empty key, the value is dropped after logging, and
        // callers get no signal.
        if (sSharedPreferences == null || TextUtils.isEmpty(key)) {
            LogUtils.e(TAG, "writePreference sSharedPreferences is null or key is null");
            return;
        }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        if (editor == null) {
            LogUtils.e(TAG, "writePreference editor is null");
            return;
        }
        editor.putString(key, value);
        // commit writes synchronously on the calling thread and returns whether it succeeded; a
        // false result is only logged.
        boolean isCommitSuccess = editor.commit();
        if (!isCommitSuccess) {
            LogUtils.i(TAG, "write fail, isCommitSuccess is false");
        }
    }

    private static String readPreference(String key) {
        // Returns "" rather than null when the store is not open or the key has no value, and
        // callers test for empty to mean nothing stored.
        String mapValue = "";
        if (sSharedPreferences == null || TextUtils.isEmpty(key)) {
            LogUtils.e(TAG, "readPreference sSharedPreferences is null or key is null");
            return mapValue;
        }
        mapValue = sSharedPreferences.getString(key, mapValue);
        return mapValue;
    }

    private static int read(String key, int defaultValue) {
        // The -1 start value is always overwritten, either by the default when the store or key is
        // missing, or by the stored int (or the default when the key is absent).
        int restoredValue = -1;
        if (sSharedPreferences == null || TextUtils.isEmpty(key)) {
            restoredValue = defaultValue;
        } else {
            restoredValue = sSharedPreferences.getInt(key, defaultValue);
        }
        return restoredValue;
    }
}
