// Stand-in for the platform IR self-learning device: sends through consumer_ir and learns signals fed in by receive().
package android.irself;

import android.app.ActivityThread;
import android.app.Application;
import android.hardware.ConsumerIrManager;

import java.util.ArrayDeque;

public class IrSelfLearningManager {
    private static final IrSelfLearningManager INSTANCE = new IrSelfLearningManager();

    /** Signals that reached the sensor and were not read yet, oldest first. */
    private static final ArrayDeque<int[]> RECEIVED = new ArrayDeque<>();
    private static final ArrayDeque<Integer> RECEIVED_FREQUENCIES = new ArrayDeque<>();

    private boolean mLearning;

    public static IrSelfLearningManager getDefault() {
        return INSTANCE;
    }

    /**
     * A key pressed at the sensor (hook for the start and tests): queues the signal, before or
     * during learning.
     */
    public static void receive(int freqHz, int[] patternUs) {
        synchronized (INSTANCE) {
            RECEIVED.add(patternUs.clone());
            RECEIVED_FREQUENCIES.add(freqHz);
        }
    }

    public synchronized boolean deviceInit() {
        return true;
    }

    public boolean transmit(int freqHz, int[] patternUs) {
        Application app = ActivityThread.currentApplication();
        ConsumerIrManager irManager = app == null ? null : app.getSystemService(ConsumerIrManager.class);
        if (irManager != null) {
            irManager.transmit(freqHz, patternUs);
        }
        return true;
    }

    public synchronized boolean startLearning() {
        mLearning = true;
        return true;
    }

    public synchronized boolean stopLearning() {
        mLearning = false;
        return true;
    }

    public synchronized boolean getLearningStatus() {
        return mLearning && !RECEIVED.isEmpty();
    }

    public synchronized int readIRFrequency() {
        Integer freq = RECEIVED_FREQUENCIES.peek();
        return freq == null ? 0 : freq;
    }

    public synchronized int[] readIRCode() {
        int[] code = RECEIVED.poll();
        RECEIVED_FREQUENCIES.poll();
        return code == null ? new int[0] : code;
    }
}
