// Stand-in for the device's consumer_ir service: prints each frame and records it.
package host;

import android.hardware.IConsumerIrService;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Register with {@code ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE,
 * IConsumerIrService.class, new ConsumerIrEmitter())}.
 */
public class ConsumerIrEmitter implements IConsumerIrService {
    /** Every transmitted frame, oldest first. */
    public static final List<Frame> FRAMES = Collections.synchronizedList(new ArrayList<>());

    public static class Frame {
        public final int carrierHz;
        public final int[] pattern;

        Frame(int carrierHz, int[] pattern) {
            this.carrierHz = carrierHz;
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            return "IR " + carrierHz + " Hz " + Arrays.toString(pattern);
        }
    }

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierHz, int[] pattern) {
        Frame frame = new Frame(carrierHz, pattern.clone());
        FRAMES.add(frame);
        System.out.println(frame);
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
