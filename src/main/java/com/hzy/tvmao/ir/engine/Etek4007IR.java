/*
 * Sends IR through RemoteCore for chip type 2 and learns codes by starting the library's learning
 * mode with a timeout of 60, then running its learning step on the IR thread. Outcomes are
 * reported through onFinishLearning, and the isCanceled flag set by cancelLearn suppresses that
 * report.
 */
package com.hzy.tvmao.ir.engine;

import com.etek.ircore.RemoteCore;
import com.etek.ircore.RemoteUtils;
import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.utils.LogUtil;

public class Etek4007IR implements BaseIR, IRLearnable {

    public boolean isCanceled;
    public Etek4007IR() {
        if (RemoteUtils.getICType() != 2) {
            throw new NoClassDefFoundError();
        } else {
            LogUtil.d("ET4007 init success ");
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        
    }

    @Override
    public void sendIr(int freq, int[] pattern) {
        RemoteCore.sendIR(freq, pattern);
    }

    @Override
    public boolean startLearn(final IRLearnCallback irLearnCallback) {
        // Reset first so that a cancel from an earlier session does not silence this one.
        isCanceled = false;
        RemoteCore.learnIRCodeStart();
        RemoteCore.setLearnTimeout(60);

        TmAppThread.irPost(new Runnable() {
            @Override
            public void run() {
                if (RemoteCore.learnIRCodeMain() == 1) {
                    RemoteCore.ET4007Learn(RemoteCore.readLearnIRCode());
                    RemoteCore.learnIRCodeStop();
                    throw new NullPointerException();
                }
                onFinishLearning("Etek4007IR learn IR error", null, irLearnCallback);
            }
        });
        return false;
    }


    /**
     * Logs msg and, unless the session was canceled, posts onFail to the UI thread when irKey is
     * null and onSuccess otherwise.
     */
    private void onFinishLearning(final String msg, final IRLearntkey irKey, final IRLearnCallback irLearnCallback) {
        LogUtil.d(msg);
        if (!isCanceled) {
            TmAppThread.uiPost(new Runnable() {
                @Override
                public void run() {
                    if (irKey == null) {
                        irLearnCallback.onFail(msg);
                    } else {
                        irLearnCallback.onSuccess(irKey);
                    }
                }
            });
        }
    }

    @Override
    public boolean cancelLearn() {
        // Only suppresses the pending callback; nothing is stopped in the library, and the method
        // returns false.
        isCanceled = true;
        return false;
    }

    @Override
    public String getName() {
        return "ET4007";
    }

}
