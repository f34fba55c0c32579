package com.hzy.tvmao.model.legacy.api;

import com.seldeno.sdk.ir.DeviceUtils;

public class StreamHelper {
    static {
        DeviceUtils.loadNativeLibrary("kksdk");
    }

    public synchronized native static byte[] enc(byte[] bytes);

    public synchronized native static byte[] dec(byte[] bytes);

    public synchronized native static byte[] enc1(byte[] bytes);

    public synchronized native static byte[] dec1(byte[] bytes);

    public synchronized native static byte[] enc2(byte[] bytes);

    public synchronized native static byte[] dec2(byte[] bytes);
}
