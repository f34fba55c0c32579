/*
 * Defines a text span that ignores clicks and draws its text bold in the accent color without
 * underline, with a gray background while the pressed flag is set and a transparent one otherwise.
 */
package com.huawei.android.remotecontroller.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.android.remotecontroller.R;

/**
 * class ClickSpan
 */
public class ClickSpan extends ClickableSpan {
    /**
     * Used to resolve colors in updateDrawState; this class never assigns it, so callers set the
     * field.
     */
    public Context mContext;
    /**
     * Only read when the span is redrawn, so a change appears after the next draw.
     */
    public boolean mIsPressed;

    /**
     * set isPressed status
     * @param isPressed isPressed
     */
    public void setPressed(boolean isPressed) {
        this.mIsPressed = isPressed;
    }

    @Override
    public void onClick(View view) {
        // no callback
    }

    /**
     * draw text
     * @param ds TextPaint
     */
    public void updateDrawState(TextPaint ds) {
        if (ds == null) {
            return;
        }

        // The base class applies its link styling first, and the lines below then override the
        // color and underline.
        super.updateDrawState(ds);
        ds.setFakeBoldText(true);
        ds.setColor(ResourceHelper.getColorById(mContext, R.color.emui_accent_custom));
        ds.bgColor = mIsPressed ? ResourceHelper.getColorById(mContext, R.color.emui_color_gray_2)
                : ResourceHelper.getColorById(mContext, android.R.color.transparent);
        ds.setUnderlineText(false);
    }
}
