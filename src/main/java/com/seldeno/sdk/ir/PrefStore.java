/*
 * Wraps SharedPreferences in one shared instance whose backing file is reopened on every fetch.
 * Because getNamed switches the file on that same object, a reference obtained earlier reads and
 * writes whichever store was opened last.
 */
package com.seldeno.sdk.ir;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hzy.tvmao.SeldenoSDK;

public class PrefStore {

    private static PrefStore instance;

    public static PrefStore getDefault() {
        return getNamed(null);
    }

    public static PrefStore getNamed(String name) {
        if (instance == null)
            instance = new PrefStore();
        instance.open(name);
        return instance;
    }

    public final String storeName = "datastore";
    public SharedPreferences prefs;

    public void open(final String name) {
        // A null or empty name opens "datastore"; any other name opens "datastore_" plus the name,
        // so "ir" opens "datastore_ir".
        if (TextUtils.isEmpty(name)) {
            prefs = SeldenoSDK.getContext().getSharedPreferences(storeName, Context.MODE_PRIVATE);
        } else {
            prefs = SeldenoSDK.getContext().getSharedPreferences(storeName + "_" + name, Context.MODE_PRIVATE);
        }
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public String[] getStringList(String key) {
        String joinedStrings = prefs.getString(key, "");
        // Entries are stored joined by "#~"; a missing key reads as "", which split turns into a
        // one-element array holding an empty string.
        return joinedStrings.split("#~");
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // apply updates the in-memory map at once and writes to disk asynchronously, so a crash
        // right afterwards can lose the value.
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
