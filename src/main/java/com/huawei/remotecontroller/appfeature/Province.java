package com.huawei.remotecontroller.appfeature;

import java.util.List;

/**
 * 省份。
 */
public class Province {
    private int mId;
    private int mProvinceId;
    private String mName;
    private List<City> mCities;

    public Province() {
    }

    public Province(int id, int provinceId, String name) {
        mId = id;
        mProvinceId = provinceId;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getProvinceId() {
        return mProvinceId;
    }

    public void setProvinceId(int provinceId) {
        mProvinceId = provinceId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setCities(List<City> cities) {
        mCities = cities;
    }
}
