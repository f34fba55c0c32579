// Stand-in for the vendor UI-kit theme helper.
package com.huawei.uikit.hwresources.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class HwWidgetCompat {
    /** The context itself when its theme defines the style attribute, else one themed with themeResId. */
    public static Context wrapContext(Context context, int defStyleAttr, int themeResId) {
        TypedValue value = new TypedValue();
        if (defStyleAttr != 0 && context.getTheme().resolveAttribute(defStyleAttr, value, false)) {
            return context;
        }
        return new ContextThemeWrapper(context, themeResId);
    }
}
