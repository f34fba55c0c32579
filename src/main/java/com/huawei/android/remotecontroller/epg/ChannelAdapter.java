/*
 * Shows channel categories in an expandable list, with each group row holding a category name and
 * an expand arrow, and each child row holding a channel logo, its current programme and a progress
 * bar. The category list is held by reference and read directly on every call. Programme data for
 * the rows comes from a separate map from channel id to playing item, which the owner sets through
 * setPlayingItems and then rebinds with notifyDataSetChanged. Tapping a logo either shows a
 * warning dialog or switches to that channel, depending on a stored setting.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.Context;
import android.graphics.Point;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.ImageLoader;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.view.RoundImageView;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.ChannelType;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChannelAdapter extends BaseExpandableListAdapter {
    /**
     * Kept by reference rather than copied, so in-place changes by the caller appear after the
     * next notifyDataSetChanged.
     */
    public List<ChannelType> mDatas;

    /**
     * Keyed by channel id. While this is null, child rows show only the channel name and logo, and
     * no click listener is attached.
     */
    public SparseArray<EpgItem> mPlayingItems;

    public LayoutInflater mInflater;

    /**
     * Passed with every logo load.
     */
    public Point mPoint = new Point(128, 128);

    public Context mContext;

    public ChannelAdapter(Context context, List<ChannelType> datas) {
        // If either argument is null, the constructor returns early and leaves every field null,
        // and getGroupCount then reports zero groups.
        if (context == null || datas == null) {
            return;
        }
        mContext = context;
        mDatas = datas;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setPlayingItems(SparseArray<EpgItem> items) {
        mPlayingItems = items;
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition < 0 || groupPosition > mDatas.size() - 1) {
            return -1;
        }
        return mDatas.get(groupPosition).getChannels().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Out-of-range positions return the first category instead of the requested one.
        if (groupPosition < 0 || groupPosition > mDatas.size() - 1) {
            return mDatas.get(0);
        }
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An invalid group or child position returns the first channel of the first category.
        if (groupPosition < 0 || groupPosition > mDatas.size() - 1) {
            return mDatas.get(0).getChannels().get(0);
        }
        if (childPosition < 0
                || childPosition > mDatas.get(groupPosition).getChannels()
                        .size() - 1) {
            return mDatas.get(0).getChannels().get(0);
        }
        return mDatas.get(groupPosition).getChannels().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        LogUtils.d("ChannelAdapter", "getGroupId: groupPosition = ", groupPosition);
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        LogUtils.d("ChannelAdapter", "getChildId: groupPosition = ",
                groupPosition, "childPosition = ", childPosition);
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        LogUtils.d("ChannelAdapter", "getGroupView: groupPosition is ", groupPosition);
        View view = convertView;
        GroupViewHolder gViewHolder;

        // A recycled group row reuses the holder stored in its tag, so the two child views are
        // looked up only once per inflated row.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_group_item_01, null, false);
            gViewHolder = new GroupViewHolder();
            gViewHolder.programTypeName = view.findViewById(R.id.program_type_name);
            gViewHolder.expandImage = view.findViewById(R.id.listdraw);
            view.setTag(gViewHolder);
        } else {
            gViewHolder = (GroupViewHolder) view.getTag();
        }

        // The position is checked after the row is prepared, so an invalid position still returns
        // a usable, unfilled row.
        if (groupPosition < 0 || groupPosition > mDatas.size() - 1) {
            return view;
        }

        ChannelType channelType = mDatas.get(groupPosition);

        gViewHolder.programTypeName.setText(channelType.getName());
        // The arrow icon follows the expansion state passed in by the list on each bind.
        if (isExpanded) {
            gViewHolder.expandImage.setImageResource(R.drawable.ic_hide_normal_01);
        } else {
            gViewHolder.expandImage.setImageResource(R.drawable.ic_show_normal_01);
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        // The convertView is ignored and every child row is inflated fresh, so no state from a
        // previous channel carries over.
        View view = mInflater.inflate(R.layout.channel_child_item, null, false);
        if (groupPosition < 0 || groupPosition > mDatas.size() - 1) {
            return view;
        }
        List<Channel> channels = mDatas.get(groupPosition).getChannels();
        // A null channel list, an index past its end or a null entry returns the bare row and logs
        // an error.
        if (channels == null || childPosition >= channels.size()
                || channels.get(childPosition) == null) {
            LogUtils.e("ChannelAdapter", "getChildView: error to getChildView");
            return view;
        }
        Channel channel = channels.get(childPosition);

        TextView channelName = view.findViewById(R.id.channel_name);
        channelName.setText(channel.getName());
        RoundImageView channelIcon = view.findViewById(R.id.channel_logo);

        TextView programNameTV = view.findViewById(R.id.channel_list_program_name);
        TextView nextProgramNameTV = view.findViewById(R.id.channel_list_next_program_name);
        ProgressBar progress = view.findViewById(R.id.program_progress);

        // The logo loads only when a URL is present. The content description is set either way.
        if (!TextUtils.isEmpty(channel.getLogoUrl())) {
            ImageLoader.loadImage(channelIcon, channel.getLogoUrl(), mPoint);
        }
        channelIcon.setContentDescription(channel.getName());

        if (mPlayingItems == null) {
            return view;
        }
        // The lookup uses the same channel id that the playing-items map is keyed by. A channel
        // with no entry falls through to the no-programme branch.
        EpgItem programItem = mPlayingItems.get(channel.getId());
        if (programItem != null) {
            Date date = new Date(programItem.getStartTime());
            String timeFormat;
            // Only a system setting of exactly "24" selects 24-hour format. Any other value,
            // including an unset one, uses hh:mm. For example, a start at 14:05 shows "14:05 News"
            // in one case and "02:05 News" in the other.
            if ("24".equals(Settings.System.getString(
                    mContext.getContentResolver(),
                    Settings.System.TIME_12_24))) {
                timeFormat = "HH:mm";
            } else {
                timeFormat = "hh:mm";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
            String nameStr = simpleDateFormat.format(date) + " " + programItem.getName();
            programNameTV.setText(nameStr);
            nextProgramNameTV.setText(programItem.getNextProgramName());

            // Progress is the elapsed share of the programme as a percentage. For a programme from
            // 20:00 to 21:00 viewed at 20:15, that is 15 min / 60 min × 100 = 25. The float cast
            // keeps the fraction before scaling.
            long totalTime = programItem.getEndTime() - programItem.getStartTime();
            progress.setProgress((int) ((float) (new Date().getTime() - programItem
                    .getStartTime()) / totalTime * 100));
        } else {
            // With no current programme, the message goes into the next-programme field and the
            // bar is drawn full.
            String noProgram = mContext.getResources().getString(
                    R.string.no_program_list);
            nextProgramNameTV.setText(noProgram);
            progress.setProgress(100);
        }

        // Reached only when playing items exist, so logos on rows without that data are not
        // clickable.
        setOnclickListener(channelIcon, channel);

        return view;
    }

    /**
     * The click reads the stored remote creation time at click time, not at bind time. If it is
     * empty, the EPG warning dialog opens. Otherwise the channel is switched by its id.
     */
    public final void setOnclickListener(RoundImageView channelIcon, final Channel channel) {
        channelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remoteCreateTime = com.huawei.android.remotecontroller.data.Settings.getRemoteCreateTime();
                if (TextUtils.isEmpty(remoteCreateTime)) {
                    DialogHelper.showEpgWarningDialog(mContext);
                } else {
                    UiUtil.switchChannel(mContext, channel.getId());
                }
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child click listener.
        return true;
    }

    /**
     * Caches the name label and arrow icon of a group row so rebinding skips view lookups.
     */
    public static class GroupViewHolder {
        public TextView programTypeName;

        public ImageView expandImage;
    }
}
