package com.huawei.featurelayer.feature.remotecontroller;

import android.content.Context;

import com.huawei.remotecontroller.appfeature.EpgManagerImpl;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.IFeature;
import com.huawei.remotecontroller.appfeature.IFeatureEntry;
import com.huawei.remotecontroller.appfeature.IRemoteControllerManager;
import com.huawei.remotecontroller.appfeature.RemoteControllerManagerImpl;

/**
 * 遥控器功能入口: gives the remote-controller manager or the EPG manager by interface name.
 */
public class FeatureEntry extends IFeatureEntry {

    public FeatureEntry(Context context) {
        super(context);
    }

    @Override
    public IFeature loadFeature(String clzName) {
        if (IRemoteControllerManager.class.getName().equals(clzName)) {
            return new RemoteControllerManagerImpl();
        }
        if (IEpgManager.class.getName().equals(clzName)) {
            return new EpgManagerImpl();
        }
        return null;
    }
}
