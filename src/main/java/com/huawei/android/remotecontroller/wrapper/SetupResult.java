/*
 * Pairs a setup result code with the id of the device it refers to; both are set by the
 * constructor and read through getters.
 */
package com.huawei.android.remotecontroller.wrapper;

public class SetupResult {
    public int mResult;
    public String mDeviceId;

    public SetupResult(int result, String deviceId) {
        mResult = result;
        mDeviceId = deviceId;
    }

    public int getResult() {
        return mResult;
    }

    public String getDeviceId() {
        return mDeviceId;
    }
}
