/*
 * Supplies the default column grid. It sorts a width into one of three size classes at the 520 and
 * 840 dp breakpoints. Each layout query gets a HwColumnInfo holding margin and gutter in pixels
 * plus a column count and a maximum column count, read from fixed tables. Callers first call the
 * inherited updateWidth with a nonzero scale, which stores scale and widthDp and sets sizeIndex.
 * The per-layout getters then index their arrays by sizeIndex and convert marginDp and gutterDp
 * through that stored scale, while getColumnTypeForWidth and getColumnsForWidth classify a width
 * without touching that state.
 */
package com.huawei.uikit.hwcolumnsystem.widget;

import android.content.Context;
import android.util.Pair;

/**
 * this class defines column parameters which are default.
 */
public class HwColumnDelegateDefault extends HwColumnDelegate {
    /**
     * Margin and gutter are kept in dp and converted on every getter call, so changing either
     * field affects every HwColumnInfo built afterwards; at scale 3.0 the 32 dp margin becomes 96
     * px and the 16 dp gutter 48 px.
     */
    public int marginDp = 32;
    public int gutterDp = 16;

    // column_count: 4 8 12
    public static final int[] columnCounts = {4, 8, 12};

    /**
     * Each per-layout pair holds a column count and a maximum column count for the small, medium
     * and large size classes, read at sizeIndex 0, 1 or 2 by the matching getter.
     */
    public static final int[] menuColumns = {4, 6, 8};
    public static final int[] menuMaxColumns = {4, 6, 8};

    public static final int[] listColumns = {2, 3, 4};
    public static final int[] listMaxColumns = {4, 6, 8};

    public static final int[] gridColumns = {2, 3, 4};
    public static final int[] gridMaxColumns = {4, 6, 8};

    public static final int[] dialogColumns = {4, 6, 8};
    public static final int[] dialogMaxColumns = {4, 6, 8};

    public static final int[] cardColumns = {4, 6, 6};
    public static final int[] cardMaxColumns = {4, 6, 6};

    public static final int[] titleColumns = {4, 6, 8};
    public static final int[] titleMaxColumns = {4, 6, 8};

    public static final int[] panelColumns = {4, 6, 8};
    public static final int[] panelMaxColumns = {4, 6, 8};

    public static final int[] popupColumns = {2, 2, 2};
    public static final int[] popupMaxColumns = {4, 6, 6};

    public static final int[] searchColumns = {2, 2, 2};
    public static final int[] searchMaxColumns = {4, 6, 6};

    public static final int[] tabColumns = {4, 6, 10};
    public static final int[] tabMaxColumns = {4, 6, 10};

    /**
     * The -2 in the small slot here, and in the toolbar and split arrays, is copied into
     * HwColumnInfo unchanged; no code in this class treats it specially.
     */
    public static final int[] footerColumns = {-2, 8, 12};
    public static final int[] footerMaxColumns = {-2, 8, 12};

    public static final int[] navColumns = {4, 6, 6};
    public static final int[] navMaxColumns = {4, 6, 6};

    public static final int[] toolbarColumns = {-2, 8, 8};
    public static final int[] toolbarMaxColumns = {-2, 8, 8};

    public static final int[] listItemColumns = {4, 6, 10};
    public static final int[] listItemMaxColumns = {4, 6, 10};

    public static final int[] headerColumns = {4, 6, 8};
    public static final int[] headerMaxColumns = {4, 6, 8};

    public static final int[] gridItemColumns = {4, 6, 6};
    public static final int[] gridItemMaxColumns = {4, 6, 6};

    public static final int[] splitColumns = {-2, 6, 6};
    public static final int[] splitMaxColumns = {-2, 6, 6};

    /**
     * column counts of all layouts, indexed by layout type and then by size class.
     */
    public static final int[][] sizeColumns = {
        /* 0 */
        new int[] {4, 6, 8},
        /* 1 */
        new int[] {2, 3, 4},
        /* 2 */
        new int[] {4, 6, 8},
        /* 3 */
        new int[] {4, 6, 8},
        /* 4 */
        new int[] {4, 6, 6},
        /* 5 */
        new int[] {2, 2, 2},
        /* 6 */
        new int[] {4, 6, 6},

        /* 7 */
        new int[] {-2, 8, 8},
        /* 8 */
        new int[] {4, 6, 10},
        /* 9 */
        new int[] {-2, 8, 12},
        /* 10 */
        new int[] {2, 2, 2},
        /* 11 */
        new int[] {4, 6, 8},
        /* 12 */
        new int[] {4, 4, 5},
        /* 13 */
        new int[] {4, 4, 5},
        /* 14 */
        new int[] {4, 4, 5},
        /* 15 */
        new int[] {4, 4, 5},
        /* 16 */
        new int[] {4, 4, 5},
        /* 17 */
        new int[] {2, 3, 4},
        /* 18 */
        new int[] {4, 6, 8},
        /* 19 */
        new int[] {-2, 6, 6},
        /* 20 */
        new int[] {4, 6, 10},
        /* 21 */
        new int[] {4, 6, 6},
    };

    /**
     * max column counts of all layouts, indexed by layout type and then by size class.
     */
    public static final int[][] sizeMaxColumns = {
        /* 0 */
        new int[] {4, 6, 8},
        /* 1 */
        new int[] {4, 6, 8},
        /* 2 */
        new int[] {4, 6, 8},
        /* 3 */
        new int[] {4, 6, 8},
        /* 4 */
        new int[] {4, 6, 6},
        /* 5 */
        new int[] {4, 6, 6},
        /* 6 */
        new int[] {4, 6, 6},

        /* 7 */
        new int[] {-2, 8, 8},
        /* 8 */
        new int[] {4, 6, 10},
        /* 9 */
        new int[] {-2, 8, 12},
        /* 10 */
        new int[] {4, 6, 6},

        /* 11 */
        new int[] {4, 6, 8},
        /* 12 */
        new int[] {4, 4, 5},
        /* 13 */
        new int[] {4, 4, 5},
        /* 14 */
        new int[] {4, 4, 5},
        /* 15 */
        new int[] {4, 4, 5},
        /* 16 */
        new int[] {4, 4, 5},
        /* 17 */
        new int[] {4, 6, 8},
        /* 18 */
        new int[] {4, 6, 8},
        /* 19 */
        new int[] {-2, 6, 6},
        /* 20 */
        new int[] {4, 6, 10},
        /* 21 */
        new int[] {4, 6, 6},
    };

    /**
     * The base constructor leaves scale at 0, so any getter that builds a margin or gutter throws
     * IllegalStateException from scaleValue until updateWidth has been called with a nonzero
     * scale.
     */
    public HwColumnDelegateDefault(Context context) {
        super(context);
        // These breakpoints drive the inherited updateSizeIndex: 360 dp gives size class 0, 600 dp
        // gives 1, and 840 dp or more gives 2. getColumnTypeForWidth and getColumnsForWidth repeat
        // 520 and 840 as literals, so changing the fields here does not change those methods.
        smallBreakpoint = 520;
        largeBreakpoint = 840;
    }

    /**
     * scaleValue truncates toward zero; at scale 2.625 the 32 dp margin becomes 84 px and the 16
     * dp gutter 42 px.
     */
    public final int getMarginPx() {
        return toScaledPx(marginDp);
    }

    public final int getGutterPx() {
        return toScaledPx(gutterDp);
    }

    /**
     * Returns 4, 8 or 12 for sizeIndex 0, 1 or 2; before any updateWidth call sizeIndex is still
     * 1, giving 8.
     */
    @Override
    public int getColumnCount() {
        return columnCounts[sizeIndex];
    }

    @Override
    public Pair<Integer, String> getColumnTypeForWidth(int widthPx, String[] typeArray, float scaleValue) {
        int sizeClass = 0;
        int columnCount = 0;

        // Raw pixels are compared with the breakpoints scaled by scaleValue and truncated to int;
        // at 2.75 they become 1430 and 2310 px, so a 1440 px width yields 8 columns and
        // typeArray[1]. A scaleValue of 0 throws IllegalStateException, and the stored scale and
        // sizeIndex are never touched here.
        if (widthPx >= scaleValue(840, scaleValue)) {
            sizeClass = 2;
            columnCount = 12;
        } else if (widthPx >= scaleValue(520, scaleValue)) {
            sizeClass = 1;
            columnCount = 8;
        } else {
            sizeClass = 0;
            columnCount = 4;
        }
        // The size class picks the string out of typeArray by index, so typeArray needs at least
        // three entries.
        return new Pair<>(columnCount, typeArray[sizeClass]);
    }

    @Override
    public Pair<Integer, Integer> getColumnsForWidth(float widthDpLocal) {
        int columnCount = 0;
        int sizeClass = 0;

        // Equality goes through isNearlyEqual, so exactly 840.0 or 520.0 lands in the upper class,
        // matching the >= boundary that updateSizeIndex uses.
        if (widthDpLocal > 840.0f || isNearlyEqual(widthDpLocal, 840.0f)) {
            columnCount = 12;
            sizeClass = 2;
        } else if (widthDpLocal > 520.0f || isNearlyEqual(widthDpLocal, 520.0f)) {
            columnCount = 8;
            sizeClass = 1;
        } else {
            columnCount = 4;
            sizeClass = 0;
        }
        // The pair is ordered column count first, then size class, so 600 dp returns (8, 1);
        // nothing here updates sizeIndex.
        return new Pair<>(columnCount, sizeClass);
    }

    /**
     * valid sizeIndex.
     *
     * @param sizeIndex sizeIndex
     * @return boolean
     */
    @Override
    public boolean isValidSizeIndex(int sizeIndex) {
        // The bound is the 22 rows of sizeColumns and sizeMaxColumns, so values 0 through 21 pass,
        // which is the range getSizeLayout accepts for its type index.
        return sizeIndex >= 0 && sizeIndex < sizeColumns.length && sizeIndex < sizeMaxColumns.length;
    }

    @Override
    public int getSpanCount(int widthPx, int heightPx, int type) {
        // Returns 0 for every input; the width, height and type arguments are not read.
        return 0;
    }

    /**
     * Every layout getter below follows the same pattern: margin and gutter come from the stored
     * scale and the counts from its own pair of arrays at sizeIndex. Each therefore throws
     * ArrayIndexOutOfBoundsException if sizeIndex is outside 0 to 2.
     */
    @Override
    public HwColumnInfo getListLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), listColumns[sizeIndex], listMaxColumns[sizeIndex]);
    }

    /**
     * The width, height and type arguments are ignored; only sizeIndex selects the entry, as in
     * the header and grid item getters.
     */
    @Override
    public HwColumnInfo getListItemLayout(int widthPx, int heightPx, int type) {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), listItemColumns[sizeIndex], listItemMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getHeaderLayout(int widthPx, int heightPx, int type) {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), headerColumns[sizeIndex], headerMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getGridLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), gridColumns[sizeIndex], gridMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getGridItemLayout(int widthPx, int heightPx, int type) {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), gridItemColumns[sizeIndex],
                gridItemMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getDialogLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), dialogColumns[sizeIndex], dialogMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getCardLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), cardColumns[sizeIndex], cardMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getTitleLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), titleColumns[sizeIndex], titleMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getPanelLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), panelColumns[sizeIndex], panelMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getMenuLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), menuColumns[sizeIndex], menuMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getFooterLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), footerColumns[sizeIndex], footerMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getSplitLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), splitColumns[sizeIndex], splitMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getToolbarLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), toolbarColumns[sizeIndex], toolbarMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getSearchLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), searchColumns[sizeIndex], searchMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getTabLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), tabColumns[sizeIndex], tabMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getNavLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), navColumns[sizeIndex], navMaxColumns[sizeIndex]);
    }

    @Override
    public HwColumnInfo getPopupLayout() {
        return new HwColumnInfo(getMarginPx(), getGutterPx(), popupColumns[sizeIndex], popupMaxColumns[sizeIndex]);
    }

    /**
     * widthPx, columns and scaleValue are not read; margin and gutter still come from the stored
     * scale, so this method also throws until updateWidth has set a nonzero scale.
     */
    @Override
    public HwColumnInfo getSizeLayout(int widthPx, Pair<Integer, Integer> columns, int type, int size, float scaleValue) {
        // type picks the row and size picks the size class, so type 1 with size 2 yields 4 columns
        // with a maximum of 8. Rows 12 to 16 hold {4, 4, 5}, a set no named per-layout array
        // carries, and an index outside either table throws ArrayIndexOutOfBoundsException.
        return new HwColumnInfo(getMarginPx(), getGutterPx(), sizeColumns[type][size], sizeMaxColumns[type][size]);
    }
}
