// Stand-in for a vendor IR chip SDK core: no chip, every call is a no-op failure.
package com.etek.ircore;

public class RemoteCore {
    public static int IRinit() {
        return 0;
    }

    public static int sendIR(int freq, int[] pattern) {
        return 0;
    }

    public static void learnIRCodeStart() {
    }

    public static void setLearnTimeout(int seconds) {
    }

    public static int learnIRCodeMain() {
        return 0;
    }

    public static byte[] readLearnIRCode() {
        return new byte[0];
    }

    public static void ET4007Learn(byte[] code) {
    }

    public static void learnIRCodeStop() {
    }
}
