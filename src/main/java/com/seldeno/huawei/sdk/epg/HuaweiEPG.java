/*
 * Wraps EpgControl and IRDataOfflineLoader in static EPG queries. Region lookups return provinces,
 * cities and providers. Loading a provider's lineup is followed by reading channels stored under
 * lineup ID 0, and that lineup also feeds now-playing, forecast, detail and channel-switch
 * lookups. Now-playing results from getAllPlayingProgram are held in cachePlayProgram, which name
 * search and similar-program lookup read; when it is empty they rebuild it from lineup 0.
 * Reservations are parsed lazily from JSON in DataStoreUtil into cacheBespeakList, changed in
 * place by bespeak and cancelBespeak, and written back whole after each change.
 */
package com.seldeno.huawei.sdk.epg;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hzy.tvmao.common.SpKeys;
import com.hzy.tvmao.control.EpgControl;
import com.hzy.tvmao.ir.dataloader.IRDataOfflineLoader;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.hzy.tvmao.utils.JSONUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.data.LineupData;
import com.seldeno.app.data.LineupList;
import com.seldeno.huawei.sdk.epg.bean.KKChannel;
import com.seldeno.huawei.sdk.epg.bean.KKChannelType;
import com.seldeno.huawei.sdk.epg.bean.KKCity;
import com.seldeno.huawei.sdk.epg.bean.KKEPGItem;
import com.seldeno.huawei.sdk.epg.bean.KKEPGProvider;
import com.seldeno.huawei.sdk.epg.bean.KKProgramType;
import com.seldeno.huawei.sdk.epg.bean.KKProvince;
import com.seldeno.huawei.sdk.epg.util.DataFormatFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HuaweiEPG {

    /**
     * Channel type codes passed unchanged, in this order, to getChannelListByType by
     * getChannelInfo.
     */
    private static short[] CHANNEL_TYPES = new short[]{1, 3, 2, 4};
    /**
     * Program categories requested by getAllPlayingProgram; only these categories can appear in
     * the now-playing cache that search and similar-program lookups read.
     */
    private static short[] PROGRAM_TYPES = new short[]{KKProgramType.PROGRAM_DRAMA, KKProgramType.PROGRAM_MOVIE,
            KKProgramType.PROGRAM_NEWS, KKProgramType.PROGRAM_SPORTS, KKProgramType.PROGRAM_TVCOLUMN,
            KKProgramType.PROGRAM_FINANCE, KKProgramType.PROGRAM_KIDS, KKProgramType.PROGRAM_LIFE,
            KKProgramType.PROGRAM_SCIEDU, KKProgramType.PROGRAM_OTHER};

    /**
     * Shared by every static method below and created once when the class loads.
     */
    private static EpgControl epgControl = new EpgControl();
    private static IRDataOfflineLoader offlineLoader = new IRDataOfflineLoader();

    /**
     * 虚拟接口：获取默认省
     */
    public static KKProvince getDefaultProvince() {
        // Each region lookup turns any loader exception into a logged null, so callers must test
        // for null instead of catching.
        try {
            return offlineLoader.getDefaultProvince();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("获取默认省失败");
        }
        return null;
    }

    /**
     * 虚拟接口：根据ID查询省
     */
    public static KKProvince getProvinceById(int provinceId) {
        try {
            return offlineLoader.getProvinceById(provinceId);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("获取默认省失败");
        }
        return null;
    }

    /**
     * 虚拟接口：获取所有省列表
     */
    public static List<KKProvince> getAllProvince() {
        try {
            return offlineLoader.getAllProvince();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("获取默认省列表失败");
        }
        return null;
    }

    /**
     * 虚拟接口：获取默认城市
     *
     * @param provinceID 省级LineupID
     */
    public static KKCity getDefaultCity(int provinceID) {
        try {
            return offlineLoader.getDefaultCity(provinceID);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("获取默认城市失败");
        }
        return null;
    }

    /**
     * 虚拟接口：根据城市ID获取城市
     */
    public static KKCity getCityById(int kkCityId) {
        try {
            return offlineLoader.getCityById(kkCityId);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("获取城市失败");
        }
        return null;
    }

    /**
     * 虚拟接口：根据省ID获取所有城市列表
     */
    public static List<KKCity> getAllCity(int provinceCityID) {
        try {
            return offlineLoader.getAllCtiy(provinceCityID);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("获取城市列表失败");
        }
        return null;
    }

    /**
     * 虚拟接口：获取默认区域运营商
     *
     * @param cityID 城市ID
     */
    public static KKEPGProvider getDefaultProvider(int cityID) {
        // The first lineup in the list returned for the city is treated as the default provider; a
        // null list yields null.
        List<LineupList.Lineup> lineUpList = epgControl.getLineUpListSync(cityID, 0);
        if (lineUpList != null) return DataFormatFactory.fromLineup(lineUpList.get(0));
        return null;
    }

    /**
     * 虚拟接口：根据KKProviderID获取区域运营商
     *
     * @param KKProviderID 运营商ID
     */
    public static KKEPGProvider getProviderById(int KKProviderID) {
        LineupList.Lineup l = epgControl.getLineupByIdSync(KKProviderID);
        return DataFormatFactory.fromLineup(l);
    }

    /**
     * 所有区域运营商
     *
     * @param parentID 父ID
     */
    public static List<KKEPGProvider> getAllProvider(int parentID) {
        // Converts every lineup under the parent in the returned order, presizing the result to
        // the list length.
        List<LineupList.Lineup> lineUpList = epgControl.getLineUpListSync(parentID, 0);
        if (lineUpList != null) {
            int size = lineUpList.size();
            List<KKEPGProvider> list = new ArrayList<>(size);
            for (LineupList.Lineup l : lineUpList) {
                list.add(DataFormatFactory.fromLineup(l));
            }
            return list;
        }
        return null;
    }

    /**
     * 加载指定运营商配置，并返回本地保存的频道
     *
     * @param providerId 运营商ID
     */
    public static List<KKChannel> loadProviderConfiguration(int providerId) {
        // The returned lineup data is only checked for null as a failure signal; the channels come
        // from lineup 0 in LineupDao, not from an entry keyed by providerId.
        LineupData lineupData = getProviderConfiguration(providerId, 0);
        if (lineupData == null) return null;

        return getKKChannelFromDB(0);
    }

    private static LineupData getProviderConfiguration(int providerID, int parentID) {
        return epgControl.getLineupDataSync(providerID, parentID);
    }

    /**
     * Collects the vChannelId of each stored channel in DAO order; yields null, not an empty
     * array, when nothing is stored, which getAllPlayingProgram then has to handle.
     */
    private static int[] getLineupDataFromDB(int lineupId) {
        List<ChannelInfo> vChannelList = LineupDao.getInstance().getLineupData(lineupId);
        if (vChannelList == null || vChannelList.isEmpty()) return null;

        int size = vChannelList.size();
        int[] lineupData = new int[size];
        for (int i = 0; i < size; i++) {
            ChannelInfo c = vChannelList.get(i);
            lineupData[i] = c.vChannelId;
        }
        return lineupData;
    }

    /**
     * Same DAO query as getLineupDataFromDB, but each ChannelInfo is converted to a KKChannel;
     * null when the lineup holds no channels.
     */
    private static List<KKChannel> getKKChannelFromDB(int lineupId) {
        List<ChannelInfo> vChannelList = LineupDao.getInstance().getLineupData(lineupId);
        if (vChannelList == null || vChannelList.isEmpty()) return null;

        List<KKChannel> list = new ArrayList<>();
        for (ChannelInfo c : vChannelList) {
            list.add(DataFormatFactory.fromChannelInfo(c));
        }
        return list;
    }

    public static int[] getDefaultChannelIds() {
        return getLineupDataFromDB(0);
    }

    public static void loadDefaultChannels() {
        // Loads a fixed provider with parent 0 only for its side effect; the outcome is just
        // logged.
        LineupData lineupData = getProviderConfiguration(70462, 0);
        LogUtil.d("load default channels " + (lineupData == null ? "failed " : "success "));
    }

    /**
     * 获取所有频道列表
     */
    public static List<KKChannelType> getChannelInfo() {
        return DataFormatFactory.fromChannelTypeMap(epgControl.getChannelListByType(0, CHANNEL_TYPES));
    }

    /**
     * 获取所有频道对应的当前节目列表
     *
     * @param cList 频道ID列表
     */
    public static List<KKProgramType> getAllPlayingProgram(int[] cList) {
        // When buildCInfo gives null the method returns before the cache is touched, so the
        // previous now-playing cache stays in place.
        String cInfo = DataFormatFactory.buildCInfo(cList);
        if (cInfo == null) {
            LogUtil.e("频道列表为空！");
            return null;
        }
        List<KKProgramType> l = DataFormatFactory.fromProgramTypeMap(
                epgControl.getProgramListByChannelIDs(2, 0, cInfo, PROGRAM_TYPES), getAllBespeakList());
        // Replaces the shared now-playing cache with this result, including a null result from the
        // conversion.
        refreshPlayCache(l);
        return l;
    }

    /**
     * 获取节目预告
     * 获取指定频道的节目单
     *
     * @param date     节目单的日期
     * @param chanelId 频道ID
     */
    public static List<KKEPGItem> getEpgItem(Date date, int chanelId) {

        // Stays true only when the reservation list exists and has at least one entry;
        // checkProgramIsSpeak receives it for every item.
        boolean isBespeak = true;

        //频道信息
        ChannelInfo channelInfo = DataFormatFactory.getChannelInfoByVChannelID(0, chanelId);

        // The channel is looked up in lineup 0, so the forecast only works for channels stored
        // there.
        ChannelEpg channelEpg = epgControl.getForecastChannelEpg(date, channelInfo);

        // A null forecast and a forecast with no entries both return null rather than an empty
        // list.
        if (channelEpg == null || channelEpg.epgList.isEmpty()) return null;

        List<KKEPGItem> list = new ArrayList<>(channelEpg.epgList.size());
        List<KKEPGItem> bespeakList = getAllBespeakList();

        if (bespeakList == null || bespeakList.size() <= 0) {
            isBespeak = false;
        }
        for (ChannelEpg.PG pg : channelEpg.epgList) {
            KKEPGItem item = DataFormatFactory.from(pg, channelInfo);
            DataFormatFactory.checkProgramIsSpeak(item, bespeakList, isBespeak);
            list.add(item);
        }
        return list;
    }

    /**
     * 查询节目详情
     */
    public static KKEPGItem fillEPGItemDetail(KKEPGItem ke) {
        if (ke == null) return null;
        // Both the resource ID and the type ID are derived from the item's ID; an empty resource
        // ID or a type ID of 0 aborts with null.
        String resID = DataFormatFactory.geResIDByVEPGId(ke.getId());
        short typeID = DataFormatFactory.getTypeIdByVEPGId(ke.getId());
        if (TextUtils.isEmpty(resID) || typeID == 0) {
            LogUtil.e("获取详情错误，resID=" + resID + ",typeID=" + typeID);
            return null;
        }

        // ke is rebound to the converter's result, so callers must use the returned item rather
        // than the argument.
        ke = DataFormatFactory.fromProgramDetailData(epgControl.getProgramDetailDateSync(resID, typeID), ke);

        List<KKEPGItem> bespeakList = getAllBespeakList();

        boolean bespeak = (bespeakList != null && bespeakList.size() > 0);
        DataFormatFactory.checkProgramIsSpeak(ke, bespeakList, bespeak);

        return ke;
    }

    /**
     * 查询频道切换信息
     *
     * @param chanelId 频道ID
     */
    public static ChannelInfo switchChannel(int chanelId) {
        // Resolves the channel within lineup 0, the same lineup used by the forecast lookup.
        return DataFormatFactory.getChannelInfoByVChannelID(0, chanelId);
    }

    /**
     * 保存当前播放节目缓存
     */
    private static void refreshPlayCache(List<KKProgramType> cache) {
        cachePlayProgram = cache;
    }

    private static List<KKProgramType> cachePlayProgram;

    /**
     * 获取当前播放节目缓存，为空时按本地频道重新加载
     */
    private static List<KKProgramType> getKkProgramTypesByCache() {
        // Reads the field into a local only to test it; after a rebuild through
        // getAllPlayingProgram the field itself is returned so the new value is seen, and it may
        // still be null if lineup 0 is empty or the request fails.
        List<KKProgramType> cache = cachePlayProgram;
        if (cache == null || cache.isEmpty()) {
            int[] lineupData = getLineupDataFromDB(0);
            getAllPlayingProgram(lineupData);
        }
        return cachePlayProgram;
    }

    /**
     * 按名称查询节目
     *
     * @param epgItemName 节目名称
     */
    public static List<KKEPGItem> searchByEPGItemName(String epgItemName) {
        try {
            if (TextUtils.isEmpty(epgItemName)) {
                return null;
            }
            // Matching uses String.contains, so it is a case-sensitive substring test: searching
            // "新闻" matches an item named "晚间新闻".
            List<KKProgramType> cache = getKkProgramTypesByCache();
            if (cache == null || cache.size() <= 0) {
                return null;
            }
            List<KKEPGItem> items = new ArrayList<>();
            for (KKProgramType type : cache) {
                List<KKEPGItem> list = type.getKKEPGItems();

                for (KKEPGItem i : list) {
                    if (i.getName().contains(epgItemName)) {
                        items.add(i);
                    }
                }
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("searchByEPGItemName exception");
        }
        return null;
    }

    /**
     * 按节目类型获取当前播放的节目
     *
     * @param typeId 节目类型ID
     */
    private static List<KKEPGItem> getEpgItemsByTypeId(int typeId) {
        // Returns the item list of the first cached category whose ID matches, or null when none
        // does.
        List<KKProgramType> cache = getKkProgramTypesByCache();
        if (cache == null || cache.size() <= 0) {
            return null;
        }
        for (KKProgramType i : cache) {
            if (i.getProgramTypeId() == typeId) {
                return i.getKKEPGItems();
            }
        }
        return null;
    }


    /**
     * 获取类似节目（同类型、排除当前、同一电视台只取一个、最多size个）
     *
     * @param epgItem 当前节目
     * @param size    最大数量
     */
    public static List<KKEPGItem> getSimilerProgram(KKEPGItem epgItem, int size) {

        // A size of zero or less is rejected before the cache is read.
        if (epgItem == null || size <= 0) {
            return null;
        }
        try {
            KKProgramType kkProgramType = epgItem.getKKProgramType();
            if (kkProgramType == null) {
                return null;
            }

            List<KKEPGItem> similarProgram = getEpgItemsByTypeId(kkProgramType.getProgramTypeId());
            if (similarProgram == null || similarProgram.isEmpty()) return null;

            // Keyed by channel ID divided by 10, so channels whose IDs differ only in the last
            // digit share one slot; insertion order keeps the first-seen order of those groups.
            LinkedHashMap<Integer, KKEPGItem> itemsMap = new LinkedHashMap<>();

            for (KKEPGItem i : similarProgram) {
                // The limit is checked before each item, so scanning stops once size groups exist;
                // replacing an item within a group never raises the count.
                if (itemsMap.size() == size) {
                    break;
                }
                // 排除自身
                if (epgItem.getId().equals(i.getId())) {
                    continue;
                }
                KKChannel kkChannel = i.getKKChannel();

                if (kkChannel == null) {
                    LogUtil.d("节目没有频道信息，不放入推荐中");
                    continue;
                }
                // Integer division groups IDs: channels 1231 and 1232 both map to key 123.
                int key = kkChannel.getId() / 10;
                KKEPGItem preItem = itemsMap.get(key);

                // An existing entry is replaced only when its channel ID ends in 1. If 1231 is
                // kept first and 1232 arrives, 1231 % 10 is 1, so 1232 takes key 123. In the
                // reverse order 1232 stays, because 2 is not 1.
                if (preItem != null) {
                    int certrID = preItem.getKKChannel().getId() % 10;
                    if (certrID == 1) {
                        itemsMap.put(key, i);
                    }
                } else {
                    itemsMap.put(key, i);
                }
            }
            // Copies the kept items in the map's insertion order.
            List<KKEPGItem> list = new ArrayList<>();
            Set<Map.Entry<Integer, KKEPGItem>> entries = itemsMap.entrySet();
            for (Map.Entry<Integer, KKEPGItem> entry : entries) {
                KKEPGItem value = entry.getValue();
                list.add(value);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("getSimilerProgram exception");
        }
        return null;
    }

    private static List<KKEPGItem> cacheBespeakList;


    /**
     * 发起预约
     */
    public static void bespeak(KKEPGItem ke) {
        try {
            if (ke == null || ke.getKKChannel() == null) {
                LogUtil.d("bespeak error： KKEPGItem or chanel is null");
                return;
            }
            // The state is set before the duplicate check, so the caller's item is marked even
            // when an equal reservation already exists.
            ke.setBespeakState(KKEPGItem.BESPEAKED);

            // getAllBespeakList hands back the cached list itself, so adding to it updates the
            // shared cache directly; saveBespeak then persists the whole list.
            List<KKEPGItem> bespeakList = getAllBespeakList();
            // 已经存在
            if (hasBespeaked(ke, bespeakList)) {
                LogUtil.d("bespeak list has this");
                return;
            }
            bespeakList.add(ke);

            saveBespeak(bespeakList);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("bespeak exception");
        }
    }


    /**
     * 取消预约
     */
    public static void cancelBespeak(KKEPGItem ke) {
        try {
            KKChannel kkChannel = ke.getKKChannel();
            if (kkChannel == null) {
                LogUtil.d("cancelBespeak error： chanel is null");
                return;
            }
            // The caller's item is marked as not reserved before the stored list is searched, even
            // when no stored entry matches.
            ke.setBespeakState(KKEPGItem.BESPEAKED_NOT);
            List<KKEPGItem> bespeakList = getAllBespeakList();
            if (bespeakList == null || bespeakList.size() <= 0) {
                return;
            }
            // A stored entry matches on start time and channel ID. If none matches, pre stays null
            // and remove(null) leaves the list unchanged unless it holds a null entry; the list is
            // saved either way.
            KKEPGItem pre = null;
            for (KKEPGItem i : bespeakList) {
                KKChannel c = i.getKKChannel();
                if (c == null) {
                    continue;
                }

                long start = i.getStart();
                if (start == ke.getStart() && c.getId() == ke.getKKChannel().getId()) {
                    pre = i;
                    break;
                }
            }
            bespeakList.remove(pre);
            saveBespeak(bespeakList);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("cancelBespeak exception");
        }
    }

    /**
     * 获取所有预约
     */
    public static List<KKEPGItem> getAllBespeakList() {
        List<KKEPGItem> list;
        try {
            // Loaded once and then reused, so every caller shares and mutates the same instance. A
            // missing key makes json null, Gson returns null for it, and an empty list is cached
            // instead. An exception returns null and leaves the cache unset, so the next call
            // retries.
            list = cacheBespeakList;
            if (list == null) {
                String json = DataStoreUtil.i().getString(SpKeys.KEY_BESPEAK_LIST, null);
                list = JSONUtil.sGson.fromJson(json, new TypeToken<List<KKEPGItem>>() {
                }.getType());
                if (list == null) {
                    list = new ArrayList<>();
                }
                cacheBespeakList = list;
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("getAllBespeakList exception");
        }
        return null;
    }

    /**
     * A reservation's identity is its start time plus channel ID; stored entries without a channel
     * are skipped, and a null or empty list means not reserved.
     */
    private static boolean hasBespeaked(KKEPGItem ke, List<KKEPGItem> bespeakList) {
        if (bespeakList != null && bespeakList.size() > 0) {
            for (KKEPGItem i : bespeakList) {
                KKChannel c = i.getKKChannel();
                if (c == null) {
                    continue;
                }
                long start = i.getStart();
                if (start == ke.getStart() && c.getId() == ke.getKKChannel().getId()) {
                    return true;
                }
            }
        }
        return false;
    }


    private static void saveBespeak(List<KKEPGItem> bespeakList) {
        // Serializes the entire list and overwrites the stored value, so the store always mirrors
        // the in-memory list after a change.
        String json = JSONUtil.sGson.toJson(bespeakList);
        DataStoreUtil.i().putString(SpKeys.KEY_BESPEAK_LIST, json);
    }
}
