package com.huawei.remotecontroller.appfeature;

/**
 * 节目单提供商。
 */
public class EpgProvider {
    private int mId;
    private String mName;

    public EpgProvider(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
