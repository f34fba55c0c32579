/*
 * Integer codes for device kinds, from 1 (STB) to 9 (CAMERA); no constant takes 7.
 */
package com.huawei.remotecontroller.appfeature;

/**
 * 设备类型 。
 */
public class KkDeviceType {
    /**
     * 电视。
     */
    public static final int TV = 2;

    /**
     * 机顶盒。
     */
    public static final int STB = 1;

    /**
     * 空调。
     */
    public static final int AIRCONDITION = 5;

    /**
     * 投影。
     */
    public static final int PROJECTOR = 6;

    /**
     * DVD。
     */
    public static final int DVD = 4;

    /**
     * 风扇。
     */
    public static final int FAN = 8;

    /**
     * CAMERA。
     */
    public static final int CAMERA = 9;

    /**
     * 网络机顶盒。
     */
    public static final int NETBOX = 3;

    /**
     * Private constructor, so the class cannot be instantiated.
     */
    private KkDeviceType() {}
}
