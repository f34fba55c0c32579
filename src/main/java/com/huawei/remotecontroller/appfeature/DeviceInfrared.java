package com.huawei.remotecontroller.appfeature;

/**
 * 远程按键组.
 *
 */
public class DeviceInfrared {

    /**
     * 红外码.
     */
    private byte[] mIrDatas;

    /**
     * 频率.
     */
    private int mFrequency;

    /**
     * 红外码标记.
     */
    private int mMark;

    /**
     * 构造函数.
     */
    public DeviceInfrared() {
    }

    /**
     * 构造函数.
     * @param frequency frequency
     * @param data data
     */
    public DeviceInfrared(int frequency, byte[] data) {
        // The byte array is kept by reference, so later changes to the caller's array show up
        // here. The mark stays 0.
        this.mFrequency = frequency;
        this.mIrDatas = data;
        return;
    }

    /**
     * 该方法用来检索该远程按键码组的集合.
     * @return 返回该远程按键码组
     */
    public byte[] getDatas() {
        // Returns the stored array itself, which may be null after the no-argument constructor.
        return mIrDatas;
    }

    /**
     * 该方法用于设置该远程按键码组.
     * @param data 远程按键码组
     */
    public void setDatas(byte[] data) {
        this.mIrDatas = data;
        return;
    }

    /**
     * 该方法检索该远程按键组的频率.
     * @return 返回该远程按键组的频率
     */
    public int getFrequency() {
        return mFrequency;
    }

    /**
     * 该方法设置远程按键组的频率.
     * @param frequency 远程按键组的频率
     */
    public void setFrequency(int frequency) {
        this.mFrequency = frequency;
        return;
    }

    /**
     * Getter.
     * @return the value of mMark.
     */
    public int getMark() {
        // 0 unless setMark was called; neither constructor sets it.
        return mMark;
    }

    /**
     * Setter.
     * @param mark to mMark.
     */
    public void setMark(int mark) {
        this.mMark = mark;
    }
}
