/*
 * Implements BaseSDK by sending each request to BaseSdkImpl first and, if that online call fails,
 * repeating the same request on the offline SDK obtained from OflIface. On success, each wrapper
 * passes the result straight to the caller's callback. On failure it calls handleOnlineFailure,
 * which logs and returns false, and then hands the original arguments and the caller's own
 * callback to the offline SDK. Both delegates are created once in the constructor and reused for
 * every request.
 */
package com.seldeno.sdk.ir;

import android.content.Context;

import com.hzy.tvmao.control.HttpBaseControl;
import com.hzy.tvmao.control.caller.CallerInfo;
import com.hzy.tvmao.control.param.IrDataParam;
import com.hzy.tvmao.interf.IRequestResult;
import com.hzy.tvmao.offline.BaseSDK;
import com.hzy.tvmao.offline.OflIface;
import com.seldeno.app.data.BrandList;
import com.seldeno.app.data.CountryList;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;

/**
 * api sdk 的覆盖类。
 * 主要是处理当sdk调用api发生错误的时候采取离线的方法
 **/
public class OfflineFallbackSdk implements BaseSDK {

    /**
     * Online delegate, tried first for every request.
     */
    private BaseSdkImpl onlineSdk;
    /**
     * Offline delegate from OflIface, reached only after an online failure.
     */
    private BaseSDK offlineSdk;

    public OfflineFallbackSdk() {
        this.onlineSdk = new BaseSdkImpl();
        this.offlineSdk = OflIface.getOflSDK();
    }

    /**
     * The caller's cb goes to the offline SDK unchanged, so after an online failure the caller
     * hears from the offline path and never sees the online error. zipCode is not declared final
     * but must stay effectively final for the anonymous callback to use it.
     */
    @Override
    public void getAllRemoteIds(final int pid, final int ctrlId, final int cityId, final int areaId, String zipCode, final IRequestResult<RemoteList> cb) {
        onlineSdk.getAllRemoteIds(pid, ctrlId, cityId, areaId, zipCode, new IRequestResult<RemoteList>() {
            @Override
            public void onSuccess(String callerName, RemoteList res) {
                cb.onSuccess(callerName, res);
            }

            @Override
            public void onFail(Integer errcode, String errmsg) {
                // 在线请求失败时，改用离线SDK
                if (!handleOnlineFailure("getAllRemoteIds", errcode, errmsg)) {
                    // If handleOnlineFailure returned true this retry would be skipped, and cb
                    // would get no call at all for the request.
                    getOfflineSdk(OfflineFallbackSdk.this).getAllRemoteIds(pid, ctrlId, cityId, areaId, zipCode, cb);
                }
            }
        });
    }

    /**
     * Province, city and area names reach both paths unchanged.
     */
    @Override
    public void getAreaId(final String province, final String city, final String area, final IRequestResult<Integer> cb) {
        onlineSdk.getAreaId(province, city, area, new IRequestResult<Integer>() {
            @Override
            public void onSuccess(String callerName, Integer res) {
                cb.onSuccess(callerName, res);
            }

            @Override
            public void onFail(Integer errcode, String errmsg) {
                if (!handleOnlineFailure("getAreaId", errcode, errmsg)) {
                    getOfflineSdk(OfflineFallbackSdk.this).getAreaId(province, city, area, cb);
                }
            }
        });
    }

    /**
     * ctrlId and zipCode are reused as given for the offline retry.
     */
    @Override
    public void getBrandList(final int ctrlId, String zipCode, final IRequestResult<BrandList> cb) {
        onlineSdk.getBrandList(ctrlId, zipCode, new IRequestResult<BrandList>() {
            @Override
            public void onSuccess(String callerName, BrandList res) {
                cb.onSuccess(callerName, res);
            }

            @Override
            public void onFail(Integer errcode, String errmsg) {
                if (!handleOnlineFailure("getBrandList", errcode, errmsg)) {
                    getOfflineSdk(OfflineFallbackSdk.this).getBrandList(ctrlId, zipCode, cb);
                }
            }
        });
    }

    /**
     * The context comes only from the online delegate.
     */
    @Override
    public Context getContext() {
        return onlineSdk.getContext();
    }

    /**
     * The callback is the only argument, so the offline retry repeats the request exactly.
     */
    @Override
    public void getCountryList(final IRequestResult<CountryList> cb) {
        onlineSdk.getCountryList(new IRequestResult<CountryList>() {
            @Override
            public void onSuccess(String callerName, CountryList res) {
                cb.onSuccess(callerName, res);
            }

            @Override
            public void onFail(Integer errcode, String errmsg) {
                if (!handleOnlineFailure("getCountryList", errcode, errmsg)) {
                    getOfflineSdk(OfflineFallbackSdk.this).getCountryList(cb);
                }
            }
        });
    }

    @Override
    public void getDvbsStb(final IRequestResult<RemoteList> cb) {
        onlineSdk.getDvbsStb(new IRequestResult<RemoteList>() {
            @Override
            public void onSuccess(String callerName, RemoteList res) {
                cb.onSuccess(callerName, res);
            }

            @Override
            public void onFail(Integer errcode, String errmsg) {
                if (!handleOnlineFailure("getDvbsStb", errcode, errmsg)) {
                    getOfflineSdk(OfflineFallbackSdk.this).getDvbsStb(cb);
                }
            }
        });
    }

    @Override
    public void getIptvBrandList(final int pid, final IRequestResult<StbList> cb) {
        onlineSdk.getIptvBrandList(pid, new IRequestResult<StbList>() {
            @Override
            public void onSuccess(String callerName, StbList res) {
                cb.onSuccess(callerName, res);
            }

            @Override
            public void onFail(Integer errcode, String errmsg) {
                if (!handleOnlineFailure("getIptvBrandList", errcode, errmsg)) {
                    getOfflineSdk(OfflineFallbackSdk.this).getIptvBrandList(pid, cb);
                }
            }
        });
    }

    /**
     * pid is passed unchanged to the offline lookup.
     */
    @Override
    public void getOperater(final int pid, final IRequestResult<SpList> cb) {
        onlineSdk.getOperater(pid, new IRequestResult<SpList>() {
            @Override
            public void onSuccess(String callerName, SpList res) {
                cb.onSuccess(callerName, res);
            }

            @Override
            public void onFail(Integer errcode, String errmsg) {
                if (!handleOnlineFailure("getOperater", errcode, errmsg)) {
                    getOfflineSdk(OfflineFallbackSdk.this).getOperater(pid, cb);
                }
            }
        });
    }

    /**
     * The same irDataParam object is passed to both attempts.
     */
    @Override
    public void getRemoteDataById(final IrDataParam irDataParam, final IRequestResult<IrDataList> cb) {
        onlineSdk.getRemoteDataById(irDataParam, new IRequestResult<IrDataList>() {
            @Override
            public void onSuccess(String callerName, IrDataList res) {
                cb.onSuccess(callerName, res);
            }

            @Override
            public void onFail(Integer errcode, String errmsg) {
                if (!handleOnlineFailure("getRemoteDataById", errcode, errmsg)) {
                    getOfflineSdk(OfflineFallbackSdk.this).getRemoteDataById(irDataParam, cb);
                }
            }
        });
    }

    /**
     * This method reports through a ControlListener instead of IRequestResult. The wrapper is
     * built with the caller name read from listener, so listener must be non-null before the
     * online call starts.
     */
    @Override
    public void getSingleKeyTestIrData(final String brandId, final String remoteId, final String keyId, final boolean immediately, final boolean isLearn, final HttpBaseControl.ControlListener listener) {
        onlineSdk.getSingleKeyTestIrData(brandId, remoteId, keyId, immediately, isLearn, new HttpBaseControl.ControlListener(CallerInfo.from(listener.getCallerName())) {
            @Override
            public void onControlResponse(final ControlResponse response) {
                // Successful responses are forwarded directly; an unsuccessful one reaches
                // listener only through the offline retry.
                if (response.isSuccess()) {
                    listener.onControlResponse(response);
                } else {
                    // A canceled response, or an unsuccessful one without an error, triggers no
                    // retry and is not passed to listener.
                    if (response.hasError() && !response.isCanceled()) { // 有失败，且不是取消
                        if (!handleOnlineFailure("getSingleKeyTestIrData", response.getErrorCode(), response.getErrorMessage())) {
                            getOfflineSdk(OfflineFallbackSdk.this).getSingleKeyTestIrData(brandId, remoteId, keyId, immediately, isLearn, listener);
                        }
                    }
                }
            }

        });
    }

    /**
     * Static accessor the anonymous callbacks call with OfflineFallbackSdk.this to reach the
     * offline delegate.
     */
    public static BaseSDK getOfflineSdk(OfflineFallbackSdk host) {
        return host.offlineSdk;
    }

    /**
     * 处理http call失败的情况
     * @param method
     * @param errcode
     * @param errmsg
     * @return 是否处理成功
     */
    public boolean handleOnlineFailure(String method, final int errcode, final String errmsg) {
        // Only logs the method name, code and message; because it returns false, every wrapper
        // goes on to the offline retry.
        boolean ret = false;
        SdkLog.logError("onOnlineFailed:" + method + ",code:" + errcode + ",msg:" + errmsg);
        return ret;
    }
}
