/*
 * Shows the details of one programme-guide entry passed in the launching intent, and lets the user
 * act on it. onCreate reads the item and a channel id, then runs DetailLoaderTask, whose
 * completion starts SimilerTask for recommendations and calls loadData followed by playButton.
 * loadData fills the views and, through playState, sets mPlayStatus, which playButton then reads
 * to set up a single action button. For a programme on air the button switches the TV channel. For
 * a future one it books or cancels a reminder, asking for the notification permission first and
 * reporting the new state through setResult.
 */
package com.huawei.android.remotecontroller.epg;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.ImageLoader;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.PermissionUtil;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.android.remotecontroller.view.RoundImageView;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EpgItemDetailActivity extends BaseActivity {
    /**
     * Used both to turn "<BR>" markup into line breaks and as the separator that
     * filterExtraBlackSpace trims and collapses.
     */
    public static final String LINE_SEPERATOR = System.lineSeparator();

    private static final String TAG = "EpgItemDetailActivity";

    /**
     * Collapsed line limit for the introduction, read from resources; the expand listener compares
     * the current max lines against it to decide which way to toggle.
     */
    public int mMaxLines;

    public HwToolbar mHwToolbar;

    public RoundImageView mSnapShut;

    public TextView mPlayState;

    public TextView mTvChannel;

    public TextView mDirectorHost;

    public TextView mActorDetail;

    public TextView mEpgIntroduction;

    public ProgressBar mProgress;

    public ImageView mButtonExpand;

    /**
     * Holds the item from the intent at first, then is replaced by the filled-in item once
     * DetailLoaderTask finishes.
     */
    public EpgItem mEpgItem;

    /**
     * Channel id from the intent, or -1 when the extra is missing; the change-channel listener
     * looks up and switches to this id.
     */
    public int mChannelId;

    public GridView mRecommendsGridView;

    /**
     * Replaced as a whole by SimilerTask; the grid click listener and the adapter's getItem index
     * into it, so positions must stay within its size.
     */
    public List<EpgItem> mRecommends = new ArrayList<EpgItem>(3);

    public TextView mRecommendsTagText;

    public Button mWatchDetailButton;

    /**
     * Written only by playState and read by playButton; it stays 0 until loadData runs.
     */
    public int mPlayStatus = 0;

    public IEpgManager mEpgManager;

    /**
     * True while a reminder is booked for this item. playButton sets it from the Settings map, and
     * the bespeak listener and reserveTimeHandle flip it; it decides whether a click cancels or
     * starts a booking.
     */
    public boolean mIsBespeakState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing on this screen can load without the EPG manager, so the activity finishes at
        // once.
        mEpgManager = RemoteControllerApplication.getEpgManager();
        if (mEpgManager == null) {
            CommonUtils.activityFinish(this);
            return;
        }
        Intent intent = getIntent();
        // Returning here skips setContentView, so the activity shows no layout.
        if (intent == null) {
            return;
        }
        setContentView(R.layout.epg_item_detail);
        mHwToolbar = (HwToolbar) findViewById(R.id.hwtoolbar);
        setActionBar(mHwToolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        RemoteControllerApplication remoteControllerApplication = RemoteControllerApplication
                .getRemoteControllerApplication();
        remoteControllerApplication.setTranslucentStatus(true, this);
        mMaxLines = getResources().getInteger(R.integer.detail_maxlines);
        initView();
        // get EpgItem object from other activity
        mEpgItem = CommonUtils.getEpgItem(intent, "key_epg_item");
        mChannelId = IntentHelper.getIntExtra(intent, "key_channel_id",
                -1);
        // Without an item, the title, views and action button are left as the layout defines them,
        // and no loading starts.
        if (mEpgItem != null) {
            getActionBar().setTitle(mEpgItem.getName());
            // load the programme details in background
            DetailLoaderTask task = new DetailLoaderTask();
            task.execute(mEpgItem);
        } else {
            LogUtils.i(TAG, "mEpgItem is null");
        }
    }

    /**
     * Must run after setContentView, because every lookup depends on the inflated layout. The
     * watch button gets its listener later, from playButton.
     */
    public final void initView() {
        mSnapShut = (RoundImageView) findViewById(R.id.tv_picture);
        mPlayState = (TextView) findViewById(R.id.play_state);
        mTvChannel = (TextView) findViewById(R.id.tv_channel);
        mDirectorHost = (TextView) findViewById(R.id.director_host);
        mActorDetail = (TextView) findViewById(R.id.actor_detail);
        mEpgIntroduction = (TextView) findViewById(R.id.epg_introduction);
        mButtonExpand = (ImageView) findViewById(R.id.btn_expand);
        mButtonExpand.setOnClickListener(mExpandListener);
        mRecommendsGridView = (GridView) findViewById(R.id.recommend_gridview);
        mRecommendsGridView.setOnItemClickListener(mGridViewClickListener);
        mProgress = (ProgressBar) findViewById(R.id.program_progress);
        mRecommendsTagText = (TextView) findViewById(R.id.recommend_tag);
        mWatchDetailButton = (Button) findViewById(R.id.bt_watch_now);
    }

    /**
     * Does nothing unless the item has a programme. Calling playState here also sets mPlayStatus,
     * which playButton depends on afterwards.
     */
    public final void loadData() {
        if (mEpgItem != null && mEpgItem.getProgram() != null) {
            if (mSnapShut != null) {
                ImageLoader.loadImage(mSnapShut, mEpgItem.getProgram().getSnapshot());
            }
            mPlayState.setText(playState());
            if (mEpgItem.getChannel() != null) {
                mTvChannel.setText(mEpgItem.getChannel().getName());
            } else {
                mTvChannel.setText("");
            }
            // The programme name is preferred as the title; the item's own name is used when that
            // is null or empty.
            if (mEpgItem.getProgram().getName() == null) {
                setTitle(mEpgItem.getName());
            } else if (mEpgItem.getProgram().getName().equals("")) {
                setTitle(mEpgItem.getName());
            } else {
                setTitle(mEpgItem.getProgram().getName());
            }
            String director = mEpgItem.getProgram().getDirector();
            String presenter = mEpgItem.getProgram().getPresenter();
            String noIntroduction = getApplicationContext().getResources()
                    .getString(R.string.no_introduction);
            if (TextUtils.isEmpty(director)) {
                mDirectorHost.setText(noIntroduction);
            } else {
                mDirectorHost.setText(director);
            }
            if (TextUtils.isEmpty(presenter)) {
                mActorDetail.setText(noIntroduction);
            } else {
                mActorDetail.setText(presenter);
            }
            if (TextUtils.isEmpty(mEpgItem.getProgram().getContent())) {
                mEpgIntroduction.setText(noIntroduction);
            } else {
                // The content has "<BR>" turned into line breaks and "&nbsp;" removed before a
                // leading blank line is dropped and doubled breaks are collapsed.
                mEpgIntroduction.setText(filterExtraBlackSpace(
                        mEpgItem.getProgram().getContent().replace("<BR>",
                        LINE_SEPERATOR).replace("&nbsp;", "")));
            }
            // Elapsed share of the programme as a percentage. For a start of 10:00, an end of
            // 11:00 and a current time of 10:15, the result is 15 / 60 * 100 = 25. Before the
            // start the value is negative, and after the end it exceeds 100; ProgressBar clamps
            // these to its range.
            long watchTime = mEpgItem.getEndTime() - mEpgItem.getStartTime();
            long watchCurrent = new Date().getTime() - mEpgItem.getStartTime();
            int process = (int) ((float) watchCurrent / watchTime * 100.0F);
            mProgress.setProgress(process);
        }
    }

    /**
     * Returns null for null and "" for whitespace-only text. A leading separator, or a first line
     * holding only spaces, is dropped. Then each non-overlapping pair of separators becomes one:
     * "\nA\n\nB" gives "A\nB", while three separators in a row become two.
     */
    public final String filterExtraBlackSpace(String content) {
        if (content == null) {
            return null;
        }
        if ("".equals(content.trim())) {
            return "";
        }
        String newLineSymbol = LINE_SEPERATOR;
        int index = content.indexOf(newLineSymbol);
        if (0 == index) {
            content = content.substring(1);
        } else {
            if (index > 0) {
                String firstline = content.substring(0, index).replace(newLineSymbol, "").trim();
                if ("".equals(firstline)) {
                    content = content.substring(index + 1);
                }
            } else {
                // No separator was found, so there is no first line to drop and the collapse step
                // below changes nothing.
                LogUtils.i(TAG, "do nothing");
            }
        }
        content = content.replace(newLineSymbol + newLineSymbol, newLineSymbol);
        return content;
    }

    /**
     * Formats epoch milliseconds as 24-hour hours and minutes in the device's default time zone,
     * creating a new formatter on each call.
     */
    public final String getStringFromLong(long time) {
        SimpleDateFormat timeFormat;
        timeFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(time);
        return timeFormat.format(date);
    }

    /**
     * Compares the current time with the item's start and end; because before and after are
     * strict, a time exactly at the start or end counts as playing.
     */
    public final String playState() {
        Date nowtime = new Date(System.currentTimeMillis());

        Date startTime = new Date(mEpgItem.getStartTime());

        Date endTime = new Date(mEpgItem.getEndTime());

        // mPlayStatus is 2 for not started, 0 for ended and 1 for playing. playButton switches on
        // these values.
        if (nowtime.before(startTime)) {
            mPlayStatus = 2;
            // For a programme from 20:00 to 21:30 the label reads "20:00 - 21:30".
            return getStringFromLong(mEpgItem.getStartTime()) + " - "
                    + getStringFromLong(mEpgItem.getEndTime());
        } else if (nowtime.after(endTime)) {
            mPlayStatus = 0;
            return getApplicationContext().getResources().getString(R.string.programme_closed);
        } else {
            mPlayStatus = 1;
            return getApplicationContext().getResources().getString(R.string.programme_playing);
        }
    }

    /**
     * Status 1 wires the button to change channel, and status 2 wires it to book or cancel a
     * reminder. For status 0 the button is left untouched.
     */
    public final void playButton() {
        switch (mPlayStatus) {
            case 1:
                mWatchDetailButton.setOnClickListener(mChangeChannelListener);
                mWatchDetailButton.setVisibility(View.VISIBLE);
                break;
            case 0:
                break;
            case 2:
                // Whether a reminder exists is taken from the Settings map keyed by item id, not
                // from the item's bespeak state.
                if (Settings.containsPretimeToNotifiyMap(mEpgItem.getId())) {
                    mWatchDetailButton.setText(R.string.cancel_bespeak);
                    mIsBespeakState = true;
                } else {
                    mIsBespeakState = false;
                    mWatchDetailButton.setText(R.string.bespeak);
                }
                mWatchDetailButton.setVisibility(View.VISIBLE);
                mWatchDetailButton.setOnClickListener(mBespeakListener);
                break;
            default:
                    // DoNothing
                break;
        }
    }

    public AdapterView.OnItemClickListener mGridViewClickListener = new GridViewClickListener();

    /**
     * If the introduction is at the collapsed limit it is expanded to 100 lines; otherwise it is
     * collapsed back. Each change also swaps the icon and announces the new state for
     * accessibility.
     */
    public View.OnClickListener mExpandListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mEpgIntroduction.getMaxLines() == mMaxLines) {
                mEpgIntroduction.setMaxLines(100);
                mButtonExpand.setImageResource(R.drawable.ic_hide_normal_01);
                mButtonExpand.announceForAccessibility(ResourceHelper.getStringById(
                        EpgItemDetailActivity.this, R.string.expand));
            } else {
                mEpgIntroduction.setMaxLines(mMaxLines);
                mButtonExpand.setImageResource(R.drawable.ic_show_normal_01);
                mButtonExpand.announceForAccessibility(ResourceHelper.getStringById(
                        EpgItemDetailActivity.this, R.string.collapse));
            }
        }
    };

    /**
     * Opens a new detail screen for the tapped recommendation, passing the item and its channel id
     * (-1 if it has no channel). It then finishes this screen even if the launch failed. The start
     * goes through the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
     */
    public class GridViewClickListener implements AdapterView.OnItemClickListener {
        private GridViewClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtils.i(TAG, "onItemClick: position ", position);
            // The grid may report positions outside mRecommends, so those taps are ignored.
            if ((position < 0) || (position > mRecommends.size() - 1)) {
                return;
            }
            EpgItem epgItem = mRecommends.get(position);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), EpgItemDetailActivity.class);
            intent.putExtra("key_epg_item", epgItem);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int channelId = -1;
            if (epgItem.getChannel() != null) {
                channelId = epgItem.getChannel().getId();
            }
            intent.putExtra("key_channel_id", channelId);
            try {
                getApplicationContext().startActivity(intent);
            } catch (ClassCastException e) {
                LogUtils.e(TAG, "onItemClick exception");
            } catch (ActivityNotFoundException e) {
                LogUtils.e(TAG, "onItemClick exception");
            }
            CommonUtils.activityFinish(EpgItemDetailActivity.this);
        }
    }

    /**
     * getCount and getView use the list given to the constructor, while getItem reads the
     * activity's mRecommends and falls back to index 0 for an out-of-range position.
     */
    public class EpgRecommendsAdpter extends BaseAdapter {
        public LayoutInflater inflater;

        public List<EpgItem> epgItemList;

        public EpgRecommendsAdpter(Context context, List<EpgItem> epgItemList) {
            this.epgItemList = epgItemList;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            if (epgItemList == null) {
                return 0;
            }
            return epgItemList.size();
        }

        @Override
        public Object getItem(int position) {
            if ((position < 0) || (position > mRecommends.size() - 1)) {
                return mRecommends.get(0);
            }
            return mRecommends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            View view = null;
            // A row is inflated once and its child views are cached in the tag; recycled rows
            // reuse the holder instead of looking the views up again.
            if (convertView == null) {
                childViewHolder = new ChildViewHolder();
                view = inflater.inflate(R.layout.epg_recommend_detail, null);
                childViewHolder.programImage = (RoundImageView)
                        view.findViewById(R.id.itemImage);
                childViewHolder.programName = (TextView) view
                        .findViewById(R.id.programme_name);
                view.setTag(childViewHolder);
            } else {
                view = convertView;
                childViewHolder = (ChildViewHolder) view.getTag();
            }
            // An out-of-range position returns the row without binding any data.
            if (position < 0 || position > (epgItemList.size() - 1)) {
                return view;
            }
            String epgItemSnapshot = epgItemList.get(position).getProgram().getSnapshot();
            ImageLoader.loadImage(childViewHolder.programImage, epgItemSnapshot);
            childViewHolder.programName.setText(epgItemList.get(position).getName());
            return view;
        }
    }

    public static class ChildViewHolder {
        public RoundImageView programImage;

        public TextView programName;
    }

    /**
     * The checks run in order: an item with a channel, a configured remote (non-empty create time,
     * else a warning dialog), a known channel number for mChannelId, and no conflicting audio use.
     * Only then is the switch handed to HelpUtils.doJobBackground.
     */
    public View.OnClickListener mChangeChannelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mEpgItem == null || mEpgItem.getChannel() == null) {
                LogUtils.w(TAG, "onClick: channel is null, just return");
                HelpUtils.promptEpgFail(EpgItemDetailActivity.this);
                return;
            }
            if (TextUtils.isEmpty(Settings.getRemoteCreateTime())) {
                DialogHelper.showEpgWarningDialog(EpgItemDetailActivity.this);
                return;
            }
            if (Settings.getChannelNumber(mChannelId) < 0) {
                HelpUtils.promptEpgFail(EpgItemDetailActivity.this);
                return;
            }
            if (HelpUtils.isConflictWithAudio("can_trans")) {
                HelpUtils.telephoneReceiverOccupyToast(
                    EpgItemDetailActivity.this, TAG);
                return;
            }
            HelpUtils.doJobBackground(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.switchChannel(
                            EpgItemDetailActivity.this, mChannelId);
                }
            });
        }
    };

    /**
     * @Description: Cancels an existing reservation or starts a new one
     */
    public View.OnClickListener mBespeakListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Cancel path: the flag is cleared before the result bundle is built, so the caller
            // receives 0.
            if (mIsBespeakState) {
                mIsBespeakState = false;
                mWatchDetailButton.setText(R.string.bespeak);
                mEpgManager.cancelBespeak(mEpgItem);
                mEpgItem.setBespeakState(0);
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result", mIsBespeakState ? 1 : 0);
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
            } else {
                // A booking needs the notification permission, so it goes through the permission
                // check first.
                startReservationProcess();
            }
        }
    };

    /**
     * If POST_NOTIFICATIONS is granted the time dialog opens straight away. Otherwise a permission
     * request is made, and onRequestPermissionsResult reopens the dialog for request code 102 when
     * it is granted.
     */
    public final void startReservationProcess() {
        int checkSelfPermission = ContextCompat.checkSelfPermission(
                EpgItemDetailActivity.this,
                Manifest.permission.POST_NOTIFICATIONS);
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            showTimeSelectDialog();
        } else {
            PermissionUtil.requestNotificaitonPermissions(EpgItemDetailActivity.this);
        }
    }

    /**
     *@Description: Loads the programme details in background
     */
    public class DetailLoaderTask extends AsyncTask<EpgItem, Void, EpgItem> {
        @Override
        public EpgItem doInBackground(EpgItem... params) {
            // Runs on the AsyncTask worker thread, so the manager call does not block the UI.
            return mEpgManager.fillEpgItemDetail(params[0]);
        }

        @Override
        public void onPostExecute(EpgItem item) {
            // Recommendations are requested for the filled-in item, before this screen's views are
            // updated.
            SimilerTask similarTask = new SimilerTask();
            similarTask.execute(item);
            // loadData and playButton read mEpgItem, so it must be replaced before they run.
            // playButton also relies on mPlayStatus being set by playState inside loadData.
            mEpgItem = item;
            loadData();
            playButton();
        }
    }

    /**
     *@Description: Loads similar programmes as recommendations
     */
    public class SimilerTask extends AsyncTask<EpgItem, Void, List<EpgItem>> {
        @Override
        public List<EpgItem> doInBackground(EpgItem... params) {
            int recommendsize = 3;
            // Three is both the size requested here and the number of entries the grid expects;
            // mRecommends is overwritten from the worker thread and the same list goes on to the
            // adapter.
            mRecommends = mEpgManager.getSimilarPrograms(params[0], recommendsize);
            return mRecommends;
        }

        @Override
        public void onPostExecute(List<EpgItem> items) {
            // With no recommendations the heading is hidden and the grid is left without an
            // adapter, so it stays empty.
            if (items == null || items.isEmpty()) {
                if (mRecommendsTagText != null) {
                    mRecommendsTagText.setVisibility(View.INVISIBLE);
                }
                LogUtils.w(TAG, "SimilerTask.onPostExecute: similer items is empty");
                return;
            }
            mRecommendsGridView.setAdapter(new EpgRecommendsAdpter(EpgItemDetailActivity.this,
                    items));
        }
    }

    /**
     *@Description: Select time remind dialog
     */
    public final void showTimeSelectDialog() {
        // The positive button is labelled cancel and has no listener, so it only closes the
        // dialog. With setCancelable(false), back and outside taps do not dismiss it. Picking a
        // lead time calls reserveTimeHandle.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.bespeak_time_tips);
        builder.setPositiveButton(android.R.string.cancel, null);
        // -1 means no entry is preselected.
        builder.setSingleChoiceItems(chooseTimeBuffer(), -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reserveTimeHandle(dialog, which);
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        DialogHelper.setButtonTextColor(EpgItemDetailActivity.this,
                dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Offers only the lead times still possible, and assumes three entries ordered to match
     * reserveTimeHandle's indices of 1, 5 and 10 minutes. A programme starting in 7 minutes
     * (420000 ms) gets the first two entries. One starting in 2 minutes, or already started, gets
     * only the first. Arrays of any other length are returned unchanged.
     */
    public final String[] chooseTimeBuffer() {
        String[] time = getApplicationContext().getResources().
                getStringArray(R.array.bespeak_time_buffer);
        if (time.length != 3) {
            return time;
        }
        long intervalTime = mEpgItem.getStartTime() - System.currentTimeMillis();
        if (intervalTime >= 600000L) {
            return time;
        } else if (intervalTime >=
                300000L) {
            return new String[] { time[0], time[1] };
        }
        return new String[] { time[0] };
    }

    /**
     * Maps index 0, 1 and 2 to 1, 5 and 10 minutes; any other index keeps the 5-minute default. A
     * booking is made only when the state is 0, or 1 with no Settings entry; otherwise the error
     * is logged and the dialog stays open.
     */
    public final void reserveTimeHandle(DialogInterface dialog, int timeIndex) {
        if (null == dialog) {
            return;
        }
        long remindTime = 300000L;
        LogUtils.i(TAG, "mEpgItem.getBespeakState() = ", mEpgItem.getBespeakState());
        if (mEpgItem.getBespeakState() == 0
                || ((mEpgItem.getBespeakState() == 1)
                && !Settings.containsPretimeToNotifiyMap(mEpgItem.getId()))) {
            switch (timeIndex) {
                case 0:
                    remindTime = 60000L;
                    break;
                case 1:
                    remindTime = 300000L;
                    break;
                case 2:
                    remindTime = 600000L;
                    break;
                default:
                    break;
            }
            // After booking, the item state, the flag and the button text all switch to booked,
            // and the caller receives 1.
            mEpgManager.bespeak(mEpgItem, remindTime);
            mEpgItem.setBespeakState(1);
            mIsBespeakState = true;
            mWatchDetailButton.setText(R.string.cancel_bespeak);
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result", mIsBespeakState ? 1 : 0);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            dialog.dismiss();
        } else {
            LogUtils.e(TAG, "showTimeSelectDialog error");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes this screen.
            case android.R.id.home:
                CommonUtils.activityFinish(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        switch (requestCode) {
            case 102:
                // Records that the system notice dialog was shown, whatever the outcome. An empty
                // result array leaves nothing more to do.
                Settings.setIsShowedSystemNoticeDialog(true);
                if (grantResult.length > 0) {
                    if (grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                        showTimeSelectDialog();
                    }
                }
                break;
            default:
                    // DoNothing
        }
    }
}
