/*
 * Integer codes for kinds of remote-controlled device, held as constants in a class that cannot be
 * instantiated, plus one static range check. The codes are not contiguous, and UNKNOWN shares its
 * value with the MAX bound.
 */
package com.huawei.remotecontroller.appfeature;

/**
 * 远程设备类型.
 *
 */
public class DeviceType {

    /**
     * 最小值.
     */
    public static final int MIN = -1;

    /**
     * TV.
     */
    public static final int TV = 0;

    /**
     * STB.
     */
    public static final int STB = 1;

    /**
     * IPTV.
     */
    public static final int IPTV = 2;

    /**
     * DVD.
     */
    public static final int DVD = 3;

    /**
     * AIRCONDITION.
     */
    public static final int AIRCONDITION = 4;

    /**
     * CAMERA.
     */
    public static final int CAMERA = 6;

    /**
     * TV_STB.
     */
    public static final int TV_STB = 7;

    /**
     * SMART_NETWORK_DEVICE.
     */
    public static final int SMART_NETWORK_DEVICE = 8;

    /**
     * PROJECTOR.
     */
    public static final int PROJECTOR = 9;

    /**
     * NETBOX.
     */
    public static final int NETBOX = 10;

    /**
     * FAN.
     */
    public static final int FAN = 13;

    /**
     * UNKNOWN.
     */
    public static final int UNKNOWN = 18;

    /**
     * MAX.
     */
    public static final int MAX = 18;

    /**
     * CUSTOMIZE.
     */
    public static final int CUSTOMIZE = 99;

    /**
     * MORE.
     */
    public static final int MORE = 100;

    /**
     * 构造函数.
     */
    private DeviceType() {
    }

    /**
     * 是否为设备.
     * @param type 输入完整类型
     * @return boolean 如果为true是合理设备类型
     */
    public static boolean isValid(int type) {
        // Both bounds are exclusive, so only -1 < type < 18 passes, meaning 0 through 17. For
        // example, TV (0) and FAN (13) pass, and so do unlisted values such as 5. UNKNOWN (18),
        // CUSTOMIZE (99) and MORE (100) return false.
        return (type > MIN && type < MAX);
    }
}
