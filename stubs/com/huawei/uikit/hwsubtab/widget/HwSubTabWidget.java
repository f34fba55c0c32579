// Stand-in for the vendor UI-kit sub tab strip: one TextView per tab and an indicator line.
package com.huawei.uikit.hwsubtab.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HwSubTabWidget extends LinearLayout {
    private final List<HwSubTab> mTabs = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private int mSelected = -1;
    private int mScrollPosition = -1;
    private float mScrollOffset;

    public HwSubTabWidget(Context context) {
        this(context, null);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        mIndicatorPaint.setColor(accent.data);
    }

    public HwSubTab newSubTab(CharSequence text, HwSubTabListener listener, Object tag) {
        return new HwSubTab(text, listener);
    }

    /** Adds the tab at the end; setSelected marks it selected without callbacks. */
    public void addSubTab(final HwSubTab subTab, boolean setSelected) {
        subTab.mPosition = mTabs.size();
        mTabs.add(subTab);
        TextView view = new TextView(getContext());
        view.setText(subTab.mText);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(subTab);
            }
        });
        mTabViews.add(view);
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (setSelected) {
            setSubTabSelected(subTab.mPosition);
        } else {
            updateSelection();
        }
    }

    public void removeAllSubTabs() {
        for (HwSubTab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mTabViews.clear();
        removeAllViews();
        mSelected = -1;
        mScrollPosition = -1;
    }

    public int getSubTabCount() {
        return mTabs.size();
    }

    /** Marks the tab selected; no listener is called. */
    public void setSubTabSelected(int position) {
        mSelected = position;
        mScrollPosition = position;
        mScrollOffset = 0f;
        updateSelection();
    }

    /** Moves the indicator to position + offset while the pager is swiped. */
    public void setSubTabScrollingOffsets(int position, float offset) {
        mScrollPosition = position;
        mScrollOffset = offset;
        invalidate();
    }

    private void onTabClicked(HwSubTab subTab) {
        if (subTab.mPosition == mSelected) {
            if (subTab.mListener != null) {
                subTab.mListener.onSubTabReselected(subTab, null);
            }
            return;
        }
        int oldPosition = mSelected;
        setSubTabSelected(subTab.mPosition);
        if (oldPosition >= 0 && oldPosition < mTabs.size()) {
            HwSubTab oldTab = mTabs.get(oldPosition);
            if (oldTab.mListener != null) {
                oldTab.mListener.onSubTabUnselected(oldTab, null);
            }
        }
        if (subTab.mListener != null) {
            subTab.mListener.onSubTabSelected(subTab, null);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setSelected(i == mSelected);
            mTabViews.get(i).setAlpha(i == mSelected ? 1f : 0.6f);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mScrollPosition < 0 || mScrollPosition >= mTabViews.size()) {
            return;
        }
        View tab = mTabViews.get(mScrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mScrollOffset > 0f && mScrollPosition + 1 < mTabViews.size()) {
            View next = mTabViews.get(mScrollPosition + 1);
            left += (next.getLeft() - left) * mScrollOffset;
            right += (next.getRight() - right) * mScrollOffset;
        }
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
