/*
 * Picks the IR data source that callers query. The source is one of two implementations of the
 * same set of queries, each returning a ServletResult: one online and one offline. Both are held
 * as lazily created static singletons. setMode only stores a mode, and getLoader or initLoader
 * resolve it again on every call. In Auto mode, or before setMode is ever called, the choice
 * follows the connection state at that moment. Building the online loader also builds the offline
 * one, which the online loader keeps as its fallback.
 */
package com.hzy.tvmao.ir.dataloader;

import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.NetStatusUtil;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.CountryList;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;
import com.seldeno.sdk.KKSDK;

/**
 *
 * 可能存在网络上有可能加载不成功,setMode 后，需要 initLoader()
 * 不需要关心返回结果，内部已处理返回结果来源于离线或者在线
 *
 */
public abstract class IRDataBaseLoader {

    /**
     * Null is treated exactly like Auto by getLoaderInner, so an unset mode still resolves to a
     * loader.
     */
    private static KKSDK.Mode curMode;
    private static IRDataBaseLoader onLineLoader;
    private static IRDataBaseLoader offLineLoader;

    /**
     * Only records the mode; the next getLoader or initLoader call applies it, and already
     * obtained loader references are unaffected.
     */
    public static void setMode(KKSDK.Mode mode) {
        curMode = mode;
    }

    public abstract ServletResult<IrDataList> getRemoteDataById(String remoteids) throws InterruptedException,
            Exception;

    public abstract ServletResult<RcTestRemoteKeyList> getSingleKeyTestIrData(String brandid, String devicetypeid,
                                                                              String switchStr, String remoteIds, String functionIds, String lastremoteids, int areaId, int spId, String countryCode)
            throws InterruptedException, Exception;

    public abstract ServletResult<Integer> getAreaId(String pro,String city,String dis)
            throws InterruptedException, Exception;
    public abstract ServletResult<SpList> getOperater(int areaid)
            throws InterruptedException, Exception;
    public abstract ServletResult<RemoteList> getDbvsremotes()
            throws InterruptedException, Exception;
    public abstract ServletResult<StbList> getIptvBrandList(int spId) throws InterruptedException, Exception;

    public abstract ServletResult<CountryList>getCountryList() throws InterruptedException, Exception;
    public abstract ServletResult<RcTestRemoteKeyList> getSingleKeyTestIrDataV2(String devicetypeid,String brandName,
                                                                                String modelName,String functionParam,String spName,String countryCode)
            throws InterruptedException, Exception;

    public abstract ServletResult<BrandHuaWeiList> getHuwWeiBrandList(final int typeId,final String countryCode,final int areaId)
            throws InterruptedException, Exception;


    public abstract ServletResult<RemoteList> getHuaweiRemoteIds(int deviceType,int brandId,int areaId,String keyWord)
            throws InterruptedException, Exception;


    /**
     * The result is discarded; the effect is creating the singleton for the resolved mode ahead of
     * use, and for online that also creates the offline singleton through the online constructor.
     */
    public static void initLoader(){
        getLoaderInner();
    }

    /**
     * Same choice as initLoader, plus a log line naming which implementation was returned.
     */
    public static IRDataBaseLoader getLoader() {
        IRDataBaseLoader result = getLoaderInner();
        LogUtil.i("---------> " + (isOnlineMode(result) ? "Online Mode" : " Offline Mode"));
        return result;
    }

    /**
     * Created on the first call; every later call returns the same instance, so all callers share
     * it.
     */
    public static IRDataBaseLoader getOffLineLoader() {
        if (offLineLoader == null) {
            offLineLoader = new IRDataOfflineLoader();

        }
        return offLineLoader;
    }

    /**
     * Shared like the offline instance, which also means the online loader's fallback flag is
     * shared by every caller.
     */
    public static IRDataBaseLoader getOnLineLoader() {
        if (onLineLoader == null) {
            onLineLoader = new IRDataOnlineLoader();
        }
        return onLineLoader;
    }

    /**
     * Auto and null check connectivity on each call, so one session can get the online loader and
     * then the offline one; any Mode value other than the three tested yields null.
     */
    private static IRDataBaseLoader getLoaderInner() {

        if (curMode == null || curMode == KKSDK.Mode.Auto) {
            return NetStatusUtil.isConnected() ? getOnLineLoader() : getOffLineLoader();
        } else if (curMode == KKSDK.Mode.Online) {
            return getOnLineLoader();
        } else if (curMode == KKSDK.Mode.Offline) {
            return getOffLineLoader();
        } else {
            return null;
        }
    }

    /**
     * A plain type test, so null or the offline loader gives false.
     */
    public static boolean isOnlineMode(IRDataBaseLoader loader) {
        return loader instanceof IRDataOnlineLoader;
    }


}
