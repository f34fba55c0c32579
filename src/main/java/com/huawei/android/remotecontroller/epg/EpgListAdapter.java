/*
 * Adapts a list of EpgItem programs for a list view. Each row is a TimeAxisWidget that shows the
 * program's start time and holds a content view with the program name and a reservation dot.
 * getView reuses recycled rows but builds a fresh content view on every call through
 * getCustomProgramView. That method also clears reservations whose notify time has passed, writing
 * the change back into the shared items, and highlights the program airing now.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.remotecontroller.appfeature.EpgItem;

import huawei.android.widget.TimeAxisWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EpgListAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount returns 0 when the constructor receives null and leaves
     * the fields unset.
     */
    public List<EpgItem> mDatas = new ArrayList<EpgItem>(0);

    /**
     * If either argument is null, the constructor returns early and mContext and mInflater stay
     * null.
     */
    public EpgListAdapter(Context mContext, List<EpgItem> mDatas) {
        if ((mContext == null) || (mDatas == null)) {
            return;
        }
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * get data item
     *
     * @param position int
     * @return Object
     */
    @Override
    public Object getItem(int position) {
        // An out-of-range position returns the first item instead of throwing, as long as the list
        // is not empty.
        if ((position < 0) || (position > (mDatas.size() - 1))) {
            return mDatas.get(0);
        }
        return mDatas.get(position);
    }

    /**
     * get adapter data size
     *
     * @return int
     */
    @Override
    public int getCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    /**
     * get list item id
     *
     * @param position int
     * @return long position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * create list item view
     *
     * @param position int
     * @param convertView View
     * @param parent ViewGroup
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position gets the recycled view back unchanged, which may be null.
        if ((position < 0) || (position > (mDatas.size() - 1))) {
            return convertView;
        }
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.epg_list_item, null, false);
        }
        TimeAxisWidget mItemDateWidget = convertView.findViewById(R.id.item_date);
        mItemDateWidget.setMode(2);
        int contentColor = ResourceHelper.getColorById(mContext, R.color.black);
        mItemDateWidget.getTime().setTextColor(contentColor);
        mItemDateWidget.getAmPm().setTextColor(contentColor);
        Calendar calendar = Calendar.getInstance();
        // The start time in epoch milliseconds is read once and passed on, so the time axis and
        // the playing check use the same value.
        final long startTime = mDatas.get(position).getStartTime();
        calendar.setTimeInMillis(startTime);
        mItemDateWidget.setCalendar(calendar);
        View customView = getCustomProgramView(startTime, position);
        mItemDateWidget.setContent(customView);
        return convertView;
    }

    /**
     * create list item content view
     *
     * @param startTime long
     * @param position int
     * @return view
     */
    public final View getCustomProgramView(long startTime, int position) {
        View customProgramView = mInflater.inflate(R.layout.epg_list_item_content, null, false);
        ImageView imaReserveTag = customProgramView.findViewById(R.id.epg_item_bespeak_tag);
        EpgItem item = mDatas.get(position);
        long nowTime = new Date().getTime();
        // A reservation expires once now passes the start time minus the item's lead time. For
        // example, a start of 20:00 with a lead of 300000 ms expires after 19:55. The reset is
        // written into the EpgItem in mDatas, so it persists for later rows and callers.
        if ((item.getStartTime() - Settings.getPreTimeToNotify(item.getId())) < nowTime) {
            // The notification time has passed, so the reservation is cleared
            item.setBespeakState(0);
        }
        // 0 means not reserved; any other value shows the dot.
        if (item.getBespeakState() == 0) {
            // Hide dots when the program is not reserved
            imaReserveTag.setVisibility(View.INVISIBLE);
            // To keep talkback reading normal
            imaReserveTag.setContentDescription(null);
        } else {
            Drawable drawableDot = ResourceHelper.getDrawableById(mContext, R.drawable.img_appoint_pressed);
            imaReserveTag.setImageDrawable(drawableDot);
            imaReserveTag.setVisibility(View.VISIBLE);
            // Set dot description
            imaReserveTag.setContentDescription(ResourceHelper.getStringById(mContext, R.string.program_reserved));
        }

        TextView name = customProgramView.findViewById(R.id.epg_item_program_name);
        String nameString = item.getName();
        name.setText(nameString);

        // With 5 items, positions 0 to 2 count as playing when start <= now < the next item's
        // start. Positions 3 and 4 use their own end time instead, with start <= now <= end.
        if ((position + 1) < (mDatas.size() - 1)) {
            EpgItem nextProgram = mDatas.get(position + 1);
            if ((startTime <= nowTime) && (nowTime < nextProgram.getStartTime())) {
                // Current program TextView description text playing
                name.setTextColor(ResourceHelper.getColorById(mContext, R.color.textcolor_primary_activated));
                // Set text description
                name.setContentDescription(nameString + ResourceHelper.getStringById(mContext, R.string.program_playing));
            } else {
                // Set text description
                name.setContentDescription(nameString);
            }
        } else {
            long endTime = item.getEndTime();
            if ((startTime <= nowTime) && (endTime >= nowTime)) {
                // Current program TextView description text playing
                name.setTextColor(ResourceHelper.getColorById(mContext, R.color.textcolor_primary_activated));
                // Set text description
                name.setContentDescription(nameString + ResourceHelper.getStringById(mContext, R.string.program_playing));
            } else {
                // Set text description
                name.setContentDescription(nameString);
            }
        }
        return customProgramView;
    }
}
