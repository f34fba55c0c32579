package com.huawei.uikit.hwcolumnsystem.widget;

/**
 * define column layout info of current width
 */
public class HwColumnInfo {
    /**
     * margin
     */
    public int margin;

    /**
     * gutter
     */
    public int gutter;

    /**
     * columnCount
     */
    public int columnCount;

    /**
     * maxColumnCount
     */
    public int maxColumnCount;

    /**
     * Creates an all-zero layout: no margin, no gutter and no columns.
     */
    public HwColumnInfo() {
        this(0, 0, 0, 0);
    }

    /**
     * Constructor of column
     *
     * @param margin margin
     * @param gutter gutter
     * @param columnCount normalColumnCount
     * @param maxColumnCount maxColumnCount
     */
    public HwColumnInfo(int margin, int gutter, int columnCount, int maxColumnCount) {
        // The values are stored as given, with no range check. Negative column counts, such as -2,
        // and a column count above the maximum are both kept.
        this.margin = margin;
        this.gutter = gutter;
        this.columnCount = columnCount;
        this.maxColumnCount = maxColumnCount;
    }

    public int getMargin() {
        return margin;
    }

    public int getGutter() {
        return gutter;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getMaxColumnCount() {
        return maxColumnCount;
    }

    /**
     * set margin
     *
     * @param margin margin
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * set gutter.
     *
     * @param gutter gutter
     */
    public void setGutter(int gutter) {
        this.gutter = gutter;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setMaxColumnCount(int maxColumnCount) {
        this.maxColumnCount = maxColumnCount;
    }

    @Override
    public String toString() {
        // The m-prefixed labels in this output do not match the field names. Anything that parses
        // the string has to use these labels.
        return "HwColumn{" +
            "mMargin=" + margin +
            ", mGutter=" + gutter +
            ", mColumnCount=" + columnCount +
            ", mMaxColumnCount=" + maxColumnCount +
            '}';
    }
}
