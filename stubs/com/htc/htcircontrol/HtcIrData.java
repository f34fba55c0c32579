// Stand-in for a vendor IR SDK frame holder.
package com.htc.htcircontrol;

public class HtcIrData {
    private final int mRepeatCount;
    private final int mFrequency;
    private final int[] mFrame;

    public HtcIrData(int repeatCount, int frequency, int[] frame) {
        mRepeatCount = repeatCount;
        mFrequency = frequency;
        mFrame = frame;
    }
}
