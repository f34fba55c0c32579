// Stand-in for the vendor support text view: a framework TextView with its auto text size call.
package com.huawei.support.widget;

import android.content.Context;
import android.widget.TextView;

public class HwTextView extends TextView {
    public HwTextView(Context context) {
        super(context);
    }

    /** Leaves the text size as it is. */
    public void setAutoTextInfo(int minTextSize, int stepGranularity, int unit) {
    }
}
