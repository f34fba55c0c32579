package com.seldeno.sdk.ir;

/**
 * Keys of the values kept in PrefStore.
 */
public class PrefKeys {

    public static final String DEVICE_UUID = "device_uuid";
}
