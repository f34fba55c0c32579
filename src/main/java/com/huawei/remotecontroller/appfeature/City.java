package com.huawei.remotecontroller.appfeature;

import java.util.List;

/**
 * 城市。
 */
public class City {
    private int mId;
    private int mCityId;
    private String mName;
    private List<EpgProvider> mProviders;

    public City(int id, int cityId, String name) {
        mId = id;
        mCityId = cityId;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getCityId() {
        return mCityId;
    }

    public void setCityId(int cityId) {
        mCityId = cityId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setProviders(List<EpgProvider> providers) {
        mProviders = providers;
    }
}
