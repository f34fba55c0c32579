package com.hzy.tvmao.utils;

import com.seldeno.sdk.ir.SdkLog;

/**
 * Short logging front end of the SDK; every call goes to SdkLog.
 */
public class LogUtil {

    public static void d(String msg) {
        SdkLog.logDebug(msg);
    }

    public static void i(String msg) {
        SdkLog.logInfo(msg);
    }

    public static void e(String msg) {
        SdkLog.logError(msg);
    }

    public static void w(String msg, Throwable t) {
        SdkLog.logError(msg, t);
    }

    public static void w(Throwable t) {
        SdkLog.logError("", t);
    }
}
