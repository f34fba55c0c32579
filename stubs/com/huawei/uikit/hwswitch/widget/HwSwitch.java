// Stand-in for the vendor UI-kit switch: a framework Switch exposing its track drawable.
package com.huawei.uikit.hwswitch.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Switch;

public class HwSwitch extends Switch {
    protected Drawable mTrackDrawable;

    public HwSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackDrawable = getTrackDrawable();
    }

    /** The theme's accent colour. */
    public int getFocusedPathColor() {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.data;
    }
}
