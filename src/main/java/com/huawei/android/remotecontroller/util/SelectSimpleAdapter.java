/*
 * Binds a list of device entries to a GridView, where each item shows text, a select marker and an
 * image through SimpleAdapter's key-to-view mapping, and can stretch items so a fixed number of
 * rows fills the grid's height. initGridItems is the usual entry point: it finds the grid in the
 * activity, builds the row maps, creates the adapter and wires the click, long-click and
 * context-menu listeners. getView lets SimpleAdapter bind each item, then sizes it and caps its
 * text scale. The selection index is only held here for callers to read and write.
 */
package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;

import java.util.List;
import java.util.Map;

/**
 * SelectSimpleAdapter
 *
 */
public class SelectSimpleAdapter extends SimpleAdapter {
    /**
     * Number of rows the items should fill; 0 or less leaves item sizes as the layout gives them.
     */
    public int mAutoAdapterRow;

    /**
     * Stays -1 until setSelectIndex is called; getView does not read it.
     */
    public int mSelectIndex = -1;

    public Context mContext;

    /**
     * Used only for its width, height and column count when sizing items.
     */
    public GridView mGridView;

    /**
     * constructor
     *
     * @param context current Context
     * @param data List of Map
     * @param simpleAdapterItem simpleAdapterItem
     * @param gridView GridView
     */
    public SelectSimpleAdapter(Context context, List<? extends Map<String, ?>> data,
                               SimpleAdapterItem simpleAdapterItem, GridView gridView) {
        // SimpleAdapter binds the map value under each key in froms to the view whose id sits at
        // the same index in tos.
        super(context, data, simpleAdapterItem.resource, simpleAdapterItem.froms, simpleAdapterItem.tos);
        mContext = context;
        mGridView = gridView;
        mAutoAdapterRow = simpleAdapterItem.autoAdapterRow;
    }

    /**
     * Holds the item layout and the parallel key and view-id arrays handed to SimpleAdapter, plus
     * the row count copied into the adapter.
     */
    public static class SimpleAdapterItem {
        public int[] tos;

        public String[] froms;

        public int resource;

        public int autoAdapterRow;

        public SimpleAdapterItem(int resource, int autoAdapterRow) {
            this.resource = resource;
            // Order matters: ItemText goes to item_text, ItemSelect to item_select and ItemImage
            // to item_image, so keys and ids must be edited together.
            this.froms = new String[] {"ItemText",
                "ItemSelect",
                "ItemImage"};
            this.autoAdapterRow = autoAdapterRow;
            this.tos = new int[] {R.id.item_text, R.id.item_select, R.id.item_image};
        }
    }

    /**
     * Bundles the grid's listeners; only onClickListener is required, and the other two are set on
     * the grid only when non-null.
     */
    public static class SimpleAdapterListener {
        public View.OnCreateContextMenuListener onCreateContextMenuListener;

        public AdapterView.OnItemClickListener onClickListener;

        public AdapterView.OnItemLongClickListener onLongClickListener;

        public int autoAdapterRow;

        public SimpleAdapterListener(AdapterView.OnItemClickListener onClickListener,
                AdapterView.OnItemLongClickListener onLongClickListener,
                View.OnCreateContextMenuListener onCreateContextMenuListener,
                int autoAdapterRow) {
            this.onClickListener = onClickListener;
            this.onLongClickListener = onLongClickListener;
            this.onCreateContextMenuListener = onCreateContextMenuListener;
            this.autoAdapterRow = autoAdapterRow;
        }
    }

    /**
     * initAdapter
     *
     * @param list list of device data
     * @param resource GridView id
     * @param listViewItemResource item layout resource
     * @param act current Activity
     * @param simpleAdapterListener listeners of the grid
     * @return SelectSimpleAdapter
     */
    public static SelectSimpleAdapter initGridItems(List<HelpUtils.DeviceItem> list, int resource,
       int listViewItemResource, Activity act, SimpleAdapterListener simpleAdapterListener) {
        // A null click listener ends setup, so no grid is wired here without item clicks.
        if (list == null || act == null || simpleAdapterListener.onClickListener == null) {
            return null;
        }
        GridView gridView = (GridView) act.findViewById(resource);
        if (gridView == null) {
            return null;
        }
        // Registers the grid so a long press can open a context menu, which the optional
        // context-menu listener fills.
        act.registerForContextMenu(gridView);
        // The returned maps are expected to carry the ItemText, ItemSelect and ItemImage keys that
        // SimpleAdapterItem maps to views.
        List<Map<String, Object>> listM = UiUtil.getDeviceList(act, list);

        SimpleAdapterItem simpleAdapterItem = new SimpleAdapterItem(listViewItemResource,
            simpleAdapterListener.autoAdapterRow);
        SelectSimpleAdapter selectAdapter = new SelectSimpleAdapter(act, listM, simpleAdapterItem, gridView);
        gridView.setAdapter(selectAdapter);
        gridView.setOnItemClickListener(simpleAdapterListener.onClickListener);
        if (simpleAdapterListener.onLongClickListener != null) {
            gridView.setOnItemLongClickListener(simpleAdapterListener.onLongClickListener);
        }
        if (simpleAdapterListener.onCreateContextMenuListener != null) {
            gridView.setOnCreateContextMenuListener(simpleAdapterListener.onCreateContextMenuListener);
        }
        return selectAdapter;
    }

    /**
     * getSelectIndex
     *
     * @return mSelectIndex
     */
    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * setSelectIndex
     *
     * @param mSelectIndex setSelectIndex
     */
    public void setSelectIndex(int mSelectIndex) {
        this.mSelectIndex = mSelectIndex;
    }

    /**
     * getView
     *
     * @param position int position
     * @param convertView current convertView
     * @param parent parent ViewGroup
     * @return View return current view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        // Sizes each item to one grid cell. Example: a 1080 by 600 px grid with 3 columns and
        // mAutoAdapterRow 2 gives items of 360 by 300 px. If the item already has layout params,
        // they are set back unchanged.
        if (mAutoAdapterRow > 0) {
            AbsListView.LayoutParams param = (AbsListView.LayoutParams) itemView.getLayoutParams();
            if (param == null) {
                // Zero columns would divide by zero, so the item is returned as SimpleAdapter
                // bound it.
                if (mGridView == null || mGridView.getNumColumns() == 0 || mAutoAdapterRow == 0) {
                    return itemView;
                }
                param = new AbsListView.LayoutParams(mGridView.getWidth() / mGridView.getNumColumns(),
                    mGridView.getHeight() / mAutoAdapterRow);
            }
            itemView.setLayoutParams(param);
        }
        //Scale text in the item according to the font size selected by the user
        if (itemView != null) {
            // Text is only shrunk when the system font scale is above 2.0, and a tag on the view
            // stops a recycled item from being shrunk twice.
            TextView textView = (TextView) itemView.findViewById(R.id.item_text);
            TextFontScaleUtils.setTextViewsSecondScale(mContext, textView);
        }
        return itemView;
    }

}
