/*
 * Callback for the start and end of an enter animation; the start hook is an empty default.
 */
package com.huawei.android.remotecontroller.view;

/**
 * EnterAnimationCallback
 *
 */
public class EnterAnimationCallback {
    /**
     * onEnterAnimationEnd
     */
    public void onEnterAnimationEnd() {
        throw null;
    }

    /**
     * onEnterAnimationStart
     */
    public void onEnterAnimationStart() {
    }
}
