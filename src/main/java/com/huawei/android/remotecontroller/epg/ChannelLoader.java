/*
 * Loads the list of channel types in the background from the application's EPG manager and caches
 * the last result so a restarted loader can hand it back without another fetch. loadInBackground
 * returns an empty list when there is no manager or online data is turned off, and otherwise asks
 * the manager for the types, passing the localized favorite label. onStartLoading delivers the
 * cache or forces a load, and onReset clears the cache so the next start fetches again.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.remotecontroller.appfeature.ChannelType;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道列表加载的Loader<br>
 */
public class ChannelLoader extends AsyncTaskLoader<List<ChannelType>> {
    public IEpgManager mEpgManager;
    public List<ChannelType> mChannelTypeLists;
    public Context mContext;

    public ChannelLoader(Context context) {
        super(context);
        this.mContext = context;
        mEpgManager = RemoteControllerApplication.getEpgManager();
    }

    @Override
    public List<ChannelType> loadInBackground() {
        // With no manager, or with online data disabled, an empty list is returned instead of
        // null, so callers always receive a list.
        if (null == mEpgManager) {
            return new ArrayList<ChannelType>(0);
        }
        if (!Settings.getIsUseOnlineData()) {
            LogUtils.e("ChannelLoader", "Not allow network");
            return new ArrayList<ChannelType>(0);
        }
        // The localized favorite label is passed along with the request for channel types.
        String addedChannelType = ResourceHelper.getStringById(mContext, R.string.channel_type_favorite);
        return mEpgManager.getChannelTypes(addedChannelType);
    }

    @Override
    public void deliverResult(List<ChannelType> data) {
        // The result is cached even while stopped, but it is only handed on while the loader is
        // started.
        mChannelTypeLists = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public void onStartLoading() {
        if (mChannelTypeLists != null) {
            deliverResult(mChannelTypeLists);
        }
        // A load is forced only when nothing is cached yet.
        if (mChannelTypeLists == null) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    public void onCanceled(List<ChannelType> data) {
        super.onCanceled(data);
    }

    @Override
    public void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        // Dropping the cache makes the next onStartLoading fetch again.
        if (mChannelTypeLists != null) {
            mChannelTypeLists = null;
        }
    }
}
