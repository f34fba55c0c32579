package com.huawei.android.remotecontroller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huawei.uikit.phone.hwviewpager.widget.HwViewPager;

/**
 * Help guide pager whose swiping can be switched off, so pages change only through the buttons.
 */
public class CustomViewPager extends HwViewPager {
    public boolean mIsScrollEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        mIsScrollEnabled = enabled;
    }

    public void nextPage() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void prePage() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mIsScrollEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mIsScrollEnabled && super.onInterceptTouchEvent(event);
    }
}
