package com.huawei.remotecontroller.appfeature;

/**
 * 按键测试结果: 0 matched (remote and remote id set), 501 test the next key, 502 failed.
 */
public class TestKeyResult {
    private int mResult;
    private KeyFunction mNextKeyFunction;
    private RemoteControllerDevice mRemote;
    private int mReserved;
    private int mRemoteId;

    public TestKeyResult() {
    }

    public TestKeyResult(int result, KeyFunction nextKeyFunction, RemoteControllerDevice remote, int reserved,
                         int remoteId) {
        mResult = result;
        mNextKeyFunction = nextKeyFunction;
        mRemote = remote;
        mReserved = reserved;
        mRemoteId = remoteId;
    }

    public int getResult() {
        return mResult;
    }

    public KeyFunction getNextKeyFunction() {
        return mNextKeyFunction;
    }

    public RemoteControllerDevice getRemote() {
        return mRemote;
    }

    public int getRemoteId() {
        return mRemoteId;
    }
}
