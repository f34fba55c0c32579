// Stand-in for the vendor curved-display side region.
package com.huawei.android.view;

import android.graphics.Rect;

public class DisplaySideRegionEx {
    private final Rect mSafeInsets = new Rect();

    public Rect getSafeInsets() {
        return mSafeInsets;
    }
}
