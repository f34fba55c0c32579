package com.huawei.android.remotecontroller.view;

/**
 * ExitAnimationStartCallback
 *
 */
public abstract class ExitAnimationStartCallback {
    /**
     * onExitAnimationStart
     */
    public abstract void onExitAnimationStart();
}
