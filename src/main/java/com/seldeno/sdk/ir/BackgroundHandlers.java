/*
 * Starts a background-priority HandlerThread once and creates two Handlers, one on the main looper
 * and one on that thread's looper; any call after the first returns at once.
 */
package com.seldeno.sdk.ir;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class BackgroundHandlers {


    private static boolean started = false;
    private static Handler mainHandler;
    private static Handler backgroundHandler;

    public static void start() {
        if (started)
            return;

        started = true;
        // THREAD_PRIORITY_BACKGROUND (10) is passed as the thread priority.
        HandlerThread bkgdThread = new HandlerThread("bkgdThread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        bkgdThread.start();

        mainHandler = new Handler(Looper.getMainLooper());
        // getLooper waits until the thread has prepared its looper, so the thread has to be
        // started first.
        backgroundHandler = new Handler(bkgdThread.getLooper());
    }
}
