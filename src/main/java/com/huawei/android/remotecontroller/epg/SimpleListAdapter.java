/*
 * A generic list adapter that shows each element's name in a simple_list_item row. It handles
 * Province, City, EpgProvider and RemoteController items, and leaves other types untitled. It
 * keeps the caller's list rather than a copy, so a caller that edits the list and then calls
 * notifyDataSetChanged sees the change.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.wrapper.RemoteController;
import com.huawei.remotecontroller.appfeature.City;
import com.huawei.remotecontroller.appfeature.EpgProvider;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.Province;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter<T> extends BaseAdapter {
    public List<T> mDataList = new ArrayList<T>(0);

    public LayoutInflater mLayoutInflater;

    public Context mTempContext;

    public SimpleListAdapter(List<T> listData, Context context) {
        // If either argument is null, the adapter keeps its empty default list and gets no
        // inflater.
        if (listData == null || context == null) {
            return;
        }

        mDataList = listData;
        mTempContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public T getItem(int position) {
        // Positions outside the list fall back to the first element; for example, with 3 items,
        // position 5 returns index 0.
        if (position < 0 || position > mDataList.size() - 1) {
            return mDataList.get(0);
        } else {
            return mDataList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must use the position or the item, not the id.
        return 0;
    }

    @Override
    public int getCount() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered.
            convertView = mLayoutInflater.inflate(R.layout.simple_list_item, null, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.title);
        // For a position outside the list, the view is returned without its title being set.
        if (position < 0 || position > mDataList.size() - 1) {
            return convertView;
        } else {
            if (mDataList.get(position) instanceof Province) {
                text.setText(((Province) mDataList.get(position)).getName());
            } else if (mDataList.get(position) instanceof City) {
                text.setText(((City) mDataList.get(position)).getName());
            } else if (mDataList.get(position) instanceof EpgProvider) {
                text.setText(((EpgProvider) mDataList.get(position)).getName());
            } else if (mDataList.get(position) instanceof RemoteController) {
                text.setText(((RemoteController) mDataList.get(position)).getName());
            } else {
                // For any other element type, the title keeps whatever text the view already had.
                LogUtils.i("do nothing");
            }
        }
        return convertView;
    }
}
