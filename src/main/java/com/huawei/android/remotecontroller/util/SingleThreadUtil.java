/*
 * Builds a named thread whose uncaught exceptions are logged by thread name instead of reaching
 * the default handler, and starts it only when asked. A null runnable or empty name yields null.
 */
package com.huawei.android.remotecontroller.util;

import android.text.TextUtils;

import com.huawei.remotecontroller.appfeature.LogUtils;

/**
 * SingleThreadUtil
 *
 */
public class SingleThreadUtil {
    /**
     * create single thread
     *
     * @param runnable runnable
     * @param threadName threadName
     * @param needStart if needStart
     *
     * @return thread
     */
    public static Thread createSingleThread(Runnable runnable, String threadName, boolean needStart) {
        if (runnable == null || TextUtils.isEmpty(threadName)) {
            return null;
        }
        Thread thread = new Thread(runnable, threadName);
        // set uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // Only the thread name is logged; the throwable itself is not.
                if (thread != null) {
                    LogUtils.e("SingleThreadUtil", "current thread name:", thread.getName());
                }
            }
        });

        // With needStart false the caller must start the returned thread.
        if (needStart) {
            thread.start();
        }
        return thread;
    }
}
