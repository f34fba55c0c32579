package com.hzy.tvmao.utils;

import android.content.SharedPreferences;

import com.seldeno.sdk.ir.PrefStore;

/**
 * Key-value settings of the SDK, kept in the default PrefStore file.
 */
public class DataStoreUtil {
    private static DataStoreUtil instance;

    public static synchronized DataStoreUtil i() {
        if (instance == null) {
            instance = new DataStoreUtil();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return PrefStore.getDefault().prefs;
    }

    public float getFloat(String key, float def) {
        return prefs().getFloat(key, def);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean remove(String key) {
        return prefs().edit().remove(key).commit();
    }
}
