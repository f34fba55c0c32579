/*
 * Vertical index bar listing "#" and A to Z, drawn as equal-height rows, that reports the entry
 * under the finger. onDraw paints the entry equal to mChooseAlpha in the highlight colour and all
 * others in grey. onTouchEvent maps the touch y position to a row and notifies the listener when
 * that row's entry differs from mChooseAlpha.
 */
package com.huawei.android.remotecontroller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * distinct by English
 *
 */
public class LetterListView extends View {
    /**
     *  char array
     */
    public static final String[] LETTER_ARRAY = { "#", "A", "B", "C", "D", "E", "F", "G",
                                                  "H", "I", "J", "K", "L", "M", "N",
                                                  "O", "P", "Q", "R", "S", "T",
                                                  "U", "V", "W", "X", "Y", "Z" };

    public final Paint mPaint = new Paint();

    /**
     * "@" matches no entry, so nothing is highlighted until setChooseAlpha supplies a letter.
     */
    public String mChooseAlpha = "@";

    public String mPaintColor = "#8b8b8b";

    public String mPaintChooseColor = "#007DFF";

    public OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;

    /**
     * LetterListView
     */
    public LetterListView(Context context) {
        super(context);
    }

    /**
     * LetterListView
     */
    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * LetterListView
     */
    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division leaves any remainder unused at the bottom. For example, a height of 540
        // over 27 entries gives 20 px rows.
        int singleHeight = height / LETTER_ARRAY.length;
        for (int i = 0; i < LETTER_ARRAY.length; i++) {
            // Colour and anti-aliasing are set again on each pass because the reset at the end of
            // the loop clears all paint settings.
            mPaint.setColor(Color.parseColor(mPaintColor));
            mPaint.setAntiAlias(true);
            if (LETTER_ARRAY[i].equals(mChooseAlpha)) {
                mPaint.setColor(Color.parseColor(mPaintChooseColor));
            }
            float xPos = width / 2f - mPaint.measureText(LETTER_ARRAY[i]) / 2f;
            mPaint.setTextSize(width / 2.6f);
            // The baseline sits at the bottom of row i. With 20 px rows, "#" is drawn at y 20 and
            // "A" at y 40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTER_ARRAY[i], xPos, yPos, mPaint);
            mPaint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        int action = event.getAction();
        float eventY = event.getY();
        String currentAlpha = mChooseAlpha;
        int listIndex = LETTER_ARRAY.length;
        int totalHeight = getHeight();
        // Before layout the height is zero, and returning here keeps it from being used as a
        // divisor.
        if (totalHeight == 0) {
            return false;
        }
        // Maps touch y to a row in proportion to the height. For example, y 110 on a 540 px bar
        // gives 110 / 540 * 27 = 5.5, truncated to 5, which is "E".
        int alphaIndex = (int) (eventY / totalHeight * listIndex);
        alphaIndex = alphaIndex < 0 ? 0 : alphaIndex;
        // Clamps the row to 0..26, so a finger dragged above or below the view still maps to "#"
        // or "Z".
        int realIndex = listIndex - 1 < alphaIndex ? listIndex - 1 : alphaIndex;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Row 0 ("#") never triggers the listener, and no callback fires while the finger
                // rests on the entry that is already chosen.
                if (!LETTER_ARRAY[realIndex].equals(currentAlpha) && realIndex > 0) {
                    if (mOnTouchingLetterChangedListener != null) {
                        mOnTouchingLetterChangedListener.onTouchingLetterChanged(LETTER_ARRAY[realIndex]);
                    }
                }
                break;
            default:
                break;
        }
        // Returns true for every action, including up and cancel, so this view keeps the whole
        // gesture.
        return true;
    }

    /**
     * setOnTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mOnTouchingLetterChangedListener = listener;
    }

    /**
     * setChooseAlpha
     */
    public void setChooseAlpha(String alpha) {
        // Null or empty input keeps the previous choice.
        if (TextUtils.isEmpty(alpha)) {
            return;
        }
        mChooseAlpha = alpha;
    }

    public interface OnTouchingLetterChangedListener {
        /**
         * onTouchingLetterChanged
         */
        void onTouchingLetterChanged(String letter);
    }
}
