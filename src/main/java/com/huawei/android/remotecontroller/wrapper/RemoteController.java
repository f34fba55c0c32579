/*
 * Holds one saved remote: name, id, device type, brand, creation time and an activation flag.
 * Activating it sets the flag and reports the device's air-remote status to the listener
 * synchronously, through a manager read once from the application when the class loads. Key
 * support is delegated to the SetupWizard singleton, and editability comes from a global learning
 * switch and the device type.
 */
package com.huawei.android.remotecontroller.wrapper;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.remotecontroller.appfeature.DeviceType;
import com.huawei.remotecontroller.appfeature.FuzzLogUtil;
import com.huawei.remotecontroller.appfeature.IRemoteControllerManager;

import java.util.Map;

public class RemoteController {
    /**
     * Read once at class initialisation; if it is null then, activateDevice returns -1 for every
     * call.
     */
    public static IRemoteControllerManager sRemoteControllerManager = RemoteControllerApplication.getRemoteControllerManager();
    public String mName;
    public String mId;
    public int mType;
    public String mBrand;
    public String mCreateTime;
    public boolean mIsActivated;

    public RemoteController() {
    }

    public RemoteController(String name, String id, int type, String brand, String createTime) {
        mName = name;
        mId = id;
        mType = type;
        mBrand = brand;
        mCreateTime = createTime;
        mIsActivated = false;
    }

    @SuppressWarnings("AbbreviationAsWordInName")
    public interface OnStateChangeListener {
        void onStateChange(Map<Integer, Integer> statusMap, Map<Integer, Boolean> flagMap);
    }

    /**
     * Returns -1 for a null listener and leaves the flag untouched. Otherwise it sets the flag
     * before delegating, so the flag stays true even when activateDevice fails.
     */
    public int activate(OnStateChangeListener listener) {
        if (listener == null) {
            return -1;
        } else {
            mIsActivated = true;
            return activateDevice(this, listener);
        }
    }

    /**
     * Calls the listener on the caller's thread with the status map for the device's id and a null
     * flag map, then returns 0. It returns -1 if the manager, the device or the listener is null.
     */
    public static int activateDevice(RemoteController device, OnStateChangeListener listener) {
        if (sRemoteControllerManager == null || device == null || listener == null) {
            return -1;
        }
        listener.onStateChange(sRemoteControllerManager.getAirRemoteStatus(device.getId()), null);
        return 0;
    }

    /**
     * Only clears the flag and always returns 0; no command or listener call is made.
     */
    public int deactivate() {
        mIsActivated = false;
        return 0;
    }

    public boolean isActivated() {
        return mIsActivated;
    }

    public String getName() {
        return mName;
    }

    public String getId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    @Override
    public String toString() {
        // Only the name goes through the fuzzing helper; the id, brand and creation time appear
        // unchanged.
        return "RemoteController{" + "mName='" + FuzzLogUtil.fuzzyInfo(mName) + '\'' + ", mId='" + mId + '\''
            + ", mType=" + mType + ", mBrand='" + mBrand + '\'' + ", mCreateTime='" + mCreateTime + '\'' + '}';
    }

    public boolean isEditable() {
        // True only when learning is supported and the type is neither air conditioner nor fan;
        // for example, a fan is never editable even with learning on.
        return HelpUtils.IS_SUPPORT_LEARN && mType != DeviceType.AIRCONDITION
            && mType != DeviceType.FAN;
    }

    public boolean isKeyCodeSupport(int keyCode) {
        return SetupWizard.getInstance().isKeyCodeSupport(this, keyCode);
    }
}
