// Stand-in for a vendor IR SDK frame (nothing is sent, so its values are not kept).
package com.htc.htcircontrol;

public class HtcIrData {
    public HtcIrData(int repeatCount, int frequency, int[] frame) {
    }
}
