package com.seldeno.sdk.ir;

import android.util.Log;

import com.hzy.tvmao.interf.KKLogger;

public class KKLogAdapter implements KKLogger {

    @Override
    public boolean isLogEnable(Level level) {
        // Level v is gated by debugEnabled, and d by enabled.
        return (level == Level.v && SdkLog.debugEnabled)
        || (level == Level.d && SdkLog.enabled)
        || (level == Level.i && SdkLog.infoEnabled)
        || (level == Level.w && SdkLog.warnEnabled)
        || (level == Level.e && SdkLog.errorEnabled);
    }

    @Override
    public void log(Level level, String tag, String msg) {
        // Disabled levels are dropped before any Android Log call.
        if(!isLogEnable(level)) {
            return;
        }
        switch (level) {
            case v:
                Log.v(tag, msg);
                break;

            case d:
                Log.d(tag, msg);
                break;

            case i:
                Log.i(tag, msg);
                break;

            case w:
                Log.w(tag, msg);
                break;

            case e:
                Log.e(tag, msg);
                break;
        }
    }
}
