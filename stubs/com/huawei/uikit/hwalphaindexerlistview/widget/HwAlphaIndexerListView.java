// Stand-in for the vendor UI-kit alphabet index bar: draws the list's sections and reports touched ones.
package com.huawei.uikit.hwalphaindexerlistview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class HwAlphaIndexerListView extends View {
    private static final String[] DEFAULT_SECTIONS = {
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
        "V", "W", "X", "Y", "Z", "#"
    };

    /** Told which section a touch is on. */
    interface OnSectionTouchListener {
        void onSectionTouched(int sectionIndex);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView mListView;
    private Object[] mSections = DEFAULT_SECTIONS;
    private OnSectionTouchListener mTouchListener;

    public HwAlphaIndexerListView(Context context) {
        this(context, null);
    }

    public HwAlphaIndexerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwAlphaIndexerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setListViewAttachTo(ListView listView) {
        mListView = listView;
    }

    /** Reads the sections of the attached list's adapter (A-Z and # when it has none). */
    public void buildIndexer(boolean isLandscape, boolean isNativeIndexer) {
        SectionIndexer indexer = getSectionIndexer();
        Object[] sections = indexer == null ? null : indexer.getSections();
        mSections = sections == null || sections.length == 0 ? DEFAULT_SECTIONS : sections;
        invalidate();
    }

    /** No popup is shown. */
    public void setShowPopup(boolean showPopup) {
    }

    void setOnSectionTouchListener(OnSectionTouchListener listener) {
        mTouchListener = listener;
    }

    SectionIndexer getSectionIndexer() {
        ListAdapter adapter = mListView == null ? null : mListView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSections.length == 0) {
            return;
        }
        float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mSections.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = slot / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < mSections.length; i++) {
            canvas.drawText(String.valueOf(mSections[i]), x, getPaddingTop() + i * slot + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mSections.length;
        if (slot <= 0) {
            return true;
        }
        int index = (int) ((event.getY() - getPaddingTop()) / slot);
        index = Math.max(0, Math.min(mSections.length - 1, index));
        if (mTouchListener != null) {
            mTouchListener.onSectionTouched(index);
        }
        return true;
    }
}
