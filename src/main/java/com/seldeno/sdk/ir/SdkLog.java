/*
 * Static logging front end that sends messages to the replaceable KKLogger held in logger, by
 * default a KKLogAdapter. Each message is tagged with the caller's simple class name, method and
 * source line, read from the current thread's stack. Every public log method goes through log,
 * which builds the tag, appends a throwable's text to the message, and writes nothing when logger
 * is null.
 */
package com.seldeno.sdk.ir;

import android.text.TextUtils;

import com.hzy.tvmao.interf.KKLogger;

public class SdkLog {

    public static boolean enabled;
    public static boolean errorEnabled;
    public static boolean infoEnabled;
    public static boolean debugEnabled;
    public static boolean warnEnabled;


    public static KKLogger logger = new KKLogAdapter();

    /**
     * Sets all five flags to the same value in one call.
     */
    public static void setEnabled(boolean logEnabled) {
        enabled = logEnabled;
        errorEnabled = logEnabled;
        infoEnabled = logEnabled;
        debugEnabled = logEnabled;
        warnEnabled = logEnabled;
    }


    public static void logError(String msg) {
        log(KKLogger.Level.e, msg, null);
    }

    public static void logInfo(String msg) {
        log(KKLogger.Level.i, msg, null);
    }

    public static void logWarn(String msg) {
        log(KKLogger.Level.w, msg, null);
    }

    public static void logError(String msg, Throwable e) {
        log(KKLogger.Level.e, msg, e);
    }

    /**
     * Asks the logger itself and gives false when no logger is set.
     */
    public static boolean isLoggable(KKLogger.Level level) {
        KKLogger logger = SdkLog.logger;
        return logger != null && logger.isLogEnable(level);
    }


    /**
     * Builds a tag such as kksdk-Foo.bar(L:42) from the caller frame, with the package part of the
     * class name removed.
     */
    private static String formatTag(StackTraceElement callerStackElement) {
        String className = callerStackElement.getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        int lineNumber = callerStackElement.getLineNumber();
        final String methodName = callerStackElement.getMethodName();
        String suffix = "kksdk-" + String.format("%s.%s(L:%d)", className, methodName, lineNumber);
        String namePrefix = "";
        if (!TextUtils.isEmpty(namePrefix)) {
            suffix = ":" + suffix;
        }
        return suffix;
    }

    // 获取调用日志方法的类和方法
    public static StackTraceElement getCallerStackElement() {
        // The fixed index 5 matches a call that goes public logX method, then log, then this
        // method; calling log or this method from any other depth tags the wrong frame.
        return Thread.currentThread().getStackTrace()[5];
    }

    /**
     * A throwable is added on a new line using its toString, not its stack trace.
     */
    private static void log(KKLogger.Level level, String msg, Throwable e) {
        String tag = formatTag(getCallerStackElement());
        if (logger != null) {
            if (e != null) {
                msg += "\n" + e;
            }
            logger.log(level, tag, msg);
        }
    }

    /**
     * Uses the debug level; like the other public methods, it must be called directly by the code
     * whose frame should appear in the tag.
     */
    public static void logDebug(String s) {
        log(KKLogger.Level.d, s, null);
    }

    public static void logDebug(String s, Throwable e) {
        log(KKLogger.Level.d, s, e);

    }
}
