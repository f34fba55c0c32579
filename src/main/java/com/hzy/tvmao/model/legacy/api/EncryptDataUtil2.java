/*
 * Null-guarded entry to the native StreamHelper2 methods, logging through SdkLog and returning
 * null or false on null input instead of calling into native code.
 */
package com.hzy.tvmao.model.legacy.api;

import android.content.Context;

import com.seldeno.sdk.ir.SdkLog;

public class EncryptDataUtil2 {
    public static byte[] dec(byte[] encstr) {
        if (encstr == null) {
            SdkLog.logError("bytes is null");
            return null;
        }
        return StreamHelper2.dec(encstr);
    }

    public static byte[] enc(byte[] sourceBytes) {
        if (sourceBytes == null) {
            SdkLog.logError("bytes is null");
            return null;
        }
        return StreamHelper2.enc(sourceBytes);
    }

    /**
     * Both arguments must be non-null. The key is passed on as the deviceId parameter of
     * StreamHelper2.init.
     */
    public static boolean init(Context context, String key) {
        if (context == null || key == null) {
            SdkLog.logError("context or key is null");
            return false;
        }
        return StreamHelper2.init(context, key);
    }
}
