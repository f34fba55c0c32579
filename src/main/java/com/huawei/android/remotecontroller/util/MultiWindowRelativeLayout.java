/*
 * Forwards each size change of this RelativeLayout to one optional listener, after the superclass
 * has handled it.
 */
package com.huawei.android.remotecontroller.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 分屏RelativeLayout
 *
 */
public class MultiWindowRelativeLayout extends RelativeLayout {
    /**
     * Only one listener is kept: setOnSizeChangeListener replaces it, and null stops the
     * forwarding.
     */
    public OnSizeChangeListener mOnSizeChangeListener;

    public MultiWindowRelativeLayout(Context context) {
        super(context);
    }

    public MultiWindowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiWindowRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MultiWindowRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass call comes first, and the listener then receives the same new and old
        // sizes unchanged.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangeListener != null) {
            mOnSizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.mOnSizeChangeListener = onSizeChangeListener;
    }

    /**
     * OnSizeChangeListener
     *
     */
    public interface OnSizeChangeListener {
        /**
         * 大小改变
         *
         * @param w w
         * @param h h
         * @param oldw oldw
         * @param oldh oldh
         */
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
