/*
 * Runs tasks on three loopers: the main thread, a background-priority thread and a worker thread,
 * each reached through a static Handler. init must run before anything is posted. Until then, and
 * after stop, the handlers are null and post silently drops tasks. Every task is wrapped so a
 * thrown error is logged rather than propagated, and its run time is logged afterwards.
 */
package com.hzy.tvmao;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.hzy.tvmao.utils.LogUtil;

/**
 * A thread pool header 
 *
 */
public final class TmAppThread {
  private static final int DEFAULT_DELAY = 0;

  private static boolean isAppThreadStarted = false;

  private static Handler sUIHandler;

  private static Handler sBkgHandler;

  private static Handler sIRHandler;

  /**
   * init the thread pool
   */
  public static void init() {
    // Repeated init calls return here, so the two worker threads are started only once.
    if (isAppThreadStarted) return;
    isAppThreadStarted = true;

    HandlerThread bkgdThread =
        new HandlerThread("bkgdThread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
    bkgdThread.start();
    HandlerThread irThread = new HandlerThread("ir");
    irThread.start();

    // HandlerThread.getLooper waits until the thread has prepared its looper, so both worker
    // handlers are bound to live loopers.
    sUIHandler = new Handler(Looper.getMainLooper());
    sIRHandler = new Handler(irThread.getLooper());
    sBkgHandler = new Handler(bkgdThread.getLooper());
  }

  /**
   * stop the thread pool
   */
  public static void stop() {
    if (!isAppThreadStarted) return;
    if (sIRHandler != null) {
      // quit discards messages still queued, so pending delayed tasks on the worker threads never
      // run; the main looper is left running.
      sIRHandler.getLooper().quit();
    }
    if (sBkgHandler != null) {
      sBkgHandler.getLooper().quit();
    }
    sUIHandler = null;
    sIRHandler = null;
    sBkgHandler = null;
    isAppThreadStarted = false;
  }

  public static boolean uiThreadCheck() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  public static final void uiPost(Runnable r) {
    uiPost("UI Thread posting..", r, DEFAULT_DELAY);
  }

  public static final void irPost(Runnable r) {
    irPost("IR Thread posting..", r, DEFAULT_DELAY);
  }

  public static final void bkgdPost(Runnable r) {
    bkgdPost("TRK Thread posting..", r, DEFAULT_DELAY);
  }

  public static final void uiPost(Runnable r, long delay) {
    post(sUIHandler, "UI Thread posting", r, delay);
  }

  public static final void uiPost(String msg, Runnable r, long delay) {
    post(sUIHandler, msg, r, delay);
  }

  public static final void irPost(String msg, Runnable r, long delay) {
    post(sIRHandler, msg, r, delay);
  }

  public static final void bkgdPost(String msg, Runnable r, long delay) {
    post(sBkgHandler, msg, r, delay);
  }

  public static Handler getIRHandler() {
    return sIRHandler;
  }

  private static final void post(Handler handler, final String msg, final Runnable r, long delay) {
    // A null handler means init has not run or stop has run; the task is dropped without notice.
    if (handler == null) return;
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Elapsed nanoseconds are divided by 1000000 and truncated, so 2,500,000 ns is logged as 2
        // ms.
        long start = System.nanoTime();
        try {
          r.run();
        } catch (Throwable t) {
          // Catching Throwable keeps one failing task from ending the looper thread and its later
          // tasks.
          LogUtil.e(t.toString());
        } finally {
          // log how long the posted task took
          LogUtil.d((msg != null ? msg : "")
              + " (" + ((System.nanoTime() - start) / 1000000) + "ms)");
        }
      }
    }, delay);
  }
}
