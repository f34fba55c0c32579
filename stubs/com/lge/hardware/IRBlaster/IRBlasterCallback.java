// Stand-in for a vendor IR blaster SDK callback.
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {
    void IRBlasterReady();

    void learnIRCompleted(int errorCode);

    void newDeviceId(int oldId);

    void failure(int reason);
}
