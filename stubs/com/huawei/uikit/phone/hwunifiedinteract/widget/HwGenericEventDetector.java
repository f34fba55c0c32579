// Stand-in for the vendor UI-kit generic motion event detector: a holder of its context.
package com.huawei.uikit.phone.hwunifiedinteract.widget;

import android.content.Context;

public class HwGenericEventDetector {
    private final Context mContext;

    public HwGenericEventDetector(Context context) {
        mContext = context;
    }
}
