// Stand-in for the vendor UI-kit generic motion event detector: detects nothing.
package com.huawei.uikit.phone.hwunifiedinteract.widget;

import android.content.Context;

public class HwGenericEventDetector {
    public HwGenericEventDetector(Context context) {
    }
}
