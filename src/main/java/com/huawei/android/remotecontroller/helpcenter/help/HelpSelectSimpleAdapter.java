/*
 * Binds map rows to grid cells through SimpleAdapter. When a positive auto-fit row count is set,
 * it also sizes each cell so that many rows fill the GridView. It then fits the cell title's line
 * count or text size to the current font scale. SimpleAdapterItem bundles the layout resource, the
 * from keys, the target view ids and the row count, and the constructor unpacks them.
 */
package com.huawei.android.remotecontroller.helpcenter.help;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.util.UiUtil;

import java.util.List;
import java.util.Map;

public class HelpSelectSimpleAdapter extends SimpleAdapter {

    /**
     * Source of the width, height and column count used to size cells that arrive without layout
     * parameters.
     */
    public GridView mGridView;

    /**
     * Number of rows that should fill the grid's height; zero or less leaves cells exactly as
     * SimpleAdapter built them.
     */
    public int mAutoAdapterRow;

    public Context mContext;

    public HelpSelectSimpleAdapter(Context context, List<? extends Map<String, ?>> data,
        SimpleAdapterItem item, GridView gridView) {
        super(context, data, item.resource, item.froms, item.tos);
        mGridView = gridView;
        mContext = context;
        mAutoAdapterRow = item.autoAdapterRow;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        if (mAutoAdapterRow > 0) {
            // 获取组件布局的属性。在GridView中，只有自动适应行数的界面需要重新布局
            AbsListView.LayoutParams ll = (AbsListView.LayoutParams) itemView.getLayoutParams();

            // 没有布局参数时，按GridView的宽高、列数和自动适应行数计算单元格宽高
            if (ll == null) {
                // GridView不可用或列数为0时不调整
                if (mGridView == null || mGridView.getNumColumns() == 0) {
                    return itemView;
                }
                // Example: a grid 1080 px wide and 900 px tall with 4 columns and 3 auto rows
                // gives 270 by 300 px cells; integer division drops any leftover pixels.
                ll = new AbsListView.LayoutParams(mGridView.getWidth() / mGridView.getNumColumns(),
                    mGridView.getHeight() / mAutoAdapterRow);
            }
            // Existing parameters are set back unchanged, so only cells without parameters get the
            // computed size.
            itemView.setLayoutParams(ll);

            // 按当前字体缩放比例设置标题的行数或字号
            TextView text = (TextView) itemView.findViewById(R.id.item_text);
            // Font scale is compared with a 1e-7 tolerance rather than ==, so only scales equal to
            // 3.2, 2.0 or 1.75 take a special branch; any other scale, such as 1.3, falls through
            // to a single line.
            if (Math.abs(UiUtil.getCurrentFontScale(mContext) - 3.2F) < 1e-07F) {
                text.setLines(3);
            } else if (Math.abs(UiUtil.getCurrentFontScale(mContext) - 2.0F) < 1e-07F) {
                text.setLines(2);
            } else if (Math.abs(UiUtil.getCurrentFontScale(mContext) - 1.75F) < 1e-07F) {
                // At scale 1.75 only the size is forced to 85 px and no line count is set, so the
                // view keeps whatever line count it already had.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 85.0F);
            } else {
                text.setLines(1); // 图标标题定死一行
            }
        }
        return itemView;
    }

    /**
     * Carries the SimpleAdapter constructor arguments plus the auto-fit row count; froms and tos
     * are paired by index, as SimpleAdapter expects.
     */
    public static class SimpleAdapterItem {
        public int resource;

        public String[] froms;

        public int[] tos;

        public int autoAdapterRow; // 列表项自动适应的行数

        public SimpleAdapterItem(int pResource, String[] pFroms, int[] pTos, int pAutoAdapterRow) {
            resource = pResource;
            froms = pFroms;
            autoAdapterRow = pAutoAdapterRow;
            tos = pTos;
        }
    }
}
