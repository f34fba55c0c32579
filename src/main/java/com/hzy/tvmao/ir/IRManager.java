/*
 * Picks one infrared transmitter engine for the device at construction and sends every request
 * through a single background queue. init() walks an ordered chain of manufacturer and model
 * checks, each guarded by a null engine, so the first engine the factory returns wins and later
 * checks are skipped, with generic fallbacks at the end. The sendIr overloads only enqueue an
 * IrTaskItem on the nested Sender. Its daemon thread dequeues items, turns pulse strings into int
 * arrays and calls sendIrInner, which transmits and then sleeps so codes do not overlap. Learning
 * calls are forwarded only when the chosen engine implements IRLearnable.
 */
package com.hzy.tvmao.ir;

import android.os.Build;
import android.text.TextUtils;

import com.hzy.tvmao.TmAppInfo;
import com.hzy.tvmao.core.notification.TmMessageCenter;
import com.hzy.tvmao.core.notification.TmMessageKey;
import com.hzy.tvmao.ir.engine.AbovIR;
import com.hzy.tvmao.ir.engine.BaseIR;
import com.hzy.tvmao.ir.engine.Etek4003IR;
import com.hzy.tvmao.ir.engine.Etek4007IR;
import com.hzy.tvmao.ir.engine.GioneeIRF301;
import com.hzy.tvmao.ir.engine.GioneeIRF303;
import com.hzy.tvmao.ir.engine.HTCIR;
import com.hzy.tvmao.ir.engine.Honor;
import com.hzy.tvmao.ir.engine.IRLearnable;
import com.hzy.tvmao.ir.engine.KitkatIR;
import com.hzy.tvmao.ir.engine.KitkatIR_Pulse;
import com.hzy.tvmao.ir.engine.LGEIR;
import com.hzy.tvmao.ir.engine.LetvIR;
import com.hzy.tvmao.ir.engine.Nubia;
import com.hzy.tvmao.ir.engine.OPPO;
import com.hzy.tvmao.ir.engine.SamsungIR;
import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.StringUtil;
import com.hzy.tvmao.utils.VibratorUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class IRManager {

    /**
     * Built eagerly when the class is initialised, so device detection and the sender thread start
     * then; the sender thread always dispatches through this instance via i().
     */
    private static final IRManager sIRManager = new IRManager();
    public static IRManager i() {
        return sIRManager;
    }
    /**
     * Stays null when the factory returned null for every check in init(); every method tests for
     * that before using it.
     */
    private BaseIR mBaseIREngine;
    private final Sender sender;

    /**
     * Engine selection finishes before the Sender thread starts, so the first queued task already
     * sees the chosen engine.
     */
    public IRManager() {
        this.init();
        sender = new Sender();
        sender.start();
    }

    public BaseIR getEngine(){
        return mBaseIREngine;
    }
    public String getEngineInfo() {
        return (mBaseIREngine==null)? "Not Found" : mBaseIREngine.getName();
    }

    private void init() {
        // A null result from IREngineFactory.getIR leaves the field null, which lets the next
        // check in the chain try; the order of these blocks therefore sets priority.
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("HTC")) {
            mBaseIREngine = IREngineFactory.getIR(HTCIR.class);
        }
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("gionee")) {
            if (mBaseIREngine == null && TmAppInfo.PHONE_MODEL.contains("F301")) {
                mBaseIREngine = IREngineFactory.getIR(GioneeIRF301.class);
            } else if (mBaseIREngine == null && TmAppInfo.PHONE_MODEL.contains("F303")) {
                mBaseIREngine = IREngineFactory.getIR(GioneeIRF303.class);
            } else {
                if (mBaseIREngine == null) {
                    mBaseIREngine = IREngineFactory.getIR(GioneeIRF303.class);
                }
                if (mBaseIREngine == null) {
                    mBaseIREngine = IREngineFactory.getIR(GioneeIRF301.class);
                }
            }
        }
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("samsung")) {
            mBaseIREngine = IREngineFactory.getIR(SamsungIR.class);
            if (mBaseIREngine == null) {
                // When the vendor engine is unavailable, the pulse-based KitKat engine is used
                // only below Lollipop and only for models containing neither listed string;
                // otherwise the chain falls through to the generic fallbacks.
                if (TmAppInfo.PHONE_ANDROID_SDK_INT < Build.VERSION_CODES.LOLLIPOP
                        && !TmAppInfo.PHONE_MODEL.contains("SM-N910") && !TmAppInfo.PHONE_MODEL.contains("I9500")) {
                    mBaseIREngine = IREngineFactory.getIR(KitkatIR_Pulse.class);
                }
            }
        }
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("ZTE")) {
            LogUtil.i("ZTE in");
            if (TmAppInfo.PHONE_MODEL.contains("ZTE S2")||TmAppInfo.PHONE_MODEL.contains("ZTE G720")) {
                mBaseIREngine = IREngineFactory.getIR(KitkatIR_Pulse.class);
            }
        }
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("nubia")) {
            LogUtil.i("nubia in");
            mBaseIREngine = IREngineFactory.getIR(Nubia.class);
        }
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("oppo")) {
            LogUtil.i("oppo in");
            mBaseIREngine = IREngineFactory.getIR(OPPO.class);
        }
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("LGE")) {
            LogUtil.i("LGE in");
            mBaseIREngine = IREngineFactory.getIR(LGEIR.class);
        }
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            LogUtil.i("Huawei in");
            mBaseIREngine = IREngineFactory.getIR(Honor.class);
        }
        if (mBaseIREngine == null && TmAppInfo.PHONE_MANUFACTURER.equalsIgnoreCase("LeMobile")) {
            LogUtil.i("LetvIR in");
            mBaseIREngine = IREngineFactory.getIR(LetvIR.class);
        }
        // These fallbacks run for any device whose branch left the engine null, in this fixed
        // order, ending with KitkatIR.
        if (mBaseIREngine == null) {
            LogUtil.i("Etek4003IR in");
            mBaseIREngine = IREngineFactory.getIR(Etek4003IR.class);
        }
        if (mBaseIREngine == null) {
            LogUtil.i("Etek4007IR in");
            mBaseIREngine = IREngineFactory.getIR(Etek4007IR.class);
        }
        if (mBaseIREngine == null) {
            mBaseIREngine = IREngineFactory.getIR(AbovIR.class);
            LogUtil.i("AbovIR in");
        }
        if (mBaseIREngine == null) {
            LogUtil.i("Default KitKat in");
            mBaseIREngine = IREngineFactory.getIR(KitkatIR.class);
        }
        // Started once here; sendIrInner also calls start() before each transmit.
        if (mBaseIREngine != null) mBaseIREngine.start();
    }

    public void showEngiheInfo() {
        String mIRChipInfo = TmAppInfo.PHONE_MODEL;
        if (mBaseIREngine != null) {
            mIRChipInfo += mBaseIREngine.getClass();
            mIRChipInfo += TmAppInfo.PHONE_MODEL;
        }
    }

    public boolean sendIr(int frequency, String pulse) {
        // Queues the code with no extra wait after its airtime.
        return this.sendIr(frequency, pulse, 0);
    }

    /**
     * extraDelayMs is an extra wait in milliseconds, added after the code's own duration before
     * the next queued task runs.
     */
    public boolean sendIr(int frequency, String pulse, long extraDelayMs) {
        // Returns true once the task is queued, not once it is sent; it is false only when pulse
        // is empty and there is no array.
        return sender.addIrTask(frequency, pulse, null, extraDelayMs);
    }

    /**
     * The array form skips string parsing and the "&" alternation done in Sender.run.
     */
    public boolean sendIr(int frequency, int[] patterns, long extraDelayMs) {
        return sender.addIrTask(frequency, null, patterns, extraDelayMs);
    }

    /**
     * Runs only on the sender thread. It blocks for roughly the pattern's airtime plus
     * extraDelayMs, so queued codes do not overlap.
     */
    private boolean sendIrInner(int frequency, int[] patterns, long extraDelayMs) throws InterruptedException {
        // Vibrates even when no engine exists.
        VibratorUtil.i().vibrate(VibratorUtil.HAPTIC_TIME);
        if (mBaseIREngine != null) {
            // Called on every send, so an engine stopped by stopIREngine runs again here.
            mBaseIREngine.start();
            // The summed entries are divided by 1000 below so they can be compared with the
            // millisecond clock readings.
            long time = 0L;
            for (int i : patterns) {
                time += i;
            }
            long sendStartMs = System.currentTimeMillis();
            mBaseIREngine.sendIr(frequency, patterns);
            long sendEndMs = System.currentTimeMillis();
            // Subtracts the time sendIr itself blocked. If the transmit call already took longer
            // than the airtime and extraDelayMs is 0, no sleep happens.
            long millis = (time / 1000L) - (sendEndMs - sendStartMs) + extraDelayMs;
            // Example: entries summing 67,500 give 67 ms of airtime; if the transmit call returned
            // after 60 ms and extraDelayMs is 30, the thread sleeps 37 ms.
            if (millis > 0) {
                Thread.sleep(millis);
            }
            // Sent only after the wait, so listeners are notified once the code's airtime has
            // passed.
            TmMessageCenter.i().notify(TmMessageKey.N_SENDING_IR);
            return true;
        } else {
            LogUtil.i("No IR Engine found , ir code is " + Arrays.toString(patterns));
            // The sender thread ignores this result, so a missing engine shows up only in the log.
            return false;
        }
    }

    public boolean stopSending(String pulse) {
        // Removes only tasks still waiting in the queue whose pulse text is equal; a task the
        // sender thread has already taken is not stopped, and tasks queued as int arrays never
        // match.
        return this.sender.cancelIrTask(pulse);
    }

    public void changeIREngine() {
    }

    public void stopIREngine() {
        // Keeps the engine reference, so startIREngine will not re-run init() after this.
        if (mBaseIREngine != null) mBaseIREngine.stop();
    }

    public void startIREngine() {
        // Re-runs detection only when no engine was found; with an engine present it does nothing.
        if (mBaseIREngine == null) this.init();
    }

    public boolean canLearn() {
        // False when there is no engine, since instanceof fails on null.
        return mBaseIREngine instanceof IRLearnable;
    }

    public boolean cancelLearn() {
        if (canLearn()) return ((IRLearnable) mBaseIREngine).cancelLearn();
        return false;
    }

    public boolean startLearn(IRLearnable.IRLearnCallback cb) {
        if (canLearn()) return ((IRLearnable) mBaseIREngine).startLearn(cb);
        return false;
    }

    /**
     * Exactly one of pulse or patterns is expected; addIrTask rejects items with neither, and
     * delayTime is the extraDelayMs passed to sendIrInner.
     */
    public static class IrTaskItem {
        public int frequency;
        public String pulse;
        public int[] patterns;
        public long delayTime;

        private IrTaskItem() {
        }
    }

    /*
     * 发射 ir task
     * 如果队列满，弹出最前面的任务
     */
    public static class Sender implements Runnable {

        /**
         * 等待发射任务的最大值
         */
        private static final int MAX_IR_TASK_NUM = 5;
        /**
         * Its own monitor guards it: caller threads lock it to add or cancel, and the sender
         * thread locks it to poll and waits on it when empty.
         */
        private final LinkedList<IrTaskItem> queue = new LinkedList<IrTaskItem>();
        /**
         * One flag shared by all pulses, not kept per code: "a&b" sent twice uses "a" then "b",
         * but any other "&" pulse sent in between consumes one toggle.
         */
        private boolean reverse = false;
        /**
         * Null while not running; start() and stop() synchronize on the Sender, so they cannot
         * race each other.
         */
        private Thread thread;

        private Sender() {
        }

        private boolean addIrTask(int freq, String pulse, int[] patterns, long delay) {
            if (TextUtils.isEmpty(pulse) && patterns == null) {
                LogUtil.e("pattern is null");
                return false;
            }
            IrTaskItem item = new IrTaskItem();
            item.frequency = freq;
            item.pulse = pulse;
            item.delayTime = delay;
            item.patterns = patterns;
            synchronized (queue) {
                // Example: with tasks 1 to 5 pending, adding task 6 drops task 1, leaving 2 to 6.
                boolean isFull = queue.size() >= MAX_IR_TASK_NUM;
                if (isFull) queue.pollFirst();
                queue.addLast(item);
                // Wakes the sender thread if it is blocked in wait().
                queue.notify();
            }
            return true;
        }

        private boolean cancelIrTask(String pulse) {
            boolean removed = false;
            synchronized (queue) {
                Iterator<IrTaskItem> iterator = queue.iterator();
                while (iterator.hasNext()) {
                    // 以 pattern 提交的任务没有 pulse
                    String itemPulse = iterator.next().pulse;
                    // Compared with equals, so only identical text matches.
                    if (itemPulse != null && itemPulse.equals(pulse)) {
                        iterator.remove();
                        removed = true;
                    }
                }
            }
            return removed;
        }

        @Override
        public void run() {
            while (true) {
                try {
                    IrTaskItem item;

                    synchronized (queue) {
                        // The loop re-checks after each wake, so a wake with an empty queue waits
                        // again; the lock is released before transmitting, so producers are not
                        // blocked during a send.
                        while ((item = queue.pollFirst()) == null) {
                            queue.wait();
                        }
                    }

                    int[] pattern = item.patterns;

                    if (pattern == null) {
                        String tag = item.pulse;
                        // 嵌入反码
                        if (tag.contains("&")) {
                            String[] splited = tag.split("&");
                            // A pulse such as "a&" splits into one part, so the tag is left whole
                            // and the flag is not toggled.
                            if (splited.length > 1) {
                                if (reverse) {
                                    tag = splited[1];
                                    LogUtil.d(reverse + splited[1]);
                                    reverse = false;
                                } else {
                                    tag = splited[0];
                                    LogUtil.d(reverse + splited[0]);
                                    reverse = true;
                                }
                            }
                        }
                        // 解析pattern
                        pattern = StringUtil.parseIntArray(tag);
                    }
                    // Blocks for the airtime plus delayTime, so the next item is not taken until
                    // this one finishes.
                    IRManager.i().sendIrInner(item.frequency, pattern, item.delayTime);// 发射 ir
                } catch (InterruptedException e) {
                    // An interrupt, such as the one from stop(), ends the thread; any other
                    // exception is logged and the loop takes the next task.
                    LogUtil.w("interrupted!", e);
                    return;
                } catch (Exception e) {
                    LogUtil.w("send ir error,", e);
                }
            }

        }

        private synchronized void start() {
            if (thread != null)
                return;
            thread = new Thread(this, "ir-sender");
            // A daemon thread does not keep the process alive on its own.
            thread.setDaemon(true);
            thread.start();
        }

        private synchronized void stop() {
            if (thread != null) {
                thread.interrupt();
            }
            // Cleared so a later start() creates a fresh thread.
            thread = null;
        }

    }

}
