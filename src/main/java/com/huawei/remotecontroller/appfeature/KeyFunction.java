package com.huawei.remotecontroller.appfeature;

import java.util.List;

/**
 * 按键功能。
 */
public class KeyFunction {
    /**
     * Every field is set only in the constructor. There are no setters.
     */
    private String mName;
    private int mId;
    private List<DeviceInfrared> mDeviceInfrareds;
    private int mMark;
    private String mNumber;

    /**
     * 按键功能构造函数。
     *
     * @param name 名称
     * @param id 按键ID
     * @param deviceInfrareds 红外列表
     * @param nMark 标志位
     * @param number 编号
     */
    public KeyFunction(String name, int id, List<DeviceInfrared> deviceInfrareds, int nMark, String number) {
        this.mName = name;
        this.mId = id;
        // The list is stored as passed, not copied. getDeviceInfrareds returns this same list, so
        // changes made through either side are shared.
        this.mDeviceInfrareds = deviceInfrareds;
        this.mMark = nMark;
        this.mNumber = number;
    }

    /**
     * 获取名称。
     *
     * @return 返回名称
     */
    public String getName() {
        return mName;
    }

    /**
     * 获取键ID。
     *
     * @return 按键ID
     */
    public int getId() {
        return mId;
    }

    /**
     * 获取红外列表。
     *
     * @return 红外列表
     */
    public List<DeviceInfrared> getDeviceInfrareds() {
        return mDeviceInfrareds;
    }

    /**
     * 获取标志。
     *
     * @return 标志
     */
    public int getMark() {
        return mMark;
    }

    /**
     * 得到编号。
     *
     * @return 编号
     */
    public String getNumber() {
        return mNumber;
    }
}
