package com.hzy.tvmao.ir.encode;

import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes whole air-conditioner states of one remote into protocol codes (bytes) through the
 * native encoder; release() frees the remote.
 */
public class ZipCodeHelper extends BaseCodeHelper {

    public ZipCodeHelper(int rid, int fre, HashMap<Integer, String> exts, Map<Integer, Map<Integer, String>> kexts) {
        initRemote(rid, 0, exts.values().toArray(new String[0]));
    }

    /**
     * The code of the first frame for the state; throws IllegalStateException when the encoder
     * gives nothing.
     */
    public byte[] getKeyIr(int power, int mode, int temp, int speed, int ud, int lr, int functionId,
                           SparseIntArray exts, byte[] powerBytes, double nmt, int nms) {
        byte[][] frames = encProxy(power, mode, temp, speed, ud, lr, functionId, 0, powerBytes, null);
        if (frames == null || frames.length == 0) {
            throw new IllegalStateException("encode failed");
        }
        return frames[0];
    }

    public void release() {
        release(0);
    }
}
