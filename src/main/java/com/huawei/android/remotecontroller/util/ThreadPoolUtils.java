/*
 * Runs background tasks on one shared pool whose SynchronousQueue holds no tasks, so each task is
 * handed straight to a free or newly created thread. Once all 30 threads are busy, the abort
 * policy rejects the task and execute reports -1 instead of throwing.
 */
package com.huawei.android.remotecontroller.util;

import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtils {
    /**
     * Has no capacity: an offer only succeeds when an idle worker is already waiting to take the
     * task.
     */
    public static BlockingQueue<Runnable> sWorkQueue = new SynchronousQueue<>();
    public static ThreadFactory sThreadFactory = new ThreadFactory() {
        public final AtomicInteger mAtomicInteger = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // Counter starts at 0, so threads are named with suffixes 0, 1, 2 and so on in
            // creation order.
            return new Thread(runnable,"HW ThreadPool thread:" + mAtomicInteger.getAndIncrement());
        }
    };
    /**
     * Five core threads stay alive; up to 25 more are created under load and end after 30 seconds
     * idle.
     */
    public static ThreadPoolExecutor sThreadPool = new ThreadPoolExecutor(5, 30, 30, TimeUnit.SECONDS,
            sWorkQueue, sThreadFactory, new ThreadPoolExecutor.AbortPolicy());

    /**
     * Use thread pool to do task
     *
     * @param runnable task runnable to do
     * @return 0 if the task was accepted, otherwise -1
     */

    public static int execute(Runnable runnable) {
        // -1 is the result for both a null task and a rejected one.
        int result = -1;
        if (runnable == null) {
            LogUtils.w("ThreadPoolUtils", "runnable is null ....");
            return result;
        }
        try {
            sThreadPool.execute(runnable);
            result = 0;
            LogUtils.i("ThreadPoolUtils", "ThreadPool.getActiveCount = ",
                    sThreadPool.getActiveCount());
        } catch (RejectedExecutionException e) {
            LogUtils.w("ThreadPoolUtils", "ThreadPool is rejected");
        }
        return result;
    }
}
