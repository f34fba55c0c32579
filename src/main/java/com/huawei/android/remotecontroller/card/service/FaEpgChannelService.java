/*
 * Answers binder requests for the EPG channel list as one JSON string, built from channel types
 * whose channels are enriched with current-program data. A binder call starts a new
 * EpgChannelTask, then polls its finished flag in 50 ms steps for up to 10 seconds. The task
 * fetches channel types and EPG items off the main thread and merges them by channel id. It
 * serializes the result, then stores the JSON and sets the flag in onPostExecute. The static
 * helpers pair up: toEpgChannelJson and getChannelListJson write the same per-channel keys that
 * fromChannelCardJson reads back for a single channel.
 */
package com.huawei.android.remotecontroller.card.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.JsonHelper;
import com.huawei.android.remotecontroller.util.ResourceHelper;
import com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager;
import com.huawei.remotecontroller.appfeature.Channel;
import com.huawei.remotecontroller.appfeature.ChannelType;
import com.huawei.remotecontroller.appfeature.EpgItem;
import com.huawei.remotecontroller.appfeature.IEpgManager;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.remotecontroller.appfeature.ProgramType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * a class for obtaining channel data from EPG based on transmitted data
 *
 */
public class FaEpgChannelService extends Service {
    private static final String TAG = "FaEpgChannelService";

    /**
     * interface to get epgChannel data
     */
    public interface EpgChannelCallBack {
        /**
         * onEpgChannelFinish
         */
        void onEpgChannelFinish();
    }

    /**
     * Handed out by onBind; its one method blocks the binder thread until the task finishes or the
     * timeout passes.
     */
    public final IEpgChannelManager.Stub channelStub = new IEpgChannelManager.Stub() {
        @Override
        public String getEpgChannelInfo() throws RemoteException {
            IEpgManager epgManager = RemoteControllerApplication.getEpgManager();
            if (epgManager == null) {
                LogUtils.i(TAG, "epgManager is null");
                // Returning here, before any task starts, means a missing EPG manager costs no
                // waiting at all.
                return "";
            }
            EpgChannelTask epgChannelTask = new EpgChannelTask();
            epgChannelTask.execute();
            long time = 0L;
            long timeoutMillis = 10000L;
            long pollIntervalMillis = 50L;
            // The wait is counted in slept time, not clock time: 10000 ms in 50 ms steps allows at
            // most 200 sleeps, and real elapsed time can run somewhat past 10 seconds.
            while (!epgChannelTask.mIsLoadFinished) {
                if (time >= timeoutMillis) {
                    LogUtils.i(TAG, "get epgManager time out");
                    break;
                }
                try {
                    Thread.sleep(pollIntervalMillis);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the step still counts toward the timeout and
                    // polling goes on.
                    LogUtils.e(TAG, "getEpgChannelInfo,sleep interrupted");
                }
                time += pollIntervalMillis;
            }
            // After a timeout this returns whatever the task holds at that moment, which is the
            // initial empty string unless onPostExecute has already run.
            return epgChannelTask.getEpgChannelJson();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand");
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i(TAG, "onBind");
        return channelStub;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
    }

    /**
     * An AsyncTask instance can be executed only once, which is why getEpgChannelInfo builds a
     * fresh task for every request; the result fields stay at their defaults until onPostExecute
     * runs.
     */
    public static class EpgChannelTask extends AsyncTask<Void, Void, String> {
        /**
         * Volatile so the polling loop on the binder thread sees the write made by onPostExecute
         * on the main thread.
         */
        public volatile boolean mIsLoadFinished = false;

        /**
         * Starts as the empty string, which is also what callers receive on timeout or when EPG is
         * unsupported.
         */
        public String mEpgChannelJson = "";

        public EpgChannelCallBack mChannelCallBack = null;

        /**
         * setEpgChannelCallBack
         *
         * @param channelCallBack EpgChannelCallBack
         */
        public void setEpgChannelCallBack(EpgChannelCallBack channelCallBack) {
            mChannelCallBack = channelCallBack;
        }

        /**
         * getEpgChannelJson
         *
         * @return mEpgChannelJson
         */
        public String getEpgChannelJson() {
            return mEpgChannelJson;
        }

        @Override
        public String doInBackground(Void... voids) {
            IEpgManager epgManager = RemoteControllerApplication.getEpgManager();
            // Both the EPG menu flag and a present manager are required; otherwise the published
            // JSON is the empty string.
            if (!CommonUtils.IS_SHOW_EPG_MENU || epgManager == null) {
                LogUtils.i(TAG, "Don't support to show epg channel info");
                return "";
            }
            LogUtils.i(TAG, "getEpgChannel,start time = ", System.currentTimeMillis());
            List<ChannelType> channelTypeList = getChannelTypeList(epgManager);
            String channelInfo = toEpgChannelJson(channelTypeList);
            LogUtils.i(TAG, "getEpgChannel,channelTypeList = ", channelInfo);
            return channelInfo;
        }

        @Override
        public void onPostExecute(String channelJson) {
            LogUtils.i(TAG, "onPostExecute,end time = ", System.currentTimeMillis());
            // The json is stored before the finished flag is set, so a poller that sees the flag
            // reads the loaded value.
            mEpgChannelJson = channelJson;
            mIsLoadFinished = true;
            // The callback is optional and is invoked on the main thread, only after the flag is
            // already set.
            if (mChannelCallBack != null) {
                mChannelCallBack.onEpgChannelFinish();
            }
        }
    }

    /**
     * transform cardJson to channelInfo
     * @param channelJson String
     * @return channelInfo
     */
    public static Channel fromChannelCardJson(String channelJson) {
        // Empty or null input yields a Channel with default field values, never null.
        Channel channel = new Channel();
        if (TextUtils.isEmpty(channelJson)) {
            LogUtils.i(TAG, "fromChannelCardJson, channelJson is null or isEmpty");
            return channel;
        }
        try {
            JSONObject jsonObject = new JSONObject(channelJson);
            // These keys match the ones getChannelListJson writes, so one element of an mChannels
            // array round-trips through this method.
            channel.setId(JsonHelper.getJsonInt(jsonObject, "mId"));
            channel.setTvId(JsonHelper.getJsonInt(jsonObject, "mTvId"));
            channel.setName(JsonHelper.getJsonString(jsonObject, "mName"));
            channel.setLogoUrl(JsonHelper.getJsonString(jsonObject, "mLogoUrl"));
            channel.setCurrentProgramName(JsonHelper.getJsonString(jsonObject, "mCurrentProgramName"));
            channel.setNextProgramName(JsonHelper.getJsonString(jsonObject, "mNextProgramName"));
            channel.setStartTime(JsonHelper.getJsonLong(jsonObject, "mStartTime"));
            channel.setEndTime(JsonHelper.getJsonLong(jsonObject, "mEndTime"));
        } catch (JSONException exception) {
            // If the string does not parse as a JSON object, the Channel is returned with its
            // defaults.
            LogUtils.e(TAG, "fromChannelCardJson, jsonException");
        }
        return channel;
    }

    /**
     * transform channelTypes to channelJson
     * @param channelTypeList List
     * @return channelTypeJson
     */
    public static String toEpgChannelJson(List<ChannelType> channelTypeList) {
        // The empty result here is the empty string, not an empty JSON array.
        if (channelTypeList == null || channelTypeList.isEmpty()) {
            LogUtils.i(TAG, "toEpgChannelJson, channelTypeList is null or isEmpty");
            return "";
        }
        JSONArray channelArray = new JSONArray();
        for (ChannelType channelType : channelTypeList) {
            // Null types are skipped, so the array can be shorter than the list: three types with
            // one null give a two-element array.
            if (channelType == null) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            JsonHelper.putJsonInt(jsonObject, "mId", channelType.getId());
            JsonHelper.putJsonString(jsonObject, "mName", channelType.getName());
            // Each type becomes an object holding its id, its name and a nested array of its
            // channels.
            JsonHelper.putJsonObject(jsonObject, "mChannels", getChannelListJson(channelType.getChannels()));
            channelArray.put(jsonObject);
        }
        return channelArray.toString();
    }

    /**
     * transform channels to channelJsonArray
     * @param channelList List
     * @return channelJsonArray
     */
    public static Object getChannelListJson(List<Channel> channelList) {
        // Unlike toEpgChannelJson, a null or empty list gives an empty JSONArray rather than an
        // empty string or null.
        JSONArray channelArray = new JSONArray();
        if (channelList == null || channelList.isEmpty()) {
            LogUtils.i(TAG, "getChannelListJson, channelList is null or isEmpty");
            return channelArray;
        }
        for (Channel channel: channelList) {
            if (channel == null) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            JsonHelper.putJsonInt(jsonObject, "mId", channel.getId());
            JsonHelper.putJsonInt(jsonObject, "mTvId", channel.getTvId());
            JsonHelper.putJsonString(jsonObject, "mName", channel.getName());
            JsonHelper.putJsonString(jsonObject, "mLogoUrl", channel.getLogoUrl());
            JsonHelper.putJsonString(jsonObject, "mCurrentProgramName", channel.getCurrentProgramName());
            JsonHelper.putJsonString(jsonObject, "mNextProgramName", channel.getNextProgramName());
            JsonHelper.putJsonLong(jsonObject, "mStartTime", channel.getStartTime());
            JsonHelper.putJsonLong(jsonObject, "mEndTime", channel.getEndTime());
            channelArray.put(jsonObject);
        }
        return channelArray;
    }

    /**
     * Loads channel types, passing the localized favorites label as the default type name. It then
     * overwrites each channel's program name, next program name and times in place from the EPG
     * items, and returns that same list.
     */
    public static List<ChannelType> getChannelTypeList(IEpgManager epgManager) {
        // channel types starting with the favorite channels type
        String defaultType = ResourceHelper.getStringById(RemoteControllerApplication.getRemoteControllerApplication(),
            R.string.channel_type_favorite);
        List<ChannelType> channelTypeList = epgManager.getChannelTypes(defaultType);
        if (channelTypeList == null || channelTypeList.isEmpty()) {
            LogUtils.i(TAG, "channelTypeList is null or isEmpty");
            // A null or empty list is passed straight back, and no EPG items are fetched.
            return channelTypeList;
        }
        SparseArray<EpgItem> epgItemArray = getEpgItemArray(epgManager);

        for (ChannelType channelType : channelTypeList) {
            if (channelType == null) {
                continue;
            }
            List<Channel> channelList = channelType.getChannels();
            if (channelList == null) {
                continue;
            }
            for (Channel channel : channelList) {
                if (channel == null) {
                    continue;
                }
                // Matching is by channel id: an item keyed under 7 updates only channels whose
                // getId() is 7, and channels with no item keep the program fields they already
                // had.
                EpgItem epgItem = epgItemArray.get(channel.getId());
                if (epgItem != null) {
                    channel.setCurrentProgramName(epgItem.getName());
                    channel.setNextProgramName(epgItem.getNextProgramName());
                    channel.setStartTime(epgItem.getStartTime());
                    channel.setEndTime(epgItem.getEndTime());
                } else {
                    LogUtils.i(TAG, "epgItem is null");
                }
            }
        }
        return channelTypeList;
    }

    /**
     * Builds a lookup from channel id to EPG item across all program types returned for the
     * default channel ids.
     */
    public static SparseArray<EpgItem> getEpgItemArray(IEpgManager epgManager) {
        int[] channelIds = epgManager.getDefaultChannelIds();
        if (channelIds == null) {
            // Without default ids the query still runs, with a one-element array holding 0.
            channelIds = new int[] { 0 };
        }

        List<ProgramType> programTypes = epgManager.getAllProgramTypes(channelIds);
        SparseArray<EpgItem> epgItemArray = new SparseArray<>();
        for (ProgramType programType : programTypes) {
            if (programType == null) {
                continue;
            }
            List<EpgItem> epgItems = programType.getEpgItems();
            for (EpgItem epgItem : epgItems) {
                if (epgItem == null || epgItem.getChannel() == null) {
                    continue;
                }
                // For a repeated channel id, SparseArray replaces the earlier value, so the last
                // item seen for that id wins.
                epgItemArray.append(epgItem.getChannel().getId(), epgItem);
            }
        }
        return epgItemArray;
    }
}
