/*
 * Runs the channel list screen in two stages. First, a loader with id 0 fetches the channel
 * categories and copies them into a list shared with the adapter. Then a background task gathers
 * the currently playing programme per channel id and hands that map to the adapter. The
 * mIsDataLoaded flag is set when a load starts and cleared on pause or refresh, and results that
 * arrive while it is clear are discarded after raising the shared refresh flag, which onResume
 * then uses to reload. Long-pressing a channel adds or removes it from a favourites category kept
 * at index 0, and tapping a channel opens its programme list.
 */
package com.huawei.android.remotecontroller.epg;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.android.remotecontroller.util.UiUtil;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.ChannelType;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.ProgramType;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends Fragment
        implements
            LoaderManager.LoaderCallbacks<List<ChannelType>>,
            ExpandableListView.OnChildClickListener {
    /**
     * Set when the context menu is built for a child row, and read when the add-to-favourites item
     * is chosen.
     */
    public Channel mSelectedChannel;

    public View mChannelEmptyList;

    public ExpandableListView mListView;

    public ChannelAdapter mAdapter;

    public Button mSetNetworkButton;

    /**
     * The same instance is given to the adapter, so clearing, refilling and favourites edits
     * change what it shows after notifyDataSetChanged.
     */
    public List<ChannelType> mChannelTypes = new ArrayList<ChannelType>(10);

    public TextView mChannelEmptyText;

    /**
     * True until the first initLoader call. Every later load restarts the loader instead.
     */
    public boolean mIsCreated = true;

    public IEpgManager mEpgManager;

    public Activity mContext;

    /**
     * Index of the last expanded group, or -1 if none. It is saved across instance state, restored
     * in onViewCreated and re-expanded once playing data is bound.
     */
    public int mExpandItem = -1;

    public Handler mForegroundHandler;

    public Dialog mProgressDialog;

    /**
     * Keeps setUserVisibleHint from loading before the list views exist.
     */
    public boolean mIsViewCreated = false;

    /**
     * True from the start of a load until onPause or refreshData clears it. loadChannels skips
     * loading while it is set, and loader and task results arriving while it is clear are ignored.
     */
    public boolean mIsDataLoaded = false;

    /**
     * Runs after each successful category load and builds the channel-id-to-playing-item map the
     * adapter reads.
     */
    public class PlayingProgramTask extends AsyncTask<Void, Void, SparseArray<EpgItem>> {
        @Override
        public SparseArray<EpgItem> doInBackground(Void... params) {
            // The preferred channel ids are used first, then the manager's defaults. If both are
            // missing, a one-element array holding 0 is used.
            int[] ids = Settings.getPreferChannelsConfig();
            if (ids == null || ids.length == 0) {
                ids = mEpgManager.getDefaultChannelIds();
            }
            if (null == ids) {
                ids = new int[]{0};
            }
            List<ProgramType> programTypes = mEpgManager.getAllProgramTypes(ids);
            SparseArray<EpgItem> playingItems = new SparseArray<>();
            if (programTypes == null) {
                return playingItems;
            }

            for (ProgramType program : programTypes) {
                if (program == null) {
                    continue;
                }
                List<EpgItem> epgItems = program.getEpgItems();
                for (EpgItem item : epgItems) {
                    if (item == null || item.getChannel() == null) {
                        continue;
                    }
                    // The key is the channel id that the adapter looks up. Because append falls
                    // back to put for keys that are not increasing, a later item for the same
                    // channel replaces an earlier one.
                    playingItems.append(item.getChannel().getId(), item);
                }
            }
            return playingItems;
        }

        @Override
        public void onPostExecute(SparseArray<EpgItem> playingItems) {
            if (playingItems == null) {
                return;
            }
            // Closes the dialog opened in onCreateLoader now that both loading stages are
            // finished.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // If the fragment paused while the task ran, the results are dropped so stale data is
            // not bound, and a refresh is requested so the next resume loads again.
            if (!mIsDataLoaded) {
                CommonUtils.setIsNeedRefreshEpgList(true);
            }
            if (mAdapter != null && mIsDataLoaded) {
                mAdapter.setPlayingItems(playingItems);
                mAdapter.notifyDataSetChanged();
                // The saved group is re-expanded only if it still exists among the freshly loaded
                // categories.
                if (mExpandItem >= 0 && mExpandItem < mChannelTypes.size()) {
                    mListView.expandGroup(mExpandItem);
                }
            }
            // An empty playing map shows the empty prompt even though categories did load.
            if (playingItems.size() == 0) {
                LogUtils.w("ChannelFragment", "onPostExecute setEmptyList");
                setChannelEmptyList();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.i("ChannelFragment", "onCreate");
        super.onCreate(savedInstanceState);
        // The host activity is cached here and used as the context for dialogs, network checks and
        // starting activities. If no EPG manager is available, the activity is finished.
        mContext = getActivity();
        mEpgManager = RemoteControllerApplication.getEpgManager();
        if (mEpgManager == null) {
            CommonUtils.activityFinish(mContext);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) {
            return;
        }
        // Stored under the same key that onViewCreated reads back.
        outState.putInt("last_expand", mExpandItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (inflater == null) {
            return new View(mContext);
        }
        LogUtils.i("ChannelFragment", "onCreateView");
        return inflater.inflate(R.layout.channel_list, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            return;
        }
        LogUtils.i("ChannelFragment", "onViewCreated");
        // Set before the views are wired, so a visibility change arriving from here on can trigger
        // a load.
        mIsViewCreated = true;
        super.onViewCreated(view, savedInstanceState);
        mChannelEmptyList = view
                .findViewById(R.id.channel_list_empty_prompt);
        mChannelEmptyText = view
                .findViewById(R.id.channel_list_empty_prompt_text);
        // The font scale is compared with a tolerance because it is a float. At a scale of 3.2,
        // the empty-prompt text is scaled to 2.0.
        if (Math.abs(UiUtil.getCurrentFontScale(getActivity()) - 3.2f) < 0.0000001f) {
            UiUtil.setTextViewFontScale(getActivity(), 2.0f, mChannelEmptyText);
        }
        mForegroundHandler = new Handler();

        initChannelList(view);

        // Restores the expanded group so that onPostExecute can reopen it.
        if (savedInstanceState != null) {
            mExpandItem = savedInstanceState.getInt("last_expand");
        }
        mSetNetworkButton = view.findViewById(R.id.custom_set_network);
        mSetNetworkButton.setOnClickListener(v -> CommonUtils.setNetwork(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i("ChannelFragment", "onActivityCreated");
        // Both this call and setUserVisibleHint can start a load, and the mIsDataLoaded check in
        // loadChannels makes the second call a no-op.
        loadChannels();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.i("ChannelFragment", "setUserVisibleHint: isVisibleToUser is ", isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser || !mIsViewCreated) {
            return;
        }
        // The refresh flag is cleared because this visible load already covers it.
        CommonUtils.setIsNeedRefreshEpgList(false);
        loadChannels();
    }

    public final void loadChannels() {
        LogUtils.i("ChannelFragment", "loadChannels");
        // The flag is set even when loadData only shows the offline prompt, so nothing reloads
        // until onPause or refreshData clears it.
        if (!mIsDataLoaded) {
            loadData();
            mIsDataLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("ChannelFragment", "onResume");
        // Set when a finished load or task was dropped while the fragment was paused, or by other
        // screens. Clearing it first prevents a second refresh.
        if (CommonUtils.isNeedRefreshEpgList()) {
            CommonUtils.setIsNeedRefreshEpgList(false);
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("ChannelFragment", "onPause");
        // Cleared so that loader or task results still in flight are discarded, and the next
        // visibility change or refresh loads again.
        mIsDataLoaded = false;
    }

    /**
     * Reloads the channel list on the foreground handler.
     */
    public void refreshData() {
        LogUtils.i("ChannelFragment", "refreshData");
        HelpUtils.doJobForeground(mForegroundHandler, new Runnable() {
            @Override
            public void run() {
                // Clearing the flag first forces loadChannels to reload even if a load already
                // finished.
                mIsDataLoaded = false;
                loadChannels();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mListView != null) {
            unregisterForContextMenu(mListView);
        }
        LogUtils.i("ChannelFragment", "onDestroy destroyLoader");
        // Destroys the id-0 loader unless the fragment is already detached.
        if (!isDetached()) {
            getLoaderManager().destroyLoader(0);
        }
    }

    public final void initChannelList(View view) {
        mListView = (ExpandableListView) view.findViewById(android.R.id.list);
        mListView.setOnChildClickListener(this);
        mListView.requestFocus();
        // Records each expanded group so the expansion survives reloads and instance-state saves.
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                mExpandItem = groupPosition;
            }
        });
        mListView
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(
                            ExpandableListView parent, View view, int groupPostion,
                            long id) {
                        // Returning true marks the click as handled and leaves expansion to
                        // UiUtil. Returning false for null views or out-of-range positions lets
                        // the list's default handling run.
                        if (parent == null || view == null) {
                            LogUtils.i("ChannelFragment",
                                    "onGroupClick, parent is null");
                            return false;
                        }
                        int size = mChannelTypes.size();
                        if (groupPostion < 0 || groupPostion >= size) {
                            LogUtils.i("ChannelFragment",
                                    "onGroupClick, invalid groupPosition");
                            return false;
                        }
                        UiUtil.setListViewGroupClick(mContext, parent, view,
                                groupPostion);
                        return true;
                    }
                });
        // Passes the shared category list, so the adapter shows whatever this fragment puts into
        // it.
        mAdapter = new ChannelAdapter(getActivity(), mChannelTypes);
        mListView.setAdapter(mAdapter);
        // Registering the list makes long presses on rows call onCreateContextMenu.
        registerForContextMenu(mListView);
    }

    public final void loadData() {
        if (HelpUtils.isNetworkConnected(mContext)) {
            restoreLayout();
            LogUtils.i("ChannelFragment", "Network is connected, load data");
            // The first load calls initLoader. Later loads call restartLoader, which drops the old
            // loader's data and starts a fresh fetch.
            if (mIsCreated) {
                if (!isDetached()) {
                    getLoaderManager().initLoader(0, null, this);
                }
                mIsCreated = false;
            } else {
                reLoaderChannel();
            }
        } else {
            // When offline, only the empty prompt is shown and the loader is not touched.
            setChannelEmptyList();
        }
    }

    public final void reLoaderChannel() {
        if (!isDetached()) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    public final void restoreLayout() {
        LogUtils.i("ChannelFragment", "restoreLayout");
        if (mChannelEmptyList != null) {
            mChannelEmptyList.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same disabled-list message is shown whether the cause is no network, an empty category
     * load or no playing programmes.
     */
    public final void setChannelEmptyList() {
        LogUtils.i("ChannelFragment",
                "setEmptyList : network is connect status = ",
                HelpUtils.isNetworkConnected(mContext));
        if (mChannelEmptyList != null) {
            mChannelEmptyList.setVisibility(View.VISIBLE);
            mChannelEmptyText
                    .setText(ResourceHelper
                            .getStringById(mContext, R.string.channel_list_empty_prompt_disabled_01));
        }
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public Loader<List<ChannelType>> onCreateLoader(int id, Bundle args) {
        LogUtils.i("ChannelFragment", "onCreateLoader");
        // The dialog is created once and reused. It is shown for every new loader and dismissed in
        // onLoadFinished or in the task.
        if (mProgressDialog == null) {
            mProgressDialog = HelpUtils.showLoadingDataDialog(mContext);
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return new ChannelLoader(mContext);
    }

    @Override
    public void onLoadFinished(Loader<List<ChannelType>> loader,
            List<ChannelType> data) {
        // An empty or null result closes the dialog and shows the prompt without starting the
        // playing-programme task.
        if (data == null || data.isEmpty()) {
            LogUtils.w("ChannelFragment", "onLoadFinished : nothing is loaded");
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            setChannelEmptyList();
        } else {
            // Results that arrive after onPause are ignored; the progress dialog is closed and a
            // refresh is requested so the next resume loads again.
            if (!mIsDataLoaded) {
                LogUtils.i("ChannelFragment", "onLoadFinished, do not handle");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                CommonUtils.setIsNeedRefreshEpgList(true);
                return;
            }
            LogUtils.i("ChannelFragment", "onLoadFinished: data.size is ", data.size());
            // The list is refilled in place to keep the adapter's reference valid. The adapter is
            // not notified here, so the new categories appear only when the task binds its
            // results.
            mChannelTypes.clear();
            mChannelTypes.addAll(data);
            PlayingProgramTask task = new PlayingProgramTask();
            task.execute();
        }
    }

    @Override
    public void onLoaderReset(Loader<List<ChannelType>> loader) {
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view,
            int groupPosition, int childPosition, long id) {
        if (parent != null && view != null && mContext != null) {
            LogUtils.i("ChannelFragment",
                    "onChildClick: groupPosition is ", groupPosition, ", childPosition is ",
                    childPosition);
            // Rejects positions outside the current categories before indexing into them.
            if ((groupPosition < 0 || groupPosition > mChannelTypes.size() - 1)
                    || (childPosition < 0
                            || childPosition > mChannelTypes.get(groupPosition)
                                    .getChannels().size() - 1)) {
                return false;
            }
            Channel channel = mChannelTypes.get(groupPosition).getChannels()
                    .get(childPosition);

            Intent intent = new Intent();
            intent.setClass(mContext, EpgListActivity.class);

            // The extra under "key_channel_id" carries the Channel object itself.
            intent.putExtra("key_channel_id", channel);
            // Either exception is only logged, and the click is still reported as handled.
            try {
                mContext.startActivity(intent);
            } catch (ClassCastException e) {
                LogUtils.e("ChannelFragment", "onListItemClick exception");
            } catch (ActivityNotFoundException e) {
                LogUtils.e("ChannelFragment", "onListItemClick exception");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view,
            ContextMenu.ContextMenuInfo menuInfo) {
        if (menu == null || view == null || menuInfo == null) {
            return;
        }
        menu.clear();
        // Only child rows get a menu item. Item 3 removes the channel when it is already a
        // favourite, and item 2 adds it in every other case, including when no favourites are
        // saved yet.
        if (menuInfo instanceof ExpandableListView.ExpandableListContextMenuInfo) {
            boolean hasFavorites = true;
            boolean isInFavorites = false;
            ExpandableListView.ExpandableListContextMenuInfo info =
                    (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;
            long packedPosition = info.packedPosition;
            int child = ExpandableListView.getPackedPositionChild(packedPosition);
            int group = ExpandableListView.getPackedPositionGroup(packedPosition);
            int type = ExpandableListView.getPackedPositionType(packedPosition);
            int[] myFavoriteChannels = Settings.getMyFavoriteChannels();

            if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                // Kept for onContextItemSelected, which saves this channel when item 2 is chosen.
                mSelectedChannel = (Channel) mAdapter.getChild(group, child);
                if (myFavoriteChannels == null || myFavoriteChannels.length <= 0) {
                    hasFavorites = false;
                    isInFavorites = false;
                } else {
                    isInFavorites = Settings.isInMyFavoriteList(mSelectedChannel.getId());
                }
                if (hasFavorites) {
                    if (isInFavorites) {
                        menu.add(0, 3, 0, R.string.channel_remove_from_my_favorites);
                    } else {
                        menu.add(0, 2, 0, R.string.channel_my_favorites);
                    }
                } else {
                    menu.add(0, 2, 0, R.string.channel_my_favorites);
                }
            }
            super.onCreateContextMenu(menu, view, menuInfo);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (item.getMenuInfo() instanceof ExpandableListView.ExpandableListContextMenuInfo) {
            ExpandableListView.ExpandableListContextMenuInfo info =
                    (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

            long packedPosition = info.packedPosition;

            int child = ExpandableListView.getPackedPositionChild(packedPosition);
            int group = ExpandableListView.getPackedPositionGroup(packedPosition);

            if (group < 0 || group > mChannelTypes.size() - 1) {
                return false;
            }
            if (child < 0
                    || child > mChannelTypes.get(group).getChannels().size() - 1) {
                return false;
            }
            Channel channel = mChannelTypes.get(group).getChannels().get(child);
            // At least two categories are required. With a single category, size - 1 is 0, so the
            // menu choice is ignored and false is returned.
            int typeCount = mChannelTypes.size() - 1;
            if (typeCount <= 0) {
                return false;
            }
            // Index 0 is treated as the favourites category. If it is not one, a new favourites
            // category holding the channel is inserted at index 0. Otherwise the channel is
            // appended to it.
            if (item.getItemId() == 2) {
                putMyFavorites(mSelectedChannel);
                if (!mChannelTypes.get(0).isFavourite()) {
                    ChannelType favourite = new ChannelType();
                    favourite.setIsFavourite(true);
                    favourite.setName(ResourceHelper.getStringById(mContext, R.string.channel_type_favorite));
                    List<Channel> channels = new ArrayList<Channel>();
                    favourite.setChannels(channels);
                    channels.add(channel);
                    mChannelTypes.add(0, favourite);
                } else {
                    mChannelTypes.get(0).getChannels().add(channel);
                }
            } else if (item.getItemId() == 3) {
                Settings.removeFromMyFavoriteList(channel.getId());
                // If the channel is the only favourite, the whole favourites category is removed.
                // Otherwise only that channel is removed from it.
                if (mChannelTypes.get(0).getChannels().size() == 1) {
                    mChannelTypes.remove(0);
                } else {
                    mChannelTypes.get(0).getChannels().remove(channel);
                }
            } else {
                LogUtils.i("ChannelFragment", "do nothing");
            }
            // Redraws the list after any add or remove, since the adapter shares mChannelTypes.
            mAdapter.notifyDataSetChanged();
        }
        return super.onContextItemSelected(item);
    }

    public final void putMyFavorites(Channel channel) {
        Settings.saveChannelToMyFavorites(channel.getId());
    }

    /**
     * Smoothly scrolls the list to the given position. This does nothing until onViewCreated has
     * set up mListView.
     */
    public void toTop(int position, int offset, int duration) {
        if (mListView != null) {
            mListView.smoothScrollToPositionFromTop(position, offset, duration);
        }
    }
}
