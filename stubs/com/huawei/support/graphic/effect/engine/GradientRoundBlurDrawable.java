// Stand-in for the vendor blurred shadow drawable: a blurred, vertically graded round rect.
package com.huawei.support.graphic.effect.engine;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class GradientRoundBlurDrawable extends Drawable {
    private final int[] mColors;
    private final int mBlurPx;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param colors gradient colours from top to bottom
     * @param mode shadow mode of the original engine; not used here
     * @param blurPx blur radius, also the margin kept free around the shape
     */
    public GradientRoundBlurDrawable(Context context, int[] colors, int mode, int blurPx) {
        mColors = colors.clone();
        mBlurPx = blurPx;
        mPaint.setMaskFilter(new BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF shape = new RectF(bounds.left + mBlurPx, bounds.top + mBlurPx, bounds.right - mBlurPx,
                bounds.bottom - mBlurPx);
        mPaint.setShader(new LinearGradient(0, shape.top, 0, shape.bottom, mColors, null, Shader.TileMode.CLAMP));
        float radius = Math.min(shape.width(), shape.height()) / 2;
        canvas.drawRoundRect(shape, radius, radius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
