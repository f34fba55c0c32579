/*
 * Runs submitted tasks on one shared pool of five worker threads. The pool is reached through a
 * holder singleton, and submit logs every call before ignoring a null task.
 */
package com.huawei.android.remotecontroller.wrapper;

import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BroadcastExecutor {
    private BroadcastExecutor() {
    }

    public static synchronized BroadcastExecutor getInstance() {
        return SingleInstanceHolder.INSTANCE;
    }

    /**
     * The pool size is fixed at five, so a sixth concurrent task waits in the pool's queue until a
     * worker is free.
     */
    public ExecutorService executorService = Executors.newFixedThreadPool(5);

    public synchronized void submit(Runnable runnable) {
        // 记录启动日志
        LogUtils.i("BroadcastExecutor", "Begin onReceive");
        // 判空
        if (runnable != null && executorService != null) {
            executorService.submit(runnable);
        }
    }

    public static class SingleInstanceHolder {
        /**
         * The class loader creates this the first time getInstance touches the holder.
         */
        public static final BroadcastExecutor INSTANCE = new BroadcastExecutor();
    }
}
