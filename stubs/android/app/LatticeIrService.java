// Stand-in for a vendor IR self-learning service (no such chip; the service is never registered).
package android.app;

public class LatticeIrService {
    public static class IrSLearingException extends RuntimeException {
    }

    /** The same service as android.hardware.IrSelflearning, under this platform's name. */
    public static class IrSelflearning extends android.hardware.IrSelflearning {
    }
}
