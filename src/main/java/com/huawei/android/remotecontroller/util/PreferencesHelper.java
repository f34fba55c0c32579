package com.huawei.android.remotecontroller.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * Helper for reading and writing values in share-preferences
 *
 */
public class PreferencesHelper {
    /**
     * shared preferences instance
     */
    public static SharedPreferences sharedPreferences;

    /**
     * create PreferencesHelper
     *
     * @param context Context
     * @param spName sp name
     */
    public static void createPreferences(Context context, String spName) {
        // A null context or empty name leaves any earlier instance in place, so later reads and
        // writes keep using it.
        if (context == null || TextUtils.isEmpty(spName)) {
            return;
        }

        // On failure the field keeps its previous value, which may be null; every accessor below
        // then falls back to its default.
        try {
            Context appContext = context.getApplicationContext();
            // The application context is used so the static field does not hold on to an activity.
            sharedPreferences = appContext.getSharedPreferences(spName,
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        } catch (IllegalStateException e) {
            LogUtils.e("PreferencesHelper", "get sp error");
        }
    }

    /**
     * get boolean message in share-preferences
     *
     * @param key key
     * @param defaultValue defaultValue
     *
     * @return stored value, defaultValue for an empty key, true when no preferences exist
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        // An empty key returns defaultValue even before the null check below.
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        // With no preferences loaded this returns true whatever defaultValue is, unlike the other
        // getters, which return their default.
        if (sharedPreferences == null) {
            return true;
        }

        return sharedPreferences.getBoolean(key, defaultValue);

    }

    /**
     * get string message in share-preferences
     *
     * @param key key
     *
     * @return stored value or empty string
     */
    public static String getString(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        // With no preferences, or no stored value, the result is "", so a stored empty string
        // cannot be told apart from a missing one.
        return (sharedPreferences != null) ? sharedPreferences.getString(key, "") : "";
    }

    /**
     * get string message in share-preferences
     *
     * @param key key
     * @param defaultValue defaultValue
     *
     * @return stored value or defaultValue
     */
    public static String getString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return (sharedPreferences != null) ? sharedPreferences.getString(key, defaultValue) : defaultValue;
    }

    /**
     * get int message in share-preferences
     *
     * @param key key
     * @param defaultValue defaultValue
     *
     * @return stored value or defaultValue
     */
    public static int getInt(String key, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return (sharedPreferences != null) ? sharedPreferences.getInt(key, defaultValue) : defaultValue;
    }

    /**
     * get int message in share-preferences
     *
     * @param key key
     *
     * @return stored value or 0
     */
    public static int getInt(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        return (sharedPreferences != null) ? sharedPreferences.getInt(key, 0) : 0;
    }

    /**
     * synchronous save string-value into share-preferences
     *
     * @param key key
     * @param value value
     *
     * @return boolean if save success
     */
    public static boolean syncSaveString(String key, String value) {
        // Writes are silently dropped until createPreferences has succeeded; the caller only
        // learns of it through the false result.
        if ((sharedPreferences != null) && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // synchronous save data string into file
                boolean isSaveSuccess = editor.putString(key, value).commit();
                // commit() blocks until the write reaches disk, so avoid calling this on the main
                // thread for frequent writes.
                LogUtils.i("PreferencesHelper", "syncSaveString isSaveSuccess = ", isSaveSuccess);
                return isSaveSuccess;
            }
        }
        return false;
    }

    /**
     * synchronous save int-value into share-preferences
     *
     * @param key key
     * @param value value
     */
    public static void syncSaveInt(String key, int value) {
        // Unlike syncSaveString, the commit result is only logged and never returned to the
        // caller.
        if ((sharedPreferences != null) && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // synchronous save data int into file
                boolean isSaveSuccess = editor.putInt(key, value).commit();
                LogUtils.i("PreferencesHelper", "syncSaveInt isSaveSuccess = ", isSaveSuccess);
            }
        }
    }

    /**
     * asynchronous save boolean-value into share-preferences
     *
     * @param key key
     * @param value value
     */
    public static void saveBoolean(String key, boolean value) {
        // apply() returns before the write reaches disk, so a read straight afterwards in another
        // process may still see the old value.
        if ((sharedPreferences != null) && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // asynchronous save data boolean into file
                editor.putBoolean(key, value).apply();
            }
        }
    }

    /**
     * synchronous save boolean-value into share-preferences
     *
     * @param key key
     * @param value value
     */
    public static void syncSaveBoolean(String key, boolean value) {
        if ((sharedPreferences != null) && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // synchronous save data boolean into file
                boolean isSaveSuccess = editor.putBoolean(key, value).commit();
                LogUtils.i("PreferencesHelper", "syncSaveBoolean isSaveSuccess = ", isSaveSuccess);
            }
        }
    }

    /**
     * remove sp message
     *
     * @param key key
     */
    public static void syncRemove(String key) {
        if ((sharedPreferences != null) && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // synchronous remove key&value from SP
                boolean isRemoveSuccess = editor.remove(key).commit();
                LogUtils.i("PreferencesHelper", "syncRemove isRemoveSuccess = ", isRemoveSuccess);
            }
        }
    }

    /**
     * release
     */
    public static void release() {
        // After release every getter returns its default and every save is a no-op until
        // createPreferences is called again.
        if (sharedPreferences != null) {
            sharedPreferences = null;
        }
    }
}
