/*
 * Answers each loader query by first trying an ObjectDataHelper network call on a background
 * thread, waiting at most NET_REQUEST_TIMEOUT ms. If that call is late, throws or returns a result
 * that is not ok, the offline loader's matching method runs instead. Falling back sets
 * mUserOfflineLoader. After that, later calls on this instance skip the network entirely, until
 * getHuwWeiBrandList clears the flag. Because the base class hands out one shared instance, that
 * flag is effectively global for all callers.
 */
package com.hzy.tvmao.ir.dataloader;

import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.CountryList;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IRDataOnlineLoader extends IRDataBaseLoader {

    /**
     * In milliseconds, so each online attempt blocks the caller for at most about one second
     * before fallback starts.
     */
    private static final int NET_REQUEST_TIMEOUT = 1000;//控制在1秒内返回

    /**
     * Sticky: loadData sets it to true on the first fallback, and only getHuwWeiBrandList sets it
     * back to false.
     */
    private boolean mUserOfflineLoader = false;//为 true 时直接使用离线数据
    /**
     * The shared offline singleton from the base class, used by every fallback action.
     */
    private IRDataBaseLoader mOfflineLoader;

    public IRDataOnlineLoader(){
        mOfflineLoader = getOffLineLoader();
    }

    /**
     * Returns Object so that loadData can treat online and offline answers alike; each query
     * method casts the result back to its ServletResult type.
     */
    public interface LoadAction {
        Object load() throws Exception;
    }

    /**
     * Runs onlineAction on a background thread and waits up to timeout ms. The result is used only if
     * it arrives in time and is a ServletResult whose isOk() is true; otherwise offlineAction runs on
     * the calling thread.
     */
    private Object loadData(final LoadAction onlineAction, final LoadAction offlineAction, long timeout) throws InterruptedException,
            Exception {

        //mUserOfflineLoader 为 false 时先尝试在线加载，超时或失败后改用离线数据
        if (!mUserOfflineLoader) {
            LogUtil.d("Online LoadAction1 load -----------");
            // Counted down once the online call ends, whether it returned or threw, so a quick
            // failure ends the wait early instead of using up the timeout.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // A one-slot holder lets the worker thread hand its result to this thread; both sides
            // lock on it when touching the slot.
            final Object[] rets = new Object[1];
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Object result = onlineAction.load();
                        synchronized (rets) {
                            rets[0] = result;
                        }
                    } catch (Exception e) {
                        LogUtil.w(e);
                    }
                    // Outside the try so that a caught exception still releases the waiting
                    // thread.
                    countDownLatch.countDown();
                }
            });
            // Daemon, so a network call still pending after the timeout does not keep the process
            // alive.
            thread.setDaemon(true);
            thread.start();
            // False means the timeout passed first; for example, a response after 1500 ms loses to
            // the 1000 ms limit, and whatever the thread writes later is ignored.
            boolean waiteRet = countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
            if (waiteRet) {
                synchronized (rets) {
                    // A null result, a value that is not a ServletResult, or a ServletResult whose
                    // isOk() is false all fall through to the offline path.
                    if ((rets[0] instanceof ServletResult)&& ((ServletResult)rets[0]).isOk()) {
                        return rets[0];
                    }
                }
            }

            LogUtil.d("Online LoadAction1 get data failed -----------");
            // Asks a late or failed worker to stop; whether the network call actually stops
            // depends on how ObjectDataHelper reacts to interruption.
            thread.interrupt();
        }

        LogUtil.d("Offline LoadAction2 load: get irdata from offline data -----------");

        // Set on every offline path, including after a timeout, so later calls on this instance go
        // straight offline.
        mUserOfflineLoader = true;
        // The offline overrides catch their own exceptions and return an error result, so this
        // normally yields a ServletResult rather than throwing.
        return offlineAction.load();

    }


    /**
     * Unchecked cast: both actions produce ServletResult values, and the data type is assumed to
     * be IrDataList.
     */
    @Override
    public ServletResult<IrDataList> getRemoteDataById(final String remoteids) throws InterruptedException, Exception {
        return (ServletResult<IrDataList>) loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getRemoteDataById(remoteids);
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getRemoteDataById(remoteids);
            }
        }, NET_REQUEST_TIMEOUT);
    }

    @Override
    public ServletResult<RcTestRemoteKeyList> getSingleKeyTestIrData(final String brandid, final String devicetypeid, final String switchStr, final String remoteIds, final String functionIds,final String lastremoteids, final int areaId, final int spId,final String countryCode)
            throws InterruptedException, Exception {
        // Elapsed time covers the online wait plus any offline fallback, so it can be about 1000
        // ms plus the offline query time.
        long t = System.currentTimeMillis();
        Object sets = loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getSingleKeyTestIrData(brandid,
                        devicetypeid, switchStr, remoteIds, functionIds, lastremoteids, areaId, spId, countryCode);
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getSingleKeyTestIrData(brandid, devicetypeid, switchStr, remoteIds, functionIds, lastremoteids, areaId, spId, countryCode);
            }
        }, NET_REQUEST_TIMEOUT);
        t = System.currentTimeMillis() - t;
        LogUtil.d("getSingleKeyTestIrData cost time is " + t);
        return (ServletResult<RcTestRemoteKeyList>) sets;
    }

    @Override
    public ServletResult<Integer> getAreaId(final String pro,final String city,final String dis)
            throws InterruptedException, Exception {
        return (ServletResult<Integer>) loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getAreaId(pro,city,dis);
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getAreaId(pro,city,dis);
            }

        }, NET_REQUEST_TIMEOUT);
    }

    @Override
    public ServletResult<SpList> getOperater(final int areaid)
            throws InterruptedException, Exception {
        return (ServletResult<SpList>) loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getOperater(areaid);
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getOperater(areaid);
            }
        }, NET_REQUEST_TIMEOUT);
    }

    @Override
    public ServletResult<RemoteList> getDbvsremotes()
            throws InterruptedException, Exception {
        return (ServletResult<RemoteList>) loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getDbvsremotes();
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getDbvsremotes();
            }
        }, NET_REQUEST_TIMEOUT);
    }

    @Override
    public ServletResult<StbList> getIptvBrandList(final int spId) throws InterruptedException, Exception {
        return (ServletResult<StbList>) loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getIPTV(spId);
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getIptvBrandList(spId);
            }
        }, NET_REQUEST_TIMEOUT);

    }



    @Override
    public ServletResult<CountryList> getCountryList() throws InterruptedException, Exception {
        return (ServletResult<CountryList>) loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getCountryList();
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getCountryList();
            }
        }, NET_REQUEST_TIMEOUT);
    }

    /**
     * Parameters pass on by position, so the second to fifth here fill the base declaration's
     * brandName, modelName, functionParam and spName.
     */
    @Override
    public ServletResult<RcTestRemoteKeyList> getSingleKeyTestIrDataV2(final String devicetypeid, final String switchStr, final String remoteIds,
                                                                       final String functionIds, final String lastremoteids, final String countryCode) throws InterruptedException, Exception {
        long t = System.currentTimeMillis();
        Object sets = loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getSingleKeyTestIrDataV2(devicetypeid,switchStr,remoteIds,functionIds,lastremoteids,countryCode);
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getSingleKeyTestIrDataV2(devicetypeid,switchStr,remoteIds,functionIds,lastremoteids,countryCode);
            }
        }, NET_REQUEST_TIMEOUT);
        t = System.currentTimeMillis() - t;
        LogUtil.d("getSingleKeyTestIrDataV2 cost time is " + t);
        return (ServletResult<RcTestRemoteKeyList>) sets;
    }

    @Override
    public ServletResult<BrandHuaWeiList> getHuwWeiBrandList(final int typeId, final String countryCode,final int areaId) throws InterruptedException, Exception {
        long t = System.currentTimeMillis();
        // Clearing the flag first makes this query try the network even after an earlier fallback;
        // if the call succeeds, the flag stays false and later queries go online again.
        mUserOfflineLoader = false;//重新尝试在线加载
        Object sets = loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                // The network helper takes the type id as a string, while the offline fallback
                // keeps the int.
                return ObjectDataHelper.getHuaWeiBrandListFromNet(typeId + "", countryCode,areaId);
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getHuwWeiBrandList(typeId, countryCode,areaId);
            }
        }, NET_REQUEST_TIMEOUT);
        t = System.currentTimeMillis() - t;
        LogUtil.d("getHuwWeiBrandList cost time is " + t);
        return (ServletResult<BrandHuaWeiList>) sets;
    }

    @Override
    public ServletResult<RemoteList> getHuaweiRemoteIds(final int deviceType, final int brandid,final int areaId, final String keyWord) throws InterruptedException, Exception {
        return (ServletResult<RemoteList>) loadData(new LoadAction() {
            @Override
            public Object load() throws Exception {
                return ObjectDataHelper.getHuaweiAllRemoteId(deviceType, brandid,areaId,keyWord);
            }
        }, new LoadAction() {
            @Override
            public Object load() throws Exception {
                return mOfflineLoader.getHuaweiRemoteIds(deviceType, brandid,areaId,keyWord);
            }
        }, NET_REQUEST_TIMEOUT);
    }
}
