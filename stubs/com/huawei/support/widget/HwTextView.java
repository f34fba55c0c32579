// Stand-in for the vendor support text view: a framework TextView with its auto text size call.
package com.huawei.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HwTextView extends TextView {
    public HwTextView(Context context) {
        super(context);
    }

    public HwTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** (0, 0, 0) turns automatic text sizing off; other values leave the text size as it is. */
    public void setAutoTextInfo(int minTextSize, int stepGranularity, int unit) {
        if (minTextSize == 0 && stepGranularity == 0 && unit == 0) {
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE);
        }
    }
}
