/*
 * Image view that clips everything it draws to a rounded rectangle the size of the view. The
 * corner radius comes from the borderRadius attribute, read once in the constructor, with a
 * default of 4 dp converted to pixels.
 */
package com.huawei.android.remotecontroller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.huawei.android.remotecontroller.R;

/**
 * 带圆角ImageView
 *
 */
public class RoundImageView extends ImageView {
    public float mBorderRadius;

    /**
     * RoundImageView
     */
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created without attributes, the radius stays 0 and the corners stay square.
        if (context == null || attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        if (typedArray == null) {
            return;
        }
        try {
            mBorderRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_borderRadius,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                            getResources().getDisplayMetrics()));
        } finally {
            // Recycling in finally releases the TypedArray even when reading the dimension throws.
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, mBorderRadius, mBorderRadius, Path.Direction.CW);
        // The clip is set before super.onDraw so the image content is cut to the rounded shape;
        // clipping afterwards would not affect what was already drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
