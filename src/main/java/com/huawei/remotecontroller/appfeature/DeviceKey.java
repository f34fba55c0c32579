package com.huawei.remotecontroller.appfeature;

/**
 * 远程按键.
 *
 */
public class DeviceKey {

    /**
     * 远程按键的ID.
     */
    private long mId;

    /**
     * 远程按键的名字.
     */
    private String mName;

    /**
     * 远程按键的类型.
     */
    private int mType;

    /**
     * 远程按键的remoteID.
     */
    private String mRemoteId;

    /**
     * 红外按键数据.
     */
    private DeviceInfrared mDeviceInfrared;

    /**
     * 协议.
     */
    private int mProtocol;

    /**
     * 自定义构造函数.
     * @param id id
     * @param name name
     * @param type type
     * @param remoteId remoteId
     * @param deviceInfrared deviceInfrared
     */
    public DeviceKey(long id, String name, int type, String remoteId, DeviceInfrared deviceInfrared) {
        // The protocol is not set here, so it stays 0 until setProtocol is called.
        this.mId = id;
        this.mName = name;
        this.mType = type;
        this.mRemoteId = remoteId;
        // The infrared data is kept by reference and may be null.
        this.mDeviceInfrared = deviceInfrared;
        return;
    }

    /**
     * 获取远程按键的ID.
     * @return 远程按键的ID
     */
    public long getId() {

        return mId;
    }

    /**
     * 该方法用来设置远程按键的ID.
     * @param id 远程按键的ID
     */
    public void setId(long id) {
        this.mId = id;
        return;
    }

    /**
     * 该方法用来检索远程按键的名字.
     * @return 该远程按键的名字.
     */
    public String getName() {
        return mName;
    }

    /**
     * 该方法用来设置远程按键的名字.
     * @param name 远程按键的名字
     */
    public void setName(String name) {
        this.mName = name;
        return;
    }

    /**
     * 该方法用来检索该远程按键的类型.
     * @return 远程按键的类型
     */
    public int getType() {
        return mType;
    }

    /**
     * 该方法用来设置该远程按键的类型.
     * @param type 远程按键的类型
     */
    public void setType(int type) {
        this.mType = type;
        return;
    }

    /**
     * 该方法用来检索远程按键的remoteID.
     * @return 远程按键的remoteID
     */
    public String getRemoteId() {
        return mRemoteId;
    }

    /**
     * 该方法用来设置远程按键的remoteID.
     * @param remoteId 远程按键的remoteID
     */
    public void setRemoteId(String remoteId) {
        this.mRemoteId = remoteId;
        return;
    }

    /**
     * 获取远程按键中红外按键数据.
     * @return 远程按键中红外按键数据
     */
    public DeviceInfrared getDeviceInfrareds() {
        // The getter name is plural but returns the single DeviceInfrared that was set, or null.
        return mDeviceInfrared;
    }

    /**
     * 设置远程按键中红外按键数据.
     * @param deviceInfrared 远程按键中红外按键数据
     */
    public void setDeviceInfrared(DeviceInfrared deviceInfrared) {
        this.mDeviceInfrared = deviceInfrared;
        return;
    }

    /**
     * Getter.
     * @return value of mProtocol.
     */
    public int getProtocol() {
        return mProtocol;
    }

    /**
     * Setter.
     * @param protocol value of protocol.
     */
    public void setProtocol(int protocol) {
        // 0 unless set, because the constructor leaves it untouched.
        mProtocol = protocol;
    }
}
