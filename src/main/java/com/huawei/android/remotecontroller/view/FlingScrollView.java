/*
 * Scroll view that passes touch events to an optional GestureDetector as well as to its own
 * scrolling. dispatchTouchEvent gives each event to the detector before normal dispatch and
 * reports it consumed. When a detector is set, onTouchEvent returns the detector's answer in place
 * of the scroll view's own.
 */
package com.huawei.android.remotecontroller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Class FlingScrollView
 *
 */
public class FlingScrollView extends ScrollView {
    public GestureDetector mGestureDetector;
    public boolean isInMultiWindowMode;

    public FlingScrollView(Context context) {
        super(context);
    }

    public FlingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        mGestureDetector = gestureDetector;
    }

    /**
     * 设置是否处于分屏窗口模式，该模式下onTouchEvent始终消费事件
     *
     * @param value 布尔变量
     */
    public void setInMultiWindowMode(boolean value) {
        isInMultiWindowMode = value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        // Scroll handling runs first even when a detector is set, so the view still scrolls
        // although this result is dropped.
        boolean retValue = super.onTouchEvent(ev);
        if (mGestureDetector != null) {
            return mGestureDetector.onTouchEvent(ev);
        } else {
            // Without a detector, multi-window mode forces true, so the view goes on receiving the
            // rest of the gesture.
            return retValue | isInMultiWindowMode;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(ev);
        }
        super.dispatchTouchEvent(ev);
        // Returning true whether or not a child handled the event keeps the whole gesture routed
        // to this view.
        return true;
    }
}
