// Stand-in for the vendor UI-kit button: a framework Button with its auto text size calls.
package com.huawei.uikit.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class HwButton extends Button {
    public HwButton(Context context) {
        super(context);
    }

    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns automatic text sizing off (the one call passes 0, 0, 0). */
    public void setAutoTextInfo(int minTextSize, int stepGranularity, int unit) {
        setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE);
    }

    public void setAutoTextSize(int unit, float size) {
        setTextSize(unit, size);
    }
}
