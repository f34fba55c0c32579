// Stand-in for the platform device-policy manager: no operation is disallowed.
package android.hdm;

public class HwDeviceManager {
    public static boolean disallowOp(int type) {
        return false;
    }
}
