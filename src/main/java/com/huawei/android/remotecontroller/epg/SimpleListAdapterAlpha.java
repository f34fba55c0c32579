/*
 * An adapter for the alphabetised province list, whose rows are maps with "name", "id" and
 * "provinceId" string entries. The same list and the "name" key are passed to the
 * HwSortedTextListAdapter base. Rows show the name, and getItem turns a row back into a Province
 * by parsing the id strings.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.Province;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwSortedTextListAdapter;

import java.util.List;
import java.util.Map;

public class SimpleListAdapterAlpha extends HwSortedTextListAdapter {
    public List<Map<String, String>> mDatas;

    public Context mContext;

    public LayoutInflater mInflater;

    public SimpleListAdapterAlpha(List<Map<String, String>> datas, Context context) {
        // The super call must come first, so it receives the arguments before the null check
        // below.
        super(context, 0, datas, "name");
        if (datas == null || context == null) {
            return;
        }
        mDatas = datas;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position > mDatas.size() - 1) {
            // For out-of-range positions this returns the raw first map, not a Province.
            return mDatas.get(0);
        } else {
            Province pro = new Province();
            try {
                // Parsing goes in order, so a NumberFormatException skips the fields after it; for
                // example, id "11" with provinceId "x" leaves a Province with id 11 and no
                // provinceId or name.
                pro.setId(Integer.parseInt(mDatas.get(position).get("id")));
                pro.setProvinceId(Integer.parseInt(mDatas.get(position).get("provinceId")));
                pro.setName(mDatas.get(position).get("name"));
            } catch (NumberFormatException nfe) {
                LogUtils.i("do nothing");
            }
            return pro;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.simple_list_item_alpha, null, false);
        }
        // The title is set only for positions inside the list.
        if (position >= 0 && position <= mDatas.size() - 1) {
            TextView text = (TextView) convertView.findViewById(R.id.title);
            text.setText(mDatas.get(position).get("name"));
        }
        return convertView;
    }

}
