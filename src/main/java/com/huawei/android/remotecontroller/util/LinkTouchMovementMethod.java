/*
 * Tracks which ClickSpan a finger is pressing in a TextView, marking it pressed and selecting its
 * text while the touch stays on it. A down event records the span under the finger, and a move off
 * that span clears it. The final event reaches LinkMovementMethod only if a span is still held, so
 * a drag that leaves the span does not act on it.
 */
package com.huawei.android.remotecontroller.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 滑动监听
 *
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * Holds the span found on the last ACTION_DOWN until the finger leaves it or the gesture ends;
     * it is null between gestures.
     */
    public ClickSpan mClickSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (widget == null || buffer == null || event == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mClickSpan = getPressedSpan(widget, buffer, event);
            if (mClickSpan != null) {
                mClickSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(mClickSpan), buffer.getSpanEnd(mClickSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickSpan clickSpan = getPressedSpan(widget, buffer, event);
            if (mClickSpan != null && clickSpan != mClickSpan) {
                mClickSpan.setPressed(false);
                mClickSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            Selection.removeSelection(buffer);
            if (mClickSpan == null) {
                // With no span held, the event is consumed here and never reaches the superclass.
                return true;
            }
            mClickSpan.setPressed(false);
            mClickSpan = null;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public final ClickSpan getPressedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int posX = (int) event.getX();
        int posY = (int) event.getY();
        // Touch coordinates become layout coordinates by removing padding and adding scroll; e.g.
        // x 150 with left padding 20 and scrollX 0 gives 130.
        int offsetX = posX - widget.getTotalPaddingLeft();
        int offsetY = posY - widget.getTotalPaddingTop();
        int touchX = offsetX + widget.getScrollX();
        int touchY = offsetY + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(touchY);
        int off = layout.getOffsetForHorizontal(line, touchX);
        // Querying the range off..off returns the spans covering that character; when several
        // overlap, only the first is used.
        ClickSpan[] clickSpanArray = buffer.getSpans(off, off, ClickSpan.class);
        if (clickSpanArray.length > 0) {
            return clickSpanArray[0];
        }
        return null;
    }
}
