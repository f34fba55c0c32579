// Stand-in for a vendor IR SDK controller: sends nothing, only answers each request on the handler.
package com.htc.circontrol;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.htc.htcircontrol.HtcIrData;

import java.util.UUID;

public class CIRControl {
    private static final int MSG_RET_TRANSMIT_IR = 2;

    private final Handler mHandler;
    private boolean mStarted;

    public CIRControl(Context context, Handler handler) {
        mHandler = handler;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    public UUID transmitIRCmd(HtcIrData irData, boolean dropPrevious) {
        UUID rid = UUID.randomUUID();
        Message msg = mHandler.obtainMessage(MSG_RET_TRANSMIT_IR);
        Bundle bundle = new Bundle();
        bundle.putSerializable("RID", rid);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        return rid;
    }
}
