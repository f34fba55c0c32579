/*
 * Static helpers shared by the remote-control screens: window and layout adjustments for an
 * activity, reading parcelled EPG items and channels from intents, and lookups in the remote-keys
 * table keyed by device id, device create time and key id. Channel switching runs through
 * switchChannel, which splits the stored channel number into decimal digits, asks getInfrareds for
 * each digit's learned infrared rows and sends them one by one through SetupWizard. Each query
 * method opens a cursor, turns it into a value and closes it in finally, except getCursor, which
 * hands the open cursor back to its caller. Two static flags hold state shared across callers:
 * isDoingSwitchChannel, checked by switchChannel, and isNeedRefreshEpgList, read and set through
 * its accessors.
 */
package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.BadParcelableException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.data.DbOperationUtil;
import com.huawei.android.remotecontroller.data.RemoteControllerDb;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.view.CustomOnApplyWindowInsetsListener;
import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.android.view.WindowManagerEx;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.DeviceInfrared;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.KeyCode;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommonUtils {
    /**
     * Read once when the class loads; isShowChinaRegionPrompt uses this cached value rather than
     * asking HelpUtils again.
     */
    public static final boolean IS_SHOW_EPG_MENU = HelpUtils.getIsShowEpg();
    private static final String TAG = "CommonUtils";

    /**
     * Guard checked at the start of switchChannel; while it is true, calls return without sending
     * anything. It is set back to false at the end of each switch, on an interrupted sleep and on
     * a failed key lookup in getInfrareds.
     */
    public static boolean isDoingSwitchChannel = false;
    /**
     * Public field that is read and written both directly and through isNeedRefreshEpgList and
     * setIsNeedRefreshEpgList; it only stores the value and triggers nothing itself.
     */
    public static boolean isNeedRefreshEpgList = false;

    /**
     * Set the display side mode of the activity window
     *
     * @param activity activity
     */
    public static void setDisplaySideMode(Activity activity) {
        if (activity == null) {
            LogUtils.e(TAG, "setDisplaySideMode activity is null");
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            LogUtils.e(TAG, "setDisplaySideMode window is null");
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The wrapper is built around the window's own attributes object returned by
        // getAttributes.
        WindowManagerEx.LayoutParamsEx layoutParamsEx = new WindowManagerEx.LayoutParamsEx(layoutParams);
        layoutParamsEx.setDisplaySideMode(1);
    }

    /**
     * set the Inset of the bodyLayout
     *
     * @param activity activity
     */
    public static void setLayoutOnApplyWindowInsetsListener(Activity activity) {
        if (activity == null) {
            LogUtils.e(TAG, "setLayoutOnApplyWindowInsetsListener activity is null");
            return;
        }
        // Finds a view only after setContentView has inflated a layout containing body_layout;
        // otherwise the lookup gives null and the method logs and returns.
        View bodyLayout = activity.findViewById(R.id.body_layout);
        if (bodyLayout == null) {
            LogUtils.e(TAG, "setLayoutOnApplyWindowInsetsListener bodyLayout is null");
            return;
        }
        bodyLayout.setOnApplyWindowInsetsListener(new CustomOnApplyWindowInsetsListener(bodyLayout));
    }

    /**
     * set the layout height for imageview
     *
     * @param activity activity
     * @param view     view
     */
    public static void setImageLayoutHeight(Activity activity, View view) {
        if (activity == null || view == null) {
            LogUtils.e(TAG, "setImageLayoutHight activity or view is null");
            return;
        }
        // Sets the view's height to half the display height in pixels, rounding down: 2340 px
        // gives 1170, and 2341 also gives 1170. The view must already have layout params attached.
        int phoneHeight = activity.getResources().getDisplayMetrics().heightPixels;
        view.getLayoutParams().height = phoneHeight / 2;
    }

    /**
     * Maps one decimal digit character of a channel number to a key id and returns the learned
     * infrared frequency and data rows stored for that key on the remote from Settings.getRemote.
     * '0' uses KeyCode.DIGIT_0; digits 1 to 9 use the digit plus 7, so '5' becomes key id 12.
     * Returns an empty list, not null, when nothing matches or the query fails.
     */
    public static List<DeviceInfrared> getInfrareds(char channelNumber) {
        String keyCode = "";
        if (channelNumber == '0') {
            keyCode = String.valueOf(KeyCode.DIGIT_0);
        } else {
            // A non-digit character makes parseInt throw; the error is logged and the query below
            // still runs with keyCode left unchanged.
            try {
                keyCode = String.valueOf(Integer.parseInt(channelNumber + "") + 7);
            } catch (NumberFormatException numberFormatException) {
                LogUtils.e(TAG, "getInfrareds error");
            }
        }
        LogUtils.d(TAG, "getInfrareds: keyCode is ", keyCode);
        List<DeviceInfrared> infrareds = new ArrayList<DeviceInfrared>(1);
        Cursor cursor = null;
        try {
            String deviceId = Settings.getRemote();
            // The projection order matters: column 0 is read as the frequency int and column 1 as
            // the data blob.
            cursor = DbOperationUtil.getInstance().query(RemoteControllerDb.getUriOfRemoteKeys(),
                new String[]{"key_freq", "key_data"}, "device_id = ? and key_id = ?",
                new String[]{deviceId, keyCode});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int fre = cursor.getInt(0);
                    byte[] datas = cursor.getBlob(1);
                    DeviceInfrared infrared = new DeviceInfrared();
                    infrared.setFrequency(fre);
                    infrared.setDatas(datas);
                    infrareds.add(infrared);
                }
            }
        } catch (ArrayStoreException arrayStoreException) {
            LogUtils.e(TAG, "getInfrareds: getKey exception");
            // A failed lookup also clears the channel-switch guard so that a later switchChannel
            // call is not blocked.
            isDoingSwitchChannel = false;
        } catch (SQLException sqlException) {
            LogUtils.e(TAG, "getInfrareds: getKey exception");
            isDoingSwitchChannel = false;
        } finally {
            // The cursor is closed on every path; the returned list holds only objects built from
            // its rows.
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtils.d(TAG, "getInfrareds: infrareds ", infrareds.size());
        return infrareds;
    }

    /**
     * The function of channel converter
     *
     * @param cx        context
     * @param channelId change channel ID number
     */
    public static void switchChannel(Context cx, int channelId) {
        if(cx == null) {
            return;
        }
        LogUtils.i(TAG, "switchChannel channelId= ", channelId);
        // Returns at once while a switch is flagged as in progress.
        if (isDoingSwitchChannel) {
            return;
        }
        LogUtils.d(TAG, "switchChannel: isDoingSwitchChannel is true");
        // A touch-sound setting of 1 gives vibration only; any other value plays the
        // tone-and-vibrate feedback.
        if(HelpUtils.getTouchSoundEffect(cx) == 1){
            HelpUtils.playVibrate();
        } else {
            HelpUtils.playToneVibrate();
        }
        // Settings maps channelId to the number to dial, which is sent one decimal digit at a
        // time. For number 125 the loop sends '1', '2' and '5' in that order with a 500 ms pause
        // after each, so the calling thread is blocked for at least 1.5 s.
        int ctItemId = Settings.getChannelNumber(channelId);
        String channelNumberStr = Integer.toString(ctItemId);
        LogUtils.d(TAG, "switchChannel: channelNumberStr is ", channelNumberStr);
        char[] chars = channelNumberStr.toCharArray();
        for (char keyNumber : chars) {
            List<DeviceInfrared> deviceInfrareds = getInfrareds(keyNumber);

            // Each digit is sent as a start/stop pair through the SetupWizard singleton; the start
            // result is only logged, so a failed digit does not stop the remaining digits.
            int result = SetupWizard.getInstance().startTestCommand(deviceInfrareds);
            LogUtils.d(TAG, "switchChannel keyNumber = ", keyNumber,
                    "switchChannel result = ", result);
            SetupWizard.getInstance().stopTestCommand();

            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "switchChannel fail");
                isDoingSwitchChannel = false;
            }
        }
        // Cleared after the last digit so the next call can proceed.
        isDoingSwitchChannel = false;
    }

    /**
     * Setup the network
     *
     * @param activity activity
     */
    public static void setNetwork(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Launches the system wireless settings screen as a new task with the use_emui_ui
            // extra set; if no activity handles the action, the exception is logged and nothing
            // else happens.
            Intent intent = new Intent();
            intent.setAction("android.settings.WIRELESS_SETTINGS");
            intent.putExtra("use_emui_ui", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            LogUtils.e(TAG, "setNetwork fail");
        }
    }

    /**
     * Obtain epgItem parceled
     *
     * @param intent intent
     * @param index  index
     * @return EpgItem
     */
    public static EpgItem getEpgItem(Intent intent, String index) {
        // Returns an empty EpgItem when the intent or key is null, or when reading the extra
        // throws any Exception. If the intent simply lacks the key, getParcelableExtra gives null
        // and that null is returned.
        if (intent == null || index == null) {
            return new EpgItem();
        }
        EpgItem epgItem = null;
        try {
            epgItem = intent.getParcelableExtra(index);
        } catch (BadParcelableException bpe) {
            epgItem = new EpgItem();
        } catch (SecurityException securityException) {
            epgItem = new EpgItem();
        } catch (Exception e) {
            epgItem = new EpgItem();
        }
        return epgItem;
    }

    /**
     * Obtain channel parceled
     *
     * @param intent intent
     * @param index  index
     * @return Channel
     */
    public static Channel getChannel(Intent intent, String index) {
        // Same fallback rules as getEpgItem: an empty Channel on null input or on any Exception,
        // but null when the extra is absent.
        if (intent == null || index == null) {
            return new Channel();
        }
        Channel channel = null;
        try {
            channel = intent.getParcelableExtra(index);
        } catch (BadParcelableException bpe) {
            channel = new Channel();
        } catch (SecurityException securityException) {
            channel = new Channel();
        } catch (Exception e) {
            channel = new Channel();
        }
        return channel;
    }

    /**
     * Used by the query methods below so that all of them turn a view button id into a key id the
     * same way, through HelpUtils.
     */
    public static int findKeyCodeIdByButtonId(int buttonId) {
        return HelpUtils.findKeyCodeByButtonId(buttonId);
    }

    /**
     * Query learned key code from DB, if learned the key, return the key type
     *
     * @param databaseUtil     databaseUtil
     * @param deviceId         deviceId
     * @param deviceCreateTime deviceCreateTime
     * @param buttonId         buttonId
     * @return int
     */
    public static int queryLearnedKeyCodeFromDb(DbOperationUtil databaseUtil, String deviceId,
        String deviceCreateTime, int buttonId) {
        // Stays UNKNOWN when the database helper is null, no row matches or the query throws one
        // of the caught exceptions.
        int kType = KeyCode.UNKNOWN;
        if (databaseUtil == null) {
            return KeyCode.UNKNOWN;
        }
        Cursor learnCur = null;
        int keyId = findKeyCodeIdByButtonId(buttonId);
        try {
            learnCur = databaseUtil.query(RemoteControllerDb.getUriOfRemoteKeys(), new
                String[]{"key_type"}, "device_id = ? and device_create_time = ? and key_id = ?",
                new String[]{deviceId, deviceCreateTime, String.valueOf(keyId)});
            // Every matching row overwrites kType, so when there are duplicate rows the last row's
            // key_type wins.
            while (learnCur != null && learnCur.moveToNext()) {
                kType = learnCur.getInt(0);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e(TAG, "obtain keyCode fail");
        } catch (ClassCastException e) {
            LogUtils.e(TAG, "obtain keyCode fail");
        } catch (SQLException sqlException) {
            LogUtils.e(TAG, "obtain keyCode fail");
        } finally {
            if (learnCur != null) {
                learnCur.close();
            }
        }
        return kType;
    }

    /**
     * Runs the same key_type query as queryLearnedKeyCodeFromDb but returns the open cursor, which
     * the caller must close. Returns null without querying when databaseUtil is null, and query
     * errors are not caught here.
     */
    public static Cursor getCursor(DbOperationUtil databaseUtil, String deviceId,
        String deviceCreateTime, int buttonId) {
        if (databaseUtil == null) {
            return null;
        }
        int keyId = findKeyCodeIdByButtonId(buttonId);
        return databaseUtil.query(RemoteControllerDb.getUriOfRemoteKeys(), new String[]{"key_type"},
            "device_id = ? and device_create_time = ? and key_id = ?",
            new String[]{deviceId, deviceCreateTime, String.valueOf(keyId)});
    }

    /**
     * Query whether the key of the button is learned in DB
     * <p>
     * Because the special key such as Power and Play/Pause multi id to one keycode , and one
     * keycode muti button id, So this special judgment
     *
     * @param databaseUtil     databaseUtil
     * @param deviceId         deviceId
     * @param deviceCreateTime deviceCreateTime
     * @param buttonId         buttonId
     * @return boolean
     */
    public static boolean queryRemoteKeysCodeFromDb(DbOperationUtil databaseUtil, String deviceId,
        String deviceCreateTime, int buttonId) {
        boolean isKeyCodeFound = false;
        if (databaseUtil == null) {
            return isKeyCodeFound;
        }
        Cursor learnCur = null;
        try {
            learnCur = getCursor(databaseUtil, deviceId, deviceCreateTime, buttonId);
            // Only whether at least one row exists matters; the key_type value is never read.
            if (learnCur != null && learnCur.moveToNext()) {
                isKeyCodeFound = true;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e(TAG, "queryRemoteKeysCodeFromDb fail");
        } catch (ClassCastException e) {
            LogUtils.e(TAG, "queryRemoteKeysCodeFromDb fail");
        } catch (SQLException sqlException) {
            LogUtils.e(TAG, "queryRemoteKeysCodeFromDb fail");
        } finally {
            if (learnCur != null) {
                learnCur.close();
            }
        }
        // When the button's own key id has no row, some buttons are checked against other key ids.
        // Power accepts a learned power-on or power-off key, play/pause accepts play or pause,
        // up/down swing tries key 1205 and then the all-direction swing key, and left/right swing
        // uses the all-direction key. The TV power toggle is reported as learned without any
        // query, and every other button keeps false.
        if (!isKeyCodeFound) {
            switch (buttonId) {
                case R.id.btn_power_toggle:
                    return queryRemotePowerKeysCodeFromDb(databaseUtil, deviceId, deviceCreateTime);
                case R.id.btn_tvpower_toggle:
                    return true;
                case R.id.btn_play_pause:
                    return queryRemotePlaypauseKeysCodeFromDb(databaseUtil, deviceId,
                            deviceCreateTime);
                case R.id.btn_swing_up_down:
                    isKeyCodeFound = queryRemoteOneKeyCodeFromDb(databaseUtil, deviceId,
                            deviceCreateTime, 1205);
                    if (!isKeyCodeFound) {
                        isKeyCodeFound = queryRemoteOneKeyCodeFromDb(databaseUtil, deviceId,
                                deviceCreateTime, KeyCode.SWING_ALL_DIRECTION);
                    }
                    return isKeyCodeFound;
                case R.id.btn_swing_left_right:
                    return queryRemoteOneKeyCodeFromDb(databaseUtil, deviceId, deviceCreateTime,
                            KeyCode.SWING_ALL_DIRECTION);
                default:
                    break;
            }
        }
        return isKeyCodeFound;
    }

    /**
     * Query whether a power key is learned in DB
     *
     * @param databaseUtil     databaseUtil
     * @param deviceId         deviceId
     * @param deviceCreateTime deviceCreateTime
     * @return boolean
     */
    public static boolean queryRemotePowerKeysCodeFromDb(DbOperationUtil databaseUtil,
        String deviceId, String deviceCreateTime) {
        boolean isKeyCodeFound = false;
        if (databaseUtil == null) {
            return isKeyCodeFound;
        }
        Cursor learnCur = null;
        try {
            // Matches a row whose key id is either POWER_ON or POWER_OFF; any one such row is
            // enough.
            learnCur = databaseUtil.query(RemoteControllerDb.getUriOfRemoteKeys(), new
                String[]{"key_type"}, "device_id = ? and device_create_time = ? and (key_id=? or " +
                "key_id = ?)", new String[]{deviceId, deviceCreateTime, String.valueOf
                (KeyCode.POWER_ON), String.valueOf(KeyCode.POWER_OFF)});
            if (learnCur != null && learnCur.moveToNext()) {
                isKeyCodeFound = true;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e(TAG, "queryRemotePowerKeysCodeFromDb error");
        } catch (ClassCastException e) {
            LogUtils.e(TAG, "queryRemotePowerKeysCodeFromDb error");
        } catch (SQLException sqlException) {
            LogUtils.e(TAG, "queryRemotePowerKeysCodeFromDb error");
        } finally {
            if (learnCur != null) {
                learnCur.close();
            }
        }
        return isKeyCodeFound;
    }

    public static boolean queryRemotePlaypauseKeysCodeFromDb(DbOperationUtil databaseUtil,
        String deviceId, String deviceCreateTime) {
        boolean isKeyCodeFound = false;
        if (databaseUtil == null) {
            return isKeyCodeFound;
        }

        Cursor learnCur = null;
        try {
            // Same existence check as the power query, but for a row whose key id is PLAY or
            // PAUSE.
            learnCur = databaseUtil.query(RemoteControllerDb.getUriOfRemoteKeys(), new String[]{
                            "key_type"},
                    "device_id = ? and device_create_time = ? and (key_id=? or key_id = ?)", new String[]{deviceId,
                            deviceCreateTime, String.valueOf(KeyCode.PLAY),
                            String.valueOf(KeyCode.PAUSE)});

            if (learnCur != null && learnCur.moveToNext()) {
                isKeyCodeFound = true;
            }
        } catch (ClassCastException e) {
            LogUtils.e(TAG, "queryRemotePlaypauseKeysCodeFromDb error");
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e(TAG, "queryRemotePlaypauseKeysCodeFromDb error");
        } catch (SQLException e) {
            LogUtils.e(TAG, "queryRemotePlaypauseKeysCodeFromDb error");
        } finally {
            if (learnCur != null) {
                learnCur.close();
            }
        }
        return isKeyCodeFound;
    }

    /**
     * Checks one explicit key id, bypassing the button-to-key mapping used by
     * queryRemoteKeysCodeFromDb; gives false on a null helper, when no row matches, or when the
     * query fails.
     */
    public static boolean queryRemoteOneKeyCodeFromDb(DbOperationUtil databaseUtil,
                                                       String deviceId, String deviceCreateTime, int ctlKey) {
        boolean isKeyCodeFound = false;
        if (databaseUtil == null) {
            return isKeyCodeFound;
        }

        Cursor learnCur = null;
        try {
            learnCur = databaseUtil.query(RemoteControllerDb.getUriOfRemoteKeys(), new String[]{
                            "key_type"},
                    "device_id = ? and device_create_time = ? and key_id=? ", new String[]{deviceId,
                            deviceCreateTime, String.valueOf(ctlKey)});

            if (learnCur != null && learnCur.moveToNext()) {
                isKeyCodeFound = true;
            }
        } catch (ClassCastException e) {
            LogUtils.e(TAG, "queryRemoteOneKeyCodeFromDb fail");
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e(TAG, "queryRemoteOneKeyCodeFromDb fail");
        } catch (SQLException e) {
            LogUtils.e(TAG, "queryRemoteOneKeyCodeFromDb fail");
        } finally {
            if (learnCur != null) {
                learnCur.close();
            }
        }
        return isKeyCodeFound;
    }

    /**
     * activity finish
     *
     * @param activity activity
     */
    public static void activityFinish(Activity activity) {
        if (activity == null) {
            return;
        }
        // Any Exception from finish is logged and swallowed, so callers get no failure signal from
        // this method.
        try {
            activity.finish();
        } catch (ActivityNotFoundException notFoundException) {
            LogUtils.e(TAG, "activityFinish fail");
        } catch (SecurityException securityException) {
            LogUtils.e(TAG, "activityFinish fail");
        } catch (Exception e) {
            LogUtils.e(TAG, "activityFinish error");
        }
    }

    /**
     * Whether the current language is zh, en, ug or bo
     *
     * @return boolean
     */
    public static boolean isChineseLanguage() {
        // Compares only the language part of the default locale, so zh-CN and zh-TW both count, as
        // does any English locale such as en-GB.
        String language = Locale.getDefault().getLanguage();
        return TextUtils.equals(language, "zh") || TextUtils.equals(language, "en")
            || TextUtils.equals(language, "ug") || TextUtils.equals(language, "bo");
    }

    /**
     * isShowChinaRegionPrompt
     *
     * @return true if need current is chinese and IS_SHOW_EPG_MENU is true
     */
    public static boolean isShowChinaRegionPrompt() {
        // True only when the EPG menu flag read at class load is set and isChineseLanguage accepts
        // the current language.
        if (IS_SHOW_EPG_MENU && isChineseLanguage()) {
            return true;
        }
        return false;
    }

    /**
     * get isNeedRefreshEpgList flag
     *
     * @return isNeedRefreshEpgList flag
     */
    public static boolean isNeedRefreshEpgList() {
        return isNeedRefreshEpgList;
    }

    /**
     * set isNeedRefreshEpgList flag
     *
     * @param refreshEpgList isNeedRefreshEpgList flag
     */
    public static void setIsNeedRefreshEpgList(boolean refreshEpgList) {
        isNeedRefreshEpgList = refreshEpgList;
    }
}
