package com.huawei.android.remotecontroller.data;

import android.content.Context;
import android.os.UserManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.huawei.android.remotecontroller.util.PreferencesHelper;
import com.huawei.remotecontroller.appfeature.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Setting information reading and writing
 */
public class Settings {

    /**
     * Read configuration information
     *
     * @param key String
     * @param defaultValue boolean
     * @return boolean
     */
    public static boolean read(String key, boolean defaultValue) {
        // Absent keys fall back to defaultValue; the key namespace is shared by every typed read
        // and write in this class.
        return PreferencesHelper.getBoolean(key, defaultValue);
    }

    /**
     * Read configuration information
     *
     * @param key String
     * @param defaultValue int
     * @return int
     */
    public static int read(String key, int defaultValue) {
        return PreferencesHelper.getInt(key, defaultValue);
    }

    /**
     * Read configuration information
     *
     * @param key String
     * @return String
     */
    public static String read(String key) {
        // A missing string key reads as "", never null, so callers test emptiness rather than
        // null.
        return PreferencesHelper.getString(key, "");
    }

    /**
     * Write configuration information
     *
     * @param key String
     * @param value boolean
     */
    public static void write(String key, boolean value) {
        // Written through the helper's sync path, so a following read in the same process sees the
        // new value.
        PreferencesHelper.syncSaveBoolean(key, value);
    }

    /**
     * Write configuration information
     *
     * @param key String
     * @param value int
     */
    public static void write(String key, int value) {
        PreferencesHelper.syncSaveInt(key, value);
    }

    /**
     * Write configuration information
     *
     * @param key String
     * @param value String
     * @return boolean
     */
    public static boolean write(String key, String value) {
        // Only the string writer reports success; the boolean and int writers give no result.
        return PreferencesHelper.syncSaveString(key, value);
    }

    /**
     * Clean configuration information
     *
     * @param key String
     */
    public static void clean(String key) {
        PreferencesHelper.syncRemove(key);
    }

    /**
     * Create an external interface
     *
     * @param context Context
     */
    public static void create(Context context) {
        // Without a context no preferences are created, so later reads return their defaults.
        if (context == null) {
            LogUtils.e("Settings", "create context is null");
            return;
        }
        final UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (userManager == null) {
            LogUtils.e("Settings", "create userManager is null");
            return;
        }

        // Settings preferences are only created once the user is unlocked.
        if (userManager.isUserUnlocked()) {
            // While the user is still locked the "Settings" preferences are not created here, and
            // a later call must create them.
            PreferencesHelper.createPreferences(context, "Settings");
        }
    }

    /**
     * PreferencesHelper release method
     */
    public static void release() {
        PreferencesHelper.release();
    }

    /**
     * Get the long connection warning input shock configuration
     *
     * @return boolean,
     *         return true is set to input long connection alert vibration,
     *         otherwise it is false
     */
    public static boolean isVibrate() {
        // Stored as 1/0 rather than a boolean; any value other than 1 reads as off, and a missing
        // key reads as on.
        return (Settings.read("vibrate", 1) == 1);
    }

    /**
     * Set whether to allow long connection warning to input vibration
     *
     * @param flag boolean value to set input long connection alert vibration,
     *             true will be set to allow long connection alert input vibration,
     *             false will not allow long connection alert input vibration
     */
    public static void setVibrate(boolean flag) {
        Settings.write("vibrate", flag ? 1 : 0);
    }

    /**
     * Get the long connection warning to input and turn on the configuration
     *
     * @return boolean return true is set to input long connection alert open,
     *         otherwise it is false
     */
    public static boolean isRing() {
        return (Settings.read("ring", 1) == 1);
    }

    /**
     * Set whether to allow long connection alert input on the
     *
     * @param flag boolean value to set input long connection alert opening,
     *             true will be set to allow long connections to warn input and open,
     *             false will not allow long connection warning input opening
     */
    public static void setRing(boolean flag) {
        Settings.write("ring", flag ? 1 : 0);
    }

    /**
     * Whether to display learning guide page
     *
     * @return boolean true to display page,
     *         false to not display page
     */
    public static boolean isLearningGuidePrompt() {
        return (Settings.read("learning_guide_prompt", 1) == 1);
    }

    /**
     * Set whether to display learning guide page property value
     *
     * @param flag boolean true to display page,
     *             false to not display page
     */
    public static void setLearningGuidePrompt(boolean flag) {
        Settings.write("learning_guide_prompt", flag ? 1 : 0);
    }

    /**
     * Get whether it is the first startup
     *
     * @return boolean is returned as true, otherwise false
     */
    public static boolean isFirstUse() {
        return (Settings.read("first_use", 1) == 1);
    }

    /**
     * Reset start configuration
     */
    public static void clearFirstUse() {
        // Only ever written to 0 here, so once cleared isFirstUse stays false until the key is
        // removed.
        Settings.write("first_use", 0);
    }

    /**
     * Get self learning alert status
     *
     * @return boolean true for alert, false for no alert
     */
    public static boolean readSelfLearningWarningStatus() {
        return (Settings.read("self_learning_waring_status", 1) == 1);
    }

    /**
     * Write self learning warning status
     *
     * @param aFlag boolean true for no alert, false for alert
     */
    public static void writeSelfLearningWarningStatus(boolean aFlag) {
        // Inverted mapping: true stores 0 (no alert) and false stores 1, matching the read where 1
        // means alert.
        Settings.write("self_learning_waring_status", aFlag ? 0 : 1);
    }

    /**
     * Get whether the alert of data usage is not prompted
     *
     * @return boolean return alert
     */
    public static boolean readDataUsageWarningStatus() {
        return (Settings.read("data_usage_warning_status", 1) == 1);
    }

    /**
     * Sets whether the data usage is not prompted
     *
     * @param aFlag  to set whether the data usage is not prompted
     */
    public static void writeDataUsageWarningStatus(boolean aFlag) {
        // Inverted like writeSelfLearningWarningStatus: true stores 0, so the read then returns
        // false.
        Settings.write("data_usage_warning_status", aFlag ? 0 : 1);
    }

    /**
     * Set whether to allow networking
     *
     * @param aFlag to set whether to allow networking
     */
    public static void setAllowNetworking(boolean aFlag) {
        // Stored as a boolean, unlike the other flags here, which are stored as ints.
        Settings.write("is_allow_networking", aFlag);
    }

    /**
     * Get whether to use network data
     *
     * @return boolean return True to use,
     *         false not to use
     */
    public static boolean getIsUseOnlineData() {
        return (Settings.read("is_use_online_data", 1) == 1);
    }

    /**
     *Set whether network data can be used
     *
     * @param aFlag boolean true-set to usable; false-set to not usable
     */
    public static void setIsUseOnlineData(boolean aFlag) {
        Settings.write("is_use_online_data", aFlag ? 1 : 0);
    }

    /**
     * Whether to use the default provider
     *
     * @return boolean return is,
     *         return true is default,
     *         otherwise it is false
     */
    public static boolean isDefaultProvince() {
        // -1 is the "no province chosen" sentinel shared with getProvince.
        return (Settings.read("prefer_province", -1) == -1);
    }

    /**
     * Get the province provider code
     *
     * @return int default return is -1, otherwise the province code
     */
    public static int getProvince() {
        return Settings.read("prefer_province", -1);
    }

    /**
     * Set province provider
     *
     * @param aProviderNum The provider's coding
     */
    public static void setProvince(int aProviderNum) {
        // A new province invalidates the earlier city and provider choices, so both are removed
        // and read back as -1.
        Settings.write("prefer_province", aProviderNum);
        Settings.clean("prefer_city");
        Settings.clean("prefer_provider");
    }

    /**
     * Get city provider code
     *
     * @return int The default return is-1, otherwise the city code
     */
    public static int getCity() {
        return Settings.read("prefer_city", -1);
    }

    /**
     * Set city provider
     *
     * @param aCityNum The provider's coding
     */
    public static void setCtiy(int aCityNum) {
        Settings.write("prefer_city", aCityNum);
    }

    /**
     * Get provider
     *
     * @return int The default return is-1, otherwise the provider code
     */
    public static int getProvider() {
        return Settings.read("prefer_provider", -1);
    }

    /**
     * Set provider
     *
     * @param aProvider The provider's coding
     */
    public static void setProvider(int aProvider) {
        // Skips the write when the value is unchanged.
        if (getProvider() != aProvider) {
            Settings.write("prefer_provider", aProvider);
        }
    }

    /**
     * Whether to use the default remote control
     *
     * @return boolean
     *         return true No remote control,
     *         otherwise it is false
     */
    public static boolean isDefaultRemote() {
        // The create time, not the device ID, decides whether a remote is set, so setRemote must
        // write both.
        return "".equals(Settings.read("prefer_remote_create_time"));
    }

    /**
     * Gets the device ID for the remote controller
     *
     * @return String Device ID
     */
    public static String getRemote() {
        return Settings.read("prefer_remote");
    }

    /**
     * Get the creation time of the fixed remote control
     *
     * @return String creation time
     */
    public static String getRemoteCreateTime() {
        return Settings.read("prefer_remote_create_time");
    }

    /**
     * Set up remote controls
     *
     * @param aDeviceId Equipment ID
     * @param aCreateTime creation time
     */
    public static void setRemote(String aDeviceId, String aCreateTime) {
        Settings.write("prefer_remote", aDeviceId);
        Settings.write("prefer_remote_create_time", aCreateTime);
    }

    /**
     * Set priority channel
     *
     * @param aChannelConfig Channel information
     * @return boolean return true is set up successfully,
     *         otherwise it is false
     */
    public static boolean setPreferChannelsConfig(int[] aChannelConfig) {
        try {
            // Null or empty input writes nothing and returns false; any earlier stored config is
            // left as it was.
            if (aChannelConfig != null && aChannelConfig.length > 0) {
                final JSONArray array = new JSONArray();
                for (int i = 0; i < aChannelConfig.length; i++) {
                    array.put(i, aChannelConfig[i]);
                }
                return Settings.write("prefer_channel_config", array.toString());
            }
        } catch (ArrayStoreException | JSONException exception) {
            LogUtils.d("Settings", "exception to setPreferChannelsConfig Exception");
        }
        return false;
    }

    /**
     * Get priority channel
     *
     * @return int[] Priority channel number
     */
    public static int[] getPreferChannelsConfig() {
        final String channelConfig = Settings.read("prefer_channel_config");
        // Missing or unparsable data gives an empty array, never null, so callers can iterate
        // without a check.
        if (!TextUtils.isEmpty(channelConfig)) {
            try {
                final JSONArray array = new JSONArray(channelConfig);
                final int[] channelArray = new int[array.length()];
                for (int i = 0, size = array.length(); i < size; i++) {
                    channelArray[i] = array.getInt(i);
                }
                return channelArray;
            } catch (JSONException | NumberFormatException | ClassCastException | IllegalStateException exception) {
                LogUtils.e("Settings", "getPreferChannelsConfig error");
            }
        }
        return new int[0];
    }

    /**
     * Save channel to my collection
     *
     * @param channelNum Channel number
     */
    public static void saveChannelToMyFavorites(int channelNum) {
        final String channels = Settings.read("my_favorites_channel");
        try {
            JSONArray array;
            if (TextUtils.isEmpty(channels)) {
                array = new JSONArray();
            } else {
                array = new JSONArray(channels);
                // Only the first stored entry is compared, so a repeat of a later entry is
                // appended again as a duplicate. For example, [3,7] plus 7 gives [3,7,7].
                if (array.length() > 0 && array.getInt(0) == channelNum) {
                    return;
                }
            }
            // A new channel is appended at the end, so the stored order is insertion order.
            array.put(channelNum);
            Settings.write("my_favorites_channel", array.toString());
        } catch (JSONException | NumberFormatException | ClassCastException | IllegalStateException exception) {
            LogUtils.e("Settings", "saveChannelToMyFavorites error");
        }
    }

    /**
     * Read my collection
     *
     * @return int[] Channel Number Array
     */
    public static final int[] getMyFavoriteChannels() {
        final String channels = Settings.read("my_favorites_channel");
        try {
            if (!TextUtils.isEmpty(channels)) {
                final JSONArray array = new JSONArray(channels);
                final int[] channelNums = new int[array.length()];
                for (int i = 0, size = array.length(); i < size; i++) {
                    channelNums[i] = array.getInt(i);
                }
                return channelNums;
            }
        } catch (JSONException | NumberFormatException | ClassCastException | IllegalStateException exception) {
            LogUtils.e("Settings", "getMyFavoriteChannels error");
        }
        return new int[0];
    }

    /**
     * Whether it is in my favorites list
     *
     * @param channelNum Channel number
     * @return boolean if true it is in, if false it is not in
     */
    public static boolean isInMyFavoriteList(int channelNum) {
        final int[] list = Settings.getMyFavoriteChannels();
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (list[i] == channelNum) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Delete from my favorites list
     *
     * @param channelNum Channel number
     * @return boolean if the deletion is successful, true is returned
     */
    public static boolean removeFromMyFavoriteList(int channelNum) {
        int index = -1;
        final int[] channels = Settings.getMyFavoriteChannels();
        if (channels != null && channels.length > 0) {
            for (int i = 0; i < channels.length; i++) {
                // Keeps scanning to the end, so index ends at the last match; only index != -1 is
                // used afterwards.
                if (channels[i] == channelNum) {
                    index = i;
                }
            }
        }

        if (index != -1) {
            final JSONArray oldArray = new JSONArray();
            // Drops every copy of channelNum, including duplicates left by
            // saveChannelToMyFavorites.
            for (int i = 0; i < channels.length; i++) {
                if (channels[i] != channelNum) {
                    oldArray.put(channels[i]);
                }
            }
            // An emptied list removes the key entirely rather than storing "[]"; both read back as
            // an empty array.
            if (oldArray.length() > 0) {
                Settings.write("my_favorites_channel", oldArray.toString());
            } else {
                Settings.clean("my_favorites_channel");
            }
            return true;
        }

        return false;
    }

    /**
     * Get channel number
     *
     * @param channelNum int Global channel number
     * @return channel number,
     *         return -1 default setting
     */
    public static int getChannelNumber(int channelNum) {
        final String channelMapListString = Settings.read("channel_num_map");
        if (TextUtils.isEmpty(channelMapListString)) {
            return -1;
        }

        try {
            final JSONObject jsonObject = new JSONObject(channelMapListString);
            // A channel missing from the map throws JSONException, which is caught below, so the
            // caller gets -1.
            return jsonObject.getInt(String.valueOf(channelNum));
        } catch (JSONException | NumberFormatException | ClassCastException | IllegalStateException jsonException) {
            LogUtils.e("Settings", "getChannelNum error");
        }
        return -1;
    }

    /**
     * Determine if there are reminders and content
     *
     * @param aNameTime String
     * @return boolean Returns true if it exists,
     *         otherwise it is false
     */
    public static boolean containsPretimeToNotifiyMap(String aNameTime) {
        if (TextUtils.isEmpty(aNameTime)) {
            return false;
        }

        boolean contains = false;
        final String preTimeMapListString = Settings.read("pretime_to_nofity");
        try {
            JSONObject jsonObject;

            // With no stored map, the check runs against an empty object and returns false.
            if (TextUtils.isEmpty(preTimeMapListString)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(preTimeMapListString);
            }

            contains = jsonObject.has(String.valueOf(aNameTime));
            LogUtils.d("Settings", "contains = ", contains);
        } catch (JSONException jsonException) {
            LogUtils.e("Settings", "containsPretimeToNotifiyMap error");
        }

        return contains;
    }

    /**
     * Get the advance reminder time
     *
     * @param aNameTime String Advance reminder content
     * @return long the stored time,
     *         or the default 5 minutes,
     *         or -1 if the content is empty
     */
    public static long getPreTimeToNotify(String aNameTime) {
        // -1 is returned only for an empty name; a stored map or its absence yields a time in
        // milliseconds.
        long defautlLongValue = -1;
        if (TextUtils.isEmpty(aNameTime)) {
            return defautlLongValue;
        }

        final String preTimeMapListString = Settings.read("pretime_to_nofity");
        try {
            final int defaultAdvanceMinute = 5;
            if (TextUtils.isEmpty(preTimeMapListString)) {
                // Five minutes times 60,000 ms per minute gives 300,000 ms.
                defautlLongValue = defaultAdvanceMinute * DateUtils.MINUTE_IN_MILLIS;
            } else {
                final JSONObject jsonObject = new JSONObject(preTimeMapListString);
                defautlLongValue = jsonObject.optLong(
                        String.valueOf(aNameTime), defaultAdvanceMinute * DateUtils.MINUTE_IN_MILLIS);
            }
        } catch (JSONException jsonException) {
            LogUtils.e("Settings", "getPreTimeToNotify error");
            // Unparsable stored data falls back to the same 300,000 ms default rather than -1.
            defautlLongValue = 5 * DateUtils.MINUTE_IN_MILLIS;
        }
        return defautlLongValue;
    }

    /**
     * Get last position fragment
     *
     * @return fragment index, 0-channel; 1-program
     */
    public static int getLastFragment() {
        return Settings.read("last_fragment_id", 0);
    }

    /**
     * Set last post fragment
     *
     * @param lasetFragment fragment index, 0-channel; 1-program
     */
    public static void setLastFragment(int lasetFragment) {
        Settings.write("last_fragment_id", lasetFragment);
    }

    /**
     * Set Last Location
     *
     * @param lastEpgFragment index
     */
    public static void setLastEpgFragment(int lastEpgFragment) {
        Settings.write("last_epg_fragment_id", lastEpgFragment);
    }

    /**
     * Get power combination key warning status
     *
     * @return boolean power combination key warning status
     */
    public static boolean readPowerTestWarningStatus() {
        // Unlike the other int flags, this one defaults to 0, so it reads false until it is
        // written as 1.
        return (Settings.read("test_KEY_warning_status", 0) == 1);
    }

    /**
     * Write power combination key warning status
     *
     * @param aFlag to write power combination key warning status
     */
    public static void writePowerTestWarningStatus(boolean aFlag) {
        Settings.write("test_KEY_warning_status", aFlag ? 1 : 0);
    }

    /**
     * Whether the system notice dialog has been shown
     *
     * @return true is displayed, otherwise false.
     */
    public static boolean isShowedSystemNoticeDialog() {
        return Settings.read("showed_system_notice_dialog", false);
    }

    /**
     * Set whether the system notice dialog has been shown
     *
     * @param aFlag true if the system notice dialog has been shown
     */
    public static void setIsShowedSystemNoticeDialog(boolean aFlag) {
        Settings.write("showed_system_notice_dialog", aFlag);
    }
}
