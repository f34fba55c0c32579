/*
 * Fetches TV lineups, channel tables, program details and schedules through ObjectDataHelper,
 * saves channel tables through LineupDao, and groups current programs by category type. The async
 * methods build a CtrlTask. Its doInBackground runs the fetch and returns a ControlResponseBean,
 * and its listener turns that bean into onSuccess or onFailure on an ISDKCallback. checkCallback
 * makes that callback safe to call when it is null. The Sync methods log through
 * logExceptionServletResult and return null on failure. Grouping by type reads the channel list
 * stored in LineupDao for a device id, such as the one saved by getLineUpDataFromNet or
 * getLineupDataSync, and returns null when that list is empty or absent.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.model.legacy.api.data.PlayingInfo;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.data.LineupData;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.ProgramDetailData;
import com.seldeno.sdk.interf.ISDKCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpgControl extends BaseControl {
    /**
     * Task keys passed to CtrlTask. TASK_KEY_GET_LINEUP_DATA is shared by getLineUpDataFromNet and
     * the async getProgramListByType.
     */
    private static final String TASK_KEY_GET_CITY_LINEUP = "get city lineup";
    private static final String TASK_KEY_GET_LINEUP_DATA = "get lineup data";
    /**
     * Resolves an area id from province, city and county, then fetches that area's lineups for
     * channType. The lineup list goes to callback.onSuccess, and every failure is reported with
     * code 1.
     */
    public void getLineUpList(final String provc, final String city, final String county,
                              final int channType, final ISDKCallback<List<LineupList.Lineup>> callback) {
        new CtrlTask(new IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean res) {
                if (res != null && res.isOk()) {
                    // Missing data or a null lineupList counts as failure. An empty list still
                    // goes to onSuccess, unlike getLineUpListSync, which returns null for it.
                    if ((((LineupList) res.getData())==null)||(((LineupList) res.getData()).lineupList==null)) {
                        checkCallback(callback).onFailure(1,"lineupList is null ! ");
                        return;
                    }
                    List<LineupList.Lineup> list = ((LineupList) res.getData()).lineupList;
                    checkCallback(callback).onSuccess(list);
                } else {
                    checkCallback(callback).onFailure(1, "获取数据失败");
                }
            }

        }, TASK_KEY_GET_CITY_LINEUP) {

            @Override
            public ControlResponseBean doInBackground() throws InterruptedException, Exception {
                ServletResult<Integer>areaidServletResult = IRDataBaseLoader.getLoader().getAreaId(provc,city,county);
                LogUtil.d("areaId:" + areaidServletResult);
                if (areaidServletResult.isOk()) {
                    int areaId = areaidServletResult.data;
                    ServletResult<LineupList> lineupData = ObjectDataHelper.getCityLineUpList(areaId, channType);
                    LogUtil.d("lineupData:" + lineupData);
                    // A failed lineup fetch is only logged here. The bean is still built from the
                    // result, and the listener decides success through res.isOk().
                    if(lineupData==null||(!lineupData.isOk())||lineupData.data==null){
                        logExceptionServletResult("获取城市lineup列表失败", lineupData,areaId,channType);
                    }
                    return new ControlResponseBean(lineupData);
                } else {
                    // When the area lookup fails, onFailure is reported straight from the
                    // background step and null is returned in place of a bean.
                    logExceptionServletResult("获取areaID失败", areaidServletResult, new Object[]{provc, city, county});
                    checkCallback(callback).onFailure(1,"获取Areaid失败");
                    return null;
                }
            }

        }.exec();

    }

    /**
     * Synchronous lineup fetch for an already known area id. It returns null on a failed request,
     * missing data, or a null or empty list.
     */
    public List<LineupList.Lineup> getLineUpListSync(int areaId,int channType){
        ServletResult<LineupList> lineupData = ObjectDataHelper.getCityLineUpList(areaId, channType);
        if(lineupData==null||(!lineupData.isOk())||lineupData.data==null){
            logExceptionServletResult("获取频道列表失败", lineupData,areaId,channType);
            return null;
        }
        // A null or empty lineupList is treated like a failed request and yields null, so callers
        // never receive an empty list.
        if(lineupData.data.lineupList==null||lineupData.data.lineupList.isEmpty()){
            LogUtil.e("频道列表为空！");
            return null;
        }

        return lineupData.data.lineupList;
    }

    /**
     * Returns lineupResult.data as it is whenever the request is ok, so the result may be null
     * even on success. It is null after a logged failure.
     */
    public LineupList.Lineup getLineupByIdSync(int channId){
        ServletResult<LineupList.Lineup> lineupResult = ObjectDataHelper.getLineupById(channId);
        if(lineupResult==null||(!lineupResult.isOk())){
            logExceptionServletResult("getLineupById", lineupResult,channId);
            return null;
        }
        return lineupResult.data;
    }


    /**
     * Downloads the channel table of lineup channId and saves its list under did and channId in
     * LineupDao, which is what the grouping methods later read. On success the callback receives
     * channId. The did value is used only for storage and logging.
     */
    public void getLineUpDataFromNet(final int did, final int channId, final ISDKCallback<Integer> callback) {
        new CtrlTask(new IControlListener() {

            @Override
            public void onControlResponse(ControlResponseBean res) {
                if (res != null && res.isOk()) {
                    checkCallback(callback).onSuccess(channId);
                } else {
                    checkCallback(callback).onFailure(1, "获取数据失败");
                }

            }

        }, TASK_KEY_GET_LINEUP_DATA) {
            @Override
            public ControlResponseBean doInBackground() {
                ServletResult<LineupData> lineupData = ObjectDataHelper.getLineupData(channId);
                if (lineupData.isOk() && lineupData.data != null) {
                    LogUtil.d("save database");
                    // The save happens in the background step, before the listener reports
                    // success.
                    LineupDao.getInstance().saveLineupData(did, channId, lineupData.data.list);
                } else {
                    logExceptionServletResult("获取频道表失败", lineupData, new Object[]{did, channId});
                    checkCallback(callback).onFailure(1, "获取频道表失败！");
                    return null;
                }

                // Wraps the whole ServletResult under the OK code. The listener only checks isOk
                // and ignores the payload.
                return new ControlResponseBean(ServletResult.OK_CODE, null, lineupData);
            }

        }.exec();

    }

    /**
     * Synchronous form of getLineUpDataFromNet; note the parameter order is channId then did. An
     * empty or null channel list returns null and nothing is saved.
     */
    public LineupData getLineupDataSync(int channId,int did){
        ServletResult<LineupData> lineupData = ObjectDataHelper.getLineupData(channId);
        if(lineupData==null||(!lineupData.isOk())||lineupData.data==null){
            logExceptionServletResult("获取频道表失败", lineupData,did,channId);
            return null;
        }
        LineupData data = lineupData.data;
        List<LineupData.Chnnum> list = data.list;
        if(list==null||list.isEmpty()){
            return null;
        }
        LogUtil.d("save database");
        LineupDao.getInstance().saveLineupData(did,channId,data.list);
        return data;
    }

    /**
     * Fetches program details for a channel info string and type. It returns null after logging
     * when the request fails or has no data.
     */
    public ProgramDetailData getProgramDetailDateSync(String cinfo,short type){
        ServletResult<ProgramDetailData> programDetail = ObjectDataHelper.getProgramDetail(cinfo,type);
        if(programDetail==null||(!programDetail.isOk())||programDetail.data==null){
                logExceptionServletResult("获取节目详情失败",programDetail,cinfo,type);
                return null;
            }
        return programDetail.data;
    }


    //从服务器获得当前的正在播放的节目单返回{属性：节目单集合}
    public void getProgramListByType(final int definition, final int did,final int lineupId, final ISDKCallback<Map<Short, List<PlayingInfo>>> callback, final short... typeid){
        new CtrlTask(new IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean res) {
                if (res != null && res.isOk()) {
                    checkCallback(callback).onSuccess((Map<Short, List<PlayingInfo>>) res.getData());
                } else {
                    checkCallback(callback).onFailure(1, "获取数据失败");
                }
            }
        },TASK_KEY_GET_LINEUP_DATA){
            @Override
            public ControlResponseBean doInBackground() {
                // Fetches the program data for one lineup, with an empty second argument. The
                // grouping into a map then runs in the background step as well.
                ServletResult<ProgramData> programResult = ObjectDataHelper.getProgramDataFromNetByLineupId(String.valueOf(lineupId),"");
                if (programResult.isOk() && programResult.data != null) {
                    // The helper takes did before definition, the reverse of this method's own
                    // parameter order.
                    Map<Short, List<PlayingInfo>> map = getProgramListByType(did,definition, programResult.data, typeid);
                    return new ControlResponseBean(ServletResult.OK_CODE, null,map);
                } else {
                    logExceptionServletResult("获取节目表失败", programResult, new Object[]{definition, did, lineupId});
                    checkCallback(callback).onFailure(1, "获取节目表失败！");
                    return null;
                }

            }
        }.exec();
    }

    //根据Cinfo返回由当前频道号对应的正在播放的节目单集合,在List中如果为空，则表示无该种类的节目单
    public Map<Short, List<PlayingInfo>> getProgramListByChannelIDs(final int definition, final int did, final String ids, final short... typeid){
        // The ids string is passed as one argument, and the returned programs are grouped by
        // typeid against the channels stored for did.
        ServletResult<ProgramData> programResult = ObjectDataHelper.ProgramDataFromNetWithCInfo(ids,"");
        if(programResult==null||(!programResult.isOk())||programResult.data==null){
            logExceptionServletResult("获取节目列表失败！", programResult,definition,did,ids,typeid);
            return null;
        }else{
            return getProgramListByType(did,definition, programResult.data, typeid);
        }
    }


    //Date为当天或以后，返回当天所有的预告单
    public ChannelEpg getForecastChannelEpg(Date date, ChannelInfo channelInfo){
        // Forecast schedule for one channel and date. Both inputs are checked first, and null is
        // returned for a missing channel or date.
        if(channelInfo==null){
            LogUtil.e("本地没有找到频道信息");
            return null;
        }
        if(date==null){
            LogUtil.e("出入的日期对象date为空，date="+date);
            return null;
        }
        // The channel's isHd flag is sent as its string form, for example "1".
        ServletResult<ChannelEpg> result = ObjectDataHelper.getProgramFromNet(channelInfo.channelId, channelInfo.countryId, date,String.valueOf(channelInfo.isHd));
        if(result==null||(!result.isOk())||result.data==null){
            logExceptionServletResult("获取预告节目单失败",result,channelInfo);
            return null;
        }
        return result.data;
    }

    /**
     * Truncates to local midnight using the default time zone. For example, 15:42:10.500 becomes
     * 00:00:00.000 on the same day.
     */
    public static Date getDayBegin(Date date) {
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0); // 设置小时为0点
        cal.set(Calendar.MINUTE, 0); // 设置分钟为0分
        cal.set(Calendar.SECOND, 0); // 设置秒为0秒
        cal.set(Calendar.MILLISECOND, 0); // 设置毫秒为0毫秒
        return cal.getTime();
    }

    /**
     * Moves to 23:59:59 on the same day but keeps the input's milliseconds. For example,
     * 15:42:10.500 becomes 23:59:59.500.
     */
    public static Date getDayEnd(Date date) {
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23); // 设置小时为23点
        cal.set(Calendar.MINUTE, 59); // 设置分钟为59分
        cal.set(Calendar.SECOND, 59); // 设置秒为59秒
        return cal.getTime();
    }

    //返回频道节目List
    public Map<Short, List<PlayingInfo>> getChannelListByType( int did,final short... typeid) {
        // 获得频道列表
        List<ChannelInfo> channelInfos = LineupDao.getInstance().getLineupData(did);
        if (channelInfos == null || channelInfos.isEmpty()) {
            LogUtil.e("no channel list found by did : " + did);
            return null;
        }
        // Builds one list per requested type, each holding a PlayingInfo with no program for every
        // stored channel whose type matches. A type repeated in typeid reuses the same list, so
        // its channels are appended once per repeat.
        Map<Short, List<PlayingInfo>> tempmap = new HashMap<Short, List<PlayingInfo>>();
        for(short sh : typeid){
            List<PlayingInfo> tempplist = tempmap.get(sh);
            if(tempplist==null){
                tempplist = new ArrayList<PlayingInfo>();
                tempmap.put(sh,tempplist);
            }
            for (ChannelInfo ch : channelInfos) {
                if(ch.type==sh){
                    tempplist.add(new PlayingInfo(ch,null));
                }
            }
        }

        return tempmap;
    }

    // 获取节目列表，并分类
    public Map<Short, List<PlayingInfo>> getProgramListByType(int did, int definition, ProgramData epgData, short... types) {

        // 获得频道列表
        List<ChannelInfo> channelInfos = LineupDao.getInstance().getLineupData(did);
        if (channelInfos == null || channelInfos.isEmpty()) {
            LogUtil.e("no channel list found by did : " + did);
            return null;
        }

        // For each requested type, walks every program in epgData.pgs and adds one PlayingInfo per
        // matching channel returned by getChannelInfoById.
        Map<Short, List<PlayingInfo>> map = new HashMap<Short, List<PlayingInfo>>();
        for (short sh : types) {
            List<PlayingInfo> plist = map.get(sh);
            if (plist == null) {
                plist = new ArrayList<PlayingInfo>();
                map.put(sh, plist);
            }

            for (ProgramData.PairProgram pairPrograms : epgData.pgs) {
                // Now is read again for each program, and only programs whose cedate is after it,
                // that is programs not yet ended, are kept.
                Date nowTime = new Date();
                if (pairPrograms.cedate.after(nowTime)) {
                    // flcate holds comma-separated numeric categories. For example, "3,7" matches
                    // types 3 and 7. A non-numeric entry, including an empty flcate, makes
                    // Integer.valueOf throw NumberFormatException.
                    String[] split = pairPrograms.flcate.split(",");
                    if (split != null && split.length >= 1) {
                        for (String f : split) {
                            int type = Integer.valueOf(f);
                            if (type == sh) {
                                ChannelInfo[] channelInfoByChannelId = getChannelInfoById(definition, pairPrograms.cid, channelInfos);
                                // Programs whose cid has no stored channel, or whose definition
                                // value selects nothing, are skipped.
                                if (channelInfoByChannelId == null || channelInfoByChannelId.length == 0) {
                                    continue;
                                }
                                for (ChannelInfo channelInfo : channelInfoByChannelId) {
                                    // Slots can be null, for example the SD slot when definition
                                    // is 2 and only an HD channel exists.
                                    if (channelInfo != null) {
                                        PlayingInfo playingInfo = new PlayingInfo();
                                        playingInfo.setChannelInfo(channelInfo);
                                        playingInfo.setProgramInfo(pairPrograms);
                                        plist.add(playingInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return map;
    }

    // 根据定义获得该频道对象
    private ChannelInfo[] getChannelInfoById(int definition, int id, List<ChannelInfo> channelInfos) {
        if (channelInfos == null || channelInfos.isEmpty())
            return null;
        // Keeps the last stored channel with this id for each isHd value, 1 for HD and 0 for SD.
        // Any other isHd value is ignored.
        ChannelInfo sdChannelInfo = null;
        ChannelInfo hdChannelInfo = null;
        for (ChannelInfo info : channelInfos) {
            if (info.channelId == id) {
                if (info.isHd == 1) {
                    hdChannelInfo = info;
                } else if (info.isHd == 0) {
                    sdChannelInfo = info;
                }
            }
        }
        if ((sdChannelInfo == null) && (hdChannelInfo == null)) {
            return null;
        }
        // The array always has two slots, and definitions 0 and 1 fill only slot 0. For example,
        // with definition 0 and only an HD channel, the result is [hd, null].
        ChannelInfo[] result = new ChannelInfo[2];
        if (definition == 0) { // sd
            result[0] = sdChannelInfo == null ? hdChannelInfo : sdChannelInfo;
            return result;
        } else if (definition == 1) { // hd
            result[0] = hdChannelInfo == null ? sdChannelInfo : hdChannelInfo;
            return result;
        } else if (definition == 2) { // both
            result[0] = sdChannelInfo;
            result[1] = hdChannelInfo;
            return result;
        }

        // Any definition other than 0, 1 or 2 returns null, and the caller skips it.
        return null;
    }

    /**
     * Returns the callback unchanged, or a no-op callback when it is null, so callers can invoke
     * onSuccess or onFailure without checking for null.
     */
    private static <T> ISDKCallback<T> checkCallback(final ISDKCallback<T> callback) {
        return callback == null ? new ISDKCallback<T>() {

            @Override
            public void onSuccess(T data) {
            }

            @Override
            public void onFailure(int type, String msg) {
            }
        } : callback;
    }

    /**
     * Logs one error line made from the description, each param and the result state. For example,
     * ("x", null, 5) gives "SeldenoSDK epg error ===> x: param : 5, result=null".
     */
    public static void logExceptionServletResult(String logdesc, ServletResult<?> sr, Object... params) {
        StringBuilder sb = new StringBuilder();
        sb.append("SeldenoSDK epg error ===> ");
        sb.append(logdesc);
        // An explicit Object[] argument becomes params itself, while a short[] such as typeid is a
        // single element printed through its toString.
        if (params.length > 0) {
            sb.append(": ");
            for (Object obj : params) {
                sb.append("param : ");
                sb.append(obj);
                sb.append(",");
            }
        }
        sb.append(sr == null ? " result=null" : (" result.isOK =" + sr.isOk() + ", result.code=" + sr.respCode + ",result.msg=" + sr.respMsg + ", result.data " + (sr.data == null ? "=null" : sr.data.toString())));
        LogUtil.e(sb.toString());
    }
}
