package com.huawei.remotecontroller.appfeature;

import java.util.List;

/**
 * 红外设备。
 */
public class RemoteControllerDevice {
    private String mId;
    private int mType;
    private String mName;
    private String mBrandId;
    /**
     * mModel and mDeviceBrand are not set by the constructor. They stay null until setModel or
     * setDeviceBrand is called.
     */
    private String mModel;
    /**
     * mDeviceBrand and mBrandId are set independently. Nothing in this class keeps them consistent
     * with each other.
     */
    private DeviceBrand mDeviceBrand;
    private List<DeviceKey> mDeviceKeys;

    /**
     * 遥控器设备。
     *
     * @param id 红外设备id
     * @param type 类型
     * @param name 红外设备名称
     * @param brandId 品牌的id
     * @param deviceKeys 设备按键
     */
    public RemoteControllerDevice(String id, int type, String name, String brandId, List<DeviceKey> deviceKeys) {
        this.mId = id;
        this.mType = type;
        this.mName = name;
        this.mBrandId = brandId;
        // The key list is kept as passed, not copied. getDeviceKeys returns that same list, so
        // changes are shared with the caller.
        this.mDeviceKeys = deviceKeys;
    }

    /**
     * 红外设备id。
     *
     * @return 红外设备id
     */
    public String getId() {
        return mId;
    }

    /**
     * 红外设备id。
     *
     * @param id 红外设备id
     */
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * 类型。
     *
     * @return 类型
     */
    public int getType() {
        return mType;
    }

    /**
     * 设置红外设备类型。
     *
     * @param type 类型
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * 获取红外设备名称。
     *
     * @return 红外设备名称
     */
    public String getName() {
        return mName;
    }

    /**
     * 设置红外设备名称。
     *
     * @param name 红外设备名称
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * 获取品牌的id。
     *
     * @return 品牌id
     */
    public String getBrandId() {
        return mBrandId;
    }

    /**
     * 设置品牌的id。
     *
     * @param brandId 品牌id
     */
    public void setBrandId(String brandId) {
        this.mBrandId = brandId;
    }

    /**
     * 获取设备型号。
     *
     * @return 设备型号
     */
    public String getModel() {
        return mModel;
    }

    /**
     * 设置设备型号。
     *
     * @param model 设备型号
     */
    public void setModel(String model) {
        this.mModel = model;
    }

    /**
     * 获取设备品牌。
     *
     * @return 设备品牌
     */
    public DeviceBrand getDeviceBrand() {
        return mDeviceBrand;
    }

    /**
     * 设置设备品牌。
     *
     * @param deviceBrand 设备品牌
     */
    public void setDeviceBrand(DeviceBrand deviceBrand) {
        this.mDeviceBrand = deviceBrand;
    }

    /**
     * 获取设备按键列表。
     *
     * @return 设备按键列表
     */
    public List<DeviceKey> getDeviceKeys() {
        return mDeviceKeys;
    }

    /**
     * 设置设备按键列表。
     *
     * @param deviceKeys 设备按键列表
     */
    public void setDeviceKeys(List<DeviceKey> deviceKeys) {
        // Replaces the stored list reference, and a null argument is stored as null.
        this.mDeviceKeys = deviceKeys;
    }
}
