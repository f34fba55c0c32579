/*
 * A selection-list row that adds a checked flag and a device id to the base device item. The id
 * defaults to INVALID_DEVICE_ID, which marks the "not set" row.
 */
package com.huawei.android.remotecontroller.card;

import com.huawei.android.remotecontroller.util.HelpUtils;

public class RemoteDeviceData extends HelpUtils.DeviceItem {
    /**
     * The string "-1", compared with equals against real controller ids.
     */
    public final static String INVALID_DEVICE_ID = String.valueOf(-1);
    public boolean isChecked = false;
    public String deviceId = INVALID_DEVICE_ID;

    public RemoteDeviceData() {
        this(-1, "");
    }

    public RemoteDeviceData(int deviceType, String name) {
        super(deviceType, name);
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
