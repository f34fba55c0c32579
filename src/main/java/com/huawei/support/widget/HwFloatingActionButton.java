/*
 * Extends the stock floating action button with an optional title and a custom blurred gradient
 * shadow. The constructor reads the title and shadow colors from XML attributes. A custom shadow
 * is used only when both start and end colors are nonzero, or when colors are set in code.
 * initView builds the blur drawable, and onDraw renders it to a bitmap behind the button,
 * counter-rotated by mRotation. Enabling or disabling the button rebuilds the drawable with the
 * matching color pair, and attaching to a window stops the parent from clipping the shadow.
 */
package com.huawei.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.huawei.support.graphic.effect.engine.GradientRoundBlurDrawable;
import com.huawei.support.widget.hwfloatingactionbutton.R;

import java.util.Arrays;

public class HwFloatingActionButton extends FloatingActionButton {

    /**
     * Rebuilt by each initView call; drawCustomShadow reads it only while mIsCustomShadow is true.
     */
    public GradientRoundBlurDrawable mGradientRoundBlurDrawable;
    /**
     * Becomes true after a valid attribute pair or setShadowColors; nothing shown resets it to
     * false.
     */
    public boolean mIsCustomShadow = false;
    public int[] mShadowColors = new int[]{0, 0};
    /**
     * Read from attributes only when both enabled colors are nonzero; otherwise it stays {0, 0}.
     */
    public int[] mDisabledShadowColors = new int[]{0, 0};

    /**
     * When nonzero, drawCustomShadow rotates the shadow by the negative of this angle around the
     * view center.
     */
    public float mRotation = 0;

    public String mFabTitle;

    public HwFloatingActionButton(Context context) {
        this(context, null);
    }

    public HwFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwFloatingActionButtonStyle);
    }

    public HwFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.HwFloatingActionButton, 0, 0);
        mFabTitle = attributes.getString(R.styleable.HwFloatingActionButton_fab_title);
        resetShadowColor(attributes);
        attributes.recycle();
    }

    /**
     * Both colors must be nonzero. For example, a start color with end 0 leaves the shadow off and
     * skips reading the disabled colors.
     */
    public final void resetShadowColor(TypedArray attributes) {
        mShadowColors[0] = attributes.getColor(R.styleable.HwFloatingActionButton_hwfab_shadow_start, 0);
        mShadowColors[1] = attributes.getColor(R.styleable.HwFloatingActionButton_hwfab_shadow_end, 0);
        if (mShadowColors[0] != 0 && mShadowColors[1] != 0) {
            mIsCustomShadow = true;
            initView(mShadowColors);
            mDisabledShadowColors[0] = attributes.getColor(R.styleable.HwFloatingActionButton_hwfab_disabled_shadow_start, 0);
            mDisabledShadowColors[1] = attributes.getColor(R.styleable.HwFloatingActionButton_hwfab_disabled_shadow_end, 0);
        }
    }

    public final void initView(int[] shadowColors) {
        Context context = getContext();
        mGradientRoundBlurDrawable = new GradientRoundBlurDrawable(context,
                shadowColors, 4, 19);
        // leave room for the 19px blur on each side
        int size = getCustomSize();
        // For example, a custom size of 56 gives 56 + 38 = 94, so the bounds are 94 by 94.
        size += 19 * 2;
        mGradientRoundBlurDrawable.setBounds(new Rect(0, 0, size, size));
    }

    public void setTitle(String title) {
        mFabTitle = title;
        // The label is whatever view is tagged under hwfab_label; when there is none, the title is
        // only stored.
        HwTextView label = getLabelView();
        if (label != null) {
            label.setText(mFabTitle);
            label.setAutoTextInfo(9, 1, 2);
        }
    }

    public final HwTextView getLabelView() {
        return (HwTextView) getTag(R.id.hwfab_label);
    }

    public String getTitle() {
        return mFabTitle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shadow is painted first so the button body draws over it.
        drawCustomShadow(canvas);
        super.onDraw(canvas);
    }

    public final void drawCustomShadow(Canvas canvas) {
        if (!mIsCustomShadow) {
            return;
        }
        int size = getCustomSize();
        // A new bitmap is allocated on every draw, at the same enlarged size that initView uses.
        Bitmap bitmap = drawableToBitmap(mGradientRoundBlurDrawable, size + 2 * 19,
                size + 2 * 19);
        int pivotX = 0;
        int pivotY = 0;
        if (mRotation != 0) {
            pivotX = getWidth() >> 1;
            pivotY = getHeight() >> 1;
            canvas.translate(pivotX, pivotY);
            canvas.rotate(-mRotation);
        }
        canvas.drawBitmap(bitmap, -19 - pivotX, - pivotY, null);
        // Undoes the rotate and translate in reverse order, so super.onDraw sees an unchanged
        // canvas.
        if (mRotation != 0) {
            canvas.rotate(mRotation);
            canvas.translate(-pivotX, -pivotY);
        }
    }

    public final Bitmap drawableToBitmap(Drawable drawable, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turns off parent clipping so a blur drawn outside the view bounds stays visible.
        disableViewClipChildren(getParent());
    }

    public final void disableViewClipChildren(ViewParent parent) {
        if (parent == null) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
        }
    }

    public void setShadowColors(int[] shadowColors) {
        // Only a two-element array is accepted; anything else is ignored. Copying the array keeps
        // later edits by the caller from changing the shadow.
        if (shadowColors != null && shadowColors.length == mShadowColors.length) {
            mShadowColors = Arrays.copyOf(shadowColors, shadowColors.length);
            mIsCustomShadow = true;
            initView(mShadowColors);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Without a custom shadow this has no effect; otherwise the drawable is rebuilt with the
        // enabled or disabled pair.
        resetShadowState(enabled);
    }

    public final void resetShadowState(boolean enabled) {
        if (mIsCustomShadow) {
            if (enabled) {
                initView(mShadowColors);
            } else {
                initView(mDisabledShadowColors);
            }
        }
    }
}
