/*
 * Grid adapter and setup helper for choosing a device. initGridItems finds a GridView in the
 * activity and builds its rows from the device items through UiUtil.getDeviceList. It binds each
 * row's ItemText, ItemSelect and ItemImage values to the item_text, item_select and item_image
 * views of the given layout, then attaches the caller's listeners. SimpleAdapterItem carries the
 * layout id and the from/to arrays into the constructor, and SimpleAdapterListener groups the
 * three listeners.
 */
package com.huawei.android.remotecontroller.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.huawei.android.remotecontroller.R;

import java.util.List;
import java.util.Map;

/**
 *DeviceSelectSimpleAdapter
 */
public class DeviceSelectSimpleAdapter extends SimpleAdapter {

    /**
     * SimpleAdapterItem
     */
    public static class SimpleAdapterItem {
        public int mResource;

        /**
         * Map keys read from each row; the key at position i is shown in the view whose id is at
         * position i of mTos, so the two arrays must line up.
         */
        public String[] mFroms;

        public int[] mTos;

        /**
         * constructor
         * @param resource int
         * @param froms String[]
         * @param tos int[]
         */
        public SimpleAdapterItem(int resource, String[] froms, int[] tos) {
            mResource = resource;
            mFroms = froms;
            mTos = tos;
        }
    }

    /**
     * SimpleAdapterListener
     */
    public static class SimpleAdapterListener {
        /**
         * Required by initGridItems, which returns null when it is missing; the other two
         * listeners may be null.
         */
        public AdapterView.OnItemClickListener onClickListener;

        public AdapterView.OnItemLongClickListener onLongClickListener;

        public View.OnCreateContextMenuListener onCreateContextMenuListener;

        /**
         * constructor
         * @param click OnItemClickListener
         * @param longClick OnItemLongClickListener
         * @param create OnCreateContextMenuListener
         * @param mode unused
         */
        public SimpleAdapterListener(AdapterView.OnItemClickListener click,
                AdapterView.OnItemLongClickListener longClick,
                View.OnCreateContextMenuListener create, int mode) {
            onClickListener = click;
            onLongClickListener = longClick;
            onCreateContextMenuListener = create;
        }
    }

    /**
     * constructor
     *
     * @param context    context
     * @param data       data
     * @param simpleAdapterItem simpleAdapterItem
     */
    public DeviceSelectSimpleAdapter(Context context, List<? extends
            Map<String, ?>> data, SimpleAdapterItem simpleAdapterItem) {
        super(context, data, simpleAdapterItem.mResource, simpleAdapterItem.mFroms,
                simpleAdapterItem.mTos);
    }

    /**
     * initGridItems
     *
     * @param deviceItems device items
     * @param viewId GridView view id
     * @param resId GridView item layout resource
     * @param activity Activity
     * @param listener SimpleAdapterListener
     * @return DeviceSelectSimpleAdapter
     */
    public static DeviceSelectSimpleAdapter initGridItems(List<HelpUtils.DeviceItem> deviceItems, int
            viewId, int resId, Activity activity, SimpleAdapterListener listener) {
        // The listener object itself must not be null, since its click listener is read in this
        // check. A null result means nothing was attached to any grid.
        if (deviceItems == null || activity == null || listener.onClickListener == null) {
            return null;
        }

        // viewId must name a GridView in the activity's current content view; a view of another
        // type fails the cast.
        GridView myGridView = (GridView) activity.findViewById(viewId);
        if (myGridView == null) {
            return null;
        }
        List<Map<String, Object>> items = UiUtil.getDeviceList(activity, deviceItems);
        SimpleAdapterItem simpleAdapterItem = new SimpleAdapterItem(resId,
                new String[]{"ItemText", "ItemSelect", "ItemImage"}, new
                int[]{R.id.item_text, R.id.item_select, R.id.item_image});
        DeviceSelectSimpleAdapter myDeviceSelectSimpleAdapter = new
                DeviceSelectSimpleAdapter(activity, items, simpleAdapterItem);
        myGridView.setAdapter(myDeviceSelectSimpleAdapter);

        myGridView.setOnItemClickListener(listener.onClickListener);
        // The long-click and context-menu listeners are set only when provided, so a listener
        // already on the grid stays when these are null.
        if (listener.onLongClickListener != null) {
            myGridView.setOnItemLongClickListener(listener.onLongClickListener);
        }
        if (listener.onCreateContextMenuListener != null) {
            myGridView.setOnCreateContextMenuListener(listener.onCreateContextMenuListener);
        }

        return myDeviceSelectSimpleAdapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Delegates unchanged to SimpleAdapter, so each cell is bound by its default rules for the
        // from/to arrays.
        return super.getView(position, convertView, parent);
    }
}
