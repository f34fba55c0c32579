package com.seldeno.sdk.ir;

import java.util.List;

public class IntUtils {

    /**
     * City codes arrive already usable; the SQL normalises them where it needs to.
     */
    public static int normalize(int code) {
        return code;
    }

    public static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
