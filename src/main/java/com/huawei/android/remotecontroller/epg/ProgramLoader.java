/*
 * Loads program types off the main thread for the fragment's loader, running a fresh load on every
 * start. It returns an empty list when there is no EPG manager or online data is off. Otherwise it
 * asks the manager for the preferred channels' program types, falling back to the default channels
 * and then to channel 1.
 */
package com.huawei.android.remotecontroller.epg;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.data.Settings;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.ProgramType;

import java.util.ArrayList;
import java.util.List;

public class ProgramLoader extends AsyncTaskLoader<List<ProgramType>> {
    private static final String TAG = "ProgramLoader";

    /**
     * Fetched again at the start of each load rather than in the constructor.
     */
    public IEpgManager mEpgManager;

    public ProgramLoader(Context context) {
        super(context);
    }

    @Override
    public void onStartLoading() {
        // Each start calls loadInBackground anew.
        forceLoad();
    }

    @Override
    public List<ProgramType> loadInBackground() {
        LogUtils.i(TAG, "ProgramLoader.loadInBackground");
        mEpgManager = RemoteControllerApplication.getEpgManager();
        if (mEpgManager == null) {
            return new ArrayList<>(0);
        }
        if (Settings.getIsUseOnlineData()) {
            // Prefer the configured channels, otherwise fall back to the default ones
            int[] channelsId = Settings.getPreferChannelsConfig();
            if (channelsId == null || channelsId.length == 0) {
                channelsId = mEpgManager.getDefaultChannelIds();
            }
            // Only null gets the single-channel fallback; an empty default array is passed on as
            // it is.
            if (channelsId == null) {
                channelsId = new int[] {
                        1
                };
            }
            return mEpgManager.getAllProgramTypes(channelsId);
        } else {
            LogUtils.e(TAG, "getAllProgramTypes not allow network");
            return new ArrayList<>(0);
        }
    }
}
