package com.huawei.remotecontroller.appfeature;

/**
 *设备红外码标记记录.
 */
public class DeviceIrMark {

    /**
     * The type of key.
     */
    private int mKeyType;

    /**
     * The infrared mark.
     */
    private int mIrMark;

    /**
     * Whether currentMark works or not.
     */
    private boolean mIsWork;

    /**
     * Getter.
     * @return the value of mKeyType.
     */
    public int getKeyType() {
        // Every field starts at 0 or false, since the class has only the default constructor.
        return mKeyType;
    }

    /**
     * Setter.
     * @param type to mKeyType.
     */
    public void setKeyType(int type) {
        this.mKeyType = type;
    }

    /**
     * Getter.
     * @return the value of mIrMark.
     */
    public int getIrMark() {
        return mIrMark;
    }

    /**
     * Setter.
     * @param mark to mIrMark.
     */
    public void setIrMark(int mark) {
        this.mIrMark = mark;
    }

    /**
     * Getter.
     * @return the value of mIsWork.
     */
    public boolean isWork() {
        // False until setIsWork(true) is called.
        return mIsWork;
    }

    /**
     * Setter.
     * @param isWork to mIsWork.
     */
    public void setIsWork(boolean isWork) {
        this.mIsWork = isWork;
    }
}
