/*
 * Wraps android.util.Log so every message goes under the single tag "HwRemoteController", with the
 * caller's tag and ":===>" in front of the text. A static block reads two boolean fields of Log by
 * reflection. Debug output is emitted only when either of those fields is true, while the info,
 * warning, error and verbose methods always hand their message to Log. Variadic arguments are
 * joined, each with a leading space, in a StringBuilder reused per thread.
 */
package com.huawei.remotecontroller.appfeature;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * 日志工具。
 */
public class LogUtils {
    private static final String NULL_VALUE_REPLACE = "NULL";
    private static final String HW_MODULE_LOG = "HWModuleLog";
    private static final String HW_INFO = "HWINFO";

    /**
     * APP日志前缀。
     */
    public static final String TAG_PREFIX = "HwRemoteController";

    private static final ThreadLocal<StringBuilder> BUFFER = ThreadLocal
        .withInitial(() -> new StringBuilder(256));

    private static boolean isHwDetailLog;

    private static boolean isHwModuleDebugOpen;

    private static boolean isHwInfo;

    /**
     * 静态初始化。
     */
    static {
        // Runs once at class load, before any logging method reads the flags.
        initLog();
    }

    /**
     * 输出Debug日志。
     *
     * @param tag 日志Tag
     * @param msg 日志内容，可为字符串或对象
     */
    public static void d(String tag, Object... msg) {
        if (isHwDetailLog) {
            Log.d(TAG_PREFIX, tag + ":===>" + buildLogContents(msg));
        }
    }

    /**
     * 输出Info日志。
     *
     * @param tag 日志Tag
     * @param msg 日志内容，可为字符串或对象
     */
    public static void i(String tag, Object... msg) {
        Log.i(TAG_PREFIX, tag + ":===>" + buildLogContents(msg));
    }

    /**
     * 输出Warning日志。
     *
     * @param tag 日志Tag
     * @param msg 日志内容
     */
    public static void w(String tag, String msg) {
        Log.w(TAG_PREFIX, tag + ":===>" + msg);
    }

    /**
     * 输出Error日志。
     *
     * @param tag 日志Tag
     * @param msg 日志内容，可为字符串或对象
     */
    public static void e(String tag, Object... msg) {
        Log.e(TAG_PREFIX, tag + ":===>" + buildLogContents(msg));
    }

    /**
     * 输出Error日志。
     *
     * @param tag 日志Tag
     * @param msg 日志内容
     * @param tr 异常对象
     */
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(TAG_PREFIX, tag + "===>" + msg, tr);
    }

    /**
     * 输出Verbose日志。
     *
     * @param tag 日志TAG
     * @param msg 日志内容(字符串或对象)
     */
    public static void v(String tag, Object... msg) {
        Log.v(TAG_PREFIX, tag + ":===>" + buildLogContents(msg));
    }

    private LogUtils() {}

    private static void initLog() {
        try {
            // If Log lacks either public field, the exception is caught and all three flags stay
            // false, so d() logs nothing.
            final Field moduleLogField = Log.class.getField(HW_MODULE_LOG);
            final Field hwInfoField = Log.class.getField(HW_INFO);
            isHwInfo = hwInfoField.getBoolean(null);
            isHwModuleDebugOpen = moduleLogField.getBoolean(null);

            // isHwInfo is overwritten with the OR of both flags, so afterwards it always equals
            // isHwDetailLog.
            final boolean isInfo = isHwInfo || isHwModuleDebugOpen;
            isHwInfo = isInfo;
            isHwDetailLog = isInfo;
            // Called after isHwDetailLog is set, so this line appears only when detail logging is
            // on.
            d(TAG_PREFIX, "isHwDetailLog:", isInfo, " HwModuleDebug:", isHwModuleDebugOpen);
        } catch (IllegalArgumentException e) {
            e(TAG_PREFIX, "initLog IllegalArgumentException");
        } catch (IllegalAccessException e) {
            e(TAG_PREFIX, "initLog IllegalAccessException");
        } catch (NoSuchFieldException e) {
            e(TAG_PREFIX, "initLog NoSuchFieldException");
        }
    }

    /**
     * 构建日志内容，首先添加一个空格分隔.
     *
     * @param msg 日志内容
     * @return 返回构建好的内容
     */
    private static String buildLogContents(Object... msg) {
        // A call with no message arguments, such as d(tag), logs "NULL". Otherwise, i("X", "a", 1)
        // gives "X:===> a 1", and a null element appends "null".
        if (null == msg || msg.length == 0) {
            return NULL_VALUE_REPLACE;
        }
        final StringBuilder logOutput = getClearedBuffer();

        for (Object object : msg) {
            logOutput.append(' ').append(object);
        }

        return logOutput.toString();
    }

    private static StringBuilder getClearedBuffer() {
        StringBuilder result = BUFFER.get();
        result.setLength(0);
        return result;
    }
}
