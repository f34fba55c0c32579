/*
 * Reads and sets the "SecurityLevel" label of a file through HwSfpPolicyManager, with "S2" as the
 * only value it writes or accepts. Both methods log and return without acting when the context,
 * path or manager is missing.
 */
package com.huawei.android.remotecontroller.data;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.fileprotect.HwSfpPolicyManager;
import com.huawei.remotecontroller.appfeature.LogUtils;

public class SecurityLabelHelper {

    public static final String TAG = "SecurityLabelHelper";

    /**
     * True only when the label equals "S2"; a missing or different label gives false.
     */
    public static boolean hasSecurityLabel(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            LogUtils.i(TAG, "context or filePath is null");
            return false;
        }
        HwSfpPolicyManager hwSfpPolicyManager = HwSfpPolicyManager.getDefault();
        if (hwSfpPolicyManager == null) {
            LogUtils.i(TAG, "hwSfpPolicyManager is null");
            return false;
        }

        String securityLabel = hwSfpPolicyManager.getLabel(context, filePath, "SecurityLevel");
        if (securityLabel == null) {
            LogUtils.i(TAG, "securityLabel is null");
            return false;
        } else if ("S2".equals(securityLabel)) {
            return true;
        }
        return false;
    }

    public static void setSecurityLabel(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            LogUtils.i(TAG, "context or filePath is null");
            return;
        }
        HwSfpPolicyManager hwSfpPolicyManager = HwSfpPolicyManager.getDefault();
        if (hwSfpPolicyManager == null) {
            LogUtils.i(TAG, "hwSfpPolicyManager is null");
            return;
        }
        LogUtils.i(TAG, "filePath =", filePath);
        // The returned code is only logged and not passed back to the caller; the final 0 is
        // passed through as given.
        int errorCode = hwSfpPolicyManager.setLabel(context, filePath, "SecurityLevel", "S2", 0);
        LogUtils.i(TAG, "setSecurityLabel, errorCode = ", errorCode);
    }
}
