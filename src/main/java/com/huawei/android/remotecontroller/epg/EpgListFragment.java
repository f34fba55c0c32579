/*
 * Shows one day's programme-guide list for a channel, loading it off the main thread through the
 * EPG manager and letting the user open an item's detail page or set or cancel a reminder from a
 * long-press menu. onCreate either restores the saved list or starts EpgListLoaderTask with the
 * day offset mIndex and the channel id. onPostExecute then fills mEpgItemListDatas, which the
 * adapter, the context menu and the bespeak tasks all read by position. A long press stores the
 * row in mOptionPosition; bespeak goes through a notification-permission check and a lead-time
 * dialog before BespeakTask runs, while cancel runs CancelBespeakTask, and both tasks reset
 * mOptionPosition afterwards. Results from the detail page come back through onActivityResult,
 * which updates the row saved in mPosition.
 */
package com.huawei.android.remotecontroller.epg;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.DialogHelper;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.IntentHelper;
import com.huawei.android.remotecontroller.util.PermissionUtil;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * {@code EPG} list fragment.
 */
public class EpgListFragment extends ListFragment {
    private static final String TAG = "EpgListFragment";

    /**
     * Bundle key for the loaded item list, written in onSaveInstanceState and read in both
     * onCreate and onViewCreated.
     */
    private static final String KEY_LIST = "epg_list";

    /**
     * Item ids matched in onContextItemSelected; the title row added in onCreateContextMenu uses
     * id 2, which no case handles.
     */
    private static final int MENU_BESPEAK = 3;

    private static final int MENU_BESPEAK_CANCEL = 4;

    /**
     * Menu group id per fragment index, so a context-menu choice is handled only by the fragment
     * whose mIndex built it; indices outside 0..2 get no menu items at all.
     */
    public static final int[] MENU_GROUP_IDS = {0, 1, 2};

    /**
     * Request code for the detail page; onActivityResult does not compare against it.
     */
    private static final int REQUEST_CODE = 10;

    /**
     * Day offset from today, passed to the loader and also used as the menu group index; setIndex
     * must be called before onCreate, which stores it in Settings.
     */
    public int mIndex;

    public EpgListAdapter mAdapter;

    public EpgListLoaderTask mTask;

    public Channel mChannel;

    public Context mContext;

    public IEpgManager mEpgManager;

    public ListView mListView;

    public LinearLayout mEmptyView = null;

    public TextView mEmptyTv;

    /**
     * Set when no network was found in onCreate; setEmptyView then shows the network text.
     */
    public boolean mIsNetworkErr = false;

    public boolean mIsShowEmptyView;

    /**
     * Row chosen from the context menu, or -1 when none; the time dialog and both tasks read it,
     * and each path that finishes resets it to -1.
     */
    public int mOptionPosition = -1;

    /**
     * True from onCreate until the first onResume clears it.
     */
    public boolean mIsFromOnCreate;

    public EpgItem mCurrentEpgItem;

    public int mRequestBespeakState;

    /**
     * Row last clicked, kept so onActivityResult can update the same item.
     */
    public int mPosition;

    /**
     * Backing list shared with the adapter, which is built over this same list, so clear, addAll
     * and notifyDataSetChanged refresh the rows in place.
     */
    public ArrayList<EpgItem> mEpgItemListDatas = new ArrayList<EpgItem>();

    public ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        LogUtils.i(TAG, "onCreate: index is ", mIndex);
        // The index is stored before the early returns below, so it is saved even when the
        // activity is gone.
        Settings.setLastEpgFragment(mIndex);
        mIsFromOnCreate = true;
        mContext = getActivity();

        // if current Activity destroied,just return
        if (mContext == null) {
            // Without an activity the adapter and manager stay null and no load is started.
            return;
        }

        mAdapter = new EpgListAdapter(mContext, mEpgItemListDatas);

        mEpgManager = RemoteControllerApplication.getEpgManager();

        if (mEpgManager == null) {
            // The loader and both bespeak tasks call the manager, so the activity is finished when
            // none is available.
            CommonUtils.activityFinish(getActivity());
            return;
        }

        // Restored non-empty items are used as they are and no reload is done. This keeps the list
        // across recreation without a network call.
        if (savedState != null) {
            try {
                // A malformed saved list that throws ArrayIndexOutOfBoundsException is logged and
                // falls through to a fresh load.
                ArrayList<EpgItem> list = savedState.getParcelableArrayList(KEY_LIST);
                if (list != null && !list.isEmpty()) {
                    mEpgItemListDatas.addAll(list);
                    return;
                }
            } catch (ArrayIndexOutOfBoundsException exception) {
                LogUtils.e(TAG, "get persistence fail");
            }
        }

        if (HelpUtils.isNetworkConnected(mContext)) {
            // Keeps a second load from starting while one is still running.
            if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
                LogUtils.d(TAG, "onCreate: load task is already running.");
                return;
            }

            mTask = new EpgListLoaderTask();
            showDialog();
            // Parameters are the day offset and the channel id, or -1 when no channel was set.
            mTask.execute(mIndex, mChannel != null ? mChannel.getId() : -1);
        } else {
            // Both flags are read later by onViewCreated and setEmptyView, because the view does
            // not exist yet at this point.
            mIsShowEmptyView = true;
            mIsNetworkErr = true;
            Toast.makeText(mContext, R.string.dialog_title_network_unavaliable, Toast.LENGTH_LONG)
                .show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null bundle is ignored, so nothing is saved and the next onCreate reloads.
        if (outState == null) {
            return;
        }
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_LIST, mEpgItemListDatas);
        LogUtils.i(TAG, "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and unregistered on pause, so long presses build a menu only while
        // this fragment is in front.
        registerForContextMenu(getListView());
        LogUtils.i(TAG, "onResume");
        if (!mIsFromOnCreate) {
            // the current activity back from the background
            return;
        }
        mIsFromOnCreate = false;

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause");
        unregisterForContextMenu(getListView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        LogUtils.i(TAG, "onCreateView");
        if (inflater == null) {
            // A bare view is returned when there is no inflater, so onViewCreated still gets a
            // non-null view.
            return new View(mContext);
        }

        return inflater.inflate(R.layout.epg_list_fragment, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        LogUtils.i(TAG, "onViewCreated");
        if (view == null) {
            return;
        }
        mListView = (ListView) view.findViewById(android.R.id.list);
        mEmptyView = (LinearLayout) view.findViewById(R.id.epg_list_empty_prompt);

        mEmptyTv = (TextView) view.findViewById(R.id.empty_text);
        // Applies the empty state that onCreate decided on before the views existed.
        if (mIsShowEmptyView) {
            setEmptyView();
        }

        if (savedState == null) {
            return;
        }

        // The adapter is attached here only when a list was restored; otherwise the loader's
        // onPostExecute attaches it.
        try {
            ArrayList<EpgItem> list = savedState.getParcelableArrayList(KEY_LIST);
            if (list != null) {
                setListAdapter(mAdapter);
            }
        } catch (ArrayIndexOutOfBoundsException exception) {
            LogUtils.e(TAG, "onViewCreated fail");
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        if (listView == null) {
            LogUtils.e(TAG, "onListItemClick,listView is null");
            return;
        }

        Object obj = listView.getItemAtPosition(position);
        // Rows that are not EpgItem give null, which is still passed on to the detail page.
        EpgItem item = obj instanceof EpgItem ? (EpgItem) obj : null;

        mPosition = position;
        mCurrentEpgItem = item;

        // ask for the network permission first if needed
        if (HelpUtils.isNeedShowNetworkPermissionDialog()) {
            showNetworkConnectDialog(true);
        } else if (!Settings.getIsUseOnlineData()) {
            DialogHelper.showUseOnlineDataDialog(getActivity());
        } else {
            jumpToEpgDetailPage(mCurrentEpgItem);
        }
    }

    /**
     * Applies the bespeak state returned by the detail page.
     *
     * @param requestCode
     *            requestCode.
     * @param resultCode
     *            resultCode.
     * @param data
     *            intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the "result" int; Bundle.getInt gives 0 when the key is missing, and a thrown
        // exception keeps the previous value.
        Bundle extra = IntentHelper.getExtras(data);
        if (extra != null) {
            try {
                mRequestBespeakState = extra.getInt("result");
            } catch (BadParcelableException | SecurityException exception) {
                LogUtils.e(TAG, "onActivityResult error");
            } catch (Exception exception) {
                LogUtils.e(TAG, "onActivityResult fail");
            }
            LogUtils.i(TAG, "onActivityResult: mRequestBespeakState is ", mRequestBespeakState);
            // A position past the end of the list, for example after a reload returned fewer rows,
            // is ignored.
            if (mPosition >= mEpgItemListDatas.size()) {
                return;
            }
            EpgItem item = mEpgItemListDatas.get(mPosition);
            LogUtils.d(TAG, "onActivityResult: item.getBespeakState() is ", item.getBespeakState());
            // The adapter is refreshed only when the returned state differs from the row's state.
            if (item.getBespeakState() != mRequestBespeakState) {
                item.setBespeakState(mRequestBespeakState);
                mAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        if (menu == null || menuInfo == null) {
            return;
        }

        // Clearing the menu and resetting the position keeps a row from an earlier menu from being
        // used.
        menu.clear();
        mOptionPosition = -1;

        if (menuInfo instanceof AdapterView.AdapterContextMenuInfo) {
            int pos = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
            // The position is stored before the checks below, so it stays set even when no menu
            // items are added.
            mOptionPosition = pos;
            if (pos >= mEpgItemListDatas.size()) {
                return;
            }
            int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
            if (position < 0 || position > (mEpgItemListDatas.size() - 1)) {
                return;
            }
            EpgItem item = mEpgItemListDatas.get(((AdapterView.AdapterContextMenuInfo) menuInfo).
                position);
            long now = new Date().getTime();
            // Programmes that have already started get no menu items.
            if (item.getStartTime() <= now) {
                return;
            }
            if (mIndex < 0) {
                return;
            }
            if (mIndex > (MENU_GROUP_IDS.length - 1)) {
                return;
            }
            menu.add(MENU_GROUP_IDS[mIndex], 2,
                Menu.NONE, item.getName());
            // State 0 offers bespeak and state 1 offers cancel; any other state, such as the 2 set
            // while a bespeak is pending, offers neither.
            if (item.getBespeakState() == 0) {
                menu.add(MENU_GROUP_IDS[mIndex], MENU_BESPEAK, Menu.NONE,
                    R.string.bespeak);
            } else if (item.getBespeakState() == 1) {
                menu.add(MENU_GROUP_IDS[mIndex], MENU_BESPEAK_CANCEL, Menu.NONE,
                    R.string.cancel_bespeak);
            } else {
                LogUtils.d(TAG, "onCreateContextMenu: bespeak is do nothing");
            }
        }
        super.onCreateContextMenu(menu, view, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (mIndex < 0) {
            return false;
        }
        if ((mIndex > (MENU_GROUP_IDS.length - 1))) {
            return false;
        }
        // Choices from another fragment's group go straight to super.
        if (item.getGroupId() != MENU_GROUP_IDS[mIndex]) {
            return super.onContextItemSelected(item);
        }

        switch (item.getItemId()) {
            case MENU_BESPEAK:
                if (item.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo) {
                    AdapterView.AdapterContextMenuInfo info =
                        (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                    LogUtils.i(TAG, "onContextItemSelected: MENU_BESPEAK, info.position is ",
                        info.position);
                    if (mOptionPosition >= 0 && info.position < mEpgItemListDatas.size()) {
                        EpgItem itemInfo = mEpgItemListDatas.get(info.position);
                        // Start time is checked again because time has passed while the menu was
                        // open.
                        if (itemInfo.getStartTime() <= new Date().getTime()) {
                            String itemDesc = ResourceHelper.
                                getStringById(mContext, R.string.programme_bespeak_fail);
                            Toast.makeText(mContext, itemDesc, Toast.LENGTH_SHORT).show();
                        } else {
                            startReservationProcess();
                        }
                    }
                }
                break;
            case MENU_BESPEAK_CANCEL:
                LogUtils.i(TAG, "onContextItemSelected: MENU_BESPEAK_CANCEL");
                if (mOptionPosition >= 0) {
                    // The task reads mOptionPosition itself when it runs, so no position is passed
                    // in.
                    new CancelBespeakTask().execute();
                }
                break;
            default:
                break;
        }

        // Returns super's result even after handling the item.
        return super.onContextItemSelected(item);
    }

    public final void startReservationProcess() {
        // The time dialog opens only when notifications are allowed; otherwise this call only
        // requests the permission.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED) {
            showTimeSelectDialog();
        } else {
            PermissionUtil.requestNotificaitonPermissions(getActivity());
        }
    }

    public final void showNetworkConnectDialog(boolean isClickEpgItem) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogHelper.createDoubleButtonDialog(activity,
            DialogHelper.getAllowNetConnectData(activity), new DialogHelper.DialogClickCallback() {
                @Override
                public void onViewClick(boolean isClickBtnOk) {
                    Settings.writeDataUsageWarningStatus(true);
                    Settings.setAllowNetworking(isClickBtnOk);

                    Settings.setIsUseOnlineData(isClickBtnOk);
                    if (isClickBtnOk && isClickEpgItem) {
                        jumpToEpgDetailPage(mCurrentEpgItem);
                    }
                }
            });
    }

    public final void jumpToEpgDetailPage(EpgItem item) {
        Intent intent = new Intent();
        // The item is put even when null; the channel id is added only for a non-null item and is
        // -1 when the item has no channel.
        intent.putExtra("key_epg_item", item);
        if (item != null) {
            int channelId = (item.getChannel() != null) ? item.getChannel().getId() : -1;
            intent.putExtra("key_channel_id", channelId);
        }
        intent.setClass(getActivity(), EpgItemDetailActivity.class);
        try {
            // The detail page's result comes back through onActivityResult.
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ClassCastException | ActivityNotFoundException exception) {
            LogUtils.e(TAG, "onListItemClick exception");
        }
    }

    /**
     * EPG list loading tasks.
     * <p>
     * note : {@code doInBackground} : first parameter is the number of days.
     * </p>
     */
    public class EpgListLoaderTask extends AsyncTask<Integer, Void, List<EpgItem>> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public List<EpgItem> doInBackground(Integer... params) {
            // Index is the day offset: 1 gives the current time tomorrow, and Calendar.add moves
            // into the next year when the day passes its end.
            int index = params[0];
            int channelId = params[1];
            Date d = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.DAY_OF_YEAR, index);
            // Runs on the background thread, so the manager's query must not touch views.
            return mEpgManager.getEpgItems(c.getTime(), channelId);
        }

        @Override
        public void onPostExecute(List<EpgItem> epgList) {
            // The loading dialog is closed before either branch.
            dismissDialog();
            // On null or empty results the adapter is attached with whatever data it already
            // holds, and the empty view is set as the list's empty view.
            if (epgList == null || epgList.isEmpty()) {
                setEmptyView();
                setListAdapter(mAdapter);
                mListView.setEmptyView(mEmptyView);
                mIsShowEmptyView = true;
                return;
            }

            mIsShowEmptyView = false;
            removeEmptyView();

            mEpgItemListDatas.clear();
            mEpgItemListDatas.addAll(epgList);

            if (mAdapter == null) {
                return;
            }

            setListAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            // Selects the row airing now: a row matches when its start is at or before now and the
            // next row's start is after now.
            long now = new Date().getTime();
            int count = mEpgItemListDatas.size();
            for (int j = 0; j < count; j++) {
                EpgItem item = mEpgItemListDatas.get(j);
                if (item == null) {
                    continue;
                }
                // Because of the size minus one bound, the last two rows are checked against their
                // own end time instead; with 5 rows, rows 0 to 2 use the next row's start and rows
                // 3 and 4 use start and end. When several rows match, the last one wins.
                if (j + 1 < mEpgItemListDatas.size() - 1) {
                    EpgItem otherItem = mEpgItemListDatas.get(j + 1);
                    if (item.getStartTime() <= now && now < otherItem.getStartTime()) {
                        mListView.setSelection(j);
                    }
                } else {
                    if (item.getStartTime() <= now && item.getEndTime() >= now) {
                        mListView.setSelection(j);
                    }
                }
            }
        }
    }

    /**
     * Cancel the bespeak task.
     */
    public class CancelBespeakTask extends AsyncTask<Void, Void, Void> {
        private CancelBespeakTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            // Bounds are checked again because the list may have been reloaded since the menu was
            // shown.
            if (mOptionPosition >= 0 && mOptionPosition < mEpgItemListDatas.size()) {
                mEpgManager.cancelBespeak(mEpgItemListDatas.get(mOptionPosition));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (mOptionPosition >= 0 && mOptionPosition < mEpgItemListDatas.size()) {
                // State returns to 0 once the cancel call is done, and the position is released.
                mEpgItemListDatas.get(mOptionPosition).setBespeakState(0);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mOptionPosition = -1;
            }
        }
    }

    /**
     * Bespeak task; the parameter is the notify lead time in milliseconds.
     */
    public class BespeakTask extends AsyncTask<Long, Void, Void> {
        private BespeakTask() {
        }

        @Override
        public Void doInBackground(Long... params) {
            if (mOptionPosition >= 0 && mOptionPosition < mEpgItemListDatas.size()) {
                // params[0] is the lead time in milliseconds picked in mOnClickListener.
                mEpgManager.bespeak(mEpgItemListDatas.get(mOptionPosition), params[0]);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (mOptionPosition >= 0 && mOptionPosition < mEpgItemListDatas.size()) {
                // State 1 replaces the pending state 2 set in mOnClickListener.
                mEpgItemListDatas.get(mOptionPosition).setBespeakState(1);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mOptionPosition = -1;
            }
        }
    }

    /**
     * Set fragment index.
     *
     * @param index
     *            index of the fragment.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * Set EPG list channel.
     *
     * @param channel
     *            for the EPG list channel.
     */
    public void setChannel(Channel channel) {
        mChannel = channel;
    }

    /**
     * Trims the lead-time options to those that still fit before the programme starts; the option
     * index is the which value that mOnClickListener maps to one, five or ten minutes.
     */
    public final String[] chooseTimeBuffer() {
        String[] bespeakTimes = getActivity().getResources().
                getStringArray(R.array.bespeak_time_buffer);

        if ((mOptionPosition < 0) || (mOptionPosition >= mEpgItemListDatas.size())) {
            return bespeakTimes;
        }

        // Trimming only happens with exactly three options, which keeps the indexing below in
        // range.
        if (bespeakTimes.length != 3) {
            return bespeakTimes;
        }

        // For example, a programme starting in 7 minutes gives 420000 ms, which is below 600000
        // but at least 300000, so only the first two options are shown; under 5 minutes only the
        // first is shown.
        long stepTime = mEpgItemListDatas.get(mOptionPosition).getStartTime()
            - System.currentTimeMillis();
        if (stepTime >= 600000L) {
            return bespeakTimes;
        } else if (stepTime >= 300000L) {
            return new String[] {bespeakTimes[0], bespeakTimes[1]};
        } else {
            return new String[] {bespeakTimes[0]};
        }
    }

    public DialogInterface.OnClickListener mOnClickListener
        = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (dialogInterface == null) {
                return;
            }
            LogUtils.i(TAG, "onClick: which is ", which);
            // The dialog is dismissed before the checks, so it closes even when nothing is booked.
            dialogInterface.dismiss();
            if (mOptionPosition < 0 || mOptionPosition >= mEpgItemListDatas.size()) {
                return;
            }

            EpgItem item = mEpgItemListDatas.get(mOptionPosition);
            long now = new Date().getTime();
            if (item.getStartTime() <= now) {
                String itemDesc = ResourceHelper.
                    getStringById(mContext, R.string.programme_bespeak_fail);
                Toast.makeText(mContext, itemDesc, Toast.LENGTH_SHORT).show();
                return;
            }
            LogUtils.i(TAG, "onClick: item.getBespeakState()", item.getBespeakState());
            // Proceeds for state 0, or for state 1 when Settings holds no lead time for this item
            // id. State 2 is set at once so the row refreshes and the menu offers nothing until
            // BespeakTask finishes.
            if (item.getBespeakState() == 0 || (
                    item.getBespeakState() == 1
                            && !Settings.containsPretimeToNotifiyMap(item.getId()))) {
                item.setBespeakState(2);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                // notify lead time in milliseconds for the chosen option
                long bespeakTime = 300000L;
                switch (which) {
                    case 0:
                        bespeakTime = 60000L;
                        break;
                    case 1:
                        bespeakTime = 300000L;
                        break;
                    case 2:
                        bespeakTime = 600000L;
                        break;
                    default:
                        break;
                }
                new BespeakTask().execute(bespeakTime);
            } else {
                LogUtils.e(TAG, "onClick: item is in error state");
            }
        }
    };

    /**
     * Show the bespeak time select dialog.
     */
    public void showTimeSelectDialog() {
        LogUtils.i(TAG, "showTimeSelectDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.bespeak_time_tips);
        // The positive button is labelled cancel and only releases the chosen row.
        builder.setPositiveButton(android.R.string.cancel,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mOptionPosition = -1;
                }
            });

        // No option is preselected, and tapping an option calls mOnClickListener right away.
        builder.setSingleChoiceItems(chooseTimeBuffer(), -1, mOnClickListener);
        AlertDialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through the button or an option, each of which
        // either uses mOptionPosition or resets it.
        dialog.setCancelable(false);
        dialog.show();
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        DialogHelper.setButtonTextColor(getActivity(), button);
    }

    /**
     * Show loading dialog.
     */
    public final void showDialog() {
        // An existing dialog is reused, and a new one is created only after dismissDialog has
        // dropped the old one.
        if (mProgressDialog == null) {
            mProgressDialog = HelpUtils.showLoadingDialog(mContext);
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Close the loading dialog.
     */
    public final void dismissDialog() {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            FragmentActivity activity = getActivity();
            // The dialog is dismissed only while the activity is alive, but the reference is
            // always dropped, so the next showDialog builds a new one.
            if (activity != null && !activity.isFinishing()
                && !activity.isDestroyed()) {
                mProgressDialog.dismiss();
            }
        }
        mProgressDialog = null;
    }

    /**
     * Settings the empty mEmptyView.
     */
    public final void setEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
        // The network message is set only after a network error; otherwise the layout's own text
        // stays.
        if (mIsNetworkErr && mEmptyTv != null) {
            mEmptyTv.setText(R.string.empty_layout_text_content);
        }
    }

    /**
     * Remove the empty mEmptyView.
     */
    public final void removeEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
    }

}
