package com.huawei.android.remotecontroller.view;

/**
 * ExitAnimationCallback
 *
 */
public abstract class ExitAnimationCallback {
    /**
     * onExitAnimationEnd
     */
    public abstract void onExitAnimationEnd();
}
