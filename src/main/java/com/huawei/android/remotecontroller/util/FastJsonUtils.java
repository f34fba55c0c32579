/*
 * Wraps fastjson2 parsing and field reads so that malformed input or a type mismatch is logged
 * instead of thrown. Each method has its own fallback: an empty JSONObject for untyped parsing, an
 * empty string for getString and null for typed parsing. Callers must therefore check the result
 * differently for each method.
 */
package com.huawei.android.remotecontroller.util;

import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONObject;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.lang.reflect.Type;

public class FastJsonUtils {

    public static JSONObject parseObject(String jsonData) {
        try {
            return JSON.parseObject(jsonData);
        } catch (ClassCastException | JSONException | NumberFormatException | IllegalStateException e) {
            LogUtils.e("FastJsonUtils", "JSON parseObject error");
            return new JSONObject();
        }
    }

    /**
     * Returns "" for a null object or an empty key as well as on a read failure; a key that is
     * only absent is left to JSONObject.getString.
     */
    public static String getString(JSONObject json, String key) {
        if (json == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            return json.getString(key);
        } catch (ClassCastException | JSONException | NumberFormatException | IllegalStateException e) {
            LogUtils.e("FastJsonUtils", " FastJson getString error");
            return "";
        }
    }

    public static <T> T parseObject(String jsonData, Type type) {
        try {
            return JSON.parseObject(jsonData, type);
        } catch (ClassCastException | JSONException | NumberFormatException | IllegalStateException e) {
            LogUtils.e("FastJsonUtils", "JSON parseObject jsonData type parse error");
            return null;
        }
    }
}
