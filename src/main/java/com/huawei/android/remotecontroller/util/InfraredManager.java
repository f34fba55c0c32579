/*
 * Sends and learns infrared codes through two system services held in static fields.
 * ConsumerIrManager handles plain transmission, and IrSelfLearningManager is used where
 * HelpUtils.IS_SUPPORT_LEARN is set. An instance must be built, through create or getSingleton,
 * before transmitOrigin runs, since only the constructor sets sControllerApplication. Transmit,
 * deviceInit, startLearning and stopLearning first call getInfraredMdmValue, which refuses the
 * call when device policy disallows infrared.
 */
package com.huawei.android.remotecontroller.util;

import android.hardware.ConsumerIrManager;
import android.irself.IrSelfLearningManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.remotecontroller.appfeature.LogUtils;

public class InfraredManager {
    private static final String TAG = "InfraredManager";
    public static ConsumerIrManager sConsumerIrManager = null;
    public static RemoteControllerApplication sControllerApplication;
    public static InfraredManager sInfraredManager = null;
    public static IrSelfLearningManager sIrSelfLearningManager;

    /**
     * Each construction overwrites the static application and ConsumerIrManager fields.
     */
    public InfraredManager() {
        sControllerApplication = RemoteControllerApplication.getRemoteControllerApplication();
        sConsumerIrManager = (ConsumerIrManager) sControllerApplication.getSystemService("consumer_ir");
    }

    public static void transmitOrigin(int freq, int[] pattern) {
        LogUtils.i(TAG, "transmitOrigin");
        // This lookup needs sControllerApplication, which is null until a constructor has run.
        if (sConsumerIrManager == null) {
            sConsumerIrManager = (ConsumerIrManager) sControllerApplication.getSystemService("consumer_ir");
        }
        ConsumerIrManager consumerIrManager = sConsumerIrManager;
        if (consumerIrManager == null || !consumerIrManager.hasIrEmitter()) {
            LogUtils.i(TAG, "not support IR");
            return;
        }
        // Returns nothing, so callers cannot tell whether a frame was sent; a device without an
        // emitter only logs.
        sConsumerIrManager.transmit(freq, pattern);
        LogUtils.i(TAG, "support IR");
    }

    /**
     * The instance is created once, but deviceInit runs again on every call when learning is
     * supported. getSingleton calls this only while the instance is null, so through it deviceInit
     * runs once.
     */
    public static void create() {
        if (sInfraredManager == null) {
            sInfraredManager = new InfraredManager();
        }
        LogUtils.i(TAG, "IS_SUPPORT_LEARN = ", Boolean.valueOf(HelpUtils.IS_SUPPORT_LEARN));
        if (HelpUtils.IS_SUPPORT_LEARN) {
            deviceInit();
        }
        LogUtils.i(TAG, "deviceInit end");
    }

    public static InfraredManager getSingleton() {
        if (sInfraredManager == null) {
            create();
        }
        return sInfraredManager;
    }

    // Returns true when infrared use is disallowed by device policy, showing a toast in that case.
    public static boolean getInfraredMdmValue() {
        if (HelpUtils.getHwDisallowOp(48)) {
            // Posted to the main looper with a 100 ms delay, so the toast can be requested from
            // any thread; its text is looked up by name in the androidhwext package.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    int resID = InfraredManager.sControllerApplication.getResources().getIdentifier("Security_toast", "string", "androidhwext");
                    Toast.makeText(InfraredManager.sControllerApplication, InfraredManager.sControllerApplication.getResources().getString(resID), Toast.LENGTH_SHORT).show();
                }
            }, 100);
            return true;
        }
        return false;
    }

    public static boolean deviceInit() {
        // The learning manager is fetched even when policy then blocks the call, so the status and
        // read methods can still use it.
        if (sIrSelfLearningManager == null) {
            sIrSelfLearningManager = IrSelfLearningManager.getDefault();
        }
        if (getInfraredMdmValue()) {
            return false;
        }
        IrSelfLearningManager irSelfLearningManager = sIrSelfLearningManager;
        if (irSelfLearningManager == null) {
            return false;
        }
        LogUtils.i(TAG, "IrSelfLearning deviceInit");
        return irSelfLearningManager.deviceInit();
    }

    public boolean transmit(int irFrequency, int[] irPattern) {
        if (getInfraredMdmValue()) {
            return false;
        }
        // irPattern must be non-null, since its length is read before any other check.
        LogUtils.i(TAG, " datas.length = ", Integer.valueOf(irPattern.length));
        IrSelfLearningManager irSelfLearningManager = sIrSelfLearningManager;
        // The fallback sends through ConsumerIrManager and returns false even if the frame went
        // out; true only comes from the learning manager.
        if (irSelfLearningManager == null || !HelpUtils.IS_SUPPORT_LEARN) {
            transmitOrigin(irFrequency, irPattern);
            return false;
        }
        LogUtils.i(TAG, "IrSelfLearningManager transmit");
        return irSelfLearningManager.transmit(irFrequency, irPattern);
    }

    public boolean startLearning() {
        if (getInfraredMdmValue()) {
            return false;
        }
        if (sIrSelfLearningManager == null) {
            return false;
        }
        // Every exception becomes false, so false does not tell a policy block, a missing manager
        // and a failure apart.
        try {
            return sIrSelfLearningManager.startLearning();
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            LogUtils.e(TAG, "startLearning error");
            return false;
        } catch (Exception e) {
            LogUtils.e(TAG, "startLearning fail");
            return false;
        }
    }

    public boolean stopLearning() {
        boolean stopLearning;
        if (getInfraredMdmValue()) {
            return false;
        }
        if (sIrSelfLearningManager == null) {
            return false;
        }
        try {
            stopLearning = sIrSelfLearningManager.stopLearning();
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            LogUtils.e(TAG, "stopLearning error");
            stopLearning = false;
        } catch (Exception e) {
            LogUtils.e(TAG, "stopLearning fail");
            stopLearning = false;
        }
        return stopLearning;
    }

    /**
     * Status and reads skip the policy check. Without a learning manager they return false, 0 and
     * a new empty array, never null.
     */
    public boolean getLearningStatus() {
        IrSelfLearningManager irSelfLearningManager = sIrSelfLearningManager;
        if (irSelfLearningManager == null) {
            return false;
        }
        return irSelfLearningManager.getLearningStatus();
    }

    public int readIrFrequency() {
        IrSelfLearningManager irSelfLearningManager = sIrSelfLearningManager;
        if (irSelfLearningManager != null) {
            return irSelfLearningManager.readIRFrequency();
        }
        LogUtils.i("sIrSelfLearningManager is null");
        return 0;
    }

    public int[] readIrCode() {
        IrSelfLearningManager irSelfLearningManager = sIrSelfLearningManager;
        if (irSelfLearningManager != null) {
            return irSelfLearningManager.readIRCode();
        }
        return new int[0];
    }
}
