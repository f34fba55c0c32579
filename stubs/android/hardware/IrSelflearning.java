// Stand-in for a vendor IR self-learning service (no such chip; the service is never registered).
package android.hardware;

public class IrSelflearning {
    public boolean hasLatticeIrService() {
        return false;
    }

    public void DeviceInit() {
    }

    public void PowerOn() {
    }

    public void PowerOff() {
    }

    public void DeviceExit() {
    }

    public void transmit(int freq, int[] pattern) {
    }

    public boolean StartLearning() {
        return false;
    }

    public void StopLearning() {
    }

    public boolean GetLearningStatus() {
        return false;
    }

    public int ReadIRFrequency() {
        return 0;
    }

    public int[] ReadIRCode() {
        return new int[0];
    }
}
