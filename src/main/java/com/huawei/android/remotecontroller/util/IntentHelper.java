/*
 * Reads single extras from an Intent so that a null intent, an empty key or an exception thrown
 * while the extras are unparcelled never reaches the caller. Each getter checks its inputs first
 * and then calls the matching Intent getter inside a try block. On any failure it logs a fixed
 * message and returns null for strings and bundles, or the caller's default for primitive values.
 * The methods share no state and can be called in any order.
 */
package com.huawei.android.remotecontroller.util;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * 获取Intent里的字段
 *
 */
public class IntentHelper {
    /**
     * 获取String 类型字段
     *
     * @param intent intent
     * @param key key
     * @return 对应的内容
     */
    public static String getStringExtra(Intent intent, String key) {
        // An empty key is rejected before the Intent is touched, so the result is null without any
        // lookup or log entry.
        if (intent == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // The lookup can unparcel the whole extras bundle, which is where a
            // BadParcelableException comes from when an entry cannot be unmarshalled.
            return intent.getStringExtra(key);
        } catch (BadParcelableException e) {
            LogUtils.e("IntentHelper", "getStringExtra error");
            return null;
        } catch (Exception e) {
            LogUtils.e("IntentHelper", "getStringExtra Exception");
            return null;
        }
    }

    /**
     * 获取bool 类型字段
     *
     * @param intent intent
     * @param key key
     * @param defaultValue defaultValue
     * @return 对应的内容
     */
    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
        if (intent == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            // A missing key or a value of another type yields defaultValue from the Bundle itself;
            // e.g. getBooleanExtra(i, "k", true) returns true when "k" holds an int.
            return intent.getBooleanExtra(key, defaultValue);
        } catch (BadParcelableException e) {
            LogUtils.e("IntentHelper", "getBooleanExtra BadParcelable");
            return defaultValue;
        } catch (Exception e) {
            LogUtils.e("IntentHelper", "getBooleanExtra Exception");
            return defaultValue;
        }
    }

    /**
     * 获取long 类型字段
     *
     * @param intent intent
     * @param key key
     * @param defaultValue defaultValue
     * @return 对应的内容
     */
    public static long getLongExtra(Intent intent, String key, long defaultValue) {
        if (intent == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return intent.getLongExtra(key, defaultValue);
        } catch (BadParcelableException e) {
            LogUtils.e("IntentHelper", "getLongExtra BadParcelable");
            return defaultValue;
        } catch (Exception e) {
            LogUtils.e("IntentHelper", "getLongExtra Exception");
            return defaultValue;
        }
    }

    /**
     * 获取int 类型字段
     *
     * @param intent intent
     * @param key key
     * @param defaultValue defaultValue
     * @return 对应的内容
     */
    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        if (intent == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return intent.getIntExtra(key, defaultValue);
        } catch (BadParcelableException e) {
            LogUtils.e("IntentHelper", "getIntExtra BadParcelable");
            return defaultValue;
        } catch (Exception e) {
            LogUtils.e("IntentHelper", "getIntExtra Exception");
            return defaultValue;
        }
    }

    /**
     * 获取扩展字段
     *
     * @param intent intent
     * @return 对应的内容
     */
    public static Bundle getExtras(Intent intent) {
        // There is no key to check here, so only a null intent short-circuits; a non-null Intent
        // without extras can still give null from getExtras.
        if (intent == null) {
            return null;
        }
        try {
            return intent.getExtras();
        } catch (BadParcelableException e) {
            LogUtils.e("IntentHelper", "getExtra BadParcelable");
            return null;
        } catch (Exception e) {
            LogUtils.e("IntentHelper", "getExtra Exception");
            return null;
        }
    }
}
