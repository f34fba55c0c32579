/*
 * Turns a stored IR value into an int array of pattern data. When the value holds two
 * '&'-separated parts, successive calls on the shared singleton alternate between the first and
 * second part.
 */
package com.hzy.tvmao.utils;

import android.text.TextUtils;

public class IrDataUtil {
    public static IrDataUtil sInstance;
    private boolean reverse = false;

    public static IrDataUtil i() {
        if (sInstance == null) {
            sInstance = new IrDataUtil();
        }
        return sInstance;
    }

    public int[] getIRPatterns(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        if (value.contains("&")) {
            String[] strs = value.split("&");
            // A value such as "a&" splits into a single part, so the whole string, '&' included,
            // goes to parseIntArray and the toggle is left as it was.
            if (strs.length > 1) {
                // 交替使用两段数据
                if (reverse) {
                    value = strs[1];
                    LogUtil.d(reverse + strs[1]);
                    reverse = false;
                } else {
                    value = strs[0];
                    LogUtil.d(reverse + strs[0]);
                    reverse = true;
                }
            }
        }
        return StringUtil.parseIntArray(value);
    }
}
