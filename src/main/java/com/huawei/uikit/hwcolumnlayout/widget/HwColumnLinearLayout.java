/*
 * Narrows a LinearLayout's measured width to the width given by an HwColumnSystem. On each
 * measure, refreshColumnType picks the single-child or multi-child variant of the column type from
 * the child count. applyConfiguration then gives the column system either its default setup or the
 * gutter, margin and width ratio held in the public fields, depending on configChanged. Finally
 * the width spec is clamped to the system's maximum column width. onConfigurationChanged marks the
 * column system as changed, and applyConfiguration clears that mark again on the next measure.
 */
package com.huawei.uikit.hwcolumnlayout.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.uikit.hwcolumnlayout.R;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

/**
 * Column linear layout. Used to constrain the width of column.
 */
public class HwColumnLinearLayout extends LinearLayout {
    public HwColumnSystem columnSystem;
    public int columnType;
    public int columnGutter;
    /**
     * Used, with columnGutter and columnWidthRatio, only by applyFullConfig, so they take effect
     * only while configChanged is true.
     */
    public int columnMargin;
    public float columnWidthRatio;
    public boolean configChanged = false;
    /**
     * Holds the type set by the attribute or by setColumnType; refreshColumnType overwrites
     * columnType from it, so the chosen base is not lost when the child count changes.
     */
    private int baseColumnType;

    /**
     * Constructor.
     *
     * @param context context
     */
    public HwColumnLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     *
     * @param context context
     * @param attrs   attributes.
     */
    public HwColumnLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context  context
     * @param attrs    attributes
     * @param defStyle default style
     */
    public HwColumnLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        columnSystem = new HwColumnSystem(context);
        columnSystem.setConfigurationChanged(false);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HwColumnLinearLayout);
        // Integer.MIN_VALUE marks a missing attribute, which makes onMeasure fall back to plain
        // LinearLayout measuring.
        columnType = typedArray.getInt(R.styleable.HwColumnLinearLayout_hwColumnType, Integer.MIN_VALUE);
        baseColumnType = columnType;
        typedArray.recycle();
    }

    public final void applyConfiguration(Context context) {
        if (!configChanged) {
            applyDefaultConfig(getContext());
        } else {
            applyFullConfig(getContext());
        }
        // Clears the changed flag that onConfigurationChanged sets, so that flag stays set for
        // only one measure pass.
        columnSystem.setConfigurationChanged(false);
    }

    public final void applyFullConfig(Context context) {
        columnSystem.setColumnType(columnType);
        columnSystem.updateConfigation(context, columnGutter, columnMargin, columnWidthRatio);
    }

    public final void applyDefaultConfig(Context context) {
        columnSystem.setColumnType(columnType, false);
        columnSystem.updateConfigation(context, true);
    }

    /**
     * Switches between the single-child types (1, 17) and the multi-child types (2, 18)
     * according to the current child count.
     */
    public final void refreshColumnType() {
        // For example, base type 1 with three children gives 2, with one child gives 1, and with
        // none gives MIN_VALUE. Other base types leave columnType as it is.
        int childCount = getChildCount();
        if (baseColumnType == 1) {
            if (childCount > 1) {
                columnType = 2;
            } else if (childCount == 1) {
                columnType = 1;
            } else {
                columnType = Integer.MIN_VALUE;
            }
        } else if (baseColumnType == 17) {
            if (childCount > 1) {
                columnType = 18;
            } else if (childCount == 1) {
                columnType = 17;
            } else {
                columnType = Integer.MIN_VALUE;
            }
        }
    }

    public final void applyMinWidthToChild() {
        View childView = getChildAt(0);
        if (childView != null) {
            // Only the first child gets the minimum; onMeasure calls this only for the
            // single-child types.
            childView.setMinimumWidth(columnSystem.getMinColumnWidth());
        }
    }

    public final int clampToMaxColumnWidth(int sourceWidth) {
        int maxColumnWidth = columnSystem.getMaxColumnWidth();
        // With a maximum of 600 and a source of 1080 the result is 600; with a maximum of 1200 it
        // stays 1080; a negative maximum also keeps the source.
        return maxColumnWidth >= 0 && maxColumnWidth <= sourceWidth ? maxColumnWidth : sourceWidth;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        columnSystem.setConfigurationChanged(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        refreshColumnType();
        // Must come after refreshColumnType, which may have just set MIN_VALUE because there are
        // no children.
        if (columnType == Integer.MIN_VALUE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        applyConfiguration(getContext());
        if (columnType == 1
                || columnType == 17) {
            applyMinWidthToChild();
        }

        int specWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        specWidthSize = clampToMaxColumnWidth(specWidthSize);
        // The original mode is kept and only the size is reduced.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(specWidthSize, specWidthMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set column type.
     *
     * @param columnType column type
     */
    public void setColumnType(int columnType) {
        this.columnType = columnType;
        // Also resets the base so that later child-count changes switch between this type's
        // variants.
        this.baseColumnType = columnType;
        requestLayoutRecursive(this);
    }

    /**
     * Get column type.
     *
     * @return column type
     */
    public int getColumnType() {
        // Maps the multi-child variants back to their base, so a caller reads back 1 or 17 rather
        // than the derived 2 or 18.
        if (this.columnType == 2) {
            return 1;
        } else if (this.columnType == 18) {
            return 17;
        } else {
            return columnType;
        }
    }

    public final void requestLayoutRecursive(ViewGroup parent) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            parent.requestLayout();
            parent.invalidate();
            return;
        }
        // Only childless groups and leaf views get requestLayout directly; in Android a child's
        // request also walks up through its parents.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                requestLayoutRecursive((ViewGroup) child);
            } else if (child != null) {
                child.requestLayout();
                child.invalidate();
            }
        }
    }
}
