package com.huawei.uikit.phone.hwswitch.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.huawei.uikit.hwswitch.R;

/**
 * HwSwitch that draws a rounded focus outline around its track.
 *
 */
public class HwSwitch extends com.huawei.uikit.hwswitch.widget.HwSwitch {
    public int focusVerticalPadding;

    public int focusTrackHorizontalPadding;

    public Paint focusPaint;

    public int focusStrokeWidth = 0;

    private void initFocusHighlight() {
        // The platform's default focus highlight is turned off so only the rounded outline drawn
        // in onDraw marks focus.
        setDefaultFocusHighlightEnabled(false);
        focusPaint = new Paint();
        focusPaint.setAntiAlias(true);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setColor(getFocusedPathColor());

        Resources resources = getResources();
        focusVerticalPadding = (int) resources.getDimension(R.dimen.hwswitch_focus_status_vertical);
        focusStrokeWidth = (int) resources.getDimension(R.dimen.hwswitch_focus_status_stroke_width);
        initFocusTrackHorizontalPadding();
    }

    /**
     * Computes the horizontal padding of the focus outline around the track.
     *
     */
    public void initFocusTrackHorizontalPadding() {
        Resources res = getResources();
        float focusLeft = res.getDimension(R.dimen.hwswitch_focus_status_horizontal);
        float thumbWidth = res.getDimension(R.dimen.hwswitch_min_width);
        // The outline extends past the track by the focus dimension minus one twenty-fourth of the
        // minimum width; for example 12 and 48 give 12 - 2 = 10 pixels per side.
        focusTrackHorizontalPadding = (int) (focusLeft - thumbWidth / 24F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        // The outline is drawn only while the view has focus and its window has focus too, so a
        // background window shows no outline.
        if (isFocused() && mTrackDrawable != null && hasWindowFocus()) {
            Rect trackRect = mTrackDrawable.getBounds();
            // The stroke width is reapplied on every draw so that changes to focusStrokeWidth
            // after construction take effect.
            focusPaint.setStrokeWidth(focusStrokeWidth);
            RectF focusRect = new RectF(trackRect.left - focusTrackHorizontalPadding,
                    trackRect.top - focusVerticalPadding, trackRect.right + focusTrackHorizontalPadding,
                    trackRect.bottom + focusVerticalPadding);
            // Integer division halves the track height before padding is added, so a height of 25
            // with padding 4 gives a radius of 16 and the outline ends stay fully rounded.
            float rx = (trackRect.bottom - trackRect.top) / 2 + focusVerticalPadding;
            float ry = rx;
            canvas.drawRoundRect(focusRect, rx, ry, focusPaint);
        }
    }

    /**
     * Constructor of HwSwitch.
     *
     * @param context Context The corresponding context.
     */
    public HwSwitch(Context context) {
        this(context, null);
    }

    /**
     * Constructor of HwSwitch.
     *
     * @param context Context The corresponding context.
     * @param attrs AttributeSet the style set by layout.
     */
    public HwSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwSwitchStyle);
    }

    /**
     * Constructor of HwSwitch.
     *
     * @param context Context The corresponding context.
     * @param attrs AttributeSet the style set by layout.
     * @param defStyleAttr int default style id.
     */
    public HwSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the superclass constructor, so getFocusedPathColor and resources are
        // available when the paint is built.
        initFocusHighlight();
    }
}
