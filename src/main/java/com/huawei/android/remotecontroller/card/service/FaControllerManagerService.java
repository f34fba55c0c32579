/*
 * Answers binder requests, by device number, for the default remote controller as card JSON. The
 * number is first mapped to a cache index, and the cached device at that index is read. That
 * device's name, type and id are packed into a DeviceDto and serialized. When no device is cached
 * at that index, the call returns null instead of JSON.
 */
package com.huawei.android.remotecontroller.card.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.android.remotecontroller.app.DeviceDto;
import com.huawei.android.remotecontroller.data.DevicesCache;
import com.huawei.android.remotecontroller.util.JsonHelper;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.ohos.remotecontroller.aidl.IControllerManager;
import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * class for reading card data based on transmitted data
 *
 */
public class FaControllerManagerService extends Service {
    private static final String TAG = "FaControllerManagerService";

    /**
     * Every onBind returns this one stub instance, so all bound clients share it.
     */
    public final IControllerManager.Stub stub = new IControllerManager.Stub() {
        @Override
        public String getDefaultController(String deviceNumber) throws RemoteException {
            int deviceIndex = DevicesCache.getDeviceIndex(deviceNumber);
            LogUtils.i(TAG, "getDefaultController deviceNumber = ", deviceNumber, ",deviceIndex =", deviceIndex);
            RemoteController device = DevicesCache.getDevice(deviceIndex);
            if (device != null) {
                // The numeric type becomes a string by concatenation, and the device id is set
                // after construction rather than passed in.
                DeviceDto deviceDto = new DeviceDto(0L, device.getName(), device.getType() + "", "");
                deviceDto.setDeviceId(device.getId());
                return JsonHelper.toCardJson(deviceDto);
            } else {
                LogUtils.i(TAG, "getDefaultController is null");
                return null;
            }
        }
    };

    @Override
    public void onCreate() {
        LogUtils.i(TAG, "onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }
}
