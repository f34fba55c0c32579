/*
 * Exposes two class-synchronized native calls, init and parse, from the kksdk library, which is
 * loaded during class initialization.
 */
package com.seldeno.ir;

import android.content.Context;

import com.seldeno.sdk.ir.DeviceUtils;

public class IrParse {

    static {
        DeviceUtils.loadNativeLibrary("kksdk");
    }

    public static synchronized native int init(Context ctx, String key);

    public static synchronized native int parse(int[] rawPatterns, int devId);

}
