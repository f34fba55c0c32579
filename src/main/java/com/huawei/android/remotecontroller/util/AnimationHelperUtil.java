package com.huawei.android.remotecontroller.util;

/**
 * Animation helper util(Singleton)
 */
public class AnimationHelperUtil {
    /**
     * This field is neither volatile nor synchronized, so a write on one thread may not be visible
     * at once to reads on another.
     */
    public boolean mIsAppRunBackground = false;
    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully
     * constructed instance to other threads.
     */
    public static volatile AnimationHelperUtil sAnimationHelperUtil;

    /**
     * get instance
     */
    public static AnimationHelperUtil getInstance() {
        // This fast path skips the lock once the instance exists. The second null check inside the
        // lock stops two threads from both creating one.
        if (sAnimationHelperUtil != null) {
            return sAnimationHelperUtil;
        }

        synchronized (AnimationHelperUtil.class) {
            if (sAnimationHelperUtil == null) {
                sAnimationHelperUtil = new AnimationHelperUtil();
            }
        }
        return sAnimationHelperUtil;
    }

    /**
     * set app run background status
     * @param isAppRunBackground isAppRunBackground
     */
    public void setAppRunBackground(boolean isAppRunBackground) {
        mIsAppRunBackground = isAppRunBackground;
    }

    /**
     * is app run background
     * @return isAppRunBackground return
     */
    public boolean isAppRunBackground() {
        return mIsAppRunBackground;
    }

    /**
     * clear data
     */
    public void clearData() {
        mIsAppRunBackground = false;
    }
}
