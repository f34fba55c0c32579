// Stand-in for the vendor crypto helper: a plain SecureRandom.
package com.huawei.secure.android.common.encrypt.utils;

import java.security.SecureRandom;

public class EncryptUtil {
    public static void setBouncycastleFlag(boolean enable) {
    }

    public static SecureRandom genSecureRandom() {
        return new SecureRandom();
    }
}
