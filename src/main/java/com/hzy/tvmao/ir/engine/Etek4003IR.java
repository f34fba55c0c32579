/*
 * Sends IR through the Etek RemoteCore library; construction succeeds only when the chip type is 1
 * and IRinit returns a positive value, otherwise it throws NoClassDefFoundError. Learning is not
 * supported.
 */
package com.hzy.tvmao.ir.engine;

import com.etek.ircore.RemoteCore;
import com.etek.ircore.RemoteUtils;
import com.hzy.tvmao.utils.LogUtil;

public class Etek4003IR implements BaseIR, IRLearnable {

    public Etek4003IR() {
        if (RemoteUtils.getICType() != 1) {
            throw new NoClassDefFoundError();
        }

        if (RemoteCore.IRinit() > 0) {
            LogUtil.d("ET4003 init success ");
        } else {
            throw new NoClassDefFoundError();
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
    public String getName() {
        return "ET4003";
    }

    /**
     * Starts nothing and never calls the callback.
     */
    @Override
    public boolean startLearn(IRLearnCallback irLearnCallback) {
        return false;
    }

    @Override
    public boolean cancelLearn() {
        return false;
    }
}
