/*
 * Sends a list of infrared commands on a background thread: startThread stores the list and starts
 * a CommandThread, whose run turns each entry's frequency and data into a pulse pattern through
 * SetupWizard and transmits it with InfraredManager, pausing 50 ms between sends. One instance is
 * shared through getSingleton, and the list and current thread are held in its fields.
 */
package com.huawei.android.remotecontroller.util;

import com.huawei.android.remotecontroller.wrapper.SetupWizard;
import com.huawei.remotecontroller.appfeature.DeviceInfrared;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.List;

/**
 * <p> send ir-code
 *
 */
public class SendManager {
    private static final String TAG = "SendManager";

    /**
     * Created when the class loads, so getSingleton never returns null.
     */
    public static SendManager sSendManager = new SendManager();

    public List<DeviceInfrared> mDeviceInfrareds = null;

    public CommandThread mCommandThread = null;

    /**
     * getSingleton
     *
     * @return getSingleton SendManager
     */
    public static SendManager getSingleton() {
        return sSendManager;
    }

    /**
     * startThread
     *
     * @param deviceInfrareds List of DeviceInfrared
     */
    public void startThread(List<DeviceInfrared> deviceInfrareds) {
        try {
            if (deviceInfrareds == null || deviceInfrareds.isEmpty()) {
                return;
            }
            // Drops the reference to any previous thread before the new list is stored and a new
            // thread is created.
            stopThread();
            mDeviceInfrareds = deviceInfrareds;

            mCommandThread = new CommandThread();
            LogUtils.e(TAG, "mCommandThread.start");
            if (mCommandThread != null) {
                mCommandThread.start();
            }
        } catch (ClassCastException e) {
            LogUtils.e(TAG, "startThread Exception");
        }
    }

    /**
     * stopThread
     */
    public void stopThread() {
        // Clears the stored thread reference; startThread calls this before each new thread.
        if (mCommandThread != null) {
            LogUtils.e(TAG, "mCommandThread.stop");
            mCommandThread = null;
        }
    }

    /**
     * <p> CommandThread
     *
     */
    public class CommandThread extends Thread {
        public CommandThread() {
            super.setName("CommandThread");
        }

        @Override
        public void run() {
            try {
                if (mDeviceInfrareds == null) {
                    LogUtils.e(TAG, "send data mDeviceInfrareds null");
                    return;
                }
                // Entries with no data, or whose pattern comes back null, are logged and skipped,
                // and the next entry is still sent.
                for (DeviceInfrared inf : mDeviceInfrareds) {
                    if (inf == null) {
                        LogUtils.e(TAG, "infrared is null");
                        continue;
                    }
                    if (inf.getDatas() == null) {
                        LogUtils.e(TAG, "send data error");
                        continue;
                    }
                    int carrierFrequency = inf.getFrequency();
                    int[] pattern = SetupWizard.getInstance().getIrCode(carrierFrequency, inf.getDatas());
                    if (pattern != null) {
                        InfraredManager.getSingleton().transmit(carrierFrequency, pattern);
                        // The gap between two transmission
                        Thread.sleep(50);
                    } else {
                        LogUtils.e(TAG, "send data null");
                    }
                }
            } catch (InterruptedException | IllegalArgumentException e) {
                // An interrupt during the pause or any thrown exception ends the loop, so the
                // remaining entries are not sent.
                LogUtils.e(TAG, "CommandThread error");
            } catch (Exception e) {
                LogUtils.e(TAG, "CommandThread fail");
            }
        }
    }
}
