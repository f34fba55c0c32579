/*
 * Answers each loader query from local data through HwUtil instead of the network. A value that
 * comes back is wrapped as a successful result. Any exception is turned into an error result
 * carrying a message and the stack trace, so the overridden queries report failure through the
 * result instead of throwing. The extra province and city lookups turn HwUtil's (id, name) pairs
 * into KKProvince and KKCity beans. Unlike the queries, those lookups let exceptions propagate to
 * the caller.
 */
package com.hzy.tvmao.ir.dataloader;

import android.util.Log;
import android.util.Pair;

import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.utils.HwUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.CountryList;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;
import com.seldeno.huawei.sdk.epg.bean.KKCity;
import com.seldeno.huawei.sdk.epg.bean.KKProvince;

import java.util.ArrayList;
import java.util.List;

/**
 * 来源于数据库中的数据reponeCode =  1
 * 异常返回 respCode = 0
 *
 */
public class IRDataOfflineLoader extends IRDataBaseLoader {

    /**
     * Every override below follows this pattern: call the matching HwUtil method, wrap its value
     * with OK_CODE, and on any exception log it and return ERR_CODE.
     */
    @Override
    public ServletResult<IrDataList> getRemoteDataById(String remoteids) {
        try {
            return OfflineServletWrapper.wrapper(HwUtil.getRemoteDataById(remoteids));
        } catch (Exception e) {
            e.printStackTrace();
            // The message is a fixed text followed by the full stack trace string, so the error
            // result carries diagnostic detail rather than just a code.
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }

    }

    @Override
    public ServletResult<RcTestRemoteKeyList> getSingleKeyTestIrData(String brandid, String devicetypeid,
                                                                     String switchStr, String remoteIds, String functionIds, String lastremoteids, int areaId, int spId, String countryCode){
        try {
            RcTestRemoteKeyList single = HwUtil.getSingleKeyTestIrData
                    (brandid, devicetypeid, switchStr, remoteIds, functionIds, lastremoteids, areaId, spId, countryCode);
            return OfflineServletWrapper.wrapper(single);
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    @Override
    public ServletResult<Integer> getAreaId(String pro, String city, String dis) {
        try {
            Integer areaId = HwUtil.getAreaId(pro, city, dis);
            // If HwUtil returns null, intValue() throws, and the catch below turns that into an
            // error result; otherwise the int is boxed again for the wrapper.
            return OfflineServletWrapper.wrapper(areaId.intValue());
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    @Override
    public ServletResult<SpList> getOperater(int areaid) {
        try {
            SpList spList = HwUtil.getOperater(areaid);
            return OfflineServletWrapper.wrapper(spList);
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    @Override
    public ServletResult<RemoteList> getDbvsremotes() {
        try {
            RemoteList remoteList = HwUtil.getDbvsremotes();
            return OfflineServletWrapper.wrapper(remoteList);
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    @Override
    public ServletResult<StbList> getIptvBrandList(int spId) {
        try {
            StbList stbList = HwUtil.getIptvBrandList(spId);
            return OfflineServletWrapper.wrapper(stbList);
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    @Override
    public ServletResult<CountryList> getCountryList() {
        try {
            CountryList countryList = HwUtil.getCountryList();
            return OfflineServletWrapper.wrapper(countryList);
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    @Override
    public ServletResult<RcTestRemoteKeyList> getSingleKeyTestIrDataV2(String devicetypeid, String brandName, String modelName, String functionParam, String spName, String countryCode) {
        try {
            // Only logs a fixed tag; the call itself is a plain pass-through like the other
            // queries.
            LogUtil.d("huaweiServiceImpl");
            RcTestRemoteKeyList singleKeyTestIrDataV2 = HwUtil.getSingleKeyTestIrDataV2(devicetypeid, brandName, modelName, functionParam, spName, countryCode);
            return OfflineServletWrapper.wrapper(singleKeyTestIrDataV2);
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    @Override
    public ServletResult<BrandHuaWeiList> getHuwWeiBrandList(int typeId, String countryCode, int areaId) {
        try {
            BrandHuaWeiList brandList = HwUtil.getHuwWeiBrandList(typeId,countryCode,areaId);
            return OfflineServletWrapper.wrapper(brandList);
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    @Override
    public ServletResult<RemoteList> getHuaweiRemoteIds(int deviceType, int brandId, int areaId, String keyWord) {
        try {
            RemoteList remoteList = HwUtil.getHuaweiRemoteIds(deviceType, brandId, areaId, keyWord);
            return OfflineServletWrapper.wrapper(remoteList);
        } catch (Exception e) {
            e.printStackTrace();
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, "离线数据库访问错误" + Log.getStackTraceString(e));
        }
    }

    /**
     * Keeps HwUtil's ordering, with pair.first as the id and pair.second as the name; no try
     * block, so database errors reach the caller.
     */
    public List<KKProvince> getAllProvince() throws Exception {
        List<KKProvince> kkProvinces = new ArrayList<>();

        for (Pair<Integer, String> stringPair : HwUtil.getAllProvince()) {
            KKProvince kkProvince = new KKProvince();
            kkProvince.setProvinceId(stringPair.first);
            kkProvince.setName(stringPair.second);
            kkProvinces.add(kkProvince);
        }

        return kkProvinces;
    }

    /**
     * The default is simply the first province in HwUtil's order; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public KKProvince getDefaultProvince() throws Exception {
        List<KKProvince> province = getAllProvince();
        KKProvince kkProvince = province.get(0);
        return kkProvince;
    }

    public KKProvince getProvinceById(int provinceId) throws Exception {
        KKProvince kkProvince = null;
        // HwUtil returning null means no match, and this method then returns null instead of
        // throwing.
        Pair<Integer, String> stringPair = HwUtil.getProvinceById(provinceId);
        if (stringPair != null) {
            kkProvince = new KKProvince();
            // The id comes from the argument, not from the pair; only the name is taken from the
            // lookup.
            kkProvince.setProvinceId(provinceId);
            kkProvince.setName(stringPair.second);
        }
        return kkProvince;
    }

    public KKCity getCityById(int cityId) throws Exception {
        // Unlike getProvinceById there is no null check here, and the returned city always carries
        // the requested id.
        Pair<Integer, String> cityById = HwUtil.getCityById(cityId);
        KKCity kkCity = new KKCity();
        kkCity.setCityId(cityId);
        kkCity.setName(cityById.second);
        return kkCity;
    }

    /**
     * Same rule as getDefaultProvince: the first city of the province, and an exception when the
     * province has none.
     */
    public KKCity getDefaultCity(int provinceID) throws Exception {
        List<KKCity> kkCitys = getAllCtiy(provinceID);
        KKCity kkCity = kkCitys.get(0);
        return kkCity;
    }

    /**
     * Builds one KKCity per pair in HwUtil's order; an empty result gives an empty list.
     */
    public List<KKCity> getAllCtiy(int provinceID) throws Exception {
        List<KKCity> kkCities = new ArrayList<>();
        for (Pair<Integer,String> stringPair: HwUtil.getAllCtiy(provinceID)){
            KKCity kkCity = new KKCity();
            kkCity.setCityId(stringPair.first);
            kkCity.setName(stringPair.second);
            kkCities.add(kkCity);
        }
        return kkCities;
    }


}
