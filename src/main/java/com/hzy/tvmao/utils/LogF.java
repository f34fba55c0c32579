package com.hzy.tvmao.utils;

import android.util.Log;

/**
 * Plain debug log with a caller-chosen tag.
 */
public class LogF {

    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
