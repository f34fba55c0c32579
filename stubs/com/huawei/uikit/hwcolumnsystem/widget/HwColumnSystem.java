// Stand-in for the vendor UI-kit column system: column widths from HwColumnDelegateDefault.
package com.huawei.uikit.hwcolumnsystem.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class HwColumnSystem {
    private final HwColumnDelegateDefault mDelegate;
    private int mColumnType = Integer.MIN_VALUE;
    private int mMinColumnWidth;
    private int mMaxColumnWidth = -1;

    public HwColumnSystem(Context context) {
        mDelegate = new HwColumnDelegateDefault(context);
    }

    /** The widths are recomputed on every updateConfigation call anyway. */
    public void setConfigurationChanged(boolean changed) {
    }

    public void setColumnType(int columnType) {
        mColumnType = columnType;
    }

    public void setColumnType(int columnType, boolean update) {
        mColumnType = columnType;
    }

    /** Recomputes the widths for the current screen with the default margin and gutter. */
    public void updateConfigation(Context context, boolean useDefault) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mDelegate.updateWidth(metrics.widthPixels, metrics.density);
        compute(metrics.widthPixels, mDelegate.getGutterPx(), mDelegate.getMarginPx());
    }

    /** Recomputes the widths for the current screen with the given gutter and margin in pixels. */
    public void updateConfigation(Context context, int gutter, int margin, float ratio) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mDelegate.updateWidth(metrics.widthPixels, metrics.density);
        compute(metrics.widthPixels, gutter, margin);
    }

    public int getMinColumnWidth() {
        return mMinColumnWidth;
    }

    /** -1 means no limit. */
    public int getMaxColumnWidth() {
        return mMaxColumnWidth;
    }

    /**
     * col = (w - 2 * margin - (N - 1) * gutter) / N with N = 4, 8 or 12; a width of k columns is
     * k * col + (k - 1) * gutter, and -2 columns stand for the full content width.
     */
    private void compute(int widthPx, int gutter, int margin) {
        if (!mDelegate.isValidSizeIndex(mColumnType)) {
            mMinColumnWidth = 0;
            mMaxColumnWidth = -1;
            return;
        }
        int count = mDelegate.getColumnCount();
        int contentWidth = widthPx - 2 * margin;
        float column = (contentWidth - (count - 1) * gutter) / (float) count;
        mMinColumnWidth = widthOf(HwColumnDelegateDefault.sizeColumns[mColumnType][mDelegate.sizeIndex],
                column, gutter, contentWidth);
        mMaxColumnWidth = widthOf(HwColumnDelegateDefault.sizeMaxColumns[mColumnType][mDelegate.sizeIndex],
                column, gutter, contentWidth);
    }

    private static int widthOf(int columns, float column, int gutter, int contentWidth) {
        if (columns == -2) {
            return contentWidth;
        }
        return (int) (columns * column + (columns - 1) * gutter);
    }
}
