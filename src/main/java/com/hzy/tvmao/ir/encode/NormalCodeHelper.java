package com.hzy.tvmao.ir.encode;

import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes whole air-conditioner states of one remote into wave codes through the native encoder;
 * release() frees the remote.
 */
public class NormalCodeHelper extends BaseCodeHelper {

    public NormalCodeHelper(int rid, HashMap<Integer, String> exts, Map<Integer, Map<Integer, String>> kexts) {
        initRemote(rid, 0, exts.values().toArray(new String[0]));
    }

    /**
     * One wave array per frame: each frame holds big-endian 16-bit durations in microseconds.
     * Throws IllegalStateException when the encoder gives nothing.
     */
    public int[][] getWaveCodes(int power, int mode, int temp, int speed, int ud, int lr, int functionId,
                                SparseIntArray exts, byte[] powerBytes, double nmt, int nms) {
        byte[][] frames = encProxy(power, mode, temp, speed, ud, lr, functionId, 0, powerBytes, null);
        if (frames == null || frames.length == 0) {
            throw new IllegalStateException("encode failed");
        }
        int[][] waves = new int[frames.length][];
        for (int f = 0; f < frames.length; f++) {
            waves[f] = new int[frames[f].length / 2];
            for (int i = 0; i < waves[f].length; i++) {
                waves[f][i] = ((frames[f][2 * i] & 0xFF) << 8) | (frames[f][2 * i + 1] & 0xFF);
            }
        }
        return waves;
    }

    public void release() {
        release(0);
    }
}
