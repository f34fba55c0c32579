package com.seldeno.sdk.ir;

import java.util.Arrays;
import java.util.List;

public class IrUtils {

    /**
     * Equal when both are null, or both have the same size and equal arrays at each position.
     */
    public static boolean listEquals(List<int[]> a, List<int[]> b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!Arrays.equals(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A hash that agrees with listEquals.
     */
    public static int listHashCode(List<int[]> list) {
        if (list == null) {
            return 0;
        }
        int hash = 1;
        for (int[] item : list) {
            hash = 31 * hash + Arrays.hashCode(item);
        }
        return hash;
    }
}
