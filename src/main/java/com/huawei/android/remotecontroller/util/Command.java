package com.huawei.android.remotecontroller.util;

import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.android.remotecontroller.wrapper.RemoteController.OnStateChangeListener;
import com.huawei.remotecontroller.appfeature.DeviceInfrared;

import java.util.List;

/**
 * class Command
 */
public class Command {
    public RemoteController mRemoteController;
    public int mKeyCode;
    public int mDuration;
    public boolean mIsStop;

    public OnStateChangeListener mOnStateChangeListener;

    public boolean mIsLearnedKey;

    public List<DeviceInfrared> mInfrareds;

    /**
     * Create a Command instance
     * @param remoteController remoteController
     * @param keyCode keyCode
     * @param duration duration
     * @param isStop isStop
     * @param onStateChangeListener onStateChangeListener
     */
    public Command(RemoteController remoteController, int keyCode, int duration, boolean isStop,
            OnStateChangeListener onStateChangeListener) {
        mRemoteController = remoteController;
        mKeyCode = keyCode;
        mDuration = duration;
        mIsStop = isStop;
        mOnStateChangeListener = onStateChangeListener;
    }

    /**
     * Create a Command instance
     * @param remoteController remoteController
     * @param keyCode keyCode
     * @param isStop isStop
     */
    public Command(RemoteController remoteController, int keyCode, boolean isStop) {
        // A duration of -1 marks "no fixed duration". send only sleeps and auto-stops when
        // HelpUtils.isKeyDurationValid accepts the value.
        this(remoteController, keyCode, -1, isStop, null);
        mIsLearnedKey = false;
    }

    /**
     * Create a Command instance
     * @param keyCode keyCode
     * @param isStop isStop
     */
    public Command(int keyCode, boolean isStop) {
        // With no RemoteController, the infrared data must come from mInfrareds. This constructor
        // leaves that field null.
        this(null, keyCode, isStop);
    }

    /**
     * Create a Command instance
     * @param keyCode keyCode
     * @param isStop isStop
     * @param infrareds infrareds
     */
    public Command(int keyCode, List<DeviceInfrared> infrareds, boolean isStop) {
        // Used when the infrared data is already known. With a null controller, send takes the
        // data from getInfrareds.
        this(null, keyCode, -1, isStop, null);
        mInfrareds = infrareds;
        mIsLearnedKey = false;
    }

    public void setIsLearnedKey(boolean isLearnedKey) {
        mIsLearnedKey = isLearnedKey;
    }

    public RemoteController getRemoteController() {
        return mRemoteController;
    }

    public int getKeyCode() {
        return mKeyCode;
    }

    public int getDuration() {
        return mDuration;
    }

    public boolean isStop() {
        return mIsStop;
    }

    public boolean isLearnedKey() {
        return mIsLearnedKey;
    }

    public List<DeviceInfrared> getInfrareds() {
        return mInfrareds;
    }

    public OnStateChangeListener getStateChangeListener() {
        return mOnStateChangeListener;
    }
}
