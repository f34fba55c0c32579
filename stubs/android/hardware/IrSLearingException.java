// Stand-in for a vendor IR self-learning exception.
package android.hardware;

public class IrSLearingException extends RuntimeException {
}
