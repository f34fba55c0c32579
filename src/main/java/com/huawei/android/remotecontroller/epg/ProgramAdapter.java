/*
 * Shows EPG items grouped by program type in an expandable list, packing three items into each
 * child row. getChildrenCount reports ceil(items/3) rows per group. getChildView inflates or
 * reuses a row and hands its holder to initView. initView maps row N to items 3N to 3N+2, fills
 * each cell through getView and initEpgItemView, sets a progress bar from the current time, and
 * wires the cell's clicks. Tapping a cell's image switches the TV to that channel, and tapping its
 * bottom area opens a detail screen for the item.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.ImageLoader;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.android.remotecontroller.view.RoundImageView;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.ProgramType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProgramAdapter extends BaseExpandableListAdapter {
    
    /**
     * Needed by both click handlers; it stays null if the constructor returned early.
     */
    public Context mContext = null;
    
    /**
     * Starts empty so counts work even after an early constructor return. Otherwise it holds the
     * caller's list itself, not a copy.
     */
    public List<ProgramType> mDatas = new ArrayList<ProgramType>(0);
    
    public LayoutInflater mInflater;
    
    /**
     * Pixel sizes of a program snapshot from dimension resources; they are combined into mPoint as
     * the target size passed to ImageLoader.
     */
    public int mAjustWidth = 0;
    public int mAjustHight = 0;
    
    public Point mPoint = null;
    
    public ProgramAdapter(Context context, List<ProgramType> datas)
    {
        if (null == context || null == datas)
        {
            return;
        }
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
        mAjustWidth = ResourceHelper.getDimensionPixelSizeById(mContext, R.dimen.programImage_width);
        mAjustHight = ResourceHelper.getDimensionPixelSizeById(mContext, R.dimen.programImage_height);
        mPoint = new Point(mAjustWidth, mAjustHight);
    }   
    
    @Override
    public int getGroupCount()
    {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Out-of-range groups report -1 rows.
        if (groupPosition < 0 || groupPosition > mDatas.size() - 1)
        {
            return -1;
        }
        int size = mDatas.get(groupPosition).getEpgItems().size();
        // Rounds up so a partly filled last row still shows, e.g. 7 items: 7/3 = 2, remainder 1,
        // giving 3 rows; 6 items give exactly 2.
        return size % 3 == 0 ? size / 3
                : size / 3 + 1;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        // Any position outside 1..size-1, including 0 itself, falls through to the first group.
        if (groupPosition > 0 && groupPosition <= mDatas.size() - 1)
        {
            return mDatas.get(groupPosition);
        }
        
        return mDatas.get(0);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Unlike the row-based views, this indexes single EPG items directly; an invalid group or
        // child position yields the first item of the first group.
        if (groupPosition < 0 || groupPosition > mDatas.size() - 1)
        {
            return mDatas.get(0).getEpgItems().get(0);
        }
        if (childPosition < 0 || childPosition > mDatas.get(groupPosition).getEpgItems().size() - 1)
        {
            return mDatas.get(0).getEpgItems().get(0);
        }
        return mDatas.get(groupPosition).getEpgItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Every id is 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
    
    /**
     * Caches the group's name text and its expand/collapse indicator so a recycled header skips
     * findViewById.
     */
    public static class GroupViewHolder {
        public TextView text;
        
        public ImageView image;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GroupViewHolder viewHolder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.list_group_item_01, null,false);
            viewHolder = new GroupViewHolder();
            viewHolder.text = (TextView)convertView.findViewById(R.id.program_type_name);
            viewHolder.image = (ImageView)convertView.findViewById(R.id.listdraw);
            convertView.setTag(viewHolder);
        }
        else
        {
            Object viewHolderObject = convertView.getTag();
            // A recycled view whose tag is not a GroupViewHolder is returned without any data
            // bound.
            if(viewHolderObject instanceof GroupViewHolder){
                viewHolder = (GroupViewHolder) viewHolderObject;
            }else{
                viewHolder = null;
            }
        }
        if(viewHolder == null){
            return convertView;
        }
        if(groupPosition < 0 || groupPosition > mDatas.size() - 1){
            return convertView;
        }
        viewHolder.text.setText(mDatas.get(groupPosition).getName());
        // The indicator icon follows the list's expansion state on every bind.
        if (isExpanded)
        {
            viewHolder.image.setImageResource(R.drawable.ic_hide_normal_01);
        }
        else
        {
            viewHolder.image.setImageResource(R.drawable.ic_show_normal_01);
        }

        return convertView;
    }
    
    /**
     * Holds six program cells and an extra "add" view; initView only ever fills the first three
     * cells.
     */
    public static class ChildViewHolder
    {
        public View programView1;
        public View programView2;
        public View programView3;
        public View programView4;
        public View programView5;
        public View programView6;

        public View programViewAdd;
    }

    @Override
    public View getChildView(int groupPosition,int childPosition,boolean isLastChild, View convertView, ViewGroup parent)
    {
        ChildViewHolder childViewHolder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.program_list_child_items, null, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.programView1 = convertView.findViewById(R.id.program_list_child_item_1);
            childViewHolder.programView2 = convertView.findViewById(R.id.program_list_child_item_2);
            childViewHolder.programView3 = convertView.findViewById(R.id.program_list_child_item_3);
            childViewHolder.programView4 = convertView.findViewById(R.id.program_list_child_item_4);
            childViewHolder.programView5 = convertView.findViewById(R.id.program_list_child_item_5);
            childViewHolder.programView6 = convertView.findViewById(R.id.program_list_child_item_6);
            childViewHolder.programViewAdd = convertView.findViewById(R.id.program_list_child_item_add);
            
            convertView.setTag(childViewHolder);
        }
        else
        {
            // The cast relies on recycled child views having been created by the branch above.
            childViewHolder = (ChildViewHolder)convertView.getTag();
        }
        
        initView(childPosition, groupPosition, childViewHolder);
        
        return convertView;
    }

    /**
     * Maps a cell index 0..5 to its view and makes it VISIBLE. A cell hidden during an earlier
     * bind therefore reappears when the row is reused. Other indexes return null.
     */
    public final View getView(int index, ChildViewHolder childViewHolder)
    {
        View programView = null;
        switch(index)
        {
            case 0:
                programView = childViewHolder.programView1;
                break;
            case 1:
                programView = childViewHolder.programView2;
                break;
            case 2:
                programView = childViewHolder.programView3;
                break;
            case 3:
                programView = childViewHolder.programView4;
                break;
            case 4:
                programView = childViewHolder.programView5;
                break;
            case 5:
                programView = childViewHolder.programView6;
                break;
            default:
                break;
        }
        if (programView != null)
        {
            programView.setVisibility(View.VISIBLE);
        }
        return programView;
    }
    
    public final void initEpgItemView(View rootView, final EpgItem epgItem){
        RoundImageView roundImageView = (RoundImageView) rootView
                .findViewById(R.id.program_list_child_logo);
        // The image's accessibility text is the channel name followed by the program name; without
        // a channel only the program name is read.
        String channelTitle = epgItem.getChannel() != null ? epgItem.getChannel().getName() : "";
        roundImageView.setContentDescription(channelTitle + epgItem.getName());
        TextView channelName = (TextView) rootView.findViewById(R.id.channel_name);
        LogUtils.d("ProgramAdapter", "getChildView: item name is ", epgItem.getName());
        if (epgItem.getChannel() != null)
        {
            channelName.setText(epgItem.getChannel().getName());
        }
        String snapshotUrl = epgItem.getProgram().getSnapshot();
        // With no snapshot URL the image is not loaded and only a warning is logged.
        if (TextUtils.isEmpty(snapshotUrl)) 
        {
            LogUtils.w("ProgramAdapter","getChildView: url is empty ");
        }
        else
        {
            ImageLoader.loadImage(roundImageView, snapshotUrl, mPoint);
        }
        // A tap does nothing without a channel. When no remote creation time is saved in Settings,
        // it shows a warning dialog instead of switching channel.
        roundImageView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                Channel entryChannel = epgItem.getChannel();
                if(entryChannel == null){
                    return;
                }
                if(TextUtils.isEmpty(Settings.getRemoteCreateTime())){
                    DialogHelper.showEpgWarningDialog(mContext);
                    return;
                }
                UiUtil.switchChannel(mContext, entryChannel.getId());
            }
        });
    }
    
    /**
     * 初始化数据
     * 
     * param childPosition 需要显示的孩纸项的位置，相对每一组  
     * param groupPosition 需要显示的组的位置 
     * param childViewHolder 该组对应的列表项，在该列表项下面显示相应的数据
     */
    public final void initView(int childPosition, int groupPosition, ChildViewHolder childViewHolder)
    {
        // Guards the group index before any data access; the cells then keep whatever they showed
        // last.
        if (groupPosition < 0 || groupPosition > mDatas.size() - 1)
        {
            return;
        }
        
        int epgSize = mDatas.get(groupPosition).getEpgItems().size();
        // Index of this row's first item, e.g. childPosition 2 covers items 6, 7 and 8.
        int position = 3 * childPosition;
        
        for (int index = 0; index < 3; index++)
        {
            View programView = getView(index, childViewHolder);
            
            // A missing cell view ends the loop, leaving the remaining cells untouched.
            if (programView == null)
            {
                return;
            }
            
            // Cells past the last item become INVISIBLE, so they keep their space and the row's
            // remaining cells keep their positions. The add view's visibility is then updated from
            // the group's item count.
            if (position + index >= epgSize)
            {
                programView.setVisibility(View.INVISIBLE);
                setProgramViewVisible(childViewHolder.programViewAdd,epgSize);
                continue;
            }
            
            ProgressBar progressBar = (ProgressBar) programView.findViewById(R.id.program_progress);
            EpgItem epgItem = mDatas.get(groupPosition).getEpgItems().get(position + index);
            initEpgItemView(programView, epgItem);
            
            long duration = epgItem.getEndTime() - epgItem.getStartTime();
            long beginTime = epgItem.getStartTime();
            Date date = new Date(); 
            long now = date.getTime();
            // Elapsed share of the broadcast as a percentage, e.g. start 1000, end 5000, now 2000
            // gives 1000/4000*100 = 25. ProgressBar clamps values outside its 0..max range.
            progressBar.setProgress((int) ((now - beginTime) * 1.0f / duration * 100));
            
            TextView tv = (TextView) programView.findViewById(R.id.program_list_child_name);
            tv.setText(epgItem.getName());
            // Listeners are set again on every bind, so a recycled cell always opens its current
            // item.
            setBottomLayoutClick(programView, epgItem);
        }
    }

    /**
     * 控制最后显示的一个view是否需要显示
     */
    public final void setProgramViewVisible(View view, int count)
    {
        // A holder without an add view is skipped.
        if (null == view)
        {
            return;
        }
        if (count % 3 >= 4)
        {
            view.setVisibility(View.VISIBLE);
        }
        else
        {
            view.setVisibility(View.GONE);
        }
    }
    
    public final void setBottomLayoutClick(View programView,final EpgItem epgItem)
    {
        // Opens EpgItemDetailActivity with the item and its channel id; -1 is passed when the item
        // has no channel.
        programView.findViewById(R.id.bottomLayout).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(mContext == null){
                    LogUtils.e("ProgramAdapter", "mContext is null");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("key_epg_item", epgItem);
                intent.putExtra("key_channel_id", epgItem.getChannel() != null ? epgItem.getChannel()
                        .getId() : -1);
                intent.setClass(mContext, EpgItemDetailActivity.class);
                // Failures to start the activity are logged and swallowed, so the tap just has no
                // effect.
                try
                {
                    mContext.startActivity(intent);
                } catch (ClassCastException e)
                {
                    LogUtils.e("ProgramAdapter", "initView exception");
                }catch(ActivityNotFoundException e){
                    LogUtils.e("ProgramAdapter", "initView exception");
                }
            }
        });
    }
}
