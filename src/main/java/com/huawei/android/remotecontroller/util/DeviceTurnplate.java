package com.huawei.android.remotecontroller.util;

import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.remotecontroller.appfeature.DeviceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the device list, a selected index, and a device id to layout type map. mIndex is -1
 * exactly when the list is empty.
 */
public class DeviceTurnplate {

    /**
     * The map is never cleared when the list is re-initialised, so layout types set for a device
     * id carry across refreshes.
     */
    public Map<String, Integer> mLayoutTypes = new HashMap<String, Integer>();

    public List<RemoteController> mDevices;

    public int mIndex;

    public boolean mIsLoop;

    /**
     * Init turnplate
     *
     * @param devs  devs
     * @param start start
     * @param recycle  boolean
     */
    public DeviceTurnplate(List<RemoteController> devs,  int start, boolean recycle) {
        init(devs, start, recycle);
    }

    /**
     * Refresh turnplate
     *
     * @param devs devs
     * @param start start
     * @param recycle recycle
     */
    public final void init(List<RemoteController> devs, int start, boolean recycle) {
        if (devs == null) {
            mDevices = new ArrayList<RemoteController>(0);
        } else {
            // The caller's list is kept by reference, not copied; changes made through mDevices
            // and by the caller are shared.
            mDevices = devs;
        }
        // Initializes the Dictionary table, correspondence: Device ID --> APP Layout
        for (RemoteController dev : mDevices) {
            if (dev == null) {
                continue;
            }
            String devId = dev.getId();
            int type = dev.getType();
            // The first entry for an id wins. This keeps a type set through setLayoutType, or by
            // an earlier init, from being overwritten.
            if (mLayoutTypes.containsKey(devId)) {
                continue;
            }
            // Device types 0, 1 and 3 get layout 2, and every other type gets layout 1.
            if (type == DeviceType.TV || type == DeviceType.STB || type == DeviceType.DVD) {
                mLayoutTypes.put(devId, 2);
            } else {
                mLayoutTypes.put(devId, 1);
            }
        }

        if (isEmpty()) {
            mIndex = -1;
        } else {
            int sizes = mDevices.size();
            // A start index out of range falls back to 0. For example, start 5 with 3 devices
            // selects index 0.
            if (start < 0 || start >= sizes) {
                mIndex = 0;
            } else {
                mIndex = start;
            }
        }
        mIsLoop = recycle;
    }

    /**
     * Refresh turnplate
     *
     * @param devs  devs
     * @param start start
     */
    public void refresh(List<RemoteController> devs, int start) {
        this.init(devs, start, mIsLoop);
    }

    /**
     * Refresh turnplate
     *
     * @param devs  devs
     */
    public void refresh(List<RemoteController> devs) {
        // Keeps the current index when it is still within the new list; otherwise the index resets
        // to 0.
        this.refresh(devs, mIndex);
    }

    /**
     * Get the current selected device
     *
     * @return RemoteController
     */
    public RemoteController getCurrentDevice() {
        if (mDevices == null || isEmpty()) {
            return null;
        } else if (mIndex < 0 || mIndex > mDevices.size() - 1) {
            return null;
        } else {
            return mDevices.get(mIndex);
        }
    }

    /**
     * Get the current selected device's index
     *
     * @return index
     */
    public int getCurrentIndex() {
        return mIndex;
    }

    /**
     * Get Controlled TV Object, if current selected stb device , then it will return the
     * controlledTV object just controlled, otherwise return the current selected object
     *
     * @param deviceCreateTime device CreateTime
     * @return RemoteController controlledTvOfStb
     */
    public RemoteController getTvOfStbDevice(String deviceCreateTime) {
        if (mDevices == null) {
            return null;
        }
        for (RemoteController device : mDevices) {
            // Despite its name, this returns the first device whose creation time equals
            // deviceCreateTime, whatever its type, or null if none match.
            if (device == null || deviceCreateTime == null) {
                continue;
            }
            if (deviceCreateTime.equals(device.getCreateTime())) {
                return device;
            }
        }
        return null;
    }

    /**
     * Set the layout type
     *
     * @param dev dev
     * @param type type
     */
    public void setLayoutType(RemoteController dev, int type) {
        if (dev == null || !HelpUtils.isValidLayoutType(type)) {
            return;
        }
        String id = dev.getId();
        mLayoutTypes.put(id, type);
    }

    /**
     * isEmpty
     * @return true if mDevices is empty
     */
    public boolean isEmpty() {
        return mDevices.isEmpty();
    }

    /**
     * getLayoutType
     * @param dev RemoteController
     * @return layoutType of the remotecontroller
     */
    public int getLayoutType(RemoteController dev) {
        // Returns -1 for a null device or an id that has no entry.
        int layoutType = -1;
        if (dev != null && mLayoutTypes.containsKey(dev.getId())) {
            layoutType = mLayoutTypes.get(dev.getId());
        }
        return layoutType;
    }
}
