package com.huawei.uikit.hwcolumnsystem.widget;

import android.content.Context;
import android.util.Pair;

/**
 * this class defines column parameters abstractly.
 */
public abstract class HwColumnDelegate {
    /**
     * Scale stays at 0 until updateWidth receives a non-zero value, and every pixel conversion
     * throws until then.
     */
    public float scale;
    public float widthDp;
    public int smallBreakpoint;
    public int largeBreakpoint;

    // index of the current size class: 0 small, 1 medium, 2 large
    public int sizeIndex = 1;

    public HwColumnDelegate(Context context) {
    }

    /**
     * get column layout by column type.
     *
     * @param widthPx  widthPx
     * @param typeArray typeArray
     * @param scale    scale
     * @return pair of column count and column type
     */
    public abstract Pair<Integer, String> getColumnTypeForWidth(int widthPx, String[] typeArray, float scale);

    /**
     * get column layout by column size.
     *
     * @param widthPx widthPx
     * @param columns columns
     * @param type type
     * @param size size
     * @param scale scale
     * @return the HwColumnInfo
     */
    public abstract HwColumnInfo getSizeLayout(int widthPx, Pair<Integer, Integer> columns, int type, int size, float scale);

    /**
     * get column count and size class for a width.
     *
     * @param widthDpLocal widthDpLocal
     * @return return Pair<Integer, Integer>
     */
    public abstract Pair<Integer, Integer> getColumnsForWidth(float widthDpLocal);

    public abstract HwColumnInfo getListLayout();

    public abstract HwColumnInfo getListItemLayout(int widthPx, int heightPx, int type);

    public abstract HwColumnInfo getGridLayout();

    public abstract HwColumnInfo getGridItemLayout(int widthPx, int heightPx, int type);

    public abstract HwColumnInfo getHeaderLayout(int widthPx, int heightPx, int type);

    public abstract HwColumnInfo getDialogLayout();

    public abstract HwColumnInfo getCardLayout();

    public abstract HwColumnInfo getTitleLayout();

    public abstract HwColumnInfo getPanelLayout();

    public abstract HwColumnInfo getMenuLayout();

    public abstract HwColumnInfo getFooterLayout();

    public abstract HwColumnInfo getSplitLayout();
    public abstract HwColumnInfo getToolbarLayout();

    public abstract HwColumnInfo getSearchLayout();

    public abstract HwColumnInfo getTabLayout();

    public abstract HwColumnInfo getNavLayout();

    public abstract HwColumnInfo getPopupLayout();

    public abstract int getColumnCount();

    public abstract int getSpanCount(int widthPx, int height, int type);

    public abstract boolean isValidSizeIndex(int sizeIndex);

    /**
     * A scale of exactly 0 is ignored without any error, which avoids a division by zero. In that
     * case scale, widthDp and sizeIndex all keep their earlier values.
     */
    public void updateWidth(int widthPxLocal, float scaleValue) {
        if (Float.compare(scaleValue, 0.0f) != 0) {
            this.scale = scaleValue;
            // The pixel width is converted to dp before it is classified. For example, 1440 px at
            // scale 3.0 is 480 dp, which falls in the small class when smallBreakpoint is 520.
            this.widthDp = widthPxLocal / scaleValue;
            updateSizeIndex();
        }
    }

    /**
     * Each breakpoint belongs to the class above it: a width of exactly smallBreakpoint is medium,
     * and exactly largeBreakpoint is large. A widthDp of NaN fails both comparisons and ends up in
     * the large class.
     */
    public final void updateSizeIndex() {
        if (widthDp < smallBreakpoint) {
            // small
            sizeIndex = 0;
        } else if (widthDp >= smallBreakpoint && widthDp < largeBreakpoint) {
            // medium
            sizeIndex = 1;
        } else {
            // large
            sizeIndex = 2;
        }
    }

    /**
     * Scales the integer value according to the pixel density ratio.
     *
     * @param value value
     * @param scaleValue scale Value
     * @return the value
     * @throws IllegalStateException the IllegalStateException
     */
    public int scaleValue(int value, float scaleValue) {
        // Only an exact 0 is rejected here. Negative and NaN scales pass through.
        if (Float.compare(scaleValue, 0.0f) == 0) {
            throw new IllegalStateException("HwColumnDelegate constructor did not call superclass implementation");
        }
        // The cast truncates toward zero. For example, 16 dp at scale 2.625 gives 42 px, and 32 dp
        // at scale 1.5 gives 48 px.
        return (int) (value * scaleValue);
    }

    /**
     * whether two float values are nearly equal.
     *
     * @param value1 value1
     * @param value2 value2
     * @return whether nearly equal.
     */
    public boolean isNearlyEqual(float value1, float value2) {
        // This is an absolute tolerance of 1e-6. It is effectively exact equality for values as
        // large as the dp breakpoints.
        return (Math.abs(value1 - value2) < 0.000001f);
    }

    /**
     * scale conversion.
     *
     * @param valueDp value dp value
     * @return scaled px
     */
    public int toScaledPx(int valueDp) {
        return scaleValue(valueDp, scale);
    }
}
