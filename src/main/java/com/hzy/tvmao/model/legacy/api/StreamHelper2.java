/*
 * Native enc, dec and init methods from the kksdk library, which the static block loads before
 * first use. Being static synchronized, calls run one at a time.
 */
package com.hzy.tvmao.model.legacy.api;

import android.content.Context;

import com.seldeno.sdk.ir.DeviceUtils;

public class StreamHelper2 {
    static {
        DeviceUtils.loadNativeLibrary("kksdk");
    }

    public synchronized native static byte[] dec(byte[] bytes);

    public synchronized native static byte[] enc(byte[] bytes);

    public synchronized native static boolean init(Context context, String deviceId);
}
