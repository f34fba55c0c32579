/*
 * Extends the platform radio button so each constructor wraps the caller's context with a theme
 * style before the superclass reads attributes; the view also turns off the default focus
 * highlight.
 */
package com.huawei.uikit.hwradiobutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.huawei.uikit.hwradiobutton.R;
import com.huawei.uikit.hwresources.utils.HwWidgetCompat;

public class HwRadioButton extends RadioButton {
    /**
     * Static so the wrapped context can be built inside the super call, before this instance
     * exists.
     */
    public static Context wrapRadioButtonContext(Context context, int defStyleAttr) {
        return HwWidgetCompat.wrapContext(context, defStyleAttr, R.style.Theme_Emui_HwRadioButton);
    }

    public HwRadioButton(Context context) {
        this(context, null);
    }

    public HwRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwRadioButtonStyle);
    }

    public HwRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapRadioButtonContext(context, defStyleAttr), attrs, defStyleAttr);
        setDefaultFocusHighlightEnabled(false);
    }
}
