/*
 * Loads the country list, preferring a JSON copy cached on disk and falling back to the network,
 * which rewrites that cache. The cached string is parsed through the SDK's JSON proxy. An empty
 * cache and a parse that yields null both lead to a network fetch. The work runs on a plain
 * CtrlTask, so no connectivity check is made before the cache is read.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.SeldenoSDK;
import com.seldeno.app.data.CountryList;
import com.seldeno.sdk.ir.ApiClient;
import com.seldeno.sdk.ir.ApiResult;
import com.seldeno.sdk.ir.CacheFile;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.SdkLog;

public class CountryListControl extends HttpBaseControl {

    public static String TASKKEY_COUNTRYLIST = "countrylist";

    public void getCountryList(ControlListener controlListener) {
        new CtrlTask(controlListener, TASKKEY_COUNTRYLIST) {

            @Override
            public ControlResponse doInBackground() {
                // The cache lifetime is 86,400,000 ms, which is 24 hours.
                CacheFile cacheFile = new CacheFile(SeldenoSDK.getContext(), "ctry", 86400000L);// 1天过期
                String cacheStr = cacheFile.readCache();
                if (TextUtils.isEmpty(cacheStr)) {
                    return fetchCountryFromNet(cacheFile);
                }
                else {
                    CountryList countryList = SeldenoSDK.getJsonProxy().fromJsonByClass(cacheStr, CountryList.class);
                    if (countryList != null) {
                        SdkLog.logDebug("getCountry from cache");
                        // A cache hit is reported with status 1 and an empty message.
                        return new ControlResponse<CountryList>(1, "", countryList);
                    } else {
                        return fetchCountryFromNet(cacheFile);
                    }
                }
            }
        }.exec();
    }

    /**
     * The fetched data is written back as JSON before it is wrapped, so a later call within the
     * cache lifetime can skip the network.
     */
    private ControlResponse fetchCountryFromNet(CacheFile cacheFile) {
        ApiResult apiResponse = ApiClient.getCountryList();
        cacheFile.writeCache(SeldenoSDK.getJsonProxy().toJson(apiResponse.data));
        SdkLog.logDebug("getCountry from net");
        return new ControlResponse<CountryList>(apiResponse);
    }
}
