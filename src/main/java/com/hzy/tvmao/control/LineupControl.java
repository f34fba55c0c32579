/*
 * Keeps one device's channel lineup in memory, keyed by channel id, country and HD flag, and keeps
 * it in step with the local database and the server. Server fetches run inside CtrlTask tasks:
 * each fetches lineup data through ObjectDataHelper and saves it with LineupDao under the device
 * IRControl reports as current. It then calls refreshLineupCache, which reloads the in-memory map
 * from the database and records the device id. Readers either use that cached map, loading it on
 * first use, or read LineupDao directly and leave the cache alone. Callers share the instance from
 * i(), so the cache and current device id are common to all of them.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.ir.control.objects.Device;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.db.bean.ChannelInfo.ChannelKey;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.DefaultChannelList;
import com.seldeno.app.data.LineupData;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.data.ProgramData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class LineupControl extends BaseControl {
    /**
     * Device whose lineup sLineupCacheMap holds; 0 until fetchLineupDataAsync or
     * refreshLineupCache sets it.
     */
    private int mCurrentDeviceId;
    /**
     * Null until the first refreshLineupCache; clearLineup empties it but leaves it non-null.
     */
    private HashMap<ChannelKey, ChannelInfo> sLineupCacheMap;
    /**
     * getChannelListById clears and refills this same list on each call, so a list returned
     * earlier changes under whoever still holds it.
     */
    private List<ChannelInfo> mChannelList = new ArrayList<>();

    public static LineupControl mLineupControl = null;
    /**
     * 获取默认节目单的TASK
     */
    public static String TASKKEY_GETFIRST_LINEUP_DEFAULT = "getLineUpsDefault";
    public static String TASKKEY_GETFIRST_LINEUP_ANDSAVE = "getLineUps";
    public static String TASKKEY_GETLINEUPDATA = "getLineupData";//获取节目单数据
    public static String TASKKEY_GETFIRSTLINEUPANDSAVEBYREMOTEID = "getFirstLineUpAndSaveByRemoteId";
    public static String GETLINEUPBYADDRESSANDSAVE = "getLineupByAddressAndSave";

    /**
     * Lazily creates the shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static LineupControl i() {
        if (mLineupControl == null) {
            mLineupControl = new LineupControl();
        }
        return mLineupControl;
    }


    public static interface LineUpListener {
        public void onControlResponse(ControlResponseBean response);

        public void onTransmit(LineupList lineupList);

        public void showError();
    }

    public int getCurrentDeviceId() {
        return mCurrentDeviceId;
    }
    /**
     * 异步获取节目单并保存数据
     */
    public void getLineupDataFromNetAndSave(final int lineupId, IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETLINEUPDATA) {
            @Override
            public ControlResponseBean doInBackground() {

                ServletResult serletResult = ObjectDataHelper.getLineupDataFromNet(lineupId);
                // Saving is skipped when the server returned no data, but the cache is still
                // reloaded. The response still carries OK_CODE with the whole ServletResult, so
                // the listener must inspect its data.
                if (serletResult.data != null) {
                    LogUtil.d("save database");
                    // Uses the device IRControl reports as current, which can differ from
                    // mCurrentDeviceId until the refresh below aligns them.
                    int deviceId = IRControl.i().getCurrentDevice().getDeviceId();
                    LineupDao.getInstance().saveLineupData(deviceId,
                            lineupId, ((LineupData) serletResult.data).list);
                }
                refreshLineupCache(IRControl.i().getCurrentDevice().getDeviceId());
                return new ControlResponseBean(
                        ServletResult.OK_CODE, null, serletResult);
            }

        }.exec();
    }

    /**
     * Deletes the rows for mCurrentDeviceId and empties the map in place; because the map is then
     * empty, the next fetchLineupDataAsync reloads it.
     */
    public void clearLineup() {
        LineupDao.getInstance().clearLineup(mCurrentDeviceId);
        if (sLineupCacheMap != null) {
            sLineupCacheMap.clear();
        }
    }

    public void fetchLineupDataAsync(int deviceId) {
        fetchLineupDataAsync(deviceId, null);
    }

    public void fetchLineupDataAsync(final int deviceId, IControlListener listener) {
        // A reload is needed when nothing is cached or the cache belongs to another device.
        // Example: with 30 channels cached for device 5, a call for 5 answers the listener at once
        // with null. A call for 7 switches mCurrentDeviceId to 7 and reloads.
        if (sLineupCacheMap == null || sLineupCacheMap.size() == 0 ||
                mCurrentDeviceId != deviceId) {
            // Set before the task runs, so getChannelInfo and the other readers target the new
            // device even while the reload is pending.
            mCurrentDeviceId = deviceId;
        } else {
            if (listener != null) {
                listener.onControlResponse(null);
            }
            return;
        }
        // The task returns null, so the listener's response carries nothing; the only result is
        // the refreshed cache.
        new CtrlTask(listener) {
            @Override
            public ControlResponseBean doInBackground() {
                refreshLineupCache(deviceId);
                return null;
            }
        }.exec();
    }

    public void refreshLineupCache(int deviceId) {
        LogUtil.d("Load lineupCache again!==");
        // Clearing the old instance before replacing it also empties any map a caller obtained
        // earlier from getLineupCacheMap.
        if (sLineupCacheMap != null) {
            sLineupCacheMap.clear();
        }
        // The map comes wholly from the database, so server data reaches the cache only after it
        // has been saved through LineupDao.
        sLineupCacheMap = LineupDao.getInstance().getLineupCacheMap(deviceId);
        LogUtil.d("sLineupCacheMap" + sLineupCacheMap.size());
        LogUtil.d("deviceId" + deviceId);
        mCurrentDeviceId = deviceId;
    }

    /**
     * 从服务器节目单数据并缓存到数据库
     */
    private void updateLineupFromServer() {

        int lineupId = IRControl.i().getCurrentIRPannel().getLineupId();
        int deviceId = IRControl.i().getCurrentDevice().getDeviceId();
        LogUtil.d(" >>>>>>> lineup is null , trying to load from Cloud ! lineupId "
                + lineupId + " did " + deviceId);
        // Only a positive lineup id triggers the fetch; otherwise neither the database nor the
        // cache is touched.
        if (lineupId > 0) {
            ServletResult serletResult = ObjectDataHelper.getLineupDataFromNet(lineupId);
            if (serletResult.data != null) {
                LineupDao.getInstance().saveLineupData(deviceId,
                        lineupId, ((LineupData) serletResult.data).list);
            }
            refreshLineupCache(IRControl.i().getCurrentDevice()
                    .getDeviceId());

        }

    }

    /**
     * 根据节目的频道ID、国家和高清标识获取频道信息
     */
    public ChannelInfo getChannelInfoByPairProgram(ProgramData.PairProgram program) {
        // Never returns null: a null program or a channel missing from the cache yields a blank
        // ChannelInfo, and the miss is logged.
        ChannelInfo channel = null;
        if (program != null) {
            channel = getChannelInfo(program.cid, program.ctry, program.ishd);
        }
        if (channel == null) {
            LogUtil.e("OOps! cid " + (program != null ? String.valueOf(program.cid) : "null") + "is null!");
            channel = new ChannelInfo();
        }
        return channel;
    }

    public ChannelInfo getChannelInfo(int cid, String ctry, int ishd) {
        // First use loads the cache synchronously from the database on the calling thread, for
        // whatever device mCurrentDeviceId holds.
        if (sLineupCacheMap == null) {
            refreshLineupCache(mCurrentDeviceId);
        }
        // A fresh key is built for the lookup, so a hit depends on ChannelKey equality over cid,
        // ctry and ishd; an unknown channel returns null.
        ChannelKey key = new ChannelKey(cid, ctry, ishd);
        return sLineupCacheMap.get(key);
    }

    public List<ChannelInfo> getChannelInfos() {
        // Returns a sorted copy of the cached values and never triggers a load, so an unloaded
        // cache gives an empty list.
        List<ChannelInfo> ret = new ArrayList<>();
        if (sLineupCacheMap != null) {
            for (Entry<ChannelKey, ChannelInfo> entry : sLineupCacheMap
                    .entrySet()
                    ) {
                ret.add(entry.getValue());
            }
        }
        sortChannelInfos(ret);
        return ret;
    }

    public List<ChannelInfo> getChannelInfos(boolean needHidden) {
        List<ChannelInfo> ret = new ArrayList<>();
        // Starts a load when nothing is cached. The map is checked again below, so entries come
        // back only if the load has finished by then; otherwise the list is empty.
        if (sLineupCacheMap == null) {
            fetchLineupDataAsync(mCurrentDeviceId);
        }
        if (sLineupCacheMap != null) {
            for (Entry<ChannelKey, ChannelInfo> entry : sLineupCacheMap
                    .entrySet()) {
                // With needHidden false, channels whose ishidden is 1 are left out; any other
                // value is kept.
                if (needHidden == false
                        && entry.getValue().ishidden == 1) {
                    continue;
                }
                ret.add(entry.getValue());
            }
        }
        sortChannelInfos(ret);
        return ret;
    }

    /**
     * 频道按照num排序
     *
     * @param list
     */
    public void sortChannelInfos(List<ChannelInfo> list) {
        // Sorts in place by ascending num, and Collections.sort is stable, so channels with equal
        // num keep their order. Example: nums 12, 3, 7 become 3, 7, 12.
        Collections.sort(list, new Comparator<ChannelInfo>() {
            @Override
            public int compare(ChannelInfo preItem, ChannelInfo curItem) {
                if (preItem.num > curItem.num) {
                    return 1;
                } else if (preItem.num == curItem.num) {
                    return 0;
                } else {
                    return -1;
                }

            }
        });
    }

    public HashMap<ChannelInfo.ChannelKey, ChannelInfo> getChannelInfoById(int deviceId) {
        // The one-argument form keeps hidden channels.
        return getChannelInfoById(deviceId, true);
    }

    public HashMap<ChannelKey, ChannelInfo> getChannelInfoById(int deviceId, boolean needHidden) {
        // Reads the database directly for the given device and neither uses nor changes
        // sLineupCacheMap.
        HashMap<ChannelInfo.ChannelKey, ChannelInfo> retMap = LineupDao.getInstance().getLineupCacheMap(deviceId);
        if (needHidden == false) { //删除不显示内容
            if (retMap != null) {
                // Removing through the iterator lets entries be dropped while the map is walked;
                // removing through the map itself would raise ConcurrentModificationException.
                Iterator<Entry<ChannelKey, ChannelInfo>> it = retMap.entrySet().iterator();
                while (it.hasNext()) {
                    ChannelInfo chanInfo = it.next().getValue();
                    if (chanInfo != null && chanInfo.ishidden == 1) {
                        it.remove();
                    }
                }
            }
        }
        return retMap;
    }

    public List<ChannelInfo> getChannelListById(boolean needHidden) {
        if (mChannelList.size() > 0) {
            mChannelList.clear();
        }
        // Reads the database for mCurrentDeviceId rather than the cached map.
        List<ChannelInfo> channelInfoList = LineupDao.getInstance().getLineupData(mCurrentDeviceId);
        Iterator<ChannelInfo> it = channelInfoList.iterator();
        while (it.hasNext()) {
            ChannelInfo info = it.next();
            if (needHidden == false && info.ishidden == 1) {
                continue;
            }
            mChannelList.add(info);
        }
        sortChannelInfos(mChannelList);
        return mChannelList;
    }

    public HashMap<ChannelKey, ChannelInfo> getLineupCacheMap() {
        // Starts a load when needed but returns at once, so the result can be null; the returned
        // map is the live cache, not a copy.
        if (sLineupCacheMap == null) {
            fetchLineupDataAsync(mCurrentDeviceId);
        }
        return sLineupCacheMap;
    }

    /**
     * 保存节目单
     *
     * @param channelInfos
     */
    public void saveChannelInfos(List<ChannelInfo> channelInfos) {
        // Null or empty input returns early, so an empty list never reaches the database or the
        // cache.
        if (channelInfos == null || channelInfos.isEmpty()) {
            return;
        }

        // Saves under the current IRControl device and reloads the cache for it, which also makes
        // it mCurrentDeviceId.
        int deviceId = IRControl.i().getCurrentDevice().getDeviceId();
        LineupDao.getInstance().saveLineup(deviceId, channelInfos);
        refreshLineupCache(deviceId);
    }


    /**
     * 获得与地区相关的第一个节目单
     *
     * @param areaId
     * @param spiId
     * @param listener
     */
    public void getFirstLineUpAndSaveByAreaIdAsync(final int areaId, final int spiId, IControlListener listener) {
        // While a task with this key is still registered, further calls return without running
        // anything and without calling the listener.
        if (getTask(TASKKEY_GETFIRST_LINEUP_ANDSAVE) != null) {
            return;
        }
        new CtrlTask(listener, TASKKEY_GETFIRST_LINEUP_ANDSAVE) {
            @Override
            public ControlResponseBean doInBackground() {

                getFirstLineUpAndSaveByAreaId(areaId, spiId);
                // Reports OK_CODE whatever the fetch produced.
                return new ControlResponseBean(ServletResult.OK_CODE);
            }

        }.exec();
    }

    /**
     * Runs the whole chain on the calling thread. It fetches the lineups for the area and spiId,
     * then the data of the first one. That data is saved, cached and recorded as the device's
     * lineup id. Nothing changes if no lineup is listed or its data comes back null.
     */
    public void getFirstLineUpAndSaveByAreaId(int areaId, int spiId) {
        ServletResult serletResult = ObjectDataHelper.getLineUps(areaId, spiId);
        LineupList lineupList = (LineupList) serletResult.data;
        if (lineupList != null && lineupList.lineupList != null && lineupList.lineupList.size() > 0) {

            int lineupId = lineupList.lineupList.get(0).lid;

            ServletResult rs = ObjectDataHelper.getLineupDataFromNet(lineupId);
            if (rs.data != null) {
                Device device = IRControl.i().getCurrentDevice();
                LogUtil.d("first get deviceid+lineupid:" + device.getDeviceId());
                LineupDao.getInstance().saveLineupData(
                        device.getDeviceId(), lineupId,
                        ((LineupData) rs.data).list);
                LineupControl.i().refreshLineupCache(
                        device.getDeviceId());
                IRControl.i().updateLineupId(device.getDeviceId(),
                        lineupId);
            }
        }
    }

    /**
     * 获取全部的默认LineUp
     *
     * @param areaId
     * @param spiId
     */
    public void getAllDefaultLineUps(final int areaId, final int spiId, IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETFIRST_LINEUP_DEFAULT) {
            @Override
            public ControlResponseBean doInBackground() {
                ServletResult serletResult = ObjectDataHelper.getLineupDataFromNetDefault(spiId, areaId);
                // The response payload is the list held by the DefaultChannelList, with an empty
                // message string.
                return new ControlResponseBean(ServletResult.OK_CODE, "", ((DefaultChannelList) serletResult.data).list);
            }
        }.exec();
    }

    /**
     * 首先获取当前遥控器节目单再去获取节目单的数据并保存
     */
    public void getFirstLineUpAndSaveByRemoteId(final int areaId, final int spiId, final int remoteId, IControlListener listener) {
        // Same chain as getFirstLineUpAndSaveByAreaId, except the lineups are requested with
        // remoteId as well, and it always runs in a task.
        new CtrlTask(listener, TASKKEY_GETFIRSTLINEUPANDSAVEBYREMOTEID) {
            @Override
            public ControlResponseBean doInBackground() {
                LineupList lineupList = null;
                ServletResult serletResult = ObjectDataHelper.getLineups(areaId, spiId, remoteId);
                lineupList = (LineupList) serletResult.data;
                if (lineupList != null && lineupList.lineupList.size() > 0) {
                    int lineupId = lineupList.lineupList.get(0).lid;
                    ServletResult serletResult1 = ObjectDataHelper.getLineupDataFromNet(lineupId);
                    if (serletResult1.data != null) {
                        Device device = IRControl.i().getCurrentDevice();
                        // Here the device's lineup id is updated before the data is saved, the
                        // reverse of the order in getFirstLineUpAndSaveByAreaId.
                        IRControl.i().updateLineupId(device.getDeviceId(), lineupId);
                        LineupDao.getInstance().saveLineupData(
                                device.getDeviceId(), lineupId,
                                ((LineupData) serletResult1.data).list);
                        LineupControl.i().refreshLineupCache(
                                device.getDeviceId());
                    }
                }
                // OK_CODE is returned even when no lineup was found or saved.
                return new ControlResponseBean(ServletResult.OK_CODE);

            }
        }.exec();
    }
}
