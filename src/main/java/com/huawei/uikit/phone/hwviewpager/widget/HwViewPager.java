package com.huawei.uikit.phone.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.uikit.phone.hwunifiedinteract.widget.HwGenericEventDetector;

/**
 * HwViewPager using the phone variant of the generic event detector.
 *
 */
public class HwViewPager extends com.huawei.uikit.hwviewpager.widget.HwViewPager {
    /**
     * HwViewPager constructor.
     *
     * @param context Context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public HwViewPager(Context context) {
        // All constructors only delegate to the base pager; any setup belongs in the superclass.
        super(context);
    }

    /**
     * HwViewPager constructor.
     *
     * @param context Context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   AttributeSet The attributes of the XML tag that is inflating the
     *                view.
     */
    public HwViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the generic event detector for this view pager.
     *
     * @return the HwGenericEventDetector.
     */
    @Override
    public HwGenericEventDetector createGenericEventDetector() {
        // A new detector is built from this view's context so the pager uses the phone variant of
        // the generic event detector instead of the base one.
        return new HwGenericEventDetector(getContext());
    }

    /**
     * HwViewPager constructor.
     *
     * @param context      Context The Context the view is running in.
     * @param attrs        AttributeSet The attributes of the XML tag that is inflating the
     *                     view.
     * @param defStyleAttr int default style id.
     */
    public HwViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
