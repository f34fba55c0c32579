package com.hzy.tvmao.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seldeno.sdk.ir.PrefStore;

/**
 * Key-value settings of the SDK, kept in the default PrefStore file; string arrays are joined with
 * "#~" and a missing array reads as one empty string.
 */
public class DataStoreUtil {
    private static final String ARRAY_SEPARATOR = "#~";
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

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public float getFloat(String key, float def) {
        return prefs().getFloat(key, def);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public String[] getStringArray(String key) {
        return PrefStore.getDefault().getStringList(key);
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

    public void putStringArray(String key, String[] values) {
        putString(key, TextUtils.join(ARRAY_SEPARATOR, values));
    }

    public boolean remove(String key) {
        return prefs().edit().remove(key).commit();
    }
}
