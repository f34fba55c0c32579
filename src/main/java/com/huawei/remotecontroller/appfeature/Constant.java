package com.huawei.remotecontroller.appfeature;

/**
 * The constant use in whole app.
 *
 */
public class Constant {

    /**
     * The constant INTENT_FLAG_RECEIVER_INCLUDE_BACKGROUND.
     */
    public static final int INTENT_FLAG_RECEIVER_INCLUDE_BACKGROUND = 0x01000000;

    /**
     * The constant PREFERENCES_NAME.
     */
    public static final String PREFERENCES_NAME = "Settings";

    /**
     * The constant PREFERENCES_NAME_UPDATE.
     */
    public static final String PREFERENCES_NAME_UPDATE = "settings";

    /**
     * The constant DEVICE_ID.
     */
    public static final String DEVICE_ID = "device_id";

    /**
     * The constant KEY_DATA.
     */
    public static final String KEY_DATA = "key_data";

    /**
     * The constant KEY_FREQ.
     */
    public static final String KEY_FREQ = "key_freq";

    /**
     * The constant KEY_ID.
     */
    public static final String KEY_ID = "key_id";

    /**
     * The constant KEY_PREFER_REMOTE.
     */
    public static final String KEY_PREFER_REMOTE = "prefer_remote";

    /**
     * The constant KEY_MY_FAVORITE_CHANNELS.
     */
    public static final String KEY_MY_FAVORITE_CHANNELS = "my_favorites_channel";

    /**
     * The constant KEY_CHANNEL_NUM_MAP.
     */
    public static final String KEY_CHANNEL_NUM_MAP = "channel_num_map";

    /**
     * The constant KEY_PRE_TIME_TO_NOTIFY.
     */
    public static final String KEY_PRE_TIME_TO_NOTIFY = "pretime_to_nofity";

    /**
     * The constant BESPEAK_TIME_DELAY_ONE_MINUTE.
     */
    public static final long BESPEAK_TIME_DELAY_ONE_MINUTE = 60 * 1000;

    /**
     * The constant BESPEAK_TIME_DELAY_FIVE_MINUTE.
     */
    public static final long BESPEAK_TIME_DELAY_FIVE_MINUTE = 300 * 1000;

    /**
     * 构造函数.
     */
    private Constant() {
    }
}
