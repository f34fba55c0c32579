// Stand-in for a vendor IR chip SDK: reports no chip (IC type 0).
package com.etek.ircore;

public class RemoteUtils {
    public static int getICType() {
        return 0;
    }
}
