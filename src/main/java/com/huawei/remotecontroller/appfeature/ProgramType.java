package com.huawei.remotecontroller.appfeature;

import java.util.List;

/**
 * 节目类型及其节目。
 */
public class ProgramType {
    private int mProgramTypeId;
    private String mName;
    private List<EpgItem> mEpgItems;

    public int getProgramTypeId() {
        return mProgramTypeId;
    }

    public void setProgramTypeId(int programTypeId) {
        mProgramTypeId = programTypeId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public List<EpgItem> getEpgItems() {
        return mEpgItems;
    }

    public void setEpgItems(List<EpgItem> epgItems) {
        mEpgItems = epgItems;
    }
}
