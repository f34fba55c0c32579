/*
 * Adapts the EPG SDK's KK beans into the app's own province, city, provider, channel, program-type
 * and EPG item models behind the IEpgManager interface. Most public methods call a static SDK
 * method, convert the result with the private convert helpers, and return an empty list or an
 * INVALID_ID placeholder rather than null when the SDK gives nothing. Conversions nest: provinces
 * carry cities, cities carry providers, and program types carry their EPG items. EPG item IDs get
 * the start time and channel ID appended, and the revertEpgItem overloads rebuild SDK items from
 * app items for the detail, similarity and booking calls. getChannelTypes refills a shared channel
 * cache that its favorites lookup reads, and bespeak needs the context stored by init before it
 * can schedule an alarm.
 */
package com.huawei.remotecontroller.appfeature;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.seldeno.huawei.sdk.epg.HuaweiEPG;
import com.seldeno.huawei.sdk.epg.bean.KKChannel;
import com.seldeno.huawei.sdk.epg.bean.KKChannelType;
import com.seldeno.huawei.sdk.epg.bean.KKCity;
import com.seldeno.huawei.sdk.epg.bean.KKEPGItem;
import com.seldeno.huawei.sdk.epg.bean.KKEPGProvider;
import com.seldeno.huawei.sdk.epg.bean.KKProgram;
import com.seldeno.huawei.sdk.epg.bean.KKProgramType;
import com.seldeno.huawei.sdk.epg.bean.KKProvince;
import com.seldeno.sdk.KKSDK;
import com.seldeno.sdk.interf.ISDKCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a context and a channel cache, so one instance keeps state between calls; the SDK access
 * itself is through static methods.
 */
public class EpgManagerImpl implements IEpgManager {

    private static final String TAG = "EpgManagerImpl";
    /**
     * Empty marker used for names and URLs of placeholder objects, and as the ID of an EPG item
     * built from null input, which convertProgramType uses to drop that item.
     */
    private static final String INVALID_VALUE = "";
    private static final String DEFAULT_SPLITTER = "\\";
    /**
     * Separator placed between the parts of a composite EPG item ID; it is a regex metacharacter,
     * so any split on it must escape it, as revertEpgItem does.
     */
    private static final String EPGITEM_ID_SPLITTER = "|";
    /**
     * Sentinel ID carried by every placeholder province, city, provider and channel, which callers
     * check to tell a real entry from a fallback.
     */
    private static final int INVALID_ID = -1;
    /**
     * Fixed value handed out by getEpgFragmentCount; nothing here derives it from the data.
     */
    private static final int DEFAULT_EPG_FRAGMENT_COUNT = 3;

    /**
     * Set only by the first successful init call and needed by bespeak to reach the alarm service;
     * it stays null until then.
     */
    private Context mContext;
    /**
     * Guards the one-time setup in init so a later call neither replaces the stored context nor
     * initialises the SDK again.
     */
    private boolean mIsInited = false;

    // cache channel then quick get it by ID
    private SparseArray<Channel> mCacheChannels = new SparseArray<>();

    /**
     * Passed to the SDK's init and only logs the outcome; a failed SDK init does not clear
     * mIsInited or stop other calls.
     */
    private ISDKCallback<String> mSdkCallback = new ISDKCallback<String>() {
        @Override
        public void onSuccess(String info) {
            LogUtils.d(TAG, "EpgManagerImpl init success");
        }

        @Override
        public void onFailure(int errorCode, String errorInfo) {
            LogUtils.e(TAG, "EpgManagerImpl init fail info is ", errorInfo);
        }
    };

    /**
     * The flag is set only after a non-null context is seen. Example: init(ctx, false) and then
     * init(ctx2, true) keeps ctx and never initialises the SDK, because the second call skips the
     * whole block.
     */
    @Override
    public void init(Context context, boolean isNeedInitKKSdk) {
        LogUtils.i(TAG, "init");

        if (context == null) {
            LogUtils.e(TAG, "init context is null");
            return;
        }

        if (!mIsInited) {
            mContext = context;
            // FeatureUtils is set up here with the same context; its stored preferences (channel
            // numbers, favorites, notify lead times) are read by later methods.
            FeatureUtils.create(context);
            if (isNeedInitKKSdk) {
                KKSDK.init(mContext, "YOUR_SELDENO_APP_KEY", true,
                        mSdkCallback);
            }
        }

        mIsInited = true;
    }

    /**
     * Falls back to the first entry of the full province list when the SDK has no usable default,
     * so a caller gets some province whenever the SDK lists any.
     */
    @Override
    public Province getDefaultProvince() {
        Province defaultProvince = convertProvince(HuaweiEPG.getDefaultProvince());
        // convertProvince turns a null SDK result into an INVALID_ID placeholder rather than null,
        // so the ID test is what detects a missing default.
        if (defaultProvince == null || defaultProvince.getId() == INVALID_ID) {
            List<KKProvince> allKkProvinces = HuaweiEPG.getAllProvince();
            if (allKkProvinces == null) {
                LogUtils.e(TAG, "getDefaultProvince: allKkProvinces is null");
                return new Province();
            }

            // convertProvince never returns null, so this loop hands back the converted first
            // element of the list.
            for (KKProvince province : allKkProvinces) {
                Province tmpProvince = convertProvince(province);
                if (tmpProvince != null) {
                    return tmpProvince;
                }
            }

            LogUtils.e(TAG, "getDefaultProvince: return null");
            // Reached only with an empty list; the no-argument constructor is used here, unlike
            // the INVALID_ID placeholders returned elsewhere.
            return new Province();
        }

        return defaultProvince;
    }

    /**
     * A missing province comes back from convertProvince as a placeholder with INVALID_ID ids and
     * an empty name, so callers must check the ID rather than test for null.
     */
    @Override
    public Province getProvinceById(int id) {
        LogUtils.i(TAG, "getProvinceById");

        KKProvince kkProvince = HuaweiEPG.getProvinceById(id);
        Province province = convertProvince(kkProvince);
        if (province != null) {
            return province;
        }

        LogUtils.e(TAG, "getProvinceById: province is null");
        return new Province(INVALID_ID, INVALID_ID, "");
    }

    /**
     * Entries whose converted ID is INVALID_ID, which is what a null element becomes, are left
     * out, so the result can be shorter than the SDK list.
     */
    @Override
    public List<Province> getAllProvinces() {
        LogUtils.i(TAG, "getAllProvinces");

        List<KKProvince> kkProvinces = HuaweiEPG.getAllProvince();
        if (kkProvinces == null) {
            LogUtils.e(TAG, "getAllProvinces kkProvinces is null");
            return new ArrayList<>(0);
        }

        List<Province> provinces = new ArrayList<>();

        for (KKProvince kkProvince : kkProvinces) {
            Province province = convertProvince(kkProvince);
            if (province != null && province.getId() != INVALID_ID) {
                provinces.add(province);
            } else {
                LogUtils.e(TAG, "getAllProvinces:find a null province");
            }
        }

        return provinces;
    }

    /**
     * Tries the SDK default city first, then the first city of the province whose ID is valid; if
     * neither exists it returns an INVALID_ID placeholder.
     */
    @Override
    public City getDefaultCity(int provinceID) {
        LogUtils.i(TAG, "getDefaultCity");

        City defaultCity = convertCity(HuaweiEPG.getDefaultCity(provinceID));
        if (defaultCity != null && defaultCity.getId() != INVALID_ID) {
            return defaultCity;
        }

        List<KKCity> kkCities = HuaweiEPG.getAllCity(provinceID);
        if (kkCities == null) {
            LogUtils.e(TAG, "getDefaultCity: getAllCity is null");
            return new City(INVALID_ID, INVALID_ID, "");
        }

        for (KKCity kkCity : kkCities) {
            City tmpCity = convertCity(kkCity);
            if (tmpCity != null && tmpCity.getId() != INVALID_ID) {
                return tmpCity;
            }
        }

        LogUtils.e(TAG, "getDefaultCity: return null");
        return new City(INVALID_ID, INVALID_ID, "");
    }

    /**
     * As with provinces, an unknown ID yields a placeholder city from convertCity, so the
     * INVALID_ID check belongs to the caller.
     */
    @Override
    public City getCityById(int id) {
        LogUtils.i(TAG, "getCityById");

        KKCity kkCity = HuaweiEPG.getCityById(id);
        City city = convertCity(kkCity);
        if (city != null) {
            LogUtils.i(TAG, "getCityById: return city");
            return city;
        }

        LogUtils.e(TAG, "getCityById: city is null");
        return new City(INVALID_ID, INVALID_ID, "");
    }

    /**
     * Unlike getAllProvinces, this keeps placeholder cities made from null elements, because it
     * checks only for null and never for INVALID_ID.
     */
    @Override
    public List<City> getAllCities(int provinceId) {
        LogUtils.i(TAG, "getAllCities");

        List<KKCity> kkCities = HuaweiEPG.getAllCity(provinceId);
        if (kkCities == null) {
            LogUtils.e(TAG, "getAllCities kkcities is null");
            return new ArrayList<>(0);
        }

        List<City> cities = new ArrayList<>();
        for (KKCity kkCity : kkCities) {
            City city = convertCity(kkCity);
            if (city != null) {
                cities.add(city);
            } else {
                LogUtils.e(TAG, "getAllCities:find a null city");
            }
        }

        return cities;
    }

    /**
     * Returns the SDK array as it is, or an empty array when the SDK has none, so callers can
     * always read length.
     */
    @Override
    public int[] getDefaultChannelIds() {
        LogUtils.i(TAG, "getDefaultChannelIds");

        int[] channelIds = HuaweiEPG.getDefaultChannelIds();
        if (channelIds == null) {
            LogUtils.e(TAG, "getDefaultChannelIds channelIds is null");
            return new int[0];
        }

        LogUtils.i(TAG, "getDefaultChannelIds size = ", channelIds.length);
        return channelIds;
    }

    /**
     * Same fallback order as the city lookup: the SDK default for the city, then the first
     * provider in that city's list, then an INVALID_ID placeholder.
     */
    @Override
    public EpgProvider getDefaultProvider(int defaultCityId) {
        KKEPGProvider defaultKkEpgProvider = HuaweiEPG.getDefaultProvider(defaultCityId);
        if (defaultKkEpgProvider != null) {
            EpgProvider defaultEpgProvider = convertEpgProvider(defaultKkEpgProvider);
            if (defaultEpgProvider != null) {
                return defaultEpgProvider;
            }
        }

        // convertEpgProvider never returns null, so when this list is non-empty its first element,
        // converted, is what gets returned.
        List<KKEPGProvider> kkProviders = HuaweiEPG.getAllProvider(defaultCityId);
        if (kkProviders == null) {
            LogUtils.e(TAG, "getDefaultProvider:kkProviders is null");
            return new EpgProvider(INVALID_ID, "");
        }

        for (KKEPGProvider kkProvider : kkProviders) {
            EpgProvider tmpEpgProvider = convertEpgProvider(kkProvider);
            if (tmpEpgProvider != null) {
                LogUtils.i(TAG, "getDefaultProvider:return first provider");
                return tmpEpgProvider;
            }
        }

        LogUtils.e(TAG, "getDefaultProvider fail");
        return new EpgProvider(INVALID_ID, "");
    }

    @Override
    public EpgProvider getProviderById(int providerId) {
        LogUtils.i(TAG, "getProviderById");

        EpgProvider epgProvider = convertEpgProvider(HuaweiEPG.getProviderById(providerId));
        if (epgProvider != null) {
            LogUtils.i(TAG, "getProviderById: get provider");
            return epgProvider;
        }

        LogUtils.e(TAG, "getProviderById: provider is null");
        return new EpgProvider(INVALID_ID, "");
    }

    /**
     * Provider placeholders made from null elements are kept here, since only null is filtered
     * out.
     */
    @Override
    public List<EpgProvider> getAllProviders(int cityId) {
        List<KKEPGProvider> kkProviders = HuaweiEPG.getAllProvider(cityId);
        if (kkProviders == null) {
            LogUtils.e(TAG, "getAllProviders kkProviders is null");
            return new ArrayList<>(0);
        }

        List<EpgProvider> epgProviders = new ArrayList<>();
        for (KKEPGProvider kkProvider : kkProviders) {
            EpgProvider epgProvider = convertEpgProvider(kkProvider);
            if (epgProvider != null) {
                epgProviders.add(epgProvider);
            } else {
                LogUtils.e(TAG, "getAllProviders:find a null provider");
            }
        }
        LogUtils.d(TAG, "getAllProviders return size = ", epgProviders.size());
        return epgProviders;
    }

    /**
     * Loads the provider's channel line-up, stores a JSON map of channel ID to channel number
     * through FeatureUtils, and returns the IDs in SDK order.
     */
    @Override
    public int[] loadProviderConfigrations(int cityId, int providerId) {
        LogUtils.i(TAG, "loadProviderConfigrations");

        List<KKChannel> kkChannels = HuaweiEPG.loadProviderConfiguration(providerId);
        if (kkChannels == null) {
            return new int[0];
        }

        // Example: channels with (id 5, num 12) and (id 9, num 3) store {"5":12,"9":3} and return
        // [5, 9]; a null element leaves 0 at its index and adds no key.
        JSONObject json = null;
        try {
            json = new JSONObject();
            int length = kkChannels.size();
            int[] channelIds = new int[length];
            for (int i = 0; i < length; i++) {
                KKChannel kkChannel = kkChannels.get(i);
                if (kkChannel != null) {
                    channelIds[i] = kkChannel.getId();
                    json.put(String.valueOf(channelIds[i]), kkChannel.getNum());
                }
            }

            // The stored map replaces the previous one as a single string, so it only reflects the
            // provider loaded last.
            FeatureUtils.putChannelNumMap(json.toString());
            return channelIds;
        } catch (JSONException jsonException) {
            LogUtils.e(TAG, "loadProviderConfigrations: jsonException put channel num map error");
            return new int[0];
        }
    }

    /**
     * Builds the channel groups and, when favorites exist, puts a synthetic favorite group first;
     * the name is required because it labels that group.
     */
    @Override
    public List<ChannelType> getChannelTypes(String favoriteName) {
        if (TextUtils.isEmpty(favoriteName)) {
            LogUtils.e(TAG, "getChannelTypes name is null");
            return new ArrayList<>(0);
        }

        LogUtils.i(TAG, "getChannelTypes");

        List<KKChannelType> kkChannelTypes = HuaweiEPG.getChannelInfo();
        // An empty SDK answer triggers one load of the default channel set and a second read; only
        // if that also comes back empty does the method give up.
        if (kkChannelTypes == null || kkChannelTypes.isEmpty()) {
            LogUtils.e(TAG, "getChannelTypes empty, please connect network");
            HuaweiEPG.loadDefaultChannels();
            kkChannelTypes = HuaweiEPG.getChannelInfo();
            if (kkChannelTypes == null || kkChannelTypes.isEmpty()) {
                LogUtils.e(TAG, "getChannelTypes with empty again");
                return new ArrayList<>(0);
            }
        }

        // The cache is cleared before conversion because convertChannelType refills it; favorites
        // are resolved from it below, so only channels in the current groups can appear as
        // favorites.
        mCacheChannels.clear();
        List<ChannelType> channelTypes = new ArrayList<>();
        for (KKChannelType kkChannelType : kkChannelTypes) {
            if (kkChannelType != null) {
                channelTypes.add(convertChannelType(kkChannelType));
            }
        }

        // Favorite IDs missing from the cache are skipped. Example: favorites [4, 8] with only
        // channel 4 cached gives a favorite group holding just channel 4.
        int[] favoriteChannelIds = FeatureUtils.getFavoriteChannelIds();
        if (favoriteChannelIds != null && favoriteChannelIds.length > 0) {
            // add the favorite channels at the first position
            ChannelType favoriteType = new ChannelType();
            favoriteType.setIsFavourite(true);
            favoriteType.setName(favoriteName);

            List<Channel> favoriteChannels = new ArrayList<>();
            for (int id : favoriteChannelIds) {
                Channel favoriteChannel = mCacheChannels.get(id);
                if (favoriteChannel != null) {
                    favoriteChannels.add(favoriteChannel);
                }
            }

            // check if there are some favorite channels
            if (!favoriteChannels.isEmpty()) {
                favoriteType.setChannels(favoriteChannels);
                channelTypes.add(0, favoriteType);
            }
        }

        return channelTypes;
    }

    /**
     * Each returned type carries the items currently playing on the given channels; channelIds
     * must be non-null, since its length is logged before the SDK call.
     */
    @Override
    public List<ProgramType> getAllProgramTypes(int[] channelIds) {
        LogUtils.i(TAG, "getAllProgramTypes channelIds.length = ", channelIds.length);

        List<KKProgramType> kkProgramTypes = HuaweiEPG.getAllPlayingProgram(channelIds);
        if (kkProgramTypes == null) {
            LogUtils.e(TAG, "getAllProgramTypes empty");
            return new ArrayList<>(0);
        }

        List<ProgramType> programTypes = new ArrayList<>();
        for (KKProgramType kkProgramType : kkProgramTypes) {
            // convertProgramType also converts the nested EPG items, each keeping a reference to
            // the same ProgramType object.
            ProgramType programType = convertProgramType(kkProgramType);
            if (programType != null) {
                programTypes.add(programType);
            }
        }

        return programTypes;
    }

    @Override
    public int getEpgFragmentCount() {
        LogUtils.i(TAG, "getEpgFragmentCount");

        return DEFAULT_EPG_FRAGMENT_COUNT;
    }

    /**
     * Converts each SDK item for the date and channel; item IDs come out in the composite form
     * built by convertEpgItem.
     */
    @Override
    public List<EpgItem> getEpgItems(Date date, int channelId) {
        if (date == null) {
            LogUtils.e(TAG, "getEpgItems date is null");
            return new ArrayList<>(0);
        }

        LogUtils.i(TAG, "getEpgItems");

        List<KKEPGItem> kkEpgItems = HuaweiEPG.getEpgItem(date, channelId);
        if (kkEpgItems == null) {
            LogUtils.e(TAG, "getEpgItems empty");
            return new ArrayList<>(0);
        }

        List<EpgItem> epgItems = new ArrayList<>();
        for (KKEPGItem kkEpgItem : kkEpgItems) {
            // Passing null makes convertEpgItem build the program type from the SDK item itself.
            EpgItem epgItem = convertEpgItem(kkEpgItem, null);
            if (epgItem != null) {
                epgItems.add(epgItem);
            } else {
                LogUtils.e(TAG, "getEpgItems: find a null epgItem");
            }
        }

        LogUtils.i(TAG, "getEpgItems return size = ", epgItems.size());
        return epgItems;
    }

    /**
     * Any failure along the way returns the caller's own item unchanged, so the result is never
     * null for non-null input.
     */
    @Override
    public EpgItem fillEpgItemDetail(EpgItem epgItem) {
        LogUtils.i(TAG, "fillepgItemDetail");

        if (epgItem == null) {
            LogUtils.e(TAG, "fillEpgItemDetail: epgItem is null, return");
            return epgItem;
        }

        // The SDK gets the plain item ID: revertEpgItem strips the start time and channel parts
        // that convertEpgItem appended.
        KKEPGItem kkEpgItem = revertEpgItem(epgItem, null);
        if (kkEpgItem == null) {
            LogUtils.e(TAG, "fillEpgItemDetail: kkEpgItem is null, return");
            return epgItem;
        }

        KKEPGItem kkEpgItemDetail = HuaweiEPG.fillEPGItemDetail(kkEpgItem);
        if (kkEpgItemDetail == null) {
            LogUtils.e(TAG, "fillEpgItemDetail: kkEpgItemDetail is null, return");
            return epgItem;
        }

        // The detailed item is converted afresh, so its ID is rebuilt in composite form from the
        // SDK's returned values.
        EpgItem epgItemDetail = convertEpgItem(kkEpgItemDetail, null);
        if (epgItemDetail == null) {
            LogUtils.e(TAG, "fillEpgItemDetail: epgItemDetail is null, return");
            return epgItem;
        }

        return epgItemDetail;
    }

    /**
     * similarCount is passed straight to the SDK; the list returned may be shorter, and null or
     * unconvertible input gives an empty list.
     */
    @Override
    public List<EpgItem> getSimilarPrograms(EpgItem epgItem, int similarCount) {
        LogUtils.i(TAG, "getSimilarPrograms");

        if (epgItem == null) {
            LogUtils.e(TAG, "getSimilarPrograms: epgItem is null, return");
            return new ArrayList<>(0);
        }

        KKEPGItem kkEpgItem = revertEpgItem(epgItem, null);
        if (kkEpgItem == null) {
            LogUtils.e(TAG, "getSimilarPrograms: kkEpgItem is null, return");
            return new ArrayList<>(0);
        }

        List<KKEPGItem> kkEpgItemSimilars = HuaweiEPG.getSimilerProgram(kkEpgItem, similarCount);
        if (kkEpgItemSimilars == null) {
            LogUtils.e(TAG, "getSimilarPrograms : kkEpgItemSimilars is null, return");
            return new ArrayList<>(0);
        }

        List<EpgItem> epgItemSimilars = new ArrayList<>();
        for (KKEPGItem kkEpgItemSimilar : kkEpgItemSimilars) {
            EpgItem epgItemSimilar = convertEpgItem(kkEpgItemSimilar, null);
            if (epgItemSimilar != null) {
                epgItemSimilars.add(epgItemSimilar);
            } else {
                LogUtils.e(TAG, "getSimilarPrograms: find a null epgItem");
            }
        }

        return epgItemSimilars;
    }

    /**
     * Books the item in the SDK, records its notify lead time, then arms the single wake-up alarm
     * only if this item is now the earliest one to notify.
     */
    @Override
    public void bespeak(EpgItem epgItem, long preTimeToNotify) {
        LogUtils.i(TAG, "bespeak");

        if (epgItem == null || mContext == null) {
            LogUtils.e(TAG, "bespeak: epgItem or mContext is null, return");
            return;
        }

        KKEPGItem kkEpgItem = revertEpgItem(epgItem, null);
        if (kkEpgItem == null) {
            LogUtils.e(TAG, "bespeak: kkEpgItem is null, return");
            return;
        }

        // Booking and storing the lead time must both happen before the list is read below, so the
        // new item is in it and its notify time can be computed.
        HuaweiEPG.bespeak(kkEpgItem);
        FeatureUtils.putPreTimeToNotifiy(epgItem.getId(), preTimeToNotify);
        List<EpgItem> allBespeakEpgItems = getAllBespeakEpgItems();

        // Finds the booked item whose notify time (start minus its stored lead time) is smallest.
        // Example: A starts at 1000 with lead 100 (900), B at 800 with lead 50 (750), so B's index
        // is chosen.
        long minDiff = Long.MAX_VALUE;
        long diff;
        int nextBespeakAlarmIndex = 0;
        int epgItemsSize = allBespeakEpgItems.size();
        EpgItem epgItemTmp;

        for (int i = 0; i < epgItemsSize; i++) {
            epgItemTmp = allBespeakEpgItems.get(i);
            if (epgItemTmp == null) {
                continue;
            }

            long startTime = epgItemTmp.getStartTime();
            diff = startTime - FeatureUtils.getPreTimeToNotify(epgItemTmp.getId());
            if (diff < minDiff) {
                minDiff = diff;
                nextBespeakAlarmIndex = i;
            }
        }
        LogUtils.d(TAG, "bespeak: nextItemIndex = ", nextBespeakAlarmIndex);

        // set next bespeak alarm if needed
        if (nextBespeakAlarmIndex >= allBespeakEpgItems.size()
                || !TextUtils.equals(epgItem.getId(),
                allBespeakEpgItems.get(nextBespeakAlarmIndex).getId())) {
            return;
        }

        Object alarmManagerObject = mContext.getSystemService(Context.ALARM_SERVICE);
        // The instanceof test also rejects null, so the service result is cast only when it really
        // is an AlarmManager.
        if (alarmManagerObject == null || !(alarmManagerObject instanceof AlarmManager)) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) alarmManagerObject;
        final String bespeakIntentAction = "com.huawei.android.remotecontroller.bespeak";
        final String bespeakAlarmReceiverName = "com.huawei.android.remotecontroller"
                + ".epg.BespeakAlarmReceiver";
        Intent bespeakAlarmIntent = new Intent(bespeakIntentAction);
        bespeakAlarmIntent.setComponent(new ComponentName(mContext.getPackageName(),
                bespeakAlarmReceiverName));
        bespeakAlarmIntent.setFlags(Constant.INTENT_FLAG_RECEIVER_INCLUDE_BACKGROUND);
        bespeakAlarmIntent.putExtra("epgitem_alarm", epgItem.getId());
        bespeakAlarmIntent.putExtra("bespeak_verification",
                IEpgManager.VERIFICATION);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent matching this
        // action and component before making a new one; extras do not count in that match, so only
        // one such booking alarm stays live.
        PendingIntent epgItemPendingIntent = PendingIntent.getBroadcast(mContext, 0,
                bespeakAlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // RTC_WAKEUP reads the trigger as wall-clock milliseconds and wakes the device; the
        // trigger is the start time minus the lead time given in this call.
        alarmManager
                .set(AlarmManager.RTC_WAKEUP, epgItem.getStartTime() - preTimeToNotify,
                        epgItemPendingIntent);

    }

    /**
     * Removes the stored lead time and cancels the SDK booking; the alarm set by bespeak is not
     * touched here.
     */
    @Override
    public void cancelBespeak(EpgItem epgItem) {
        LogUtils.i(TAG, "cancelBespeak");

        if (epgItem == null) {
            LogUtils.e(TAG, "cancelBespeak: epgItem is null, return");
            return;
        }

        // The reverted item is built first so that a null ID stops the call before any stored
        // state is changed.
        KKEPGItem kkEpgItem = revertEpgItem(epgItem, null);
        if (kkEpgItem == null) {
            LogUtils.e(TAG, "cancelBespeak: kkEpgItem is null, return");
            return;
        }

        LogUtils.i(TAG, "cancelBespeak: epgItem = ", epgItem.getId());
        FeatureUtils.removePreTimeToNotifiy(epgItem.getId());
        HuaweiEPG.cancelBespeak(kkEpgItem);
    }

    /**
     * Returns a fresh list each call, empty when the SDK has none; bespeak relies on this to scan
     * all current bookings.
     */
    @Override
    public List<EpgItem> getAllBespeakEpgItems() {
        LogUtils.i(TAG, "getAllBespeakEpgItems");

        List<KKEPGItem> kkBespeakEpgItems = HuaweiEPG.getAllBespeakList();
        List<EpgItem> bespeakEpgItems = new ArrayList<>();
        if (kkBespeakEpgItems == null) {
            LogUtils.i(TAG, "getAllBespeakEpgItems kkBespeakEpgItems is null");
            return bespeakEpgItems;
        }

        for (KKEPGItem kkBespeakEpgItem : kkBespeakEpgItems) {
            EpgItem bespeakEpgItem = convertEpgItem(kkBespeakEpgItem, null);
            if (bespeakEpgItem != null) {
                bespeakEpgItems.add(bespeakEpgItem);
            } else {
                LogUtils.e(TAG, "getAllBespeakEpgItems: find a null epgItem");
            }
        }

        return bespeakEpgItems;
    }

    /**
     * An empty or null name returns at once without asking the SDK; matching itself is left to the
     * SDK.
     */
    @Override
    public List<EpgItem> searchEpgItems(String name) {
        LogUtils.i(TAG, "searchEpgItems");

        if (TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "searchEpgItems: name is null, return");
            return new ArrayList<>(0);
        }

        List<KKEPGItem> kkSearchEpgItems = HuaweiEPG.searchByEPGItemName(name);
        List<EpgItem> searchEpgItems = new ArrayList<>();
        if (kkSearchEpgItems == null) {
            LogUtils.e(TAG, "searchEpgItems: kkSearchEpgItems is null, return");
            return searchEpgItems;
        }

        for (KKEPGItem kkSearchEpgItem : kkSearchEpgItems) {
            EpgItem searchEpgItem = convertEpgItem(kkSearchEpgItem, null);
            if (searchEpgItem != null) {
                searchEpgItems.add(searchEpgItem);
            } else {
                LogUtils.e(TAG, "searchEpgItems: find a null epgItem");
            }
        }

        return searchEpgItems;
    }

    /**
     * Null input gives an INVALID_ID placeholder instead of null; callers filter on the ID. The
     * channel number is left at 0, since it lives in the map stored by loadProviderConfigrations.
     */
    private Channel convertChannel(KKChannel kkChannel) {
        if (kkChannel == null) {
            LogUtils.e(TAG, "convertChannel null input");
            return new Channel(INVALID_ID, INVALID_ID, INVALID_VALUE, INVALID_VALUE);
        } else {
            return new Channel(kkChannel.getId(), 0, kkChannel.getName(), kkChannel.getLogoUrl());
        }
    }

    /**
     * Besides converting, this fills mCacheChannels with every valid channel, so getChannelTypes
     * depends on its side effect.
     */
    private ChannelType convertChannelType(KKChannelType kkChannelType) {
        if (kkChannelType == null || kkChannelType.getKKChannels() == null) {
            LogUtils.e(TAG, "covertChannelType null input");
            ChannelType channelType = new ChannelType();
            channelType.setId(INVALID_ID);
            return channelType;
        }

        List<Channel> channels = new ArrayList<>();
        List<KKChannel> kkChannels = kkChannelType.getKKChannels();
        if (kkChannels == null) {
            LogUtils.e(TAG, "covertChannelType kkChannels is null");
            return new ChannelType(kkChannelType.getId(), kkChannelType.getName(), channels);
        }

        // A channel ID that appears in more than one group keeps a single cache entry, the one
        // converted last.
        for (KKChannel kkChannel : kkChannels) {
            Channel channel = convertChannel(kkChannel);
            if (channel != null && channel.getId() != INVALID_ID) {
                channels.add(channel);

                // cache it for quick search from ID
                mCacheChannels.put(channel.getId(), channel);
            }
        }

        return new ChannelType(kkChannelType.getId(), kkChannelType.getName(), channels);
    }

    /**
     * Null input yields an empty Program rather than null, so an EPG item always has a program
     * object.
     */
    private Program convertProgram(KKProgram kkProgram) {
        Program program = new Program();

        if (kkProgram == null) {
            LogUtils.e(TAG, "convertProgram null input");
            return program;
        }

        program.setId(kkProgram.getId());
        program.setName(kkProgram.getName());
        program.setDirector(kkProgram.getDirector());
        program.setPresenter(kkProgram.getPresenter());
        program.setContent(kkProgram.getContent());
        program.setSnapshot(kkProgram.getSnapShot());

        return program;
    }

    /**
     * A non-null programType is reused as is; convertProgramType passes itself in, so nested items
     * do not convert their own type and recurse without end.
     */
    private EpgItem convertEpgItem(KKEPGItem kkEpgItem, ProgramType programType) {
        if (kkEpgItem == null) {
            LogUtils.e(TAG, "convertEpgItem null input");
            EpgItem epgItem = new EpgItem();
            epgItem.setId("");
            return epgItem;
        }

        // Example: SDK item "123" starting at 1500000 on channel 7 gets ID "123|1500000|7"; with
        // no channel the last part is "null".
        EpgItem epgItem = new EpgItem(kkEpgItem.getName(), kkEpgItem.getStart(),
                kkEpgItem.getEnd());
        // id is built as "<item id>|<start>|<channel id>"
        StringBuffer epgItemId = new StringBuffer(kkEpgItem.getId());
        epgItemId.append(EPGITEM_ID_SPLITTER)
                .append(kkEpgItem.getStart())
                .append(EPGITEM_ID_SPLITTER)
                .append(kkEpgItem.getKKChannel() == null ? "null" : kkEpgItem.getKKChannel().getId());

        epgItem.setId(epgItemId.toString());
        epgItem.setNextProgramName(kkEpgItem.getNextProgramName());
        epgItem.setProperty(kkEpgItem.getProperty());
        epgItem.setBespeakState(kkEpgItem.getBespeakState());
        epgItem.setChannel(convertChannel(kkEpgItem.getKKChannel()));
        epgItem.setProgram(convertProgram(kkEpgItem.getKKProgram()));

        if (programType == null) {
            ProgramType pType = convertProgramType(kkEpgItem.getKKProgramType());
            epgItem.setProgramType(pType);
        } else {
            epgItem.setProgramType(programType);
        }

        return epgItem;
    }

    /**
     * Null input gives an empty ProgramType. The type object is filled in before its items are
     * converted, because each item gets this same object as its program type.
     */
    private ProgramType convertProgramType(KKProgramType kkProgramType) {
        if (kkProgramType == null) {
            LogUtils.e(TAG, "convertProgramType null input");
            return new ProgramType();
        }

        ProgramType programType = new ProgramType();
        programType.setProgramTypeId(kkProgramType.getProgramTypeId());
        programType.setName(kkProgramType.getName());

        List<EpgItem> epgItems = new ArrayList<>();
        List<KKEPGItem> kkEpgItems = kkProgramType.getKKEPGItems();
        if (kkEpgItems == null) {
            LogUtils.e(TAG, "convertProgramType kkEpgItems is null");
            return programType;
        }

        for (KKEPGItem kkEpgItem : kkEpgItems) {
            EpgItem epgItem = convertEpgItem(kkEpgItem, programType);
            // Drops items whose ID is the empty marker, which only a null SDK item produces.
            if (epgItem != null && !TextUtils.equals(epgItem.getId(), INVALID_VALUE)) {
                epgItems.add(epgItem);
            }
        }

        programType.setEpgItems(epgItems);

        return programType;
    }

    /**
     * Restores the scalar fields only; channel, program and program type are added by the
     * two-argument overload.
     */
    private KKEPGItem revertEpgItem(EpgItem epgItem) {
        if (epgItem == null || epgItem.getId() == null) {
            LogUtils.e(TAG, "revertEpgItem epgItem is null or epgItem id is null");
            return null;
        }

        KKEPGItem kkEpgItem = new KKEPGItem();

        // split and get the original epg item id, then set
        kkEpgItem.setId(epgItem.getId().split("\\" + EPGITEM_ID_SPLITTER)[0]);
        kkEpgItem.setName(epgItem.getName());
        kkEpgItem.setStart(epgItem.getStartTime());
        kkEpgItem.setEnd(epgItem.getEndTime());
        kkEpgItem.setNextProgramName(epgItem.getNextProgramName());
        kkEpgItem.setProperty(epgItem.getProperty());
        kkEpgItem.setBespeakState(epgItem.getBespeakState());

        return kkEpgItem;
    }

    /**
     * Rebuilds the nested channel, program and program type; a non-null kkProgramType is attached
     * as is, which lets child items share their parent's type.
     */
    private KKEPGItem revertEpgItem(EpgItem epgItem, KKProgramType kkProgramType) {

        KKEPGItem kkEpgItem = revertEpgItem(epgItem);
        if (kkEpgItem == null) {
            return null;
        }

        Channel channel = epgItem.getChannel();
        if (channel != null) {
            // Only ID, logo URL and name are copied back, since they are all the channel
            // conversion took from the SDK.
            KKChannel kkChannel = new KKChannel();
            kkChannel.setId(channel.getId());
            kkChannel.setLogoUrl(channel.getLogoUrl());
            kkChannel.setName(channel.getName());

            kkEpgItem.setKKChannel(kkChannel);
        }

        Program program = epgItem.getProgram();
        if (program != null) {
            KKProgram kkProgram = new KKProgram();
            kkProgram.setContent(program.getContent());
            kkProgram.setDirector(program.getDirector());
            kkProgram.setId(program.getId());
            kkProgram.setName(program.getName());
            kkProgram.setPresenter(program.getPresenter());
            kkProgram.setSnapShot(program.getSnapshot());
            kkEpgItem.setKKProgram(kkProgram);
        }

        if (kkProgramType != null) {
            kkEpgItem.setKKProgramType(kkProgramType);
        } else {
            // Each child item in the app type is reverted and collected, so the rebuilt type
            // mirrors the app type's item list.
            ProgramType programType = epgItem.getProgramType();
            KKProgramType newKkProgramType;
            if (programType != null) {
                newKkProgramType = new KKProgramType();
                newKkProgramType.setName(programType.getName());
                newKkProgramType.setProgramTypeId(programType.getProgramTypeId());

                List<EpgItem> epgItems = programType.getEpgItems();
                if (epgItems != null) {
                    List<KKEPGItem> kkEPGItems = new ArrayList<>();
                    KKEPGItem childKkEpgItem;
                    for (EpgItem childEpgItem : epgItems) {
                        // Passing newKkProgramType makes the child take the branch that reuses the
                        // parent type. Without it, each child would rebuild its own type from its
                        // ProgramType and walk the same item list again.
                        childKkEpgItem = revertEpgItem(childEpgItem, newKkProgramType);
                        if (childKkEpgItem != null) {
                            kkEPGItems.add(childKkEpgItem);
                        }
                    }

                    // Attached after the loop, so children reverted above already point to this
                    // same type object.
                    newKkProgramType.setKKEPGItems(kkEPGItems);
                }

                kkEpgItem.setKKProgramType(newKkProgramType);
            }
        }

        return kkEpgItem;
    }

    /**
     * Null input gives an INVALID_ID placeholder, so this helper never returns null.
     */
    private EpgProvider convertEpgProvider(KKEPGProvider kkEpgProvider) {
        if (kkEpgProvider == null) {
            LogUtils.e(TAG, "convertEpgProvider null input");
            return new EpgProvider(INVALID_ID, INVALID_VALUE);
        }
        return new EpgProvider(kkEpgProvider.getId(), kkEpgProvider.getName());
    }

    /**
     * Converts the city and its providers, dropping provider placeholders; a null provider list
     * leaves the city's providers as the City constructor sets them.
     */
    private City convertCity(KKCity kkCity) {
        if (kkCity == null) {
            LogUtils.e(TAG, "convertCity kkCity is null");
            return new City(INVALID_ID, INVALID_ID, INVALID_VALUE);
        }

        City city = new City(kkCity.getId(), kkCity.getCityId(), kkCity.getName());
        List<EpgProvider> epgProviders = new ArrayList<>();
        List<KKEPGProvider> kkEpgProviders = kkCity.getProviders();
        if (kkEpgProviders == null) {
            LogUtils.e(TAG, "convertCity kkEpgProviders is null");
            return city;
        }

        for (KKEPGProvider kkEpgProvider : kkEpgProviders) {
            EpgProvider epgProvider = convertEpgProvider(kkEpgProvider);
            if (epgProvider != null && epgProvider.getId() != INVALID_ID) {
                epgProviders.add(epgProvider);
            }
        }

        city.setProviders(epgProviders);
        return city;
    }

    /**
     * Converts the province with its cities, each of which converts its providers, so one call
     * builds the full tree below the province.
     */
    private Province convertProvince(KKProvince kkProvince) {
        if (kkProvince == null) {
            LogUtils.e(TAG, "convertProvince null input");
            return new Province(INVALID_ID, INVALID_ID, INVALID_VALUE);
        }

        Province province = new Province(kkProvince.getId(), kkProvince.getProvinceId(),
                kkProvince.getName());
        List<City> cities = new ArrayList<>();
        List<KKCity> kkCities = kkProvince.getCities();
        if (kkCities == null) {
            LogUtils.e(TAG, "convertProvince kkCities is null");
            return province;
        }

        for (KKCity kkCity : kkCities) {
            City city = convertCity(kkCity);
            // Null city entries become INVALID_ID placeholders in convertCity and are dropped
            // here, so a province holds only real cities.
            if (city != null && city.getId() != INVALID_ID) {
                cities.add(city);
            }
        }

        province.setCities(cities);
        return province;
    }
}
