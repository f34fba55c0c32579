package com.hzy.tvmao.interf;

/**
 * Pluggable log sink of the SDK.
 */
public interface KKLogger {

    enum Level {
        v, d, i, w, e
    }

    boolean isLogEnable(Level level);

    void log(Level level, String tag, String msg);
}
