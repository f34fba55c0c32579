// Stand-in for the vendor file-protection label manager: labels kept in memory.
package com.huawei.fileprotect;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HwSfpPolicyManager {
    private static final HwSfpPolicyManager INSTANCE = new HwSfpPolicyManager();

    private final Map<String, String> mLabels = new HashMap<>();

    public static HwSfpPolicyManager getDefault() {
        return INSTANCE;
    }

    public synchronized String getLabel(Context context, String path, String label) {
        return mLabels.get(path + "\n" + label);
    }

    public synchronized int setLabel(Context context, String path, String label, String value, int flags) {
        mLabels.put(path + "\n" + label, value);
        return 0;
    }
}
