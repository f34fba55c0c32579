/*
 * Static entry points for the offline infrared catalog: brands, remote lists, regions, provinces,
 * cities, set-top boxes, operators, remote key data and test keys. Each query builds a fresh
 * loader or DAO call and hands it the IrDatabase that getDbUtil resolves through the SDK switcher.
 * The language code comes from the SDK config, and every checked exception from the loaders
 * propagates to the caller. The province and city helpers pass ids through CryptoUtil before
 * querying and decode the stored ids and names before returning plain pairs, so callers only see
 * decoded values.
 */
package com.hzy.tvmao.utils;

import android.util.Pair;

import com.hzy.tvmao.SeldenoSDK;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.CountryList;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;
import com.seldeno.sdk.ir.BrandQuery;
import com.seldeno.sdk.ir.CityDaoHolder;
import com.seldeno.sdk.ir.CountryListBuilder;
import com.seldeno.sdk.ir.CryptoUtil;
import com.seldeno.sdk.ir.EncryptedKeyValue;
import com.seldeno.sdk.ir.IrDatabase;
import com.seldeno.sdk.ir.KeyValueDaoHolder;
import com.seldeno.sdk.ir.LocationIdFinder;
import com.seldeno.sdk.ir.OfflineSDK;
import com.seldeno.sdk.ir.RcTestKeyFetcher;
import com.seldeno.sdk.ir.RemoteCode2;
import com.seldeno.sdk.ir.RemoteKeyBuilder;
import com.seldeno.sdk.ir.RemoteListLoader;
import com.seldeno.sdk.ir.RemoteListLoader2;
import com.seldeno.sdk.ir.SpListLoader;
import com.seldeno.sdk.ir.StbListLoader;
import com.seldeno.sdk.ir.TextCodec;

import java.util.ArrayList;
import java.util.List;

public class HwUtil {


    /**
     * Reads the language code from the SDK config at each call rather than caching it.
     */
    private static String getLanCode() {
        return SeldenoSDK.getConfig().getLanguageCode();
    }

    /**
     * 获取华为品牌列表
     */
    public static BrandHuaWeiList getHuwWeiBrandList(int deviceType, String value,
                                                     int sceneId) throws Exception {
        return new BrandQuery().loadBrands(getDbUtil(), deviceType, value,
                SeldenoSDK.getConfig().getLanguageCode());
    }

    /**
     * 获取华为遥控器ID列表
     */
    public static RemoteList getHuaweiRemoteIds(int cid, int brandId, int sceneId,
                                                String local)
            throws Exception {
        // The local argument is forwarded as given instead of being replaced by the config
        // language code.
        return new RemoteListLoader2().loadRemoteList(getDbUtil(), cid, brandId, local);
    }

    /**
     * 获取区域ID
     */
    public static Integer getAreaId(String p, String c, String d) throws Exception {
        LocationIdFinder finder = new LocationIdFinder();
        // The finder's Integer result is returned unchanged.
        return finder.resolveRegionCode(getDbUtil(), p, c, d);

    }

    /**
     * 获取国家地区
     */
    public static CountryList getCountryList() throws Exception {
        return new CountryListBuilder().buildCountryList(getDbUtil(), getLanCode());
    }

    /**
     * 获取默认的省级
     */
    public static Pair<Integer, String> getDefaultProvince() throws Exception {
        // Takes the first entry in the order getAllProvince builds, or null when there is none.
        List<Pair<Integer, String>> allProvince = getAllProvince();
        if (allProvince.isEmpty()) {
            return null;
        } else {
            return allProvince.get(0);
        }
    }

    /**
     * 获取全部的省级信息
     */
    public static List<Pair<Integer, String>> getAllProvince() throws Exception {
        List<Pair<Integer, String>> list = new ArrayList<>();
        // Passes no selection, unlike getProvinceById, which filters on province_id; each key is
        // turned back into an int id with CryptoUtil.decryptInt, while the value is kept as the
        // name.
        EncryptedKeyValue[] keyValues = KeyValueDaoHolder.getKeyValueDao()
                .queryKeyValues(getDbUtil(), null, null, null, 0, 0);
        // A null query result gives an empty list rather than null, which is what lets
        // getDefaultProvince rely on isEmpty.
        if (keyValues != null) {
            for (EncryptedKeyValue kv : keyValues) {
                list.add(new Pair<>(CryptoUtil.decryptInt(kv.getKey()), kv.getValue()));
            }
        }
        return list;

    }

    /**
     * 根据省级ID获取省级地址
     */
    public static Pair<Integer, String> getProvinceById(int provinceId) throws Exception {
        // The id goes through CryptoUtil.encryptInt before it is bound to the province_id
        // placeholder, mirroring how getAllProvince decodes keys.
        EncryptedKeyValue[] keyValues = KeyValueDaoHolder.getKeyValueDao()
                .queryKeyValues(getDbUtil(), "province_id= ? ",
                        CryptoUtil.encryptInt(provinceId),
                        null, 0, 0);
        // A null or empty result maps to null; otherwise only the first row is read, and the pair
        // carries the caller's provinceId rather than an id decoded from the row.
        if (keyValues == null || keyValues.length <= 0) {
            return null;
        }
        return new Pair<>(provinceId, keyValues[0].getValue());

    }

    /**
     * 获取省级下默认的市级数据
     */
    public static Pair<Integer, String> getDefaultCity(int provinceId) throws Exception {
        // Applies the same first-or-null rule as getDefaultProvince to the cities of one province.
        List<Pair<Integer, String>> allCtiy = getAllCtiy(provinceId);
        if (allCtiy.isEmpty()) {
            return null;
        } else {
            return allCtiy.get(0);
        }

    }

    /**
     * 根据省级获取省级1-N个市级数据
     */
    public static List<Pair<Integer, String>> getAllCtiy(int provinceId) throws Exception {
        List<Pair<Integer, String>> list = new ArrayList<>();
        // Filters by the encrypted province id; each row's city id and name are decoded before they
        // are returned.
        RemoteCode2[] keyValues = CityDaoHolder.getCityDao()
                .query(getDbUtil(), "province_id= ? ",
                        CryptoUtil.encryptInt(provinceId),
                        null, 0, 0);
        // A null query result becomes an empty list.
        if (keyValues != null) {
            for (RemoteCode2 kv : keyValues) {
                list.add(new Pair<>(kv.decodeCityId(), kv.decodeCityName()));
            }
        }
        return list;

    }

    /**
     * 根据id获取对应的市级信息
     */
    public static Pair<Integer, String> getCityById(int cityId) throws Exception {
        // Looks up a single row by the encoded city id; the returned pair reuses the cityId
        // argument and decodes only the name.
        RemoteCode2 keyValues = CityDaoHolder.getCityDao()
                .queryOne(getDbUtil(), CryptoUtil.encryptInt(cityId));
        if (keyValues == null) {
            return null;
        }
        return new Pair<>(cityId, keyValues.decodeCityName());
    }

    /**
     * 获取IPTV品牌（运营商）列表
     */
    public static StbList getIptvBrandList(int areaId) throws Exception {
        return new StbListLoader().loadStbList(getDbUtil());
    }

    /**
     * 获取运营商列表
     */
    public static SpList getOperater(int areaId) throws Exception {
        // Unlike getIptvBrandList, this call passes areaId on to the loader.
        return new SpListLoader().loadSpList(getDbUtil(), areaId);
    }

    /**
     * 获取遥控器数据
     */
    public static IrDataList getRemoteDataById(String rid) throws Exception {
        // Passes rid with fixed 0 and false arguments, plus the current language code.
        return new RemoteKeyBuilder().loadRemoteData(getDbUtil(), rid, 0, false, getLanCode());
    }

    /**
     * 获取全部的测试遥控器信息
     */
    public static RcTestRemoteKeyList getSingleKeyTestIrData(String manal, String cid,
                                                             String id, String fk, String sc,
                                                             String fk2, int type, int region,
                                                             String remoteId) throws Exception {
        // cid, manal and id are parsed with TextCodec.parseIntSafe; the fetcher receives cid
        // before manal, the reverse of this method's parameter order, and region before type.
        return new RcTestKeyFetcher().
                fetchTestKeys(getDbUtil(), TextCodec.parseIntSafe(cid),
                        TextCodec.parseIntSafe(manal), region, type,
                        TextCodec.parseIntSafe(id), fk, sc, fk2, remoteId, getLanCode());

    }

    /**
     * 获取全部的测试遥控器信息
     */
    public static RcTestRemoteKeyList getSingleKeyTestIrDataV2(String cid,
                                                               String id, String fk, String sc,
                                                               String fk2, String remoteId)
            throws Exception {


        // Uses the shorter fetchTestKeys overload, so only cid, id, the three key strings and the
        // language code reach the fetcher.
        return new RcTestKeyFetcher().
                fetchTestKeys(getDbUtil(), TextCodec.parseIntSafe(cid),
                        TextCodec.parseIntSafe(id),
                        fk, sc, fk2, getLanCode());

    }

    /**
     * 获取遥控器列表
     */
    public static RemoteList getDbvsremotes() throws Exception {
        // This is the only query here that is not handed the IrDatabase from getDbUtil.
        return new RemoteListLoader().loadRemoteList();
    }


    private static IrDatabase getDbUtil() {
        // Resolves the database through the switcher on each call; the cast throws
        // ClassCastException if getOfflineSDK returns anything other than an OfflineSDK.
        return ((OfflineSDK) SeldenoSDK.getSdkSwitcher().getOfflineSDK()).getIrDatabase();

    }
}
