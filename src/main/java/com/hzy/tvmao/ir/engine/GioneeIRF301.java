/*
 * Drives IR through a system service looked up by name and cast to IrSelflearning. start and stop
 * power the device on and off once, guarded by isStarted; sendIr converts microsecond patterns to
 * carrier cycles. Learning clears stopFlag and posts mLearning to the IR thread, which polls every
 * 500 ms until the service reports a code, the 50-second timeout passes or the flag is set again,
 * then reports to the callback on the UI thread. startLearningTime is shared with startLearn,
 * which refreshes it.
 */
package com.hzy.tvmao.ir.engine;

import android.app.LatticeIrService.IrSLearingException;
import android.app.LatticeIrService.IrSelflearning;

import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.sdk.KKSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class GioneeIRF301 implements BaseIR, IRLearnable {
    /**
     * True means no learning session is running.
     */
    private final AtomicBoolean stopFlag = new AtomicBoolean(true);
    private final AtomicLong startLearningTime = new AtomicLong();
    private IRLearnCallback mIrLearnCallback;
    private IrSelflearning mIrSelflearning;
    private final int TIMEOUT_MS = 50000;
    private boolean isStarted;
    private final String LATTICE_IR_SERVICE = "LatticeIrService";

    /**
     * A missing service yields NoClassDefFoundError, so no instance exists without it.
     */
    public GioneeIRF301() throws NoClassDefFoundError {
        mIrSelflearning = (IrSelflearning) KKSDK.getContext().getSystemService(LATTICE_IR_SERVICE);

        if (mIrSelflearning == null) {
            throw new NoClassDefFoundError();
        }
    }

    @Override
    public void start() {

        try {

            // Without the lattice service the device is left off; exceptions from the service are
            // only printed.
            if (!mIrSelflearning.hasLatticeIrService()) {
                return;
            }
            if (!isStarted) {
                mIrSelflearning.DeviceInit();
                mIrSelflearning.PowerOn();
                isStarted = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void stop() {
        if (isStarted) {
            try {
                mIrSelflearning.PowerOff();
                mIrSelflearning.DeviceExit();
                LogUtil.d("LATTICE_IR_SERVICE PowerOff and " + "DeviceExit!");
            } catch (Exception e) {
                e.printStackTrace();
            }

            isStarted = false;
        }
    }

    @Override
    public void sendIr(int freq, int[] pattern) {
        // Durations become truncated carrier cycles: 560 microseconds at 38000 Hz give 21.28, sent
        // as 21.
        int[] pattern_tmp = new int[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            pattern_tmp[i] = (int) (pattern[i] / 1000000f * freq);
        }

        try {
            LogUtil.i("sending IR " + "frequency: " + freq + "======== " + "Code: " + Arrays
                    .toString(pattern_tmp));
            mIrSelflearning.transmit(freq, pattern_tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean startLearn(final IRLearnCallback irLearnCallback) {

        // The device is initialized and powered on every time, apart from isStarted; a failure
        // here is printed and learning is still attempted.
        try {
            mIrSelflearning.DeviceInit();
            mIrSelflearning.PowerOn();
        } catch (IrSLearingException e1) {
            e1.printStackTrace();
        }

        this.mIrLearnCallback = irLearnCallback;
        
        // A call during a running session only restarts the 50-second timeout and keeps the new
        // callback.
        if (!stopFlag.get()) {
            startLearningTime.set(System.currentTimeMillis());
            LogUtil.d("Already learning");
            return true;
        }

        try {
            if (mIrSelflearning.StartLearning()) {
                startLearningTime.set(System.currentTimeMillis());
                stopFlag.set(false);
                TmAppThread.irPost(mLearning);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtil.d("irlearn()====== catch()" + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean cancelLearn() {
        // Returns true when nothing was running and false after stopping a session.
        if (stopFlag.get()) {
            LogUtil.d("Already canceled learning");
            return true;
        }

        stopFlag.set(true);

        try {
            LogUtil.d("Stopped learning");
            mIrSelflearning.StopLearning();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private final Runnable mLearning = new Runnable() {
        private int rd_c_freq;
        private int[] rd_ir_code;

        @Override
        public void run() {

            try {
                LogUtil.d("start learning! stopFlag is " + stopFlag.get());
                while (!stopFlag.get()) {
                    if (System.currentTimeMillis() - startLearningTime.get() > TIMEOUT_MS) {
                        // onFinishLearning runs before stopFlag is set, so its cancelLearn still
                        // sees a running session and calls StopLearning.
                        onFinishLearning("Time out !", null);
                        stopFlag.set(true);
                        return;
                    }

                    Thread.sleep(500);

                    LogUtil.d("I am learning !");

                    if (mIrSelflearning.GetLearningStatus()) {

                        // The flag is set before onFinishLearning, so cancelLearn there returns
                        // early and StopLearning is not called on this path.
                        stopFlag.set(true);
                        rd_c_freq = mIrSelflearning.ReadIRFrequency();
                        rd_ir_code = mIrSelflearning.ReadIRCode();

                        // keep the code up to the second long (>= 1000) pulse
                        List<Integer> cycleCounts = new ArrayList<Integer>();
                        int repeatTime = 0;
                        // Values are carrier cycle counts; copying stops just after the second
                        // value of 1000 or more, so from [342, 171, 21, 1500, 342, 171, 1600, 21]
                        // the final 21 is dropped.
                        for (int j = 0; j < rd_ir_code.length; j++) {
                            int i = rd_ir_code[j];
                            cycleCounts.add(i);
                            if (i >= 1000) {
                                repeatTime++;
                            }
                            if (repeatTime == 2) {
                                break;
                            }
                        }

                        int[] micros = new int[cycleCounts.size()];

                        int cnt = 0;

                        for (int i = 0; i < cycleCounts.size(); i++) {
                            cnt += cycleCounts.get(i);
                            // 342 cycles at 38000 Hz give 9000 microseconds.
                            micros[i] = (int) (cycleCounts.get(i) * 1000000f /
                                    rd_c_freq);
                        }

                        // The kept cycles are totaled into milliseconds plus one: 30000 cycles at
                        // 38000 Hz give 789 + 1 = 790.
                        long learntime_tmp = cnt * 1000 /
                                Long.valueOf(rd_c_freq) + 1; // convert to ms

                        // Captures of 2000 ms or more are reported as failures; otherwise
                        // stripping spaces and brackets from Arrays.toString gives a plain list
                        // such as 9000,4500,560.
                        if (learntime_tmp < 2000) { // smaller than 2000 ms, otherwise
                            // considered a non-ir pulse
                            String pulse = Arrays.toString(micros)
                                    .replaceAll(" ", "").replaceAll("\\[", "")
                                    .replaceAll("\\]", "");
                            LogUtil.d("LEARNED repeatCount: 1");
                            LogUtil.d("LEARNED Freq:" + rd_c_freq);
                            LogUtil.d("LEARNED pattern:" + pulse);
                            IRLearntkey irlearntkey = new IRLearntkey();
                            irlearntkey.pulse = pulse;
                            irlearntkey.frenquency = rd_c_freq;
                            onFinishLearning("Learn IR Success", irlearntkey);
                        } else {
                            onFinishLearning("Learn IR Failed : " +
                                    "FRUITERRORLEARNHALTED, over 2 secs of IR " +
                                    "code, impossilbe!", null);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, including an interrupted sleep, ends the session and is reported
                // as a failure with its text.
                e.printStackTrace();
                stopFlag.set(true);
                onFinishLearning(e.toString(), null);
            }
        }
    };

    /**
     * Calls cancelLearn before posting, then reports onFail when irKey is null and onSuccess
     * otherwise; nothing is posted if no callback was ever set.
     */
    private void onFinishLearning(final String msg, final IRLearntkey irKey) {
        LogUtil.d(msg);
        cancelLearn();
        if (mIrLearnCallback != null) {
            TmAppThread.uiPost(new Runnable() {
                @Override
                public void run() {
                    if (irKey == null) {
                        mIrLearnCallback.onFail(msg);
                    } else {
                        mIrLearnCallback.onSuccess(irKey);
                    }
                }
            });
        }
    }

    @Override
    public String getName() {
        return "GioneeIRF301";
    }

}
